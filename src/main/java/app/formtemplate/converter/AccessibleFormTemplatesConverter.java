/*
 * Builds an accessible-templates result from a response holding recent and all-accessible template
 * lists, mapping each template with the injected FormTemplateConverter. The result type has the
 * same simple name as this class, so it is written fully qualified. convert defers the work to a
 * Single.
 */
package app.formtemplate.converter;

import io.reactivex.Single;

import app.templates.FormTemplateItemViewModel;

import com.talnero.helpdesk.domain.formtemplate.model.AccessibleFormTemplatesResponse;
import com.talnero.helpdesk.domain.formtemplate.model.FormTemplate;

import java.util.ArrayList;
import java.util.List;

import app.presenter.Converter;

public class AccessibleFormTemplatesConverter implements Converter<AccessibleFormTemplatesResponse, app.templates.AccessibleFormTemplatesConverter> {

    private FormTemplateConverter formTemplateConverter;

    public AccessibleFormTemplatesConverter(FormTemplateConverter formTemplateConverter) {
        this.formTemplateConverter = formTemplateConverter;
    }

    private app.templates.AccessibleFormTemplatesConverter buildResult(AccessibleFormTemplatesResponse accessibleFormTemplatesResponse) {
        List<FormTemplateItemViewModel> recentTemplates = new ArrayList<>();
        // A null list yields an empty list rather than null, and templates keep their input order.
        if (accessibleFormTemplatesResponse.getRecentTemplates() != null) {
            for (FormTemplate formTemplate : accessibleFormTemplatesResponse.getRecentTemplates()) {
                // mapTemplate is called directly rather than convert, so each template is mapped
                // synchronously inside this Single.
                recentTemplates.add(formTemplateConverter.mapTemplate(formTemplate));
            }
        }

        List<FormTemplateItemViewModel> allAccTemplates = new ArrayList<>();
        if (accessibleFormTemplatesResponse.getAllAccTemplates() != null) {
            for (FormTemplate formTemplate : accessibleFormTemplatesResponse.getAllAccTemplates()) {
                // The same mapping is applied to the all-accessible list, independently of the
                // recent list, so a template present in both appears in both results.
                allAccTemplates.add(formTemplateConverter.mapTemplate(formTemplate));
            }
        }
        return new app.templates.AccessibleFormTemplatesConverter(recentTemplates, allAccTemplates);
    }

    private app.templates.AccessibleFormTemplatesConverter convertResponse(AccessibleFormTemplatesResponse payload) {
        return buildResult(payload);
    }

    @Override
    public Single<app.templates.AccessibleFormTemplatesConverter> convert(AccessibleFormTemplatesResponse payload) {
        return Single.fromCallable(() -> convertResponse(payload));
    }
}
