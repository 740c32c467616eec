package com.brarovio.vivek.quotes;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One page: the quote plus its number, all in the Ramabhadra font.
 */
public class QuoteFragment extends Fragment {

    Typeface typeface;
    TextView questionView,answerView,bavamView,padhyamView;
    String quote,number;

    /**
     * The system rebuilds the page with this one; quote and number then come back from the
     * arguments that the other constructor saved.
     */
    public QuoteFragment(){

    }
    QuoteFragment(String quote,String number){
        this.quote = quote;
        this.number =number;
        Bundle args = new Bundle();
        args.putString("quote", quote);
        args.putString("number", number);
        setArguments(args);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_layout,container,false);
        if (getArguments() != null) {
            quote = getArguments().getString("quote");
            number = getArguments().getString("number");
        }
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "Ramabhadra.ttf");

        questionView = view.findViewById(R.id.question);
        bavamView = view.findViewById(R.id.bavam);
        padhyamView = view.findViewById(R.id.padhyam);
        answerView = view.findViewById(R.id.ans);

        bavamView.setTypeface(typeface);
        questionView.setTypeface(typeface);
        answerView.setTypeface(typeface);
        padhyamView.setTypeface(typeface);

        // number is the one-based position, so the first quote reads "1/200". The 200 is fixed
        // text, not the list size.
        padhyamView.setText(number+"/200");
        questionView.setText(quote);

        answerView.setText(number);


        return view;
    }
}
