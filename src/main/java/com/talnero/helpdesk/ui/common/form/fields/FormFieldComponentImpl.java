/*
 * Supplies date dependencies to two form field views from one user interactor and one date use
 * case passed in at construction. NestedDateFieldView receives the use case through
 * DateFormFieldInjector. FormDateTimeFieldView has its fields set directly: the user interactor,
 * and a new FormatDateUseCaseJava wrapper around the shared use case on each inject call.
 */
package com.talnero.helpdesk.ui.common.form.fields;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import forms.FormFieldComponent;
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;

/**
 * FormFieldComponent built from the app graph's user interactor and date use case.
 */
public final class FormFieldComponentImpl implements FormFieldComponent {
    private final UserInteractor userInteractor;
    private final FormatDateUseCase formatDateUseCase;

    public FormFieldComponentImpl(UserInteractor userInteractor, FormatDateUseCase formatDateUseCase) {
        this.userInteractor = userInteractor;
        this.formatDateUseCase = formatDateUseCase;
    }

    @Override
    public void inject(NestedDateFieldView view) {
        DateFormFieldInjector.setDateUseCase(view, formatDateUseCase);
    }

    @Override
    public void inject(FormDateTimeFieldView view) {
        view.userInteractor = userInteractor;
        view.dateFormatter = new FormatDateUseCaseJava(formatDateUseCase);
    }
}
