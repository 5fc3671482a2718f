/*
 * Shows the last onboarding page, with a single finish button that tells the hosting activity
 * onboarding is complete. onAttach captures the host activity as a FinishListener. ButterKnife
 * binds the button between onCreateView and onDestroyView.
 */
package com.talnero.helpdesk.ui.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;

public class OnboardingScreenThree extends Fragment {
    FinishListener listener;
    Unbinder unbinder;
    @BindView(R.id.btn_finish) Button finishButton;

    public interface FinishListener {
        void onFinishOnboarding();
    }

    public static OnboardingScreenThree newInstance() {
        return new OnboardingScreenThree();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the host activity, so a host that does not implement FinishListener fails here
        // with a ClassCastException.
        listener = (FinishListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493057, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Checking for null and then resetting the field stops a repeated onDestroyView from
        // calling unbind again, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.btn_finish) public void startNextActivity() {
        // Calls the listener without a null check, relying on onAttach having run first.
        listener.onFinishOnboarding();
    }
}
