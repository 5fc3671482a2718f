/*
 * Static setter that puts a FormatDateUseCase into a NestedDateFieldView's formatDateUseCase field
 * from outside the view.
 */
package com.talnero.helpdesk.ui.common.form.fields;

import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;

public abstract class DateFormFieldInjector {
    public static void setDateUseCase(NestedDateFieldView view, FormatDateUseCase formatDateUseCase){
        view.formatDateUseCase = formatDateUseCase;
    }
}
