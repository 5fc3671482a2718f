/*
 * Builds one approval remark row in code. The constructor inflates the remark layout into this
 * frame, binds its child views, fills them from the view model and sets the click listener on the
 * translate control. The action information text is always set. The action message shows only when
 * it is non-empty. The translation view shows only when translation data exists and reports a
 * language difference.
 */
package com.talnero.helpdesk.ui.user.approval.customviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;

import talnero.libraries.common.ui.view.customview.FreddyTranslateView;

import app.content.FreddyTranslationData;

import approval.model.ApprovalRemarkViewModel;

import ui.tracking.ViewEventTracker;

public class ApprovalRemarkView extends FrameLayout {

    @BindView(R.id.tv_action_information)
    TextView tvActionInformation;

    @BindView(R.id.tv_action_message)
    TextView tvActionMessage;

    @BindView(R.id.freddy_translate_view)
    FreddyTranslateView freddyTranslateView;

    public ApprovalRemarkView(Context context, ApprovalRemarkViewModel approvalRemarkModel, View.OnClickListener translateClickListener) {
        super(context);
        // Must run before bindRemark and setTranslateClickListener, because the bound child fields
        // stay null until the layout is inflated and bound.
        initView(context);
        bindRemark(approvalRemarkModel);
        setTranslateClickListener(translateClickListener);
    }

    private void setTranslateClickListener(View.OnClickListener translateClickListener) {
        freddyTranslateView.setOnClickListener(translateClickListener);
    }

    private void initView(Context context) {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full parent width and a height that
        // fits the remark.
        setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        View.inflate(context, R.layout.item_approval_remark, this);
        ButterKnife.bind(this, this);
    }

    private void bindRemark(ApprovalRemarkViewModel approvalRemarkModel) {
        ViewEventTracker.setTextValue(tvActionInformation, approvalRemarkModel.getRemarkActionInformation());

        String actionMessage = approvalRemarkModel.getRemarkActionMessage();
        // TextUtils.isEmpty treats null and empty text alike, so either case collapses the message
        // row with GONE and it takes no space.
        if (!TextUtils.isEmpty(actionMessage)) {
            tvActionMessage.setVisibility(View.VISIBLE);
            ViewEventTracker.setTextValue(tvActionMessage, actionMessage);
        } else {
            tvActionMessage.setVisibility(View.GONE);
        }

        FreddyTranslationData freddyTranslationData = approvalRemarkModel.getFreddyTranslationData();

        if (freddyTranslationData != null && freddyTranslationData.isLangDiffPresent()) {
            freddyTranslateView.setVisibility(VISIBLE);
            freddyTranslateView.bindTranslationData(freddyTranslationData);
        } else {
            freddyTranslateView.setVisibility(GONE);
        }
    }
}
