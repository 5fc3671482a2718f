package forms;

import com.talnero.helpdesk.ui.common.form.fields.FormDateTimeFieldView;
import com.talnero.helpdesk.ui.common.form.fields.NestedDateFieldView;

/**
 * Injects the date formatting that the date form field views use. AppComponent.formComponentBuilder
 * makes one.
 */
public interface FormFieldComponent {
    void inject(NestedDateFieldView view);

    void inject(FormDateTimeFieldView view);

    interface Builder {
        FormFieldComponent build();
    }
}
