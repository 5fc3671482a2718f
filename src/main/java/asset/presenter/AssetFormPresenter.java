/*
 * Drives an asset create/edit form: it reacts to field edits reported by the view, fetches
 * dependent data through the asset interactor and the agents-groups use case, then writes the
 * results into field view models and redraws them. onFieldChanged is the hub. Fixed keys such as
 * ci_type_id, workspace_id or group_id go to dedicated handlers, and other keys are matched
 * against the CI-type field names, which exist only after a CI type's sections have loaded. The
 * agents and groups maps are shared state: loadAgentFieldOptions and a workspace load fill them,
 * and group changes and assignAgentsForGroup filter agent options from them. The protected
 * getFormFields and validateFields take the main and CI-type maps, whose values are sections of
 * named field view models, and validate or flatten them for saving.
 */
package asset.presenter;

import app.asset.converter.AssetFormConverter;
import app.asset.converter.AssetFormMapper;
import app.asset.converter.VendorConverter;

import asset.model.AssetCITypeFieldNames;
import asset.model.AssetCITypePropertiesConverterResponse;
import asset.model.AssetFormSectionViewModel;
import asset.model.VendorDetailViewModel;

import android.content.Context;
import android.text.TextUtils;

import app.form.DateTimeFieldViewModel;
import app.form.DropDownFieldViewModel;
import app.form.FormFieldViewModel;
import app.form.MultiAutoCompleteTextFieldViewModel;
import app.form.MultiSelectFieldViewModel;
import app.form.SingleDropDownFieldViewModel;

import app.view.AssetView;
import app.view2.AssetFormView;

import app.presenter.BaseAccountPresenter;
import app.presenter.BaseAccountPresenter.ErrorDisplay;
import app.presenter.Schedulers;

import app.args.UserItem;
import app.viewmodel.FormUsedByFieldViewModel;
import app.form.fields.FormPresentationUtil;
import app.formfield.FormFieldMapper;
import account.Option;
import datetime.DateFormats;
import app.logging.Logger2;
import assetdetail.AssetDetailFieldFactory;

import kotlin.Pair;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import org.apache.commons.lang.StringUtils;

import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor;
import com.talnero.helpdesk.domain.asset.model.AssetCiTypePropertiesResponse;
import com.talnero.helpdesk.domain.asset.model.AssetFieldProperty;
import com.talnero.helpdesk.domain.asset.model.AssetFieldSectionProperty;
import com.talnero.helpdesk.domain.asset.model.AssetFormFieldDomainModel;
import com.talnero.helpdesk.domain.asset.model.GetVendorDetailsResponse;
import com.talnero.helpdesk.domain.asset.model.ProductVendorInfo;
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;

import talnero.libraries.common.business.data.model.form.FormFieldDomainModel;
import talnero.libraries.common.business.domain.model.AgentsGroupsRelationModel;
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;

import java.text.DecimalFormat;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Abstract, so concrete subclasses supply the rest of the form lifecycle. Every view call casts
 * the inherited view to AssetFormView, and many methods return at once when no view is attached.
 */
public abstract class AssetFormPresenter extends BaseAccountPresenter implements AssetView {
    /**
     * Tag passed to Logger2 when a numeric parse fails.
     */
    private static final String TAG = "G2.z1";
    /**
     * Names of the special fields of the currently loaded CI type, such as serial number, product,
     * vendor, cost, warranty and the date fields. It is null until onCiTypeLoaded assigns it and
     * is replaced each time a new CI type loads.
     */
    protected AssetCITypeFieldNames ciTypeFieldNames;
    protected Context context;
    protected AssetInteractor assetInteractor;
    protected FSCommonInteractor commonInteractor;
    protected AssetFormConverter ciTypeMapper;
    protected AssetFormMapper fieldMapper;
    private VendorConverter vendorMapper;
    /**
     * Agent options used for group filtering. loadAgentFieldOptions or a workspace load rebuilds
     * it, and it is always read together with groups.
     */
    private Map agents;
    private AgentsGroupsRelationUseCase agentsGroupsUseCase;
    /**
     * Agent ids grouped by group id, filled only by loadAgentFieldOptions. A workspace change
     * rebuilds agents but leaves this map as it was.
     */
    private Map groups;


    /**
     * Only stores collaborators. userInteractor goes to the superclass and is read later through
     * the inherited field by setAssignedOn and createDropdownField. Nothing is loaded here, so
     * ciTypeFieldNames, agents and groups start out null.
     */
    public AssetFormPresenter(UserInteractor userInteractor, Context context,
                              AssetInteractor assetInteractor,
                              FSCommonInteractor commonInteractor,
                              AssetFormConverter ciTypeMapper,
                              AssetFormMapper fieldMapper,
                              VendorConverter vendorMapper,
                              AgentsGroupsRelationUseCase agentsGroupsUseCase) {
        super(userInteractor);
        this.context = context;
        this.assetInteractor = assetInteractor;
        this.commonInteractor = commonInteractor;
        this.ciTypeMapper = ciTypeMapper;
        this.fieldMapper = fieldMapper;
        this.vendorMapper = vendorMapper;
        this.agentsGroupsUseCase = agentsGroupsUseCase;
    }

    /**
     * Focus on asset_tag opens the QR scanner, and focus on the loaded CI type's serial number
     * field opens the barcode scanner. Any other key does nothing. The asset_tag check runs first,
     * so it wins even if the serial field shares that key.
     */
    @Override
    public void onFieldFocusRequested(String key) {
        if (view == null) {
            return;
        }
        if ("asset_tag".equals(key)) {
            ((AssetFormView) view).scanQrCode();
            return;
        }
        if (ciTypeFieldNames.getSerialNumberFieldName() != null
                && ciTypeFieldNames.getSerialNumberFieldName().equals(key)) {
            ((AssetFormView) view).scanBarcode();
        }
    }

