/*
 * Declares an abstract method that takes a FormTemplateInteractorImpl and returns it as a
 * FormTemplateInteractor, binding the interface to that implementation.
 */
package com.talnero.helpdesk.domain.formtemplate.di;

import androidx.compose.runtime.internal.StabilityInferred;

import com.talnero.helpdesk.domain.formtemplate.interactor.FormTemplateInteractor;
import com.talnero.helpdesk.domain.formtemplate.interactor.impl.FormTemplateInteractorImpl;

@StabilityInferred(parameters = 1)
public abstract class FormTemplateDomainModule {

    public static final int $stable = 0;

    public abstract FormTemplateInteractor bindFormTemplateInteractor(FormTemplateInteractorImpl formTemplateInteractor);
}
