/*
 * Holds the account data returned by the API: identity, plan, portal name, domain, display
 * settings, a set of feature flags and the account's portals. Most fields are read-only through
 * getters. portalRequesterSearch and portals also have setters, so they are the only fields that
 * can change after the object is filled. getDateFormat alone replaces a missing value with a
 * default.
 */
package talnero.libraries.user.data.datasource.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class AccountDetailAPIModel {

    private String currencySymbol;
    private String dateFormat;
    private String fullDomain;
    private String id;
    /**
     * Unlike the other fields, this one is public, so callers can read or write it without
     * getPlanName.
     */
    public String planName;
    private String portalName;
    private boolean timesheetsFeature;
    private boolean serviceCatalogFeature;
    private boolean assetFeature;
    private boolean itilModulesFeature;
    private boolean hybridView;
    private boolean portalRequesterSearch;
    private boolean analyticsEnabled;
    private boolean mspEnabled;
    private List<AccountPortalApiModel> portals;

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    @NonNull
    public String getDateFormat() {
        // Falls back to the string "1" when dateFormat was never set, so the @NonNull contract
        // holds. A missing value and an explicit "1" therefore look the same to callers.
        return dateFormat != null ? dateFormat : "1";
    }

    public String getFullDomain() {
        return fullDomain;
    }

    public String getId() {
        return id;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPortalName() {
        return portalName;
    }

    /**
     * Stays null when the payload had no portals, so callers must check for null before iterating.
     */
    @Nullable
    public List<AccountPortalApiModel> getPortals() {
        return portals;
    }

    public boolean isAnalyticsEnabled() {
        return analyticsEnabled;
    }

    public boolean isAssetFeature() {
        return assetFeature;
    }

    public boolean isHybridView() {
        return hybridView;
    }

    public boolean isItilModulesFeature() {
        return itilModulesFeature;
    }

    public boolean isMspEnabled() {
        return mspEnabled;
    }

    public boolean isPortalRequesterSearch() {
        return portalRequesterSearch;
    }

    public boolean isServiceCatalogFeature() {
        return serviceCatalogFeature;
    }

    public boolean isTimesheetsFeature() {
        return timesheetsFeature;
    }

    public void setPortalRequesterSearch(boolean portalRequesterSearch) {
        this.portalRequesterSearch = portalRequesterSearch;
    }

    public void setPortals(List<AccountPortalApiModel> portals) {
        this.portals = portals;
    }

    @Override
    public String toString() {
        // Prints the raw dateFormat field, so it shows null where getDateFormat would return "1".
        return "AccountDetailAPIModel{" +
                "id='" + id + '\'' +
                ", planName='" + planName + '\'' +
                ", portalName='" + portalName + '\'' +
                ", fullDomain='" + fullDomain + '\'' +
                ", timesheetsFeature=" + timesheetsFeature +
                ", serviceCatalogFeature=" + serviceCatalogFeature +
                ", assetFeature=" + assetFeature +
                ", currencySymbol='" + currencySymbol + '\'' +
                ", itilModulesFeature=" + itilModulesFeature +
                ", hybridView=" + hybridView +
                ", analyticsEnabled=" + analyticsEnabled +
                ", dateFormat='" + dateFormat + '\'' +
                ", portalRequesterSearch=" + portalRequesterSearch +
                ", mspEnabled=" + mspEnabled +
                ", portals=" + portals +
                '}';
    }
}
