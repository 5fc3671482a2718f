/*
 * Mutable bean of ten String properties, each with a plain getter and setter. No property has a
 * default, check or derived value. Every field of a new instance is null until its setter runs.
 * toString prints all ten fields in declaration order.
 */
package asset.model;

public class AssetCITypeFieldNames {
    /**
     * Nothing in the class assigns these fields except the setters. Callers must handle null from
     * any getter whose setter was never called.
     */
    private String productFieldName;
    private String vendorFieldName;
    private String costFieldName;
    private String serialNumberFieldName;
    private String warrantyFieldName;
    private String acquisitionDateFieldName;
    private String warrantyExpireDateFieldName;
    private String licenseValidityFieldName;
    private String installationDateFieldName;
    private String licenseExpireDateFieldName;

    /**
     * Getters return the stored reference directly. String is immutable, so callers cannot change
     * this object's state through a returned value.
     */
    public String getAcquisitionDateFieldName() {
        return acquisitionDateFieldName;
    }

    public String getCostFieldName() {
        return costFieldName;
    }

    public String getInstallationDateFieldName() {
        return installationDateFieldName;
    }

    public String getLicenseExpireDateFieldName() {
        return licenseExpireDateFieldName;
    }

    public String getLicenseValidityFieldName() {
        return licenseValidityFieldName;
    }

    public String getProductFieldName() {
        return productFieldName;
    }

    public String getSerialNumberFieldName() {
        return serialNumberFieldName;
    }

    public String getVendorFieldName() {
        return vendorFieldName;
    }

    public String getWarrantyExpireDateFieldName() {
        return warrantyExpireDateFieldName;
    }

    public String getWarrantyFieldName() {
        return warrantyFieldName;
    }

    /**
     * Setters store the value exactly as given, including null or an empty string. Nothing stops
     * two properties from holding the same name, and a later call simply overwrites the earlier
     * value.
     */
    public void setAcquisitionDateFieldName(String acquisitionDateFieldName) {
        this.acquisitionDateFieldName = acquisitionDateFieldName;
    }

    public void setCostFieldName(String costFieldName) {
        this.costFieldName = costFieldName;
    }

    public void setInstallationDateFieldName(String installationDateFieldName) {
        this.installationDateFieldName = installationDateFieldName;
    }

    public void setLicenseExpireDateFieldName(String licenseExpireDateFieldName) {
        this.licenseExpireDateFieldName = licenseExpireDateFieldName;
    }

    public void setLicenseValidityFieldName(String licenseValidityFieldName) {
        this.licenseValidityFieldName = licenseValidityFieldName;
    }

    public void setProductFieldName(String productFieldName) {
        this.productFieldName = productFieldName;
    }

    public void setSerialNumberFieldName(String serialNumberFieldName) {
        this.serialNumberFieldName = serialNumberFieldName;
    }

    public void setVendorFieldName(String vendorFieldName) {
        this.vendorFieldName = vendorFieldName;
    }

    public void setWarrantyExpireDateFieldName(String warrantyExpireDateFieldName) {
        this.warrantyExpireDateFieldName = warrantyExpireDateFieldName;
    }

    public void setWarrantyFieldName(String warrantyFieldName) {
        this.warrantyFieldName = warrantyFieldName;
    }

    /**
     * Each value is wrapped in single quotes. A null field prints as 'null', the same as a field
     * holding the text null, so this output cannot tell the two apart. It is fit for logs, not for
     * parsing back.
     */
    @Override
    public String toString() {
        return "AssetCITypeFieldNames{" +
                "productFieldName='" + productFieldName + '\'' +
                ", vendorFieldName='" + vendorFieldName + '\'' +
                ", costFieldName='" + costFieldName + '\'' +
                ", serialNumberFieldName='" + serialNumberFieldName + '\'' +
                ", warrantyFieldName='" + warrantyFieldName + '\'' +
                ", acquisitionDateFieldName='" + acquisitionDateFieldName + '\'' +
                ", warrantyExpireDateFieldName='" + warrantyExpireDateFieldName + '\'' +
                ", licenseValidityFieldName='" + licenseValidityFieldName + '\'' +
                ", installationDateFieldName='" + installationDateFieldName + '\'' +
                ", licenseExpireDateFieldName='" + licenseExpireDateFieldName + '\'' +
                '}';
    }
}
