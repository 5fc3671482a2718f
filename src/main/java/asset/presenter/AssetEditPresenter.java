/*
 * Attaching an AssetFormView starts the load. First the item properties are converted into the
 * main sections, then agent options and group agents are set, then the sections are shown. After
 * that the CI type fields, if any, are converted into their own sections. Saving clears the field
 * errors, reads both sets of sections and validates them. It then builds the fields and sends the
 * edit, and on failure it shows an error message. Every callback checks view first, so a result
 * that arrives after the view has gone does nothing.
 */
package asset.presenter;

import app.asset.converter.AssetFormConverter;
import app.asset.converter.AssetFormMapper;
import app.asset.converter.VendorConverter;

import io.reactivex.CompletableSource;
import io.reactivex.Single;

import android.content.Context;

import app.presenter.ErrorView;
import app.presenter.Schedulers;

import app.view2.AssetFormView;

import asset.model.AssetCITypePropertiesConverterResponse;

import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor;
import com.talnero.helpdesk.domain.asset.model.AssetPropertiesResponse;
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;

import java.util.List;
import java.util.Map;

/**
 * Edit form prefilled from properties: the item's sections and its CI type's sections. Saving sends
 * an edit request for the asset's display id and closes the form when it completes.
 */
public class AssetEditPresenter extends AssetFormPresenter {

	/**
	 * Assigned in the constructor; the source of the prefilled values, the CI type fields and the
	 * display id used for the edit.
	 */
	private AssetPropertiesResponse properties;

	public AssetEditPresenter(Context context, UserInteractor userInteractor, AssetInteractor assetInteractor, FSCommonInteractor fsCommonInteractor, AssetFormConverter assetFormMapper, AssetFormMapper assetFormFieldMapper, VendorConverter vendorMapper, AssetPropertiesResponse properties, AgentsGroupsRelationUseCase agentsGroupsRelationUseCase) {
		super(userInteractor, context, assetInteractor, fsCommonInteractor, assetFormMapper, assetFormFieldMapper, vendorMapper, agentsGroupsRelationUseCase);
		this.properties = properties;
	}

	private void loadFormFields() {
		// With no attached view, nothing loads.
		if (view != null) {
			((AssetFormView) view).showProgressBar();
			((AssetFormView) view).hideDoneButton();
			// Kept in disposables with the presenter's other subscriptions.
			disposables.add(
					ciTypeMapper.convert(properties.getItemProperties())
							.compose(Schedulers.completableSchedulers())
							.subscribe(this::showFormFields, this::showLoadError)
			);
		}
	}

	/**
	 * Shared by the main-field and CI-type-section loads; the error goes to the view through
	 * ErrorDisplay.View.
	 */
	private void showLoadError(Throwable cause) {
		if (view != null) {
			((AssetFormView) view).hideProgressBar();
			handleError(cause, ErrorDisplay.View);
		}
	}

	/**
	 * Runs only after the main conversion succeeds, so the CI type sections never load without the
	 * main sections.
	 */
	private void showFormFields(Map values) {
		if (view != null) {
			loadAgentFieldOptions(properties.getItemProperties());
			assignAgentsForGroup(values);
			((AssetFormView) view).hideProgressBar();
			((AssetFormView) view).showDoneButton();
			((AssetFormView) view).setMainSections(values);
			loadCiTypeSections();
		}
	}

	private void loadCiTypeSections() {
		// With no CI type fields, the form keeps only its main sections and ciTypeFieldNames keeps
		// its earlier value.
		if (properties.getCiTypeFields() == null) return;
		disposables.add(
				((Single<AssetCITypePropertiesConverterResponse>) fieldMapper.convertSections(properties.getCiTypeFields()))
						.compose(Schedulers.completableSchedulers())
						.subscribe(this::showCiTypeSections, this::showLoadError)
		);
	}

	private void showCiTypeSections(AssetCITypePropertiesConverterResponse response) {
		if (view != null) {
			// Replaces the parent's ciTypeFieldNames with the names from this response.
			ciTypeFieldNames = response.getCiTypeFieldNames();
			((AssetFormView) view).setCiTypeSections(response.getFormSectionVMs());
		}
	}

	/**
	 * Save errors show through ErrorDisplay.Message, after the message dialog is hidden.
	 */
	private void showEditError(Throwable cause) {
		if (view != null) {
			((AssetFormView) view).hideMessageDialog();
			handleError(cause, ErrorDisplay.Message);
		}
	}

	private void handleEdited() {
		if (view != null) {
			((AssetFormView) view).hideMessageDialog();
			((AssetFormView) view).closeForm();
		}
	}

	/**
	 * The edit targets the display id from properties, not any id in the form fields.
	 */
	private CompletableSource requestEditAsset(List formFields) {
		return assetInteractor.editAsset(properties.getDisplayId(), formFields);
	}

	@Override
	public void saveAsset() {
		if (view != null) {
			((AssetFormView) view).clearFieldErrors();
			final Map values = ((AssetFormView) view).getMainSectionFields();
			final Map entries = ((AssetFormView) view).getCiTypeSectionFields();
			if (validateFields(values, entries)) {
				((AssetFormView) view).showValidationError();
				// getFormFields runs inside fromCallable, so an exception there reaches
				// showEditError and is not thrown to the caller.
				disposables.add(
						Single.fromCallable(() -> getFormFields(values, entries))
								.flatMapCompletable(this::requestEditAsset)
								.compose(Schedulers.observableSchedulers())
								.subscribe(this::handleEdited, this::showEditError)
				);
			}
		}
	}

	/**
	 * Each attach starts a new load, so attaching again reloads the fields.
	 */
	public void attachView(AssetFormView view) {
		super.attachView(view);
		loadFormFields();
	}

	@Override
	public void attachView(ErrorView view) {
		// The generic attach goes through the form-view overload so that the load runs here too; a
		// view that is not an AssetFormView throws ClassCastException.
		attachView((AssetFormView) view);
	}
}
