#!/bin/bash
# Run by Maven (pom.xml, generate-sources) with the JDK's home as $1. Unpacks the AARs that
# copy-dependencies put in target/aar onto the class path, links the resources and assets with
# aapt into target/app.apk and R.java, and builds src/main/cpp into target/native/libnative-lib.so.
set -e
cd "$(dirname "$0")/target"
res=() packages=()
for aar in aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -q "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && { unzip -q -o "$jar" -x 'META-INF/*' -d classes || [ $? = 11 ]; }
    done
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=($(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2))
done
mkdir -p generated-sources/r native
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" -J generated-sources/r -F app.apk
g++ -shared -fPIC -I"$1/include" -I"$1/include/linux" ../src/main/cpp/native-lib.cpp -o native/libnative-lib.so
