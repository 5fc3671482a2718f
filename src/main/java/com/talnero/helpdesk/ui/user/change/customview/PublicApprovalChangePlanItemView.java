/*
 * Shows a read-only change-plan entry as a title and a plain-text description that folds to three
 * lines behind a show more/less link. Construction runs inflateLayout, resetViews and bindData in
 * that order; bindData posts collapseIfLong so the line count is read after layout. Only a
 * description longer than three lines reveals the toggle. The expanded flag, shared by
 * collapseIfLong and toggleDescription, decides which label and line limit the next tap applies.
 */
package com.talnero.helpdesk.ui.user.change.customview;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnero.helpdesk.R;
import com.google.android.material.color.MaterialColors;

import ui.tracking.ViewEventTracker;

public class PublicApprovalChangePlanItemView extends FrameLayout {

    private static final int MAX_LINES_COLLAPSED = 3;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.tvShowMoreLess)
    TextView tvShowMoreLess;
    private Context context;
    private String title;
    private String description;
    private boolean expanded;

    public PublicApprovalChangePlanItemView(Context context, String title, String description) {
        super(context);
        this.context = context;
        this.title = title;
        this.description = description;
        inflateLayout(context);
        resetViews();
        bindData();
    }

    private void inflateLayout(Context context) {
        inflate(context, 2131493320, this);
        ButterKnife.bind(this, this);
        // The toggle text takes the description's paint flags plus underline so it reads as a
        // link.
        tvShowMoreLess.setPaintFlags(tvDescription.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    private void toggleDescription() {
        if (expanded) {
            tvDescription.setMaxLines(MAX_LINES_COLLAPSED);
            ViewEventTracker.setTextValue(tvShowMoreLess, context.getString(2131886809));
            expanded = false;
        } else {
            // Integer.MAX_VALUE removes the line limit so the whole description shows.
            tvDescription.setMaxLines(Integer.MAX_VALUE);
            ViewEventTracker.setTextValue(tvShowMoreLess, context.getString(2131886808));
            expanded = true;
        }
    }

    private void collapseIfLong() {
        // Before layout getLineCount is 0, hence the post from bindData; a count of 4 exceeds 3
        // and collapses the text, while 2 leaves the toggle hidden.
        if (tvDescription.getLineCount() > MAX_LINES_COLLAPSED) {
            tvDescription.setMaxLines(MAX_LINES_COLLAPSED);
            ViewEventTracker.setTextValue(tvShowMoreLess, context.getString(2131886809));
            tvShowMoreLess.setVisibility(VISIBLE);
            expanded = false;
        }
    }

    private void bindData() {
        ViewEventTracker.setTextValue(tvTitle, title);

        // An empty or null description is replaced by placeholder text drawn with a different
        // theme color.
        if (!TextUtils.isEmpty(description)) {
            ViewEventTracker.setTextValue(tvDescription, description);
            tvDescription.setTextColor(MaterialColors.getColor(tvDescription, 2130968970));
        } else {
            ViewEventTracker.setTextValue(tvDescription, context.getString(2131886504));
            tvDescription.setTextColor(MaterialColors.getColor(tvDescription, 2130968971));
        }

        tvDescription.post(this::collapseIfLong);
    }

    private void resetViews() {
        ViewEventTracker.setTextValue(tvTitle, "");
        // Starts at four lines until collapseIfLong applies the three-line limit.
        tvDescription.setMaxLines(4);
        ViewEventTracker.setTextValue(tvDescription, "");
        ViewEventTracker.setTextValue(tvShowMoreLess, "");
        tvShowMoreLess.setVisibility(GONE);
    }

    /**
     * The binding class attaches this handler to the show more/less text.
     */
    @OnClick
    public void onShowMoreLessClicked() {
        toggleDescription();
    }
}
