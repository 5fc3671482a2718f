/*
 * Implements FSCommonInteractor by handing every remote lookup, search and filter-view call to
 * FSCommonApi with its arguments unchanged. Deactivated agents are kept in the local database
 * under the current user's entity key, and AgentEntity rows are converted to and from Agent by
 * keeping only id and name. Saving a new filter view also runs ClearTicketFilterListUseCase once
 * the save succeeds; updating a filter view does not.
 */
package com.talnero.helpdesk.domain.common.interactor.impl;

import io.reactivex.Completable;
import io.reactivex.Single;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.agent.AgentEntity;
import kotlin.Unit;
import app.formfield.VisibilityOption;

import com.talnero.helpdesk.app.database.TalneRoDatabase;
import com.talnero.helpdesk.data.common.FSCommonApi;
import com.talnero.helpdesk.data.common.model.SaveNewFilterResponse;
import com.talnero.helpdesk.domain.base.BaseAuthenticatedInteractor;
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.common.model.FilterViewItemDomainModel;
import com.talnero.helpdesk.domain.common.model.v2.Agent;
import com.talnero.helpdesk.v2.domain.base.extension.NonFailableUseCaseExtensionKt;

import talnero.features.ticket.domain.usecase.list.ClearTicketFilterListUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FSCommonInteractorImpl extends BaseAuthenticatedInteractor implements FSCommonInteractor {
    /**
     * These fields are assigned only in the constructor. The current user key used by the database
     * methods comes from the superclass, not from a field here.
     */
    private FSCommonApi fsCommonApi;
    private TalneRoDatabase talneRoDatabase;
    private ClearTicketFilterListUseCase clearTicketFilterlistUseCase;

    public FSCommonInteractorImpl(@NonNull AuthenticatedUserInteractor authenticatedUserInteractor,
                                  @NonNull FSCommonApi fsCommonApi,
                                  @NonNull TalneRoDatabase talneRoDatabase,
                                  @NonNull ClearTicketFilterListUseCase clearTicketFilterlistUseCase)
    {
        // getCurrentUserEntityPK, which all four database methods call, is inherited from this
        // superclass.
        super(authenticatedUserInteractor);
        this.fsCommonApi = fsCommonApi;
        this.talneRoDatabase = talneRoDatabase;
        this.clearTicketFilterlistUseCase = clearTicketFilterlistUseCase;
    }

    @NonNull
    @Override
    public Single getAttachmentUrl(String url) {
        return this.fsCommonApi.getAttachmentUrl(url);
    }

    @NonNull
    @Override
    public Single getLookupChoices(@NonNull String serverUrl, @NonNull String apiKey, long fieldId, @NonNull String query, @Nullable Map<String, String> requestBody) {
        return this.fsCommonApi.getLookupChoices(serverUrl, apiKey, fieldId, query, requestBody);
    }

    @NonNull
    @Override
    public Single searchCcUserForSupportPortal(@NonNull String url) {
        return this.fsCommonApi.searchCcUserForSupportPortal(url);
    }

    @NonNull
    @Override
    public Single searchDepartmentsForAgent(@NonNull String url) {
        return this.fsCommonApi.searchDepartmentsForAgent(url);
    }

    @NonNull
    @Override
    public Single searchDepartmentsForRequester(@NonNull String url, @Nullable String locationId, @Nullable String departmentId) {
        return this.fsCommonApi.searchDepartmentsForRequester(url, locationId, departmentId);
    }

    @NonNull
    @Override
    public Single searchRequesters(@NonNull String url) {
        return this.fsCommonApi.searchRequesters(url);
    }

    @NonNull
    @Override
    public Single searchRequestersForSupportPortal(@NonNull String url) {
        return this.fsCommonApi.searchRequestersForSupportPortal(url);
    }

    @NonNull
    @Override
    public Single searchTags(@NonNull String query, @Nullable String paginationToken) {
        return this.fsCommonApi.searchTags(query, paginationToken);
    }

    @NonNull
    @Override
    public Single getDeactivatedAgentsList(int currentPage) {
        return this.fsCommonApi.getDeactivatedAgentsList(currentPage);
    }

    @NonNull
    @Override
    public Single getDeactivatedAgentsListFromDB() {
        // Reads the current user's rows and maps each AgentEntity to an Agent with only id and
        // name. The user key is read when this method is called, and an empty row list maps to an
        // empty list.
        return this.talneRoDatabase.getSettingsDao().observeByUserFk(getCurrentUserEntityPK()).map(agentEntities -> {
            ArrayList soAgentList = new ArrayList();
            for (AgentEntity entity : (List<AgentEntity>) agentEntities) {
                soAgentList.add(new Agent(entity.getId(), entity.getName()));
            }
            return soAgentList;
        });
    }

    @Nullable
    @Override
    public Agent getDeactivatedAgentFromDB(@Nullable String userId) {
        // A null argument returns null at once, without querying the database.
        if (userId == null) {
            return null;
        } else {
            // Scoped to the current user key, so a row stored under another key is not found. The
            // query runs on the caller's thread.
            AgentEntity compoundEntity = this.talneRoDatabase.getSettingsDao().getAgentByIdAndUserFk(userId, getCurrentUserEntityPK());
            return compoundEntity == null ? null : new Agent(compoundEntity.getId(), compoundEntity.getName());
        }
    }

    @NonNull
    @Override
    public Completable insertDeactivatedAgentsListToDB(List<Agent> agents) {
        // The entity list and user key are built eagerly, at call time, while the insert waits for
        // subscription. A null list throws NullPointerException here rather than inside the
        // Completable.
        ArrayList agentEntityList = new ArrayList();
        for (Agent agent : agents) {
            // Beside id and name, each entity gets the current user key together with the null and
            // false values passed in the other positions.
            agentEntityList.add(new AgentEntity(null, agent.getId(), agent.getName(), null, false, Long.valueOf(getCurrentUserEntityPK())));
        }
        return Completable.fromAction(() -> {
            talneRoDatabase.getSettingsDao().insertAll(agentEntityList);
        });
    }

    @NonNull
    @Override
    public Completable deleteAllDeactivatedAgentsFromDB() {
        // Unlike the insert, the user key is read inside the action, so it is the key current when
        // the Completable runs.
        return Completable.fromAction(() -> {
            talneRoDatabase.getSettingsDao().deleteByUserFk(getCurrentUserEntityPK());
        });
    }

    /**
     * The clear starts only after the save emits a response. If the save errors, flatMap is
     * skipped and the error reaches the subscriber with nothing cleared. toSingleDefault re-emits
     * the same response once the clear completes, and an error from that Completable, if any,
     * takes the response's place.
     */
    @NonNull
    @Override
    public Single saveNewFilterView(@NonNull String name,
                              @NonNull List<FilterViewItemDomainModel> items,
                              @NonNull VisibilityOption visibility,
                              @NonNull String typePrivate,
                              @NonNull String owners,
                              @NonNull String showFilter,
                              @Nullable String starred)
    {
        // Clears the cached ticket filter list, then emits the save response
        return this.fsCommonApi.saveNewFilterView(name, items, visibility, typePrivate, owners, showFilter, starred)
                .flatMap(response -> NonFailableUseCaseExtensionKt.invokeRXCompletable(clearTicketFilterlistUseCase, Unit.INSTANCE).toSingleDefault((SaveNewFilterResponse) response));
    }

    @NonNull
    @Override
    public Single updateFilterView(@NonNull String filterId,
                                  @NonNull String filterName,
                                  @NonNull List<FilterViewItemDomainModel> list,
                                  @NonNull String owners
    ) {
        // Returns the API Single as it is, without clearing the ticket filter list.
        return this.fsCommonApi.updateFilterView(filterId, filterName, list, owners);
    }

}
