package com.talnero.helpdesk.domain.common.interactor;

import io.reactivex.Completable;
import io.reactivex.Single;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.formfield.VisibilityOption;

import com.talnero.helpdesk.domain.common.model.FilterViewItemDomainModel;
import com.talnero.helpdesk.domain.common.model.v2.Agent;

import java.util.List;
import java.util.Map;

public interface FSCommonInteractor {
    @NonNull
    Single getAttachmentUrl(String url);

    /**
     * The implementation forwards all five arguments by position, so callers must keep this order
     * whatever the parameter names say.
     */
    @NonNull
    Single getLookupChoices(@NonNull String url, @NonNull String paramName, long paginationToken, @NonNull String paramValue, @Nullable Map<String, String> requestBody);

    @NonNull
    Single searchCcUserForSupportPortal(@NonNull String readableText);

    @NonNull
    Single searchDepartmentsForAgent(@NonNull String readableText);

    /**
     * Forwarded by position as well; only the first argument must be non-null.
     */
    @NonNull
    Single searchDepartmentsForRequester(@NonNull String departmentId, @Nullable String locationId, @Nullable String readableText);

    @NonNull
    Single searchRequesters(@NonNull String readableText);

    @NonNull
    Single searchRequestersForSupportPortal(@NonNull String readableText);

    @NonNull
    Single searchTags(@NonNull String readableText, @Nullable String entities);

    @NonNull
    Single getDeactivatedAgentsList(int currentPage);

    @NonNull
    Single getDeactivatedAgentsListFromDB();

    /**
     * Returns null when the argument is null or when no matching deactivated agent is stored for
     * the current user.
     */
    @Nullable
    Agent getDeactivatedAgentFromDB(@Nullable String fullName);

    /**
     * Stored rows are tied to the current user's key, so another user's reads and deletes never
     * see them.
     */
    @NonNull
    Completable insertDeactivatedAgentsListToDB(List<Agent> agents);

    @NonNull
    Completable deleteAllDeactivatedAgentsFromDB();

    /**
     * Saving also clears the cached ticket filter list before the response is emitted; the last
     * argument may be null.
     */
    @NonNull
    Single saveNewFilterView(@NonNull String str, @NonNull List<FilterViewItemDomainModel> list, @NonNull VisibilityOption visibilityOption, @NonNull String str2, @NonNull String str3, @NonNull String str4, @Nullable String str5);

    @NonNull
    Single updateFilterView(@NonNull String str,
                                  @NonNull String filterName,
                                  @NonNull List<FilterViewItemDomainModel> list,
                                  @NonNull String owners);
}
