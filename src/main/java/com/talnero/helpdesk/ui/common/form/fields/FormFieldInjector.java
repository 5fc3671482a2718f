/*
 * Static setters that write a FormatDateUseCaseJava and a UserInteractor straight into a
 * FormDateTimeFieldView's dateFormatter and userInteractor fields.
 */
package com.talnero.helpdesk.ui.common.form.fields;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

public abstract class FormFieldInjector {

    public static void setDateUseCase(FormDateTimeFieldView view, FormatDateUseCaseJava dateFormatter){
        view.dateFormatter = dateFormatter;
    }

    public static void setUserInteractor(FormDateTimeFieldView view, UserInteractor userInteractor){
        view.userInteractor = userInteractor;
    }

}