    /**
     * Writes the value into the field view model and redraws it under the field's own name.
     * setFieldValue does exactly the same.
     */
    @Override
    public void setDisplayValue(String value, FormFieldViewModel valueField) {
        valueField.setValue(value);
        ((AssetFormView) view).showFieldValue(valueField.getName(), valueField);
    }

    /**
     * Puts a scanned tag into the asset_tag field. If the form has no such field, the tag is
     * dropped.
     */
    @Override
    public void setAssetTag(String tag) {
        if (view == null) {
            return;
        }
        FormFieldViewModel tagField = ((AssetFormView) view).getField("asset_tag");
        if (tagField != null) {
            tagField.setValue(tag);
            ((AssetFormView) view).showFieldValue("asset_tag", tagField);
        }
    }

    /**
     * Puts scanned barcode text into the serial number field of the loaded CI type. Nothing
     * happens when that type has no serial number field or the form does not show it.
     */
    @Override
    public void setFieldText(String input) {
        if (view == null) {
            return;
        }
        String fieldName = ciTypeFieldNames.getSerialNumberFieldName();
        if (fieldName == null) {
            return;
        }
        FormFieldViewModel field = ((AssetFormView) view).getField(fieldName);
        if (field != null) {
            field.setValue(input);
            ((AssetFormView) view).showFieldValue(fieldName, field);
        }
    }

    @Override
    public void setFieldValue(String value, FormFieldViewModel field) {
        field.setValue(value);
        ((AssetFormView) view).showFieldValue(field.getName(), field);
    }

    /**
     * Dispatch is by name, and the first match wins. The five fixed keys are checked before any
     * CI-type name, so a CI-type field sharing one of those keys never reaches a CI handler.
     * CI-type names are compared only once ciTypeFieldNames exists, and a null name never matches.
     */
    @Override
    public void onFieldChanged(FormFieldViewModel field) {
        if ("ci_type_id".equals(field.getName())) {
            loadCiTypeFields(field);
        } else if ("workspace_id".equals(field.getName())) {
            loadGroupsForWorkspace(field.getValue());
        } else if ("department_id".equals(field.getName())) {
            onDepartmentChanged(field);
        } else if ("group_id".equals(field.getName())) {
            filterAgentsByGroup(field.getValue());
        } else if ("user_id".equals(field.getName())) {
            // The user_id field is cast to MultiSelectFieldViewModel, so the view must supply that
            // type for this key.
            setAssignedOn((MultiSelectFieldViewModel) field);
        } else if (ciTypeFieldNames != null) {
            if (ciTypeFieldNames.getProductFieldName() != null
                    && ciTypeFieldNames.getProductFieldName().equals(field.getName())) {
                // A product change reloads the vendor list and the depreciation for that product.
                loadVendorDetails(field);
            } else if (ciTypeFieldNames.getVendorFieldName() != null
                    && ciTypeFieldNames.getVendorFieldName().equals(field.getName())) {
                // A vendor change refills cost, warranty and license validity from the
                // product-vendor pair.
                loadProductVendorInfo(field);
            } else if (ciTypeFieldNames.getWarrantyFieldName() != null
                    && ciTypeFieldNames.getWarrantyFieldName().equals(field.getName())) {
                // Changing warranty months or the acquisition date recomputes the warranty expiry,
                // while an edited expiry is checked against the acquisition date instead. The
                // license fields follow the same pattern with the installation date and license
                // validity.
                recalculateWarrantyEnd(field);
            } else if (ciTypeFieldNames.getAcquisitionDateFieldName() != null
                    && ciTypeFieldNames.getAcquisitionDateFieldName().equals(field.getName())) {
                recalculateExpiryFromPurchase(field);
            } else if (ciTypeFieldNames.getWarrantyExpireDateFieldName() != null
                    && ciTypeFieldNames.getWarrantyExpireDateFieldName().equals(field.getName())) {
                validateEndDate(field);
            } else if (ciTypeFieldNames.getLicenseValidityFieldName() != null
                    && ciTypeFieldNames.getLicenseValidityFieldName().equals(field.getName())) {
                recalculateStartFromEnd(field);
            } else if (ciTypeFieldNames.getInstallationDateFieldName() != null
                    && ciTypeFieldNames.getInstallationDateFieldName().equals(field.getName())) {
                recalculateEndFromStart(field);
            } else if (ciTypeFieldNames.getLicenseExpireDateFieldName() != null
                    && ciTypeFieldNames.getLicenseExpireDateFieldName().equals(field.getName())) {
                validateStartDate(field);
            }
        }
    }

    /**
     * Returns null until a CI type has loaded.
     */
    @Override
    public String getCurrentFieldKey() {
        return ciTypeFieldNames != null ? ciTypeFieldNames.getSerialNumberFieldName() : null;
    }

