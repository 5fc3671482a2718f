/*
 * Turns a list of asset field sections into form view models wrapped in a Single. convert casts
 * its input and convertSections defers the work with Single.fromCallable, so nothing is built
 * until subscription. buildSections keeps section order in a LinkedHashMap keyed by section name
 * and builds each field through buildField. buildField first records fields of known default types
 * in defaultFieldNames, then picks how to build the field. That holder is replaced at the start of
 * every build and returned alongside the sections.
 */
package app.asset.converter;

import app.form.FormFieldViewModel;
import app.form.fields.FormPresentationUtil;
import app.presenter.Converter;
import app.validation.NumericValueValidator;
import app.viewmodel.ValidityFieldViewModel;

import assetdetail.AssetDetailFieldFactory;

import asset.model.AssetCITypeFieldNames;
import asset.model.AssetCITypePropertiesConverterResponse;
import asset.model.AssetFormSectionViewModel;

import com.talnero.helpdesk.domain.asset.model.AssetFieldProperty;
import com.talnero.helpdesk.domain.asset.model.AssetFieldSectionProperty;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.user.data.model.user.User;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AssetFormMapper implements Converter {

    /**
     * Read once in the constructor from the current user, then passed to AssetDetailFieldFactory
     * for every field that is not a warranty or license validity field.
     */
    private User.UserType userType;
    /**
     * Holds the field name found for each recognised default field type during one buildSections
     * run; it is reset there and filled by registerDefaultField.
     */
    private AssetCITypeFieldNames defaultFieldNames;

    public AssetFormMapper(UserInteractor userInteractor) {
        userType = userInteractor.getUser().getUserType();
    }

    @Override
    public io.reactivex.Single convert(final Object model) {
        // Unchecked cast: a non-List input throws ClassCastException here, before any Single
        // exists, while a list with other element types fails only later, inside the callable,
        // when the loop reads an element.
        return convertSections((List<AssetFieldSectionProperty>) model);
    }

    private AssetCITypePropertiesConverterResponse buildSections(List<AssetFieldSectionProperty> assetFieldSectionProperties) {
        // A fresh holder per build keeps names from an earlier conversion from carrying over; it
        // must exist before buildSection runs because registerDefaultField writes into it.
        defaultFieldNames = new AssetCITypeFieldNames();
        Map<String, AssetFormSectionViewModel> sections = new LinkedHashMap<>();
        for (AssetFieldSectionProperty assetFieldSectionProperty : assetFieldSectionProperties) {
            AssetFormSectionViewModel assetForm = buildSection(assetFieldSectionProperty);
            // Two sections with the same name collapse into one: the later section replaces the
            // value but keeps the first one's position in the map.
            sections.put(assetForm.getName(), assetForm);
        }
        return new AssetCITypePropertiesConverterResponse(sections, defaultFieldNames);
    }

    private FormFieldViewModel buildField(AssetFieldProperty assetFieldProperty) {
        // Registration happens before the type check, so every default type, the two validity
        // types included, is recorded even when the field itself is built differently.
        registerDefaultField(assetFieldProperty);
        FormFieldViewModel formField;
        // Warranty and license validity skip AssetDetailFieldFactory and become numeric validity
        // fields.
        if ("default_warranty".equals(assetFieldProperty.getFieldType())) {
            formField = buildSimpleField(assetFieldProperty);
        } else if ("default_license_validity".equals(assetFieldProperty.getFieldType())) {
            formField = buildSimpleField(assetFieldProperty);
        } else if ("default_product".equals(assetFieldProperty.getFieldType())) {
            // The dom type is changed on the property object itself before the shared factory
            // builds it, so conversion alters the caller's input.
            assetFieldProperty.setDomType("dropdown_blank");
            formField = AssetDetailFieldFactory.createField(userType, assetFieldProperty);
        } else {
            formField = AssetDetailFieldFactory.createField(userType, assetFieldProperty);
        }
        return formField;
    }

    private AssetFormSectionViewModel buildSection(AssetFieldSectionProperty assetFieldSectionProperty) {
        Map<String, FormFieldViewModel> fields = new LinkedHashMap<>();
        // A section whose field list is null becomes a section with no fields rather than failing.
        if (assetFieldSectionProperty.getFields() != null) {
            for (AssetFieldProperty assetFieldProperty : assetFieldSectionProperty.getFields()) {
                FormFieldViewModel formField = buildField(assetFieldProperty);
                // A null field from buildField is dropped; fields with the same name overwrite
                // earlier ones in the map.
                if (formField != null) {
                    fields.put(formField.getName(), formField);
                }
            }
        }
        return new AssetFormSectionViewModel(assetFieldSectionProperty.getFieldsHeader(), fields);
    }

    private FormFieldViewModel buildSimpleField(AssetFieldProperty assetFieldProperty) {
        // The raw value goes through FormPresentationUtil.toLongString, and NumericValueValidator
        // is attached so the field only accepts numeric input.
        String value = FormPresentationUtil.toLongString(assetFieldProperty.getFieldValue());
        NumericValueValidator valueValidator = new NumericValueValidator();
        return new ValidityFieldViewModel(assetFieldProperty.getId(), assetFieldProperty.getFieldName(), assetFieldProperty.getLabel(), value, null, assetFieldProperty.isRequired(), true, true, valueValidator, null, null);
    }

    private AssetCITypePropertiesConverterResponse toSections(List<AssetFieldSectionProperty> assetFieldSections) {
        return buildSections(assetFieldSections);
    }

    public io.reactivex.Single convertSections(final List<AssetFieldSectionProperty> assetFieldSectionPropertiesList) {
        // Each subscription rebuilds the sections from scratch on the subscribing thread, and any
        // exception from the build reaches the subscriber as onError.
        return io.reactivex.Single.fromCallable( () -> toSections(assetFieldSectionPropertiesList));
    }

    private void registerDefaultField(AssetFieldProperty assetFieldProperty) {
        // The null check is needed because a string switch on null throws NullPointerException;
        // types not listed in the switch register nothing.
        if (assetFieldProperty.getFieldType() != null) {
            switch (assetFieldProperty.getFieldType()) {

                // Ten default types are tracked; if two fields share a type, the later field's
                // name overwrites the earlier one.
                case "default_product":
                    defaultFieldNames.setProductFieldName(assetFieldProperty.getFieldName());
                    break;
                case "default_vendor":
                    defaultFieldNames.setVendorFieldName(assetFieldProperty.getFieldName());
                    break;
                case "default_cost":
                    defaultFieldNames.setCostFieldName(assetFieldProperty.getFieldName());
                    break;
                case "default_installation_date":
                    defaultFieldNames.setInstallationDateFieldName(assetFieldProperty.getFieldName());
                    break;
                case "default_warranty_expiry_date":
                    defaultFieldNames.setWarrantyExpireDateFieldName(assetFieldProperty.getFieldName());
                    break;
                case "default_license_expiry_date":
                    defaultFieldNames.setLicenseExpireDateFieldName(assetFieldProperty.getFieldName());
                    break;
                case "default_serial_number":
                    defaultFieldNames.setSerialNumberFieldName(assetFieldProperty.getFieldName());
                    break;
                case "default_warranty":
                    defaultFieldNames.setWarrantyFieldName(assetFieldProperty.getFieldName());
                    break;
                case "default_license_validity":
                    defaultFieldNames.setLicenseValidityFieldName(assetFieldProperty.getFieldName());
                    break;
                case "default_acquisition_date":
                    defaultFieldNames.setAcquisitionDateFieldName(assetFieldProperty.getFieldName());
                    break;
            }
        }
    }

}
