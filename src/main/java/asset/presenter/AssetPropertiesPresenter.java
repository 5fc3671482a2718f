/*
 * Loads an asset's properties, converts them into an AssetDetailViewModel and shows them on an
 * AssetPropertiesView, and resolves the asset's workspace id into a workspace name for display.
 * loadProperties() fetches asynchronously and caches the raw response before conversion.
 * buildViewModel() runs the same conversion synchronously for a response the caller already holds.
 * The properties and propertiesView fields keep whichever response and model were set last.
 */
package asset.presenter;

import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.text.TextUtils;

import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor;
import com.talnero.helpdesk.domain.asset.model.AssetFieldProperty;
import com.talnero.helpdesk.domain.asset.model.AssetFieldSectionProperty;
import com.talnero.helpdesk.domain.asset.model.AssetPropertiesResponse;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.google.gson.internal.LinkedTreeMap;

import contract.AssetDetailOverviewPresenter;

import app.asset.converter.AssetPropertiesConverter;

import app.presenter.BaseAccountPresenter;
import app.presenter.Converter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;

import app.view2.AssetPropertiesView;

import app.text.StringUtils;

import asset.model.AssetDetailViewModel;

public class AssetPropertiesPresenter extends BaseAccountPresenter implements AssetDetailOverviewPresenter {
    private Context context;
    private String assetId;
    /**
     * Starts as the response given at construction and is overwritten by each load or
     * buildViewModel call.
     */
    private AssetPropertiesResponse properties;
    private AssetInteractor assetInteractor;
    /**
     * Typed as Converter although an AssetPropertiesConverter is passed in; its convert returns a
     * Single, hence the flatMap in loadProperties and the blockingGet in buildViewModel.
     */
    private Converter propertiesMapper;
    private AssetDetailViewModel propertiesView;

    public AssetPropertiesPresenter(Context context, UserInteractor userInteractor,
                                    AssetInteractor assetInteractor, AssetPropertiesConverter propertiesMapper,
                                    String assetId, AssetPropertiesResponse properties) {
        super(userInteractor);
        this.context = context;
        this.assetId = assetId;
        this.properties = properties;
        this.assetInteractor = assetInteractor;
        this.propertiesMapper = propertiesMapper;
    }

    private void onLoadError(Throwable e) {
        if (view != null) {
            ((AssetPropertiesView) view).showPropertiesLoading();
            handleError(e, ErrorDisplay.View);
        }
    }

    private AssetPropertiesResponse cacheProperties(AssetPropertiesResponse properties) {
        this.properties = properties;
        return properties;
    }

    private void onPropertiesLoaded(AssetDetailViewModel assetDetailViewModel) {
        if (view != null) {
            propertiesView = assetDetailViewModel;
            ((AssetPropertiesView) view).showProperties(assetDetailViewModel, this.properties);
            ((AssetPropertiesView) view).showPropertiesLoading();
        }
    }

    @Override
    public void loadProperties() {
        if (view == null || TextUtils.isEmpty(assetId)) return;

        ((AssetPropertiesView) view).showPropertiesEmpty();
        // Caching happens inside the chain, before conversion, so this.properties already holds
        // this response when onPropertiesLoaded passes it to the view with the model.
        Disposable disposable =
                assetInteractor.getAssetProperties(assetId)
                        .map(properties -> cacheProperties((AssetPropertiesResponse) properties))
                        .flatMap(properties -> propertiesMapper.convert(properties))
                        .compose(Schedulers.completableSchedulers())
                        .subscribe(viewModel -> onPropertiesLoaded((AssetDetailViewModel) viewModel), throwable -> onLoadError((Throwable) throwable));

        disposables.add(disposable);
    }

