/*
 * Static setters that fill the chooser fragment's package-private presenter and eventBus fields
 * from outside; both must run before onCreateView and onStart use them.
 */
package com.talnero.helpdesk.ui.user.formtemplate.fragment;

import org.greenrobot.eventbus.EventBus;

import app.contract2.FormView;

public abstract class FormTemplateChooserInjector {

  public static void setPresenter(final FormTemplateChooserFragment fragment, final FormView presenter) {
    fragment.presenter = presenter;
  }

  public static void setEventBus(final FormTemplateChooserFragment fragment, final EventBus eventBus) {
    fragment.eventBus = eventBus;
  }
}
