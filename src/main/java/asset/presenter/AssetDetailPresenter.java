/*
 * Fills an asset creation form from main properties given at construction and submits it.
 * attachView starts loadFormFields, which converts the item properties through the inherited
 * ciTypeMapper into a section map. showFormFields then loads agent options, assigns agents for the
 * group and shows the sections. saveAsset reads the main and CI-type section maps, validates them,
 * merges them into form fields and calls createAsset. handleCreated finishes the view with the new
 * asset's ID, name, type name and display ID when the status is true, or shows an error otherwise.
 */
package asset.presenter;

import app.asset.converter.AssetFormConverter;
import app.asset.converter.AssetFormMapper;
import app.asset.converter.VendorConverter;

import io.reactivex.SingleSource;
import io.reactivex.Single;

import android.content.Context;

import app.analytics2.AnalyticsTracker;

import app.presenter.ErrorView;
import app.presenter.Schedulers;

import app.view2.AssetFormView;

import assetdetail.AssetDetailEvent;

import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor;
import com.talnero.helpdesk.domain.asset.model.AssetCreateEditResponse;
import com.talnero.helpdesk.domain.asset.model.AssetMainPropertiesResponse;
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;

import java.util.List;
import java.util.Map;

public class AssetDetailPresenter extends AssetFormPresenter {

	/**
	 * Read by loadFormFields and showFormFields, so it must be non-null before attachView runs.
	 */
	private AssetMainPropertiesResponse mainProperties;
	private AnalyticsTracker analyticsTracker;

	public AssetDetailPresenter(Context context, UserInteractor userInteractor, AssetInteractor assetInteractor, FSCommonInteractor fsCommonInteractor, AnalyticsTracker analyticsTracker, AssetFormConverter assetFormMapper, AssetFormMapper assetFormFieldMapper, VendorConverter vendorMapper, AssetMainPropertiesResponse mainProperties, AgentsGroupsRelationUseCase agentsGroupsRelationUseCase) {
		super(userInteractor, context, assetInteractor, fsCommonInteractor, assetFormMapper, assetFormFieldMapper, vendorMapper, agentsGroupsRelationUseCase);
		this.mainProperties = mainProperties;
		this.analyticsTracker = analyticsTracker;
	}

	private void showCreateError(Throwable cause) {
		if (view != null) {
			((AssetFormView) view).hideMessageDialog();
			handleError(
					cause,
					ErrorDisplay.Message
			);
		}
	}

	/**
	 * The message dialog is hidden on both outcomes. A false status leaves the user on the form
	 * with an error text and skips the ASSET_CREATED screen name.
	 */
	private void handleCreated(AssetCreateEditResponse response) {
		if (view != null) {
			((AssetFormView) view).hideMessageDialog();
			if (response.isStatus()) {
				analyticsTracker.setScreenName(AssetDetailEvent.ASSET_CREATED);
				((AssetFormView) view).finishWithCreatedAsset(
						response.getItem().getConfigItem().getId(),
						response.getItem().getConfigItem().getName(),
						response.getItem().getConfigItem().getCiTypeName(),
						response.getItem().getConfigItem().getDisplayId());
			} else {
				((AssetFormView) view).showError(context.getString(2131886518));
			}
		}
	}

	private void loadFormFields() {
		if (view != null) {
			((AssetFormView) view).showProgressBar();
			((AssetFormView) view).hideDoneButton();
			disposables.add(
					ciTypeMapper.convert(
							mainProperties.getItemProperties()
					)
							.compose(Schedulers.completableSchedulers())
							.subscribe(
									this::showFormFields,
									this::showLoadError
							)
			);
		}
	}

	/**
	 * Load failures use ErrorDisplay.View, while save failures in showCreateError use
	 * ErrorDisplay.Message.
	 */
	private void showLoadError(Throwable cause) {
		if (view != null) {
			((AssetFormView) view).hideProgressBar();
			handleError(
					cause,
					ErrorDisplay.View
			);
		}
	}

	private void showFormFields(Map values) {
		if (view != null) {
			loadAgentFieldOptions(mainProperties.getItemProperties());
			assignAgentsForGroup(values);
			((AssetFormView) view).hideProgressBar();
			((AssetFormView) view).showDoneButton();
			((AssetFormView) view).setMainSections(values);
		}
	}

	private List mergeProperties(Map values, Map entries) {
		return getFormFields(values, entries);
	}

	private SingleSource<AssetCreateEditResponse> requestCreateAsset(List formFields) {
		return (SingleSource<AssetCreateEditResponse>) assetInteractor.createAsset(formFields);
	}

	@Override
	public void saveAsset() {
		if (view != null) {
			((AssetFormView) view).clearFieldErrors();
			final Map values = ((AssetFormView) view).getMainSectionFields();
			final Map entries = ((AssetFormView) view).getCiTypeSectionFields();
			// Only a true result from the inherited validateFields lets the create request go out;
			// on false nothing is sent.
			if (validateFields(values, entries)) {
				((AssetFormView) view).showValidationError();
				// Merging runs inside fromCallable, so an exception from getFormFields reaches
				// showCreateError instead of escaping saveAsset.
				disposables.add(
						Single.fromCallable(
								() -> mergeProperties(values, entries)
						)
								.flatMap(this::requestCreateAsset)
								.compose(Schedulers.completableSchedulers())
								.subscribe(
										response -> handleCreated((AssetCreateEditResponse) response),
										this::showCreateError
								)
				);
			}
		}
	}

	public void attachView(AssetFormView view) {
		super.attachView(view);
		loadFormFields();
	}

	@Override
	public void attachView(ErrorView view) {
		attachView((AssetFormView) view);
	}
}
