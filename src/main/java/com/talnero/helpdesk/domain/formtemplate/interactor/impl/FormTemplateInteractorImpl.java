/*
 * Serves form templates for each module by routing every call to the ticket or change variant of
 * FormTemplateApi or FormTemplateStore. The recently used ids read from the store go along with
 * the accessible-templates request. saveFormTemplateToRecentlyUsed keeps that list in
 * most-recent-first order, capped at ten, before writing it back. Search unwraps each response to
 * its list of accessible templates.
 */
package com.talnero.helpdesk.domain.formtemplate.interactor.impl;

import io.reactivex.Single;

import app.error.MessageException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.data.formtemplate.FormTemplateApi;
import com.talnero.helpdesk.data.formtemplate.FormTemplateStore;
import com.talnero.helpdesk.domain.base.BaseAuthenticatedInteractor;
import com.talnero.helpdesk.domain.formtemplate.interactor.FormTemplateInteractor;
import com.talnero.helpdesk.domain.formtemplate.model.SearchFormTemplatesResponse;

import talnero.libraries.common.base.data.model.ModuleType;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import java.util.ArrayList;
import java.util.List;

/**
 * Only TICKETS and CHANGES are supported; other modules get a failed Single, a null list, or no save.
 */
public class FormTemplateInteractorImpl extends BaseAuthenticatedInteractor implements FormTemplateInteractor {

    private FormTemplateApi formTemplateApi;
    private FormTemplateStore formTemplateStore;

    public FormTemplateInteractorImpl(@NonNull AuthenticatedUserInteractor authenticatedUserInteractor, @NonNull FormTemplateApi formTemplateApi, @NonNull FormTemplateStore formTemplateStore) {
        super(authenticatedUserInteractor);
        this.formTemplateApi = formTemplateApi;
        this.formTemplateStore = formTemplateStore;
    }

    /**
     * Passes the whole list to the store for the module. The only caller is
     * saveFormTemplateToRecentlyUsed, which has already reordered and trimmed the list.
     */
    private void saveRecentlyUsedFormTemplatesForGivenModule(@NonNull ModuleType moduleType, @NonNull List<String> formTemplates) {
        if (moduleType == ModuleType.TICKETS) {
            formTemplateStore.saveTicketRecentlyUsedFormTemplateIds(formTemplates);
        } else if (moduleType == ModuleType.CHANGES) {
            formTemplateStore.saveChangeRecentlyUsedFormTemplateIds(formTemplates);
        }
    }

    @NonNull
    @Override
    public Single getAccessibleTemplates(@NonNull ModuleType moduleType) {
        // The ids are read before the module is checked. For an unsupported module they are null
        // and go unused.
        List<String> recentlyUsedFormTemplateIds = getRecentlyUsedFormTemplatesForGivenModule(moduleType);
        if (moduleType == ModuleType.TICKETS) {
            return formTemplateApi.getAccessibleTicketFormTemplates(recentlyUsedFormTemplateIds);
        } else if (moduleType == ModuleType.CHANGES) {
            return formTemplateApi.getAccessibleChangeFormTemplates(recentlyUsedFormTemplateIds);
        }
        // An unsupported module is reported through the returned Single instead of a thrown
        // exception.
        return Single.error(new MessageException("Template is not supported for module " + moduleType.getModuleString()));
    }

    @Nullable
    @Override
    public List<String> getRecentlyUsedFormTemplatesForGivenModule(@NonNull ModuleType moduleType) {
        if (moduleType == ModuleType.TICKETS) {
            return formTemplateStore.getTicketRecentlyUsedFormTemplateIds();
        } else if (moduleType == ModuleType.CHANGES) {
            return formTemplateStore.getChangeRecentlyUsedFormTemplateIds();
        }
        return null;
    }

    @Override
    public void saveFormTemplateToRecentlyUsed(@NonNull ModuleType moduleType, @NonNull String templateId) {
        // For an unsupported module this is null, so a new one-item list is built and then
        // dropped, because the save helper ignores that module.
        List<String> formTemplateIds = getRecentlyUsedFormTemplatesForGivenModule(moduleType);
        if (formTemplateIds == null) {
            formTemplateIds = new ArrayList<>();
            formTemplateIds.add(templateId);
        } else {
            // A template that is already present moves to the front and the size stays the same,
            // so no trimming is needed. Example: [a, b, c] with b gives [b, a, c].
            if (formTemplateIds.contains(templateId)) {
                formTemplateIds.remove(templateId);
                formTemplateIds.add(0, templateId);
            } else {
                // A new id goes first. Example: with ten ids t1 to t10, adding t11 makes eleven,
                // and the loop drops index 10, the old t10, leaving t11 then t1 to t9.
                formTemplateIds.add(0, templateId);
                // Keep only the 10 most recently used templates
                if (formTemplateIds.size() > 10) {
                    // Removing from the end backward keeps the indices still to visit valid. The
                    // loop also trims a stored list that was already longer than ten.
                    for (int index = formTemplateIds.size() - 1; index >= 10; index--) {
                        formTemplateIds.remove(index);
                    }
                }
            }
        }
        saveRecentlyUsedFormTemplatesForGivenModule(moduleType, formTemplateIds);
    }

    @NonNull
    @Override
    public Single searchTemplates(@NonNull ModuleType moduleType, @NonNull String templateName) {
        if (moduleType == ModuleType.TICKETS) {
            // The mapped Single emits getAllAccTemplates() from the response, so callers receive
            // the template list rather than the response wrapper. API errors pass through
            // unchanged.
            return formTemplateApi.searchTicketFormTemplates(templateName).map(response -> ((SearchFormTemplatesResponse) response).getAllAccTemplates());
        } else if (moduleType == ModuleType.CHANGES) {
            return formTemplateApi.searchChangeFormTemplates(templateName).map(response -> ((SearchFormTemplatesResponse) response).getAllAccTemplates());
        }
        return Single.error(new MessageException("Template is not supported for module " + moduleType.getModuleString()));
    }
}
