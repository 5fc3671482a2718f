/*
 * Shows a dialog with no title where the user may type a remark before approving. Both buttons
 * hide the keyboard, pass a remark to the RemarkListener and close the dialog. Submit passes the
 * trimmed text and is enabled only while the field holds a non-blank character. Skip-and-approve
 * passes an empty string. The listener lives only in a field that newInstance sets, so it is not
 * kept when the system recreates the dialog.
 */
package com.talnero.helpdesk.ui.user.approval.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import app.user.navigation.ViewUtils;

public class ApproveRemarkFragment extends DialogFragment {
    
    @BindView(R.id.remark) EditText etRemark;
    @BindView(R.id.submit) TextView tvSubmit;
    
    private Unbinder unbinder;
    /**
     * Set only through newInstance. After recreation it is null, and notifyApprove then does
     * nothing.
     */
    private RemarkListener listener;
    
    public static ApproveRemarkFragment newInstance(RemarkListener listener) {
        ApproveRemarkFragment fragment = new ApproveRemarkFragment();
        fragment.listener = listener;
        return fragment;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        // A dialog brought back after recreation has lost its listener, so it closes.
        if (savedInstanceState != null && listener == null) dismiss();
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_approve_remark, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        return view;
    }
    
    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
    
    @OnClick
    public void onSkipAndApproveClicked() {
        ViewUtils.hideKeyboardFromView(getContext(), etRemark);
        // An empty string, not null, marks an approval without a remark.
        notifyApprove("");
        dismiss();
    }
    
    @OnClick
    public void onSubmitClicked() {
        ViewUtils.hideKeyboardFromView(getContext(), etRemark);
        // Trimming turns "  ok  " into "ok". Submit is enabled only for non-blank text, so the
        // remark passed here is normally non-empty.
        notifyApprove(etRemark.getText().toString().trim());
        dismiss();
    }
    
    @OnTextChanged(R.id.remark)
    public void onRemarkTextChanged(CharSequence text, int start, int before, int count) {
        // Example: "   " trims to length 0 and disables submit, while " a" trims to "a" and
        // enables it.
        if (text != null && text.toString().trim().length() > 0) {
            tvSubmit.setEnabled(true);
        } else {
            tvSubmit.setEnabled(false);
        }
    }
    
    private void setupViews() {
        // Submit starts disabled because the field is empty when the view is first built. After
        // that, onRemarkTextChanged controls it.
        tvSubmit.setEnabled(false);
        etRemark.requestFocus();
        ViewUtils.toggleKeyboard(getContext());
    }
    
    /**
     * Both handlers call this before dismiss, so the listener receives the remark while the dialog
     * is still showing.
     */
    private void notifyApprove(String remark) {
        if (listener != null) {
            listener.onApproveWithRemark(remark);
        }
    }
    
    public interface RemarkListener {
        void onApproveWithRemark(String remark);
    }
    
}