    /**
     * Keeps items that start with the query, ignoring case and surrounding spaces, in input order.
     * For example, the query " mac" keeps "MacBook Air" but drops "Apple Mac". A blank query keeps
     * every item. Items are cast to String, so the list must hold only strings.
     */
    @Override
    public ArrayList filterSuggestions(String query, FormFieldViewModel trigger, List suggestions) {
        ArrayList filtered = new ArrayList();
        filtered.clear();
        Iterator it = suggestions.iterator();
        while (it.hasNext()) {
            String item = (String) it.next();
            if (item.trim().toLowerCase().startsWith(query.trim().toLowerCase())) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    /**
     * Saving entry point: flattens the main fields and then the CI-type fields into domain models.
     * Either map may be null.
     */
    protected List getFormFields(Map fields, Map ciTypeFields) {
        return buildAllFormFields(fields, ciTypeFields);
    }

    /**
     * Submit validation entry point. It returns true without checking anything when no view is
     * attached.
     */
    protected boolean validateFields(Map fields, Map ciTypeFields) {
        return validateAll(fields, ciTypeFields);
    }

    /**
     * For each section holding both group_id and agent_id, replaces the agent dropdown's options
     * with those allowed for that section's current group, using the shared maps. Sections with
     * only one of the two keys are left alone. The map is changed in place and the same instance
     * is returned.
     */
    protected Map assignAgentsForGroup(Map fields) {
        for (AssetFormSectionViewModel section : (Collection<AssetFormSectionViewModel>) fields.values()) {
            Map sectionFields = section.getFields();
            if (sectionFields.containsKey("group_id") && sectionFields.containsKey("agent_id")) {
                FormFieldViewModel groupField = (FormFieldViewModel) sectionFields.get("group_id");
                ((SingleDropDownFieldViewModel) sectionFields.get("agent_id"))
                        .setOptions(FormFieldMapper.buildAgentOptions(agents, groups, groupField.getValue()));
            }
        }
        return fields;
    }

    /**
     * Success path of loadVendorDetails. It restores the done button, gives the vendor dropdown
     * the product's vendors with nothing selected, and selects the returned depreciation. If the
     * view has gone, the result is dropped.
     */
    private void applyVendorDetails(SingleDropDownFieldViewModel vendorField, SingleDropDownFieldViewModel depreciationField, VendorDetailViewModel details) {
        if (view == null) return;
        ((AssetFormView) view).hideMenuProgress();
        ((AssetFormView) view).showDoneButton();
        if (vendorField != null) {
            vendorField.setOptions(details.getVendors());
            vendorField.setValue(null);
            ((AssetFormView) view).showFieldValue(vendorField.getName(), vendorField);
        }
        if (depreciationField != null) {
            depreciationField.setValue(details.getDepreciation());
            ((AssetFormView) view).showFieldValue(depreciationField.getName(), depreciationField);
        }
    }

    /**
     * Success path of loadProductVendorInfo. Cost is price over quantity, formatted with "#.00": a
     * price of 1500 and a quantity of 4 give "375.00". A quotient of 0.5 gives ".50" because the
     * pattern has no required integer digit. The warranty and license validity fields both receive
     * the warranty value.
     */
    private void applyProductVendorInfo(FormFieldViewModel costField, FormFieldViewModel warrantyField, FormFieldViewModel licenseField, ProductVendorInfo info) {
        if (view == null) return;
        ((AssetFormView) view).hideMenuProgress();
        ((AssetFormView) view).showDoneButton();
        if (costField != null) {
            costField.setValue(new DecimalFormat("#.00").format((double) (info.getPrice() / info.getQuantity())));
            ((AssetFormView) view).showFieldValue(costField.getName(), costField);
        }
        if (warrantyField != null) {
            warrantyField.setValue(String.valueOf(info.getWarranty()));
            ((AssetFormView) view).showFieldValue(warrantyField.getName(), warrantyField);
        }
        if (licenseField != null) {
            licenseField.setValue(String.valueOf(info.getWarranty()));
            ((AssetFormView) view).showFieldValue(licenseField.getName(), licenseField);
        }
    }

    /**
     * Subscribe callback for vendor details. It passes straight through to applyVendorDetails.
     */
    private void forwardVendorDetails(final SingleDropDownFieldViewModel vendorField, final SingleDropDownFieldViewModel depreciationField, VendorDetailViewModel response) {
        applyVendorDetails(vendorField, depreciationField, response);
    }

    /**
     * Subscribe callback for product-vendor info. It passes straight through to
     * applyProductVendorInfo.
     */
    private void forwardProductVendorInfo(final FormFieldViewModel costField, final FormFieldViewModel warrantyField, final FormFieldViewModel licenseField, ProductVendorInfo response) {
        applyProductVendorInfo(costField, warrantyField, licenseField, response);
    }

    /**
     * Clears the vendor options, the vendor selection and the depreciation selection first. Stale
     * values from the previous product therefore never remain, even when the new product is empty
     * or the request fails.
     */
    private void loadVendorDetails(FormFieldViewModel field) {
        if (view == null) return;
        String productIdValue = field.getValue();
        FormFieldViewModel vendorField = ((AssetFormView) view).getField(ciTypeFieldNames.getVendorFieldName());
        // A vendor field of any other type counts as absent, so it is neither cleared nor filled.
        final SingleDropDownFieldViewModel vendorDropdown = (vendorField == null || !(vendorField instanceof SingleDropDownFieldViewModel))
                ? null
                : (SingleDropDownFieldViewModel) vendorField;
        FormFieldViewModel depreciationField = ((AssetFormView) view).getField("depreciation_id");
        final SingleDropDownFieldViewModel depreciationDropdown = (depreciationField == null || !(depreciationField instanceof SingleDropDownFieldViewModel))
                ? null
                : (SingleDropDownFieldViewModel) depreciationField;
        if (vendorDropdown != null) {
            vendorDropdown.setOptions(null);
            vendorDropdown.setValue(null);
            ((AssetFormView) view).showFieldValue(ciTypeFieldNames.getVendorFieldName(), vendorDropdown);
        }
        if (depreciationDropdown != null) {
            depreciationDropdown.setValue(null);
            ((AssetFormView) view).showFieldValue("depreciation_id", depreciationDropdown);
        }
        // Only a non-null product id starts a request. Its response is converted by vendorMapper
        // before being applied.
        if (productIdValue != null) {
            ((AssetFormView) view).showMenuProgress();
            ((AssetFormView) view).hideDoneButton();
            Disposable subscription = ((Single<GetVendorDetailsResponse>) assetInteractor.getVendorDetails(productIdValue))
                    .flatMap(response -> (Single<VendorDetailViewModel>) vendorMapper.convertVendors(response))
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(
                            vendorDetails -> forwardVendorDetails(vendorDropdown, depreciationDropdown, vendorDetails),
                            this::onVendorLoadError
                    );
            // Tracked in the inherited disposables along with the presenter's other subscriptions.
            disposables.add(subscription);
        }
    }

    /**
     * Needs both ids: the product id comes from the product field and the vendor id from the field
     * that just changed.
     */
    private void loadProductVendorInfo(FormFieldViewModel field) {
        if (view == null) return;
        FormFieldViewModel productField = ((AssetFormView) view).getField(ciTypeFieldNames.getProductFieldName());
        String productIdValue = productField != null ? productField.getValue() : null;
        String vendorIdValue = field.getValue();
        FormFieldViewModel costField = ((AssetFormView) view).getField(ciTypeFieldNames.getCostFieldName());
        FormFieldViewModel warrantyField = ((AssetFormView) view).getField(ciTypeFieldNames.getWarrantyFieldName());
        FormFieldViewModel licenseField = ((AssetFormView) view).getField(ciTypeFieldNames.getLicenseValidityFieldName());
        // Cost, warranty and license validity are cleared before the request. They show nothing
        // while it runs and stay empty if it is skipped or fails.
        if (costField != null) {
            costField.setValue(null);
            ((AssetFormView) view).showFieldValue(costField.getName(), costField);
        }
        if (warrantyField != null) {
            warrantyField.setValue(null);
            ((AssetFormView) view).showFieldValue(warrantyField.getName(), warrantyField);
        }
        if (licenseField != null) {
            licenseField.setValue(null);
            ((AssetFormView) view).showFieldValue(licenseField.getName(), licenseField);
        }
        if (productIdValue != null && vendorIdValue != null) {
            ((AssetFormView) view).showMenuProgress();
            ((AssetFormView) view).hideDoneButton();
            Disposable subscription = ((Single<ProductVendorInfo>) assetInteractor.getProductVendorInfo(productIdValue, vendorIdValue))
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(
                            info -> forwardProductVendorInfo(costField, warrantyField, licenseField, info),
                            this::onProductLoadError
                    );
            disposables.add(subscription);
        }
    }

    /**
     * Removing the old CI sections before the request makes the previous type's fields disappear
     * at once. ciTypeFieldNames is not cleared here, so it keeps the previous names until
     * onCiTypeLoaded replaces them.
     */
    private void loadCiTypeFields(FormFieldViewModel ciTypeField) {
        if (view == null) return;
        ((AssetFormView) view).removeCiTypeSections();
        ((AssetFormView) view).showMenuProgress();
        ((AssetFormView) view).hideDoneButton();
        // The response is reduced to its CI field list, which fieldMapper converts into sections
        // plus the special field names.
        Disposable subscription = ((Single<AssetCiTypePropertiesResponse>) assetInteractor.getAssetCITypeProperties(ciTypeField.getValue()))
                .map(AssetCiTypePropertiesResponse::getCiTypeFields)
                .flatMap(fields -> (Single<AssetCITypePropertiesConverterResponse>) fieldMapper.convertSections(fields))
                .compose(Schedulers.completableSchedulers())
                .subscribe(
                        response -> onCiTypeLoaded(response),
                        error -> onCiTypeLoadError(error)
                );
        disposables.add(subscription);
    }

    /**
     * Field names are stored before the sections are shown, so change events from the new sections
     * are matched against the new type.
     */
    private void onCiTypeLoaded(AssetCITypePropertiesConverterResponse response) {
        if (view == null) return;
        ciTypeFieldNames = response.getCiTypeFieldNames();
        ((AssetFormView) view).hideMenuProgress();
        ((AssetFormView) view).showDoneButton();
        ((AssetFormView) view).setCiTypeSections(response.getFormSectionVMs());
    }

    /**
     * Hides the progress indicator and reports the failure as a message through the inherited
     * handleError. onProductLoadError and onVendorLoadError do the same for their loads.
     */
    private void onCiTypeLoadError(Throwable error) {
        if (view == null) return;
        ((AssetFormView) view).hideMenuProgress();
        handleError(error, ErrorDisplay.Message);
    }

    private void onProductLoadError(Throwable error) {
        if (view == null) return;
        ((AssetFormView) view).hideMenuProgress();
        handleError(error, ErrorDisplay.Message);
    }

    private void onVendorLoadError(Throwable error) {
        if (view == null) return;
        ((AssetFormView) view).hideMenuProgress();
        handleError(error, ErrorDisplay.Message);
    }

    /**
     * A multi-autocomplete department field supplies the id of its first selected option, and any
     * other field type supplies its plain value. No selection yields null.
     */
    private void onDepartmentChanged(FormFieldViewModel field) {
        if (view == null) return;
        String departmentIdValue;
        if (field instanceof MultiAutoCompleteTextFieldViewModel) {
            List values = ((MultiAutoCompleteTextFieldViewModel) field).getValues();
            departmentIdValue = (values == null || values.size() < 1) ? null : ((Option) values.get(0)).getId();
        } else {
            departmentIdValue = field.getValue();
        }
        // The user field's selection is cleared and rescoped to the department, so a user chosen
        // under the old department does not stay selected.
        FormFieldViewModel userField = ((AssetFormView) view).getField("user_id");
        if (userField != null && (userField instanceof FormUsedByFieldViewModel)) {
            FormUsedByFieldViewModel usedByField = (FormUsedByFieldViewModel) userField;
            usedByField.setValues(null);
            usedByField.setDepartmentId(departmentIdValue);
            ((AssetFormView) view).showFieldValue("user_id", usedByField);
        }
    }

    /**
     * With no workspace, both dropdowns get only the default option. Otherwise the agent-group
     * relation is fetched and narrowed to the workspace.
     */
    private void loadGroupsForWorkspace(String workspaceIdValue) {
        if (view == null) return;
        if (workspaceIdValue == null) {
            List options = new ArrayList();
            options.add(FormPresentationUtil.defaultOption());
            ((AssetFormView) view).showGroupOptions(options, null);
            ((AssetFormView) view).showAgentOptions(options, null);
        } else {
            // The use case runs with default params, and the workspace filter is applied
            // afterwards in buildAgentsGroupsResult. Errors go to ignoreError, which leaves the
            // current options on screen.
            Disposable subscription = UseCaseExtensionKt.invokeRX(agentsGroupsUseCase, new AgentsGroupsRelationUseCase.AgentsGroupsRelationUseCaseParams())
                    .map(relationModel -> buildAgentsGroupsResult(workspaceIdValue, (AgentsGroupsRelationModel) relationModel))
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(this::showAgentsAndGroups, AssetFormPresenter::ignoreError);
            disposables.add(subscription);
        }
    }

    /**
     * Runs inside the Rx map step. The default option is appended after the workspace's groups. As
     * a side effect, the shared agents map is replaced with this workspace's agents, while groups
     * keeps its earlier content. Agent options are then built with a null group value.
     */
    private Pair buildAgentsGroupsResult(String workspaceIdValue, AgentsGroupsRelationModel relationModel) {
        List groupOptions = FormFieldMapper.getWorkplaceGroupOptions(relationModel, workspaceIdValue);
        groupOptions.add(FormPresentationUtil.defaultOption());
        agents = FormPresentationUtil.toOptionMap(FormFieldMapper.getWorkplaceAgentOptions(relationModel, workspaceIdValue));
        List agentOptions = FormFieldMapper.buildAgentOptions(agents, groups, null);
        return new Pair(groupOptions, agentOptions);
    }

    /**
     * The pair holds group options first and agent options second.
     */
    private void showAgentsAndGroups(Pair result) {
        ((AssetFormView) view).showGroupOptions((List) result.getFirst(), null);
        ((AssetFormView) view).showAgentOptions((List) result.getSecond(), null);
    }

    /**
     * Error consumer that swallows a failed relation load, so the failure has no visible effect.
     */
    private static void ignoreError(Throwable ignored) {
    }

    /**
     * Scans sections in order and uses only the first field named agent_id: its choices become the
     * agents map and its agent groups become the groups map. Null sections and null field lists
     * are skipped. If no such field exists, both maps keep their previous values.
     */
    protected void loadAgentFieldOptions(List sections) {
        if (sections == null) return;
        for (AssetFieldSectionProperty section : (List<AssetFieldSectionProperty>) sections) {
            if (section.getFields() != null) {
                for (AssetFieldProperty field : section.getFields()) {
                    if (field != null && StringUtils.equals(field.getFieldName(), "agent_id")) {
                        agents = FormFieldMapper.toAgentGroupMap(AssetDetailFieldFactory.mapChoices(field.getChoices()));
                        groups = FormFieldMapper.groupAgentIdsByGroupId(field.getAgentGroups());
                        return;
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the agent options from the shared maps for the chosen group and shows them. A null
     * group id is passed through as is.
     */
    private void filterAgentsByGroup(String groupIdValue) {
        if (view == null) return;
        List filteredAgents = FormFieldMapper.buildAgentOptions(agents, groups, groupIdValue);
        ((AssetFormView) view).showAgentOptions(filteredAgents, null);
    }

    /**
     * Selecting at least one user stamps assigned_on with the current time in the user's time
     * zone. The time is formatted once and written to the value, date and time parts alike.
     * Clearing the users clears all three parts. Nothing happens unless assigned_on exists as a
     * DateTimeFieldViewModel.
     */
    private void setAssignedOn(MultiSelectFieldViewModel userField) {
        if (view == null) return;
        FormFieldViewModel assignedOnField = ((AssetFormView) view).getField("assigned_on");
        if (assignedOnField == null || !(assignedOnField instanceof DateTimeFieldViewModel)) {
            return;
        }
        DateTimeFieldViewModel dateTimeField = (DateTimeFieldViewModel) assignedOnField;
        if (userField.getValues() != null && userField.getValues().size() >= 1) {
            String datePart = ZonedDateTime.now(userInteractor.getUserDetail().getUserTimeZone())
                    .format(DateFormats.ISO_DATE_TIME_FORMAT.getDateFormatters());
            dateTimeField.setValue(datePart);
            dateTimeField.setDateValue(datePart);
            dateTimeField.setTimeValue(datePart);
        } else {
            dateTimeField.setValue(null);
            dateTimeField.setDateValue(null);
            dateTimeField.setTimeValue(null);
        }
        ((AssetFormView) view).showFieldValue(dateTimeField.getName(), dateTimeField);
    }

    /**
     * When the acquisition date changes, the warranty expiry becomes the acquisition date plus the
     * warranty months. Both the warranty and expiry fields must be present.
     */
    private void recalculateExpiryFromPurchase(FormFieldViewModel field) {
        if (view == null) return;
        FormFieldViewModel warrantyField = ((AssetFormView) view).getField(ciTypeFieldNames.getWarrantyFieldName());
        FormFieldViewModel expiryField = ((AssetFormView) view).getField(ciTypeFieldNames.getWarrantyExpireDateFieldName());
        if (warrantyField == null || expiryField == null) return;
        computeTargetDate(warrantyField, field, expiryField);
    }

    /**
     * The edited field is the warranty expiry, and endDateField here is read from the acquisition
     * date name. An expiry before the acquisition date shows an error and is overwritten with the
     * acquisition date plus the warranty months. An expiry on or after that date is kept, as is
     * one where either date is unparseable.
     */
    private void validateEndDate(FormFieldViewModel field) {
        if (view == null) return;
        FormFieldViewModel endDateField = ((AssetFormView) view).getField(ciTypeFieldNames.getAcquisitionDateFieldName());
        if (endDateField != null && !isDateOrderValid(endDateField, field)) {
            ((AssetFormView) view).showError(context.getString(2131886981));
            FormFieldViewModel warrantyField = ((AssetFormView) view).getField(ciTypeFieldNames.getWarrantyFieldName());
            if (warrantyField != null) {
                computeTargetDate(warrantyField, endDateField, field);
            }
        }
    }

    /**
     * The license counterpart: a license expiry before the installation date shows an error and is
     * replaced with the installation date plus the license validity months.
     */
    private void validateStartDate(FormFieldViewModel field) {
        if (view == null) return;
        FormFieldViewModel startDateField = ((AssetFormView) view).getField(ciTypeFieldNames.getInstallationDateFieldName());
        if (startDateField != null && !isDateOrderValid(startDateField, field)) {
            ((AssetFormView) view).showError(context.getString(2131886980));
            FormFieldViewModel licenseValidityField = ((AssetFormView) view).getField(ciTypeFieldNames.getLicenseValidityFieldName());
            if (licenseValidityField != null) {
                computeTargetDate(licenseValidityField, startDateField, field);
            }
        }
    }

    /**
     * When the installation date changes, the license expiry becomes the installation date plus
     * the license validity months.
     */
    private void recalculateEndFromStart(FormFieldViewModel field) {
        if (view == null) return;
        FormFieldViewModel licenseField = ((AssetFormView) view).getField(ciTypeFieldNames.getLicenseValidityFieldName());
        FormFieldViewModel expiryField = ((AssetFormView) view).getField(ciTypeFieldNames.getLicenseExpireDateFieldName());
        if (licenseField == null || expiryField == null) return;
        computeTargetDate(licenseField, field, expiryField);
    }

    /**
     * When license validity changes, the changed field supplies the months, and the license expiry
     * is recomputed from the installation date.
     */
    private void recalculateStartFromEnd(FormFieldViewModel licenseField) {
        if (view == null) return;
        FormFieldViewModel startDateField = ((AssetFormView) view).getField(ciTypeFieldNames.getInstallationDateFieldName());
        FormFieldViewModel endDateField = ((AssetFormView) view).getField(ciTypeFieldNames.getLicenseExpireDateFieldName());
        if (startDateField == null || endDateField == null) return;
        computeTargetDate(licenseField, startDateField, endDateField);
    }

    /**
     * When warranty months change, the warranty expiry becomes the acquisition date plus the new
     * months.
     */
    private void recalculateWarrantyEnd(FormFieldViewModel warrantyField) {
        if (view == null) return;
        FormFieldViewModel startDateField = ((AssetFormView) view).getField(ciTypeFieldNames.getAcquisitionDateFieldName());
        FormFieldViewModel endDateField = ((AssetFormView) view).getField(ciTypeFieldNames.getWarrantyExpireDateFieldName());
        if (startDateField == null || endDateField == null) return;
        computeTargetDate(warrantyField, startDateField, endDateField);
    }

    /**
     * The target is the start date plus the months plus 15 minutes, using Calendar in the default
     * time zone. For example, a start at 09:00 with "12" months gives the same day a year later at
     * 09:15. An empty or non-numeric month value counts as 0, giving just start plus 15 minutes.
     * An unparseable start leaves the target untouched.
     */
    private void computeTargetDate(FormFieldViewModel monthsField, FormFieldViewModel startDateField, FormFieldViewModel targetDateField) {
        if (view == null) return;
        Date startDate = FormPresentationUtil.parseDate(startDateField.getValue());
        if (startDate == null) return;
        int months = parseIntOrZero(monthsField.getValue());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        // Calendar clamps the day of month, so the 31st plus one month lands on the last day of a
        // shorter month.
        calendar.add(Calendar.MONTH, months);
        calendar.add(Calendar.MINUTE, 15);
        Date targetDate = calendar.getTime();
        targetDateField.setValue(FormPresentationUtil.formatIsoDate(targetDate));
        ((AssetFormView) view).showFieldValue(targetDateField.getName(), targetDateField);
    }

    /**
     * Three stages run in order and stop at the first failure: validity of the main fields,
     * validity of the CI fields, then the CI cross-field rules. Errors therefore come from one
     * stage only. A null map skips its stage.
     */
    private boolean validateAll(Map mainFields, Map ciFields) {
        if (view == null) return true;
        boolean isValid = true;
        if (mainFields != null) {
            isValid = validateFieldsNotEmpty(mainFields);
        }
        if (isValid && ciFields != null) {
            isValid = validateFieldsNotEmpty(ciFields);
            if (isValid) {
                isValid = validateMainFields(ciFields);
            }
        }
        return isValid;
    }

    /**
     * Relies on each field's own isValid and shows the same required message for every failure.
     * Later sections are still scanned after a failure, so several sections can show errors at
     * once.
     */
    private boolean validateFieldsNotEmpty(Map fields) {
        if (view == null) return true;
        boolean isValid = true;
        Iterator sectionIterator = fields.values().iterator();
        while (sectionIterator.hasNext()) {
            AssetFormSectionViewModel section = (AssetFormSectionViewModel) sectionIterator.next();
            for (Map.Entry entry : (Set<Map.Entry>) section.getFields().entrySet()) {
                if (!((FormFieldViewModel) entry.getValue()).isValid()) {
                    ((AssetFormView) view).showFieldError((String) entry.getKey(),
                            context.getString(2131886929));
                    isValid = false;
                    // Only the first invalid field of each section is flagged
                    break;
                }
            }
        }
        return isValid;
    }

    /**
     * Finds the CI date, cost, salvage and depreciation fields by name across all sections. If a
     * name appears in more than one section, the last one visited wins. With no CI type loaded,
     * the cross-field rules are skipped.
     */
    private boolean validateMainFields(Map ciFields) {
        if (view == null) return true;
        if (ciTypeFieldNames == null) return true;
        FormFieldViewModel acquisitionDateField = null;
        FormFieldViewModel warrantyExpiryField = null;
        FormFieldViewModel installationDateField = null;
        FormFieldViewModel licenseExpiryField = null;
        FormFieldViewModel costField = null;
        FormFieldViewModel salvageField = null;
        FormFieldViewModel depreciationField = null;
        Iterator sectionIterator = ciFields.values().iterator();
        while (sectionIterator.hasNext()) {
            AssetFormSectionViewModel section = (AssetFormSectionViewModel) sectionIterator.next();
            for (Map.Entry entry : (Set<Map.Entry>) section.getFields().entrySet()) {
                String fieldName = (String) entry.getKey();
                if (ciTypeFieldNames.getAcquisitionDateFieldName() != null
                        && ciTypeFieldNames.getAcquisitionDateFieldName().equals(fieldName)) {
                    acquisitionDateField = (FormFieldViewModel) entry.getValue();
                } else if (ciTypeFieldNames.getWarrantyExpireDateFieldName() != null
                        && ciTypeFieldNames.getWarrantyExpireDateFieldName().equals(fieldName)) {
                    warrantyExpiryField = (FormFieldViewModel) entry.getValue();
                } else if (ciTypeFieldNames.getInstallationDateFieldName() != null
                        && ciTypeFieldNames.getInstallationDateFieldName().equals(fieldName)) {
                    installationDateField = (FormFieldViewModel) entry.getValue();
                } else if (ciTypeFieldNames.getLicenseExpireDateFieldName() != null
                        && ciTypeFieldNames.getLicenseExpireDateFieldName().equals(fieldName)) {
                    licenseExpiryField = (FormFieldViewModel) entry.getValue();
                } else if (ciTypeFieldNames.getCostFieldName() != null
                        && ciTypeFieldNames.getCostFieldName().equals(fieldName)) {
                    costField = (FormFieldViewModel) entry.getValue();
                } else if ("salvage".equals(fieldName)) {
                    salvageField = (FormFieldViewModel) entry.getValue();
                } else if ("depreciation_id".equals(fieldName)) {
                    depreciationField = (FormFieldViewModel) entry.getValue();
                }
            }
        }
        // Rules run in order: warranty dates, license dates, cost required, salvage value,
        // depreciation required. Each runs only if its fields exist and every earlier rule passed,
        // so at most one cross-field error appears per submit.
        boolean isValid = true;
        if (warrantyExpiryField != null && acquisitionDateField != null) {
            isValid = validateDates(warrantyExpiryField, acquisitionDateField);
        }
        if (isValid && licenseExpiryField != null && installationDateField != null) {
            isValid = validateDateAfter(licenseExpiryField, installationDateField);
        }
        if (isValid && costField != null && salvageField != null && depreciationField != null) {
            isValid = validateRequiredFields(costField, salvageField, depreciationField);
        }
        if (isValid && salvageField != null && costField != null && depreciationField != null) {
            isValid = validateSalvageValue(salvageField, costField, depreciationField);
        }
        if (isValid && depreciationField != null && salvageField != null) {
            isValid = validateDepreciationRequired(depreciationField, salvageField);
        }
        return isValid;
    }

    /**
     * Flags the end field with the warranty date message when it precedes the start.
     * validateDateAfter is the same check with the license message.
     */
    private boolean validateDates(FormFieldViewModel endField, FormFieldViewModel startField) {
        if (view == null) return true;
        boolean isValid = isDateOrderValid(startField, endField);
        if (!isValid) {
            ((AssetFormView) view).showFieldError(endField.getName(),
                    context.getString(2131886981));
        }
        return isValid;
    }

    private boolean validateDateAfter(FormFieldViewModel endField, FormFieldViewModel startField) {
        if (view == null) return true;
        boolean isValid = isDateOrderValid(startField, endField);
        if (!isValid) {
            ((AssetFormView) view).showFieldError(endField.getName(),
                    context.getString(2131886980));
        }
        return isValid;
    }

    /**
     * Equal dates pass. A missing or unparseable date on either side also passes, so incomplete
     * dates never block saving.
     */
    private boolean isDateOrderValid(FormFieldViewModel startField, FormFieldViewModel endField) {
        Date startDate = FormPresentationUtil.parseDate(startField.getValue());
        Date endDate = FormPresentationUtil.parseDate(endField.getValue());
        if (startDate == null || endDate == null) {
            return true;
        }
        return endDate.compareTo(startDate) >= 0;
    }

    /**
     * Cost becomes required once salvage or depreciation has a value. The message is formatted
     * with the cost field's label.
     */
    private boolean validateRequiredFields(FormFieldViewModel costField, FormFieldViewModel salvageField, FormFieldViewModel depreciationField) {
        if (view == null) return true;
        if ((!TextUtils.isEmpty(salvageField.getValue()) || !TextUtils.isEmpty(depreciationField.getValue()))
                && TextUtils.isEmpty(costField.getValue())) {
            ((AssetFormView) view).showFieldError(costField.getName(),
                    context.getString(2131886281, costField.getLabel()));
            return false;
        }
        return true;
    }

    /**
     * Depreciation without salvage is flagged first. After that, salvage above cost fails, for
     * example cost "1000" with salvage "1200". Salvage equal to cost passes. An unparseable cost
     * counts as 0, so any positive salvage then fails, and an unparseable salvage counts as 0 and
     * passes.
     */
    private boolean validateSalvageValue(FormFieldViewModel salvageField, FormFieldViewModel costField, FormFieldViewModel depreciationField) {
        if (view == null) return true;
        if (!TextUtils.isEmpty(depreciationField.getValue()) && TextUtils.isEmpty(salvageField.getValue())) {
            ((AssetFormView) view).showFieldError(salvageField.getName(),
                    context.getString(2131886281, salvageField.getLabel()));
            return false;
        }
        double costAmount = parseDoubleOrZero(costField.getValue());
        if (parseDoubleOrZero(salvageField.getValue()) > costAmount) {
            ((AssetFormView) view).showFieldError(salvageField.getName(),
                    context.getString(2131886282));
            return false;
        }
        return true;
    }

    /**
     * Salvage with no depreciation value fails, with the depreciation field's label in the
     * message.
     */
    private boolean validateDepreciationRequired(FormFieldViewModel depreciationField, FormFieldViewModel salvageField) {
        if (view == null) return true;
        if (!TextUtils.isEmpty(salvageField.getValue()) && TextUtils.isEmpty(depreciationField.getValue())) {
            ((AssetFormView) view).showFieldError(depreciationField.getName(),
                    context.getString(2131886281, depreciationField.getLabel()));
            return false;
        }
        return true;
    }

    /**
     * Any parse failure is logged and becomes 0.0, including null, for which Double.parseDouble
     * throws NullPointerException. For example, "12.5" gives 12.5 and "" gives 0.0.
     */
    private double parseDoubleOrZero(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            Logger2.error(TAG, e);
            return 0.0d;
        }
    }

    /**
     * Same rule for whole numbers: "24" gives 24, while "24.0", "" or null give 0 after logging.
     */
    private int parseIntOrZero(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            Logger2.error(TAG, e);
            return 0;
        }
    }

    /**
     * The listed keys and any asset_state_ field send the selected option's id, and every other
     * dropdown sends its display name. For an option with id "7" and name "High", impact sends "7"
     * but an unlisted dropdown would send "High". No matching option gives null.
     */
    private AssetFormFieldDomainModel createDropdownField(DropDownFieldViewModel dropdownField, boolean isMainField) {
        AssetFormFieldDomainModel deptField;
        String fieldName = dropdownField.getName();
        Option selectedOption = FormPresentationUtil.findOptionByValue(dropdownField.getOptions(), dropdownField.getValue());
        if ("ci_type_id".equals(fieldName)
                || "impact".equals(fieldName)
                || "department_id".equals(fieldName)
                || "agent_id".equals(fieldName)
                || "depreciation_id".equals(fieldName)
                || "group_id".equals(fieldName)
                || "workspace_id".equals(fieldName)
                || fieldName.startsWith("asset_state_")) {
            String optionId = selectedOption != null ? selectedOption.getId() : null;
            deptField = new AssetFormFieldDomainModel(fieldName, optionId, isMainField);
        } else {
            String optionName = selectedOption != null ? selectedOption.getName() : null;
            deptField = new AssetFormFieldDomainModel(fieldName, optionName, isMainField);
        }
        // Runs after the normal lookup and overrides it: a user with a single workspace and a
        // primary one always sends that primary workspace id, whatever was selected.
        if ("workspace_id".equals(fieldName) && userInteractor.hasSingleWorkspace()
                && userInteractor.getPrimaryWorkspace() != null) {
            return new AssetFormFieldDomainModel(fieldName, userInteractor.getPrimaryWorkspace().getId(), isMainField);
        }
        return deptField;
    }

    /**
     * Only the first selected user's id is sent. Further selections are dropped, and an empty
     * selection sends null.
     */
    private AssetFormFieldDomainModel createUserField(MultiSelectFieldViewModel userField, boolean isMainField) {
        String fieldName = userField.getName();
        List values = userField.getValues();
        String userId = (values == null || values.size() < 1) ? null : ((UserItem) values.get(0)).getId();
        return new AssetFormFieldDomainModel(fieldName, userId, isMainField);
    }

    /**
     * The scope sets the main flag, except that salvage and depreciation_id are always main, even
     * inside CI sections. Branch order matters: department and user_id are handled before the
     * generic DROPDOWN check.
     */
    private List buildFormFields(Map sections, FormScope scope) {
        List formFields = new ArrayList();
        Iterator sectionIterator = sections.values().iterator();
        while (sectionIterator.hasNext()) {
            AssetFormSectionViewModel section = (AssetFormSectionViewModel) sectionIterator.next();
            for (FormFieldViewModel field : (Collection<FormFieldViewModel>) section.getFields().values()) {
                boolean isMainField = scope == FormScope.MAIN;
                if ("salvage".equals(field.getName()) || "depreciation_id".equals(field.getName())) {
                    isMainField = true;
                }
                if ("department_id".equals(field.getName()) && field instanceof MultiAutoCompleteTextFieldViewModel) {
                    FormFieldDomainModel deptModel = FormFieldMapper.toSingleSelectFormField((MultiAutoCompleteTextFieldViewModel) field);
                    formFields.add(new AssetFormFieldDomainModel(deptModel.getName(), deptModel.getValue(), isMainField));
                } else if ("user_id".equals(field.getName())) {
                    if (field instanceof MultiSelectFieldViewModel) {
                        formFields.add(createUserField((MultiSelectFieldViewModel) field, isMainField));
                    }
                } else if ("DROPDOWN".equals(field.getDomType())) {
                    if (field instanceof DropDownFieldViewModel) {
                        formFields.add(createDropdownField((DropDownFieldViewModel) field, isMainField));
                    }
                } else if ("NESTED_FIELD".equals(field.getDomType())) {
                    // Nested fields can expand into several domain models, and each emitted one
                    // carries the nested flag.
                    List nestedDomainModels = FormFieldMapper.toContactFormFields(field);
                    if (nestedDomainModels != null && !nestedDomainModels.isEmpty()) {
                        for (int i = 0; i < nestedDomainModels.size(); i++) {
                            FormFieldDomainModel nestedModel = (FormFieldDomainModel) nestedDomainModels.get(i);
                            AssetFormFieldDomainModel nestedFormField = new AssetFormFieldDomainModel(
                                    nestedModel.getName(), nestedModel.getValue(), isMainField);
                            nestedFormField.setNestedField(true);
                            formFields.add(nestedFormField);
                            // The loop ends after adding the first nested model for which StringUtils.isEmpty
                            // returns true. That model is still in the list, but the ones after it
                            // are not.
                            if (StringUtils.isEmpty(nestedModel.getValue())) {
                                break;
                            }
                        }
                    }
                } else {
                    // Any other dom type sends its raw string value unchanged.
                    formFields.add(new AssetFormFieldDomainModel(field.getName(), field.getValue(), isMainField));
                }
            }
        }
        return formFields;
    }

    /**
     * Main fields come first in the result, then CI-type fields. A null map contributes nothing.
     */
    private List buildAllFormFields(Map mainFields, Map ciFields) {
        List formFields = new ArrayList();
        if (mainFields != null) {
            formFields.addAll(buildFormFields(mainFields, FormScope.MAIN));
        }
        if (ciFields != null) {
            formFields.addAll(buildFormFields(ciFields, FormScope.CI_TYPE));
        }
        return formFields;
    }

    /**
     * Marks which map a field came from. MAIN sets the main flag on every field built from that
     * map.
     */
    private enum FormScope {
        MAIN,
        CI_TYPE
    }
}
