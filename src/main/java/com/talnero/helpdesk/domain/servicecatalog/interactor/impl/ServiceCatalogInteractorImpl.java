/*
 * Implements the service catalog operations by routing each call on the current user's role:
 * agents go through ServiceCatalogApi and the agent category use case, while requesters go through
 * the support-portal use cases. Role checks read getCurrentUser when a method is called, not when
 * the returned stream is subscribed. Business rule responses are rewritten in place to strip a
 * bundle item prefix from action names before they are emitted. An agent request whose response
 * reports success then runs the app review use case, and a false status becomes a
 * ServiceCatalogRequestError.
 */
package com.talnero.helpdesk.domain.servicecatalog.interactor.impl;

import app.action.model.FieldActionProvider;

import io.reactivex.Completable;
import io.reactivex.Single;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;

import com.talnero.helpdesk.data.common.model.v2.BusinessRulesResponseHolder;
import com.talnero.helpdesk.data.servicecatalog.ServiceCatalogApi;
import com.talnero.helpdesk.domain.base.BaseAuthenticatedInteractor;
import com.talnero.helpdesk.domain.common.model.Attachment;
import com.talnero.helpdesk.domain.common.model.v2.BusinessRule;
import com.talnero.helpdesk.domain.common.model.v2.BusinessRuleAction;
import com.talnero.helpdesk.domain.servicecatalog.domain.usecase.GetServiceCatalogCategoriesV1BridgeUseCase;
import com.talnero.helpdesk.domain.servicecatalog.domain.usecase.GetSupportServiceCatalogCategoriesV1BridgeUseCase;
import com.talnero.helpdesk.domain.servicecatalog.domain.usecase.GetSupportServiceCatalogItemsV1BridgeUseCase;
import com.talnero.helpdesk.domain.servicecatalog.exceptions.ServiceCatalogRequestError;
import com.talnero.helpdesk.domain.servicecatalog.interactor.ServiceCatalogInteractor;
import com.talnero.helpdesk.domain.servicecatalog.model.ServiceCatalogRequestItemResponse;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.NonFailableUseCaseExtensionKt;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;

import attachment.mapping.UserDeviceAttachmentMapperKt;

import talnero.features.supportportal.domain.usecase.servicecatalog.PostServiceCatalogRequestUseCase;
import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.common.business.domain.model.servicecatalog.ServiceCatalogRequestItemDomainModel;
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import java.util.ArrayList;
import java.util.List;

public class ServiceCatalogInteractorImpl extends BaseAuthenticatedInteractor implements ServiceCatalogInteractor {

	/**
	 * Supplies the display domain used to build item web URLs.
	 */
	private UserInteractor userInteractor;
	/**
	 * Handles agent item requests, item search, business rules and condition evaluation.
	 */
	private ServiceCatalogApi api;
	/**
	 * Requester category source, run through the non-failable extension.
	 */
	private GetSupportServiceCatalogCategoriesV1BridgeUseCase getSupportServiceCatalogCategoriesV1BridgeUseCase;
	/**
	 * Requester item source, paged by category.
	 */
	private GetSupportServiceCatalogItemsV1BridgeUseCase getSupportServiceCatalogItemsV1BridgeUseCase;
	/**
	 * Submits catalog requests for non-agent users.
	 */
	private PostServiceCatalogRequestUseCase postServiceCatalogRequestUseCase;
	/**
	 * Agent category source, run through the failable extension.
	 */
	private GetServiceCatalogCategoriesV1BridgeUseCase getServiceCatalogCategoriesV1BridgeUseCase;
	/**
	 * Runs after an agent request whose response reports success, tagged with the RequestService
	 * action.
	 */
	private final AppReviewUseCase appReviewUseCase;

	public ServiceCatalogInteractorImpl(@NonNull AuthenticatedUserInteractor authenticatedUserInteractor,
		@NonNull UserInteractor userInteractor,
		@NonNull ServiceCatalogApi api,
		@NonNull GetSupportServiceCatalogCategoriesV1BridgeUseCase getSupportServiceCatalogCategoriesV1BridgeUseCase,
		@NonNull GetServiceCatalogCategoriesV1BridgeUseCase getServiceCatalogCategoriesV1BridgeUseCase,
		@NonNull GetSupportServiceCatalogItemsV1BridgeUseCase getSupportServiceCatalogItemsV1BridgeUseCase,
		@NonNull PostServiceCatalogRequestUseCase postServiceCatalogRequestUseCase,
		@NonNull AppReviewUseCase appReviewUseCase) {
		// The base class keeps the authenticated user interactor, and the role checks below call
		// the inherited getCurrentUser.
		super(authenticatedUserInteractor);
		this.userInteractor = userInteractor;
		this.api = api;
		this.getSupportServiceCatalogCategoriesV1BridgeUseCase = getSupportServiceCatalogCategoriesV1BridgeUseCase;
		this.getSupportServiceCatalogItemsV1BridgeUseCase = getSupportServiceCatalogItemsV1BridgeUseCase;
		this.postServiceCatalogRequestUseCase = postServiceCatalogRequestUseCase;
		this.getServiceCatalogCategoriesV1BridgeUseCase = getServiceCatalogCategoriesV1BridgeUseCase;
		this.appReviewUseCase = appReviewUseCase;
	}

	@Override
	@NonNull
	public Single getAllCategories() {
		// The role is read at call time, so a stream built before a role change keeps the source
		// chosen here. The raw List cast only narrows the emitted type for callers.
		if (getCurrentUser().isAgent()) {
			return UseCaseExtensionKt.invokeRX(getServiceCatalogCategoriesV1BridgeUseCase, Unit.INSTANCE)
					.map(given -> (List) given);
		}

		// Requesters use the non-failable extension, while the agent branch above uses the
		// failable UseCaseExtensionKt variant. How each one reports errors is defined in those
		// extensions.
		return NonFailableUseCaseExtensionKt.invokeRX(getSupportServiceCatalogCategoriesV1BridgeUseCase, Unit.INSTANCE)
				.map(given -> (List) given);
	}

