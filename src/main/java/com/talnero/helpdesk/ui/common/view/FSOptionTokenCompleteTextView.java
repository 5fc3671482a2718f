/*
 * Turns each Option chosen in a token autocomplete field into a chip view, and builds an Option
 * from raw typed text when no suggestion matches. The token library calls getViewForObject for
 * each token and defaultObject for free text, and both routes end at createTokenView, which
 * inflates the chip and shows the option name.
 */
package com.talnero.helpdesk.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnero.helpdesk.R;
import com.tokenautocomplete.TokenCompleteTextView;

import account.Option;

import ui.tracking.ViewEventTracker;

public class FSOptionTokenCompleteTextView extends TokenCompleteTextView<Option> {
    public FSOptionTokenCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View getViewForObject(Option option) {
        return createTokenView(option);
    }

    @Override
    protected Option defaultObject(String text) {
        if (text != null) {
            text = text.trim();
        }
        // Trimmed text fills both constructor fields, so "  urgent " becomes an Option holding
        // "urgent" twice. Null text passes through unchanged.
        return new Option(text, text);
    }

    protected View createTokenView(Option data) {
        LayoutInflater l = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing the parent supplies layout params, and false keeps the chip detached so the
        // token library does the inserting.
        View view = l.inflate(R.layout.view_filter_selected_option, (ViewGroup) getParent(), false);
        TextView textView = view.findViewById(R.id.tv_option);

        if(data != null) ViewEventTracker.setTextValue(textView, data.getName());

        return view;
    }
}
