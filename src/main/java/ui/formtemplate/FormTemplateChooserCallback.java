/*
 * Callback that displays either the plain form template chooser fragment or the Ws chooser
 * fragment. The nested factory creates a callback bound to a ModuleType2 and an
 * AccessibleFormTemplatesConverter.
 */
package ui.formtemplate;

import com.talnero.helpdesk.ui.user.formtemplate.fragment.FormTemplateChooserFragment;
import com.talnero.helpdesk.ui.user.formtemplate.fragment.FormTemplateWithWsChooserFragment;

import account.ModuleType2;
import app.templates.AccessibleFormTemplatesConverter;

public interface FormTemplateChooserCallback {
    void showChooser(FormTemplateChooserFragment formTemplateChooserFragment);

    void showWsChooser(FormTemplateWithWsChooserFragment formTemplateWithWsChooserFragment);

    public interface FormTemplateChooserCallbackFactory {
        FormTemplateChooserCallback create(ModuleType2 moduleType2, AccessibleFormTemplatesConverter accessibleFormTemplatesConverter);
    }
}
