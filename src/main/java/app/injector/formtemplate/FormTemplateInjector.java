/*
 * Static helpers that store an EventBus in a FormTemplateWithWsChooserFragment's eventBus field
 * and a FormView in its presenter field, with no null checks; they touch separate fields, so call
 * order does not matter.
 */
package app.injector.formtemplate;

import app.contract2.FormView;

import com.talnero.helpdesk.ui.user.formtemplate.fragment.FormTemplateWithWsChooserFragment;

import org.greenrobot.eventbus.EventBus;

public abstract class FormTemplateInjector {
    public static void injectFragmentViewModel(FormTemplateWithWsChooserFragment formTemplateWithWsChooserFragment, EventBus eventBus) {
        formTemplateWithWsChooserFragment.eventBus = eventBus;
    }

    public static void injectFragmentPresenter(FormTemplateWithWsChooserFragment formTemplateWithWsChooserFragment, FormView formView) {
        formTemplateWithWsChooserFragment.presenter = formView;
    }
}
