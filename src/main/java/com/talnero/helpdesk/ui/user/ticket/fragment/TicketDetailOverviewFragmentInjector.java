/*
 * Static setters that each write one dependency into a TicketDetailOverviewFragment: its
 * TicketFormView presenter, an EventBus, the web-view resource use case, a User and a
 * FsPirateLanguage kept as attachmentHelper. The methods share no state and may be called in any
 * order. Each one overwrites its field, so a later call replaces an earlier value.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import app.ui.TicketFormView;

import language.FsPirateLanguage;

import talnero.libraries.common.business.domain.usecase.GetWebViewResourceResponseUseCase;
import talnero.libraries.user.data.model.user.User;

public abstract class TicketDetailOverviewFragmentInjector {

    public static void injectPresenter(
            TicketDetailOverviewFragment instance,
            TicketFormView presenter
    ) {
        instance.presenter = presenter;
    }

    public static void injectEventBus(TicketDetailOverviewFragment instance, org.greenrobot.eventbus.EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectWebViewResourceUseCase(
            TicketDetailOverviewFragment instance,
            GetWebViewResourceResponseUseCase webViewResourceUseCase
    ) {
        instance.webViewResourceUseCase = webViewResourceUseCase;
    }

    public static void injectUser(TicketDetailOverviewFragment instance, User user) {
        instance.user = user;
    }

    public static void injectAttachmentHelper(
            TicketDetailOverviewFragment instance,
            FsPirateLanguage attachmentHelper
    ) {
        instance.attachmentHelper = attachmentHelper;
    }
}
