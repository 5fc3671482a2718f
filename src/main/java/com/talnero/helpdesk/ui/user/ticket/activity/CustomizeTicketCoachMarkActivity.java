/*
 * Shows a hint screen about customizing the ticket list, with a collapsed state and an expanded
 * "how to enable" description. onCreate sets its own layout, binds views, injects the presenter
 * through a subcomponent built with CoachMarkModule, resets the initial visibility and only then
 * attaches the presenter. Taps on the root, the expand view and the got-it view are passed to the
 * presenter. The presenter answers through the CoachMarkView methods, which expand the
 * description, hide the view container or finish with RESULT_OK.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.TransitionManager;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.di.user.module.ticket.CoachMarkModule;
import app.template.TemplateRenderer;
import com.talnero.helpdesk.domain.ticket.presenter.CoachMarkPresenter;
import com.talnero.helpdesk.domain.ticket.view.CoachMarkView;
import app.base2.BaseActivity;

public class CustomizeTicketCoachMarkActivity extends BaseActivity implements CoachMarkView {

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.expand_description_container)
    LinearLayout expandDescriptionContainer;
    @BindView(R.id.got_it_view)
    TextView tvCloseView;
    @BindView(R.id.expand_view)
    TextView tvHowToEnable;
    @BindView(R.id.description_expand)
    TextView tvDescriptionExpand;
    @BindView(R.id.description_collapsed)
    TextView tvDescriptionCollapse;
    @BindView(R.id.container)
    ViewGroup vgContainer;
    @BindView(R.id.view_container)
    ViewGroup vgViewContainer;
    @BindView(R.id.root)
    ViewGroup vgRoot;

    private Unbinder unbinder;

    @Inject
    CoachMarkPresenter presenter;

    public static Intent createIntent(@NonNull Context context) {
        return new Intent(context, CustomizeTicketCoachMarkActivity.class);
    }

    // The content view is set directly in onCreate.
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize_ticket_coach_mark_screen);

        // Binding must come before showInitialViews and the setText calls, because both use the
        // bound fields; the returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);

        TalneRoApp.from(this)
                .getComponent()
                .plus(new CoachMarkModule())
                .inject(this);

        showInitialViews();

        // Attach runs after showInitialViews, so a view callback the presenter makes during attach
        // is not undone by the initial visibility reset.
        presenter.attach(this);

        // The title and the expanded steps are string resources run through TemplateRenderer
        // before they are shown.
        tvTitle.setText(TemplateRenderer.INSTANCE.render(getString(R.string.common_settings_ticketListCustomization_personaliseTicketList)));
        tvDescriptionExpand.setText(TemplateRenderer.INSTANCE.render(getString(R.string.common_settings_ticketListCustomization_enablingSteps)));
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super clears the bound view fields and click listeners; a second unbind
        // would throw IllegalStateException.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    protected View getRootView() {
        // No root view is supplied to BaseActivity from this screen.
        return null;
    }

    @Override
    public void showExpandedDescription() {
        showDescription();
    }

    @Override
    public void finishWithResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void hideViewContainer() {
        vgViewContainer.setVisibility(View.GONE);
    }

    /**
     * A tap anywhere on the root layout counts the same as the got-it view: both ask the presenter
     * to close.
     */
    @OnClick(R.id.root)
    void onClickRootLayout() {
        presenter.onCloseClicked();
    }

    @OnClick(R.id.expand_view)
    void onClickHowToEnable() {
        presenter.onHowToEnableClicked();
    }

    @OnClick(R.id.got_it_view)
    void onClickGotItView() {
        presenter.onCloseClicked();
    }

    private void showInitialViews() {
        // Initial state: the coach mark container is visible, the expanded steps are hidden and
        // the how-to-enable trigger is shown.
        vgViewContainer.setVisibility(View.VISIBLE);
        expandDescriptionContainer.setVisibility(View.GONE);
        tvHowToEnable.setVisibility(View.VISIBLE);
    }

    private void showDescription() {
        // Starting a delayed transition on vgContainer before the visibility changes animates the
        // switch from collapsed to expanded. The collapsed text is replaced with a second
        // description, and the trigger is hidden so it cannot be pressed again.
        TransitionManager.beginDelayedTransition(vgContainer);
        tvDescriptionCollapse.setText(R.string.common_settings_ticketListCustomization_description2);
        expandDescriptionContainer.setVisibility(View.VISIBLE);
        tvHowToEnable.setVisibility(View.GONE);
    }

}
