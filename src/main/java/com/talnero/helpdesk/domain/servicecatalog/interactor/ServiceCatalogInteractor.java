package com.talnero.helpdesk.domain.servicecatalog.interactor;

import app.action.model.FieldActionProvider;

import Dk.b_2;
import Dk.w_2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.domain.common.model.Attachment;

import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.common.business.domain.model.servicecatalog.ServiceCatalogRequestItemDomainModel;

import java.util.List;

/**
 * Service catalog operations for the current user, whose agent or requester role decides which
 * source the implementation uses.
 */
public interface ServiceCatalogInteractor {

	@NonNull w_2 getAllCategories();

	@NonNull Portal getDefaultPortalForTheUser();

	@NonNull String getRequestItemHybridWebUrl(@NonNull String serviceItemId);

	@NonNull w_2 getRequestedForUserDetails(String authorId, List<String> conditionFields, String itemId);

	@NonNull w_2 getServiceCatalogBusinessRules(String authorId, FieldActionProvider.FormAudience formAudience);

	w_2 getServiceCatalogItemsV2ForRequesters(@NonNull String categoryId, int pageNumber);

	/**
	 * attachments may be null; for requesters a null list is sent as an empty list.
	 */
	@NonNull b_2 requestItem(
		@NonNull ServiceCatalogRequestItemDomainModel serviceCatalogRequestItemDomainModel,
		@Nullable List<Attachment> attachments);

	@NonNull w_2 searchServiceCatalogItems(String query, int pageNumber);
}
