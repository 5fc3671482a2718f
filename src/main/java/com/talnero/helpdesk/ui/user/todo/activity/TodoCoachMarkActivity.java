/*
 * Shows a coach-mark screen that mimics the to-do list header with two caller-supplied texts.
 * createIntent packs the texts as extras; onCreate binds the views, reads the extras back,
 * configures the toolbar and banner, then writes the texts. Tapping the root view returns
 * RESULT_OK and closes the screen.
 */
package com.talnero.helpdesk.ui.user.todo.activity;

import app.template.TemplateRenderer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.base2.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import ui.tracking.ViewEventTracker;

public class TodoCoachMarkActivity extends BaseActivity {

    private Unbinder unbinder;

    /**
     * The extra keys here must match the ones read in restoreState; either text may be null.
     */
    public static Intent createIntent(Context context, String dueItemText, String dateText) {
        Intent intent = new Intent(context, TodoCoachMarkActivity.class);
        intent.putExtra("EXTRA_KEY_DUE_ITEMS_TEXT", dueItemText);
        intent.putExtra("EXTRA_KEY_DATE_TEXT", dateText);
        return intent;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvDueItems)
    TextView tvDueItems;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.announcementBannerTitle)
    TextView announcementBannerTitle;
    @BindView(R.id.vFilterAppliedIndicator)
    View vFilterAppliedIndicator;
    @BindView(R.id.vgOverdue)
    ViewGroup vgOverdue;

    private String dueItemsText;
    private String dateText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_todo_coach_mark);
        unbinder = ButterKnife.bind(this);

        // Must run before populateViews, which writes whatever these fields hold.
        restoreState(getIntent().getExtras());
        setupViews();
        populateViews();
    }

    private void restoreState(Bundle extras) {
        // With no extras both fields stay null. With extras, a missing or null entry becomes "",
        // so the views show empty text.
        if (extras != null) {
            dueItemsText = extras.getString("EXTRA_KEY_DUE_ITEMS_TEXT", "");
            dateText = extras.getString("EXTRA_KEY_DATE_TEXT", "");
        }
    }

    /**
     * Hides the filter indicator and the overdue group, so only the due-items and date texts stand
     * out.
     */
    private void setupViews() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.inflateMenu(R.menu.menu_todo_list);
        vFilterAppliedIndicator.setVisibility(View.GONE);
        vgOverdue.setVisibility(View.GONE);
        // The banner title is passed through TemplateRenderer before display, not shown as the raw
        // string.
        ViewEventTracker.setTextValue(
                announcementBannerTitle,
                TemplateRenderer.INSTANCE.render(getString(R.string.announcement_banner_title))
        );
    }

    private void populateViews() {
        ViewEventTracker.setTextValue(tvDueItems, dueItemsText);
        ViewEventTracker.setTextValue(tvDate, dateText);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected View getRootView() {
        return null;
    }

    /**
     * No id is given here; the generated binding attaches this handler to vgRoot, so a tap
     * anywhere on it closes the screen.
     */
    @OnClick
    void onRootViewClicked() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unbinds before the base teardown, so the view fields and the root click listener are
        // released while the activity is still valid.
        unbinder.unbind();
        super.onDestroy();
    }
}
