/*
 * Declares the service catalog operations a caller uses: listing categories, paging items by
 * category, searching, resolving the user's portal and an item's web URL, loading business rules
 * and condition data, and submitting a request with optional attachments. Most results are raw
 * RxJava Singles, so callers cast the emitted value themselves. Submission is a Completable that
 * only signals completion or an error.
 */
package com.talnero.helpdesk.domain.servicecatalog.interactor;

import app.action.model.FieldActionProvider;

import io.reactivex.Completable;
import io.reactivex.Single;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.domain.common.model.Attachment;

import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.common.business.domain.model.servicecatalog.ServiceCatalogRequestItemDomainModel;

import java.util.List;

public interface ServiceCatalogInteractor {

	@NonNull Single getAllCategories();

	@NonNull Portal getDefaultPortalForTheUser();

	@NonNull String getRequestItemHybridWebUrl(@NonNull String serviceItemId);

	@NonNull Single getRequestedForUserDetails(String authorId, List<String> conditionFields, String itemId);

	@NonNull Single getServiceCatalogBusinessRules(String authorId, FieldActionProvider.FormAudience formAudience);

	Single getServiceCatalogItemsV2ForRequesters(@NonNull String categoryId, int pageNumber);

	@NonNull Completable requestItem(
		@NonNull ServiceCatalogRequestItemDomainModel serviceCatalogRequestItemDomainModel,
		@Nullable List<Attachment> attachments);

	@NonNull Single searchServiceCatalogItems(String query, int pageNumber);
}
