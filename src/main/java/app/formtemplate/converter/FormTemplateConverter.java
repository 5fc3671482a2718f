/*
 * Maps form templates to list item view models and adds a workspace name when one is known for the
 * template's workspace id. The user interactor supplies the workspace names once, in the
 * constructor. They are stored in a map that every mapTemplate and convert call reads, so
 * workspaces changed afterwards are not reflected.
 */
package app.formtemplate.converter;

import io.reactivex.Single;

import com.talnero.helpdesk.domain.formtemplate.model.FormTemplate;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.user.data.model.account.Workspace;

import app.templates.FormTemplateItemViewModel;

import app.presenter.Converter;

import app.text.StringUtils;

import java.util.HashMap;
import java.util.List;

public class FormTemplateConverter implements
    Converter<FormTemplate, FormTemplateItemViewModel> {

    /**
     * The initial empty map is replaced in the constructor by the result of loadWorkspaceNames.
     */
    HashMap workspaceNames = new HashMap<Long, String>();

    private UserInteractor userInteractor;

    public FormTemplateConverter(UserInteractor userInteractor) {
        this.userInteractor = userInteractor;
        workspaceNames = loadWorkspaceNames();
    }

    /**
     * Keys are the values returned by getId(); if two workspaces share an id, the later one's name
     * is kept.
     */
    private HashMap loadWorkspaceNames() {
        List<Workspace> workspaces = userInteractor.getWorkspaces();
        HashMap<String, String> hashMap = new HashMap<>();
        for (Workspace workspace : workspaces) {
            hashMap.put(workspace.getId(), workspace.getName());
        }
        return hashMap;
    }

    private FormTemplateItemViewModel convertTemplate(FormTemplate formTemplate) {
        return mapTemplate(formTemplate);
    }

    @Override
    public Single<FormTemplateItemViewModel> convert(FormTemplate payload) {
        return Single.fromCallable(() -> convertTemplate(payload));
    }

    public FormTemplateItemViewModel mapTemplate(FormTemplate formTemplate) {
        FormTemplateItemViewModel formTemplateViewModel = new FormTemplateItemViewModel(formTemplate.getId(), formTemplate.getName(), formTemplate.getWorkspaceId());

        // The name is set only when the lookup yields a non-empty string; otherwise the view
        // model's workspace name is left unset.
        if (StringUtils.isNotEmpty((String) workspaceNames.get(formTemplate.getWorkspaceId()))) {
            formTemplateViewModel.setWorkspaceName((String) workspaceNames.get(formTemplate.getWorkspaceId()));
        }

        return formTemplateViewModel;
    }
}
