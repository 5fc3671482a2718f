/*
 * Describes a service catalog request: the display id of the primary item, the requester and
 * requested-for emails, and a list of ServiceCatalogItemDomainModel entries. The bundle id list is
 * attached afterwards through a setter rather than the constructor, and toString prints all five
 * values.
 */
package talnero.libraries.common.business.domain.model.servicecatalog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class ServiceCatalogRequestItemDomainModel {
    private List<ServiceCatalogItemDomainModel> items;
    @NonNull
    private List<Long> brNonMandatedBundleIds;
    private String primaryItemDisplayId;
    /**
     * These AndroidX annotations guide lint and Kotlin callers but add no runtime null check.
     */
    @Nullable
    private String requestForEmail;
    @NonNull
    private String requesterEmail;

    /**
     * requesterEmail comes before requestForEmail here, and both are String, so swapping them at a
     * call site compiles and silently exchanges the two emails.
     */
    public ServiceCatalogRequestItemDomainModel(String primaryItemDisplayId, @NonNull String requesterEmail, @Nullable String requestForEmail, List<ServiceCatalogItemDomainModel> items) {
        this.primaryItemDisplayId = primaryItemDisplayId;
        this.requestForEmail = requestForEmail;
        this.items = items;
        this.requesterEmail = requesterEmail;
    }

    @NonNull
    public List<Long> getBrNonMandatedBundleIds() {
        return brNonMandatedBundleIds;
    }

    public List<ServiceCatalogItemDomainModel> getItems() {
        return items;
    }

    public String getPrimaryItemDisplayId() {
        return primaryItemDisplayId;
    }

    @Nullable
    public String getRequestForEmail() {
        return requestForEmail;
    }

    @NonNull
    public String getRequesterEmail() {
        return requesterEmail;
    }

    public void setBrNonMandatedBundleIds(@NonNull List<Long> list) {
        this.brNonMandatedBundleIds = list;
    }

    @Override
    public String toString() {
        return "ServiceCatalogRequestItemDomainModel{primaryItemDisplayId='" + this.primaryItemDisplayId + "', requesterEmail='" + this.requesterEmail + "', requestForEmail='" + this.requestForEmail + "', items=" + this.items + ", brNonMandatedBundleIds=" + this.brNonMandatedBundleIds + "}";
    }
}
