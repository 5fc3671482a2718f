/*
 * Fills a TicketDetailOverviewHeaderViewHolder with the views of its layout, looked up by resource
 * id. Clicks on the show-more text and on the translate view are forwarded to two holder methods.
 * Those two views are also saved here, because unbind nulls the holder fields first and still has
 * to detach their listeners; unbind works once per binding.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import talnero.libraries.common.ui.view.customview.FreddyTranslateView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class TicketDetailOverviewHeaderViewHolder_ViewBinding implements Unbinder {
    private TicketDetailOverviewHeaderViewHolder target;

    private View viewShowMore;

    private View viewFreddyTranslate;

    @UiThread
    public TicketDetailOverviewHeaderViewHolder_ViewBinding(final TicketDetailOverviewHeaderViewHolder target, View source) {
        this.target = target;

        View view;
        target.wvDescriptionWebView = Utils.findRequiredViewAsType(source, 2131296703, "field 'wvDescriptionWebView'", WebView.class);
        target.vgAttachmentContainer = Utils.findRequiredViewAsType(source, 2131296458, "field 'vgAttachmentContainer'", ViewGroup.class);
        target.vgAttachmentsHolder = Utils.findRequiredViewAsType(source, 2131296465, "field 'vgAttachmentsHolder'", ViewGroup.class);
        // Taken as a plain View with no type check, unlike the typed lookups around it.
        target.descriptionHtmlContainer = Utils.findRequiredView(source, 2131296704, "field 'descriptionHtmlContainer'");
        target.descriptionTv = Utils.findRequiredViewAsType(source, 2131296699, "field 'descriptionTv'", TextView.class);
        // The untyped lookup keeps the View for both the cast and the listener; a view of another
        // class at this id fails the cast.
        view = Utils.findRequiredView(source, 2131297856, "field 'viewMoreTV' and method 'onShowMoreDescription'");
        target.viewMoreTV = Utils.castView(view, 2131297856, "field 'viewMoreTV'", TextView.class);
        viewShowMore = view;
        // Debounced, so quick repeat taps call onShowMoreDescription once. The listener captures
        // target, so unbind must clear it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShowMoreDescription();
            }
        });
        view = Utils.findRequiredView(source, 2131296659, "field 'cvFreddyTranslateView' and method 'onFreddieTranslateViewClicked'");
        target.cvFreddyTranslateView = Utils.castView(view, 2131296659, "field 'cvFreddyTranslateView'", FreddyTranslateView.class);
        viewFreddyTranslate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFreddieTranslateViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TicketDetailOverviewHeaderViewHolder target = this.target;
        // target is the only record that the binding is live, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvDescriptionWebView = null;
        target.vgAttachmentContainer = null;
        target.vgAttachmentsHolder = null;
        target.descriptionHtmlContainer = null;
        target.descriptionTv = null;
        target.viewMoreTV = null;
        target.cvFreddyTranslateView = null;

        // Uses the saved views because viewMoreTV and cvFreddyTranslateView on the holder were
        // nulled just above.
        viewShowMore.setOnClickListener(null);
        viewShowMore = null;
        viewFreddyTranslate.setOnClickListener(null);
        viewFreddyTranslate = null;
    }
}
