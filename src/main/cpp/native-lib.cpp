// native-lib: the quotes that PagerActivity shows, as a JSON array of objects with a "quote"
// field. Placeholder quotes written for this project.
#include <jni.h>

extern "C" JNIEXPORT jstring JNICALL
Java_com_brarovio_vivek_quotes_PagerActivity_stringFromJNI(JNIEnv *env, jobject /* this */) {
    const char *quotes = "["
        "{\"quote\":\"Placeholder quote 1: Begin the day with a clear aim.\"},"
        "{\"quote\":\"Placeholder quote 2: Strength grows with each honest effort.\"},"
        "{\"quote\":\"Placeholder quote 3: Learn something from every day.\"},"
        "{\"quote\":\"Placeholder quote 4: A calm mind sees the way ahead.\"},"
        "{\"quote\":\"Placeholder quote 5: Serve others and the self grows wide.\"},"
        "{\"quote\":\"Placeholder quote 6: Fear shrinks when work begins.\"},"
        "{\"quote\":\"Placeholder quote 7: Keep the goal in sight until it is reached.\"},"
        "{\"quote\":\"Placeholder quote 8: Patience turns small steps into long roads.\"},"
        "{\"quote\":\"Placeholder quote 9: Speak the truth and stand by it.\"},"
        "{\"quote\":\"Placeholder quote 10: Rest, then rise and go on.\"},"
        "{\"quote\":\"Placeholder quote 11: A kind word costs nothing and gives much.\"},"
        "{\"quote\":\"Placeholder quote 12: Faith in oneself comes first.\"}"
        "]";
    return env->NewStringUTF(quotes);
}