    // Shows the workspace whose id matches the asset's workspace field.
    @Override
    public void showWorkspaceValue(AssetPropertiesResponse assetPropertiesResponse) {
        // Nothing is resolved unless ESM is enabled and the user has more than one workspace.
        if (!userInteractor.isESMEnabled() || userInteractor.hasSingleWorkspace()) {
            return;
        }

        AssetFieldSectionProperty workspaceInfo = null;
        AssetFieldProperty workspaceIdProperty = null;

        for (AssetFieldSectionProperty section : assetPropertiesResponse.getItemProperties()) {
            // Picks the first section whose header contains "Profile", matched case-sensitively as
            // a substring; later matches are ignored.
            if (section.getFieldsHeader().contains("Profile")) {
                workspaceInfo = section;
                break;
            }
        }

        if (workspaceInfo == null) {
            return;
        }

        for (AssetFieldProperty property : workspaceInfo.getFields()) {
            // The field name is matched ignoring case, and a workspace_id field with a null value
            // is skipped in favour of a later one.
            if ("workspace_id".equalsIgnoreCase(property.getFieldName())) {
                if (property.getFieldValue() != null) {
                    workspaceIdProperty = property;
                    break;
                }
            }
        }

        if (workspaceIdProperty == null ||
                workspaceIdProperty.getChoices() == null ||
                workspaceIdProperty.getFieldValue() == null) {
            return;
        }

        // Only a Double value yields an id, taken as its whole part, so 42.0 becomes "42"; any
        // other type gives an empty id, which no choice can match because a match needs a
        // non-empty id.
        String workspaceId = (workspaceIdProperty.getFieldValue() instanceof Double) ? String.valueOf(((Double) workspaceIdProperty.getFieldValue()).longValue()) : "";

        // Entries that are not LinkedTreeMap are skipped; the first map whose id and name are
        // non-empty and whose id equals workspaceId is shown, ending the search.
        for (Object choice : workspaceIdProperty.getChoices()) {
            if (choice instanceof LinkedTreeMap) {
                LinkedTreeMap<?, ?> choicesMap = (LinkedTreeMap<?, ?>) choice;

                String currentWorkspaceId = "";
                if (choicesMap.get("id") instanceof Double) {
                    currentWorkspaceId = String.valueOf(((Double) choicesMap.get("id")).longValue());
                }

                String currentWorkspaceName = "";
                if (choicesMap.containsKey("name")) {
                    // String.valueOf turns a null stored under name into the text "null", which
                    // counts as non-empty.
                    currentWorkspaceName = String.valueOf(choicesMap.get("name"));
                }

                String workspaceLogoUrl = null;
                if (choicesMap.containsKey("workspace_logo")) {
                    workspaceLogoUrl = String.valueOf(choicesMap.get("workspace_logo"));
                }

                if (StringUtils.isNotEmpty(currentWorkspaceId) && StringUtils.isNotEmpty(currentWorkspaceName) &&
                        currentWorkspaceId.equals(workspaceId)) {
                    ((AssetPropertiesView) view).showPropertyValue(currentWorkspaceId, currentWorkspaceName, workspaceLogoUrl);
                    return;
                }
            }
        }
    }

    @Override
    public void attachView(ErrorView errorView) {
        attachView((AssetPropertiesView) errorView);
    }

    public void attachView(AssetPropertiesView view) {
        super.attachView(view);
    }

    @Override
    public AssetDetailViewModel buildViewModel(AssetPropertiesResponse properties) {
        this.properties = properties;
        // blockingGet blocks the calling thread until conversion finishes and rethrows any
        // conversion error to the caller.
        propertiesView = (AssetDetailViewModel) propertiesMapper.convert(properties).blockingGet();
        return propertiesView;
    }

    @Override
    public void showErrorState(boolean hasError) {
        if (view != null) {
            // Only a true flag changes the view, showing an Android string resource looked up by
            // its numeric id and hiding the properties; false leaves the view as it is.
            if (hasError) {
                ((AssetPropertiesView) view).showError(context.getString(2131886468));
                ((AssetPropertiesView) view).hideProperties();
            }
        }
    }
}
