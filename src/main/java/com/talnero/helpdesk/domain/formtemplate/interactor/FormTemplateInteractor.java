/*
 * Declares form-template access for each module: listing accessible templates, searching them by
 * name, reading the ids of recently used templates and recording one template as recently used.
 * Per its annotation, the recent-id list may be null.
 */
package com.talnero.helpdesk.domain.formtemplate.interactor;

import io.reactivex.Single;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import talnero.libraries.common.base.data.model.ModuleType;

import java.util.List;

public interface FormTemplateInteractor {
    @NonNull
    Single getAccessibleTemplates(@NonNull ModuleType moduleType);

    @NonNull
    Single searchTemplates(@NonNull ModuleType moduleType, @NonNull String templateName);

    @Nullable
    List<String> getRecentlyUsedFormTemplatesForGivenModule(@NonNull ModuleType moduleType);

    void saveFormTemplateToRecentlyUsed(@NonNull ModuleType moduleType, @NonNull String templateId);
}