	@Override
	@NonNull
	public Portal getDefaultPortalForTheUser() {
		// Any user who is not an agent gets the requester portal.
		if (getCurrentUser().isAgent()) {
			return Portal.AGENT_PORTAL;
		}

		return Portal.REQUESTER_PORTAL;
	}

	@Override
	@NonNull
	public String getRequestItemHybridWebUrl(@NonNull String serviceItemId) {
		return "https://" + userInteractor.getCurrentUserDisplayDomain() + String.format("/support/catalog/items/%s", serviceItemId);
	}

	@Override
	@NonNull
	public Single getRequestedForUserDetails(String authorId, List<String> conditionFields, String itemId) {
		// Passed to the API unchanged, with no role check.
		return api.getEvaluateBrConditionForUser(authorId, conditionFields, itemId);
	}

	@Override
	@NonNull
	public Single getServiceCatalogBusinessRules(String authorId, @NonNull FieldActionProvider.FormAudience formAudience) {
		// The map mutates the emitted holder in place and re-emits the same object, so anyone
		// holding a reference sees the rewritten names.
		return api.getServiceCatalogBusinessRules(authorId, formAudience).map(given -> {
			BusinessRulesResponseHolder businessRulesResponseHolder = (BusinessRulesResponseHolder) given;

			// A holder with no rule list is emitted untouched.
			if (businessRulesResponseHolder.getBusinessRule() != null) {
				List<BusinessRule> remoteBrList = businessRulesResponseHolder.getBusinessRule();
				for (BusinessRule remoteBusinessRule : remoteBrList) {
					// Each action's name list is rebuilt in the same order rather than edited,
					// then swapped in with setName.
					List<BusinessRuleAction> remoteBusinessRulesActions = remoteBusinessRule.getActionData().getAction();
					for (BusinessRuleAction remoteBusinessRuleAction : remoteBusinessRulesActions) {
						List<String> remoteBusinessRuleActinsNames = remoteBusinessRuleAction.getName();
						List<String> finalRemoteBrActionNames = new ArrayList<>();
						for (String remoteBrName : remoteBusinessRuleActinsNames) {
							// Bundle item fields are prefixed; keep only the id part
							if (remoteBrName.startsWith("bundleitem_")) {
								// split keeps only the second segment: bundleitem_17 becomes 17,
								// and bundleitem_17_x also becomes 17, so anything after a further
								// underscore is dropped.
								finalRemoteBrActionNames.add(remoteBrName.split("_")[1]);
							} else {
								finalRemoteBrActionNames.add(remoteBrName);
							}
						}
						remoteBusinessRuleAction.setName(finalRemoteBrActionNames);
					}
				}
				// Both branches emit the same holder object; only the names inside it may differ.
				return businessRulesResponseHolder;
			} else {
				return businessRulesResponseHolder;
			}
		});
	}

	@Override
	@NonNull
	public Single getServiceCatalogItemsV2ForRequesters(@NonNull String categoryId, int pageNumber) {
		// Param takes the page number first and the category id second, the reverse of this
		// method's own parameter order.
		return UseCaseExtensionKt.invokeRX(getSupportServiceCatalogItemsV1BridgeUseCase,
				new GetSupportServiceCatalogItemsV1BridgeUseCase.Param(pageNumber, categoryId)
		).map(given -> (List) given);
	}

	@Override
	@NonNull
	public Completable requestItem(
		@NonNull ServiceCatalogRequestItemDomainModel serviceCatalogRequestItemDomainModel,
		@Nullable List<Attachment> attachments) {
		// Delegates wholly to the private helper, which picks the path by role.
		return getRequestItemApiResponse(serviceCatalogRequestItemDomainModel, attachments);
	}

	@NonNull
	private Completable getRequestItemApiResponse(@NonNull ServiceCatalogRequestItemDomainModel serviceCatalogRequestItemDomainModel,
		@Nullable List<Attachment> attachments) {
		// Agents post through the API and success is judged by the response's status flag.
		// Requesters use the post use case, which reports failure through its own stream.
		if (getCurrentUser().isAgent()) {
			return api.requestItemForAgent(serviceCatalogRequestItemDomainModel, attachments)
					.flatMapCompletable(given -> {
						ServiceCatalogRequestItemResponse serviceCatalogRequestItemResponse = (ServiceCatalogRequestItemResponse) given;

						if (serviceCatalogRequestItemResponse.isStatus()) {
							return NonFailableUseCaseExtensionKt.invokeRXCompletable(appReviewUseCase,
									new AppReviewUseCase.Param(AppReviewUseCase.UserAction.RequestService));
						} else {
							return Completable.error(new ServiceCatalogRequestError());
						}
					});
		} else {
			// A null attachment list becomes an empty one before mapping, while the agent branch
			// passes attachments to the API as received. ignoreElement drops the success value, so
			// callers only see completion or an error.
			return UseCaseExtensionKt.invokeRX(postServiceCatalogRequestUseCase, new PostServiceCatalogRequestUseCase.Param(
					serviceCatalogRequestItemDomainModel, UserDeviceAttachmentMapperKt.toAttachment2List(attachments == null ? new ArrayList<>() : attachments)
			)).ignoreElement();
		}
	}

	@Override
	@NonNull
	public Single searchServiceCatalogItems(String query, int pageNumber) {
		// Uses the agent search endpoint for every caller, with no role check here.
		return api.searchItemsForAgent(query, pageNumber);
	}
}
