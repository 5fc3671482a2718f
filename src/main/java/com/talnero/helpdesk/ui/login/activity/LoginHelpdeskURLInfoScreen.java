/*
 * Shows a static scrolling info screen whose only action is closing itself when its icon is
 * tapped.
 */
package com.talnero.helpdesk.ui.login.activity;

import app.ui.binding.ScrollImageBinding;

import app.base.BaseLoggedInActivity;

import ui.tracking.ViewEventTracker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class LoginHelpdeskURLInfoScreen extends BaseLoggedInActivity {
    private ScrollImageBinding binding;

    @Override
    protected int getLayoutId() {
        // The content view comes from the view binding in onCreate, not from a layout id.
        return 0;
    }

    @Override
    protected View getRootView() {
        return binding.scroll;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getRootView returns binding.scroll, so it is only usable after this line.
        binding = ScrollImageBinding.inflate(getLayoutInflater());
        setContentView(binding.scroll);

        setupListeners();
    }

    private void onCloseClicked(View v) {
        ViewEventTracker.onViewClick(v);
        // Finishing returns to whichever screen opened this one.
        finish();
    }

    private void setupListeners() {
        binding.icon.setOnClickListener(v -> onCloseClicked(v));
    }


    /**
     * Carries no extras; the screen needs no input.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, LoginHelpdeskURLInfoScreen.class);
        return intent;
    }
}
