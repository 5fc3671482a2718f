package com.talnero.helpdesk.domain.common.interactor;

import Dk.b_2;
import Dk.w_2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.formfield.VisibilityOption;

import com.talnero.helpdesk.domain.common.model.FilterViewItemDomainModel;
import com.talnero.helpdesk.domain.common.model.v2.Agent;

import java.util.List;
import java.util.Map;

public interface FSCommonInteractor {
    @NonNull
    w_2 getAttachmentUrl(String url);

    /**
     * The implementation forwards all five arguments by position, so callers must keep this order
     * whatever the parameter names say.
     */
    @NonNull
    w_2 getLookupChoices(@NonNull String url, @NonNull String paramName, long paginationToken, @NonNull String paramValue, @Nullable Map<String, String> requestBody);

    @NonNull
    w_2 searchCcUserForSupportPortal(@NonNull String readableText);

    @NonNull
    w_2 searchDepartmentsForAgent(@NonNull String readableText);

    /**
     * Forwarded by position as well; only the first argument must be non-null.
     */
    @NonNull
    w_2 searchDepartmentsForRequester(@NonNull String departmentId, @Nullable String locationId, @Nullable String readableText);

    @NonNull
    w_2 searchRequesters(@NonNull String readableText);

    @NonNull
    w_2 searchRequestersForSupportPortal(@NonNull String readableText);

    @NonNull
    w_2 searchTags(@NonNull String readableText, @Nullable String entities);

    @NonNull
    w_2 getDeactivatedAgentsList(int currentPage);

    @NonNull
    w_2 getDeactivatedAgentsListFromDB();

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
    b_2 insertDeactivatedAgentsListToDB(List<Agent> agents);

    @NonNull
    b_2 deleteAllDeactivatedAgentsFromDB();

    /**
     * Saving also clears the cached ticket filter list before the response is emitted; the last
     * argument may be null.
     */
    @NonNull
    w_2 saveNewFilterView(@NonNull String str, @NonNull List<FilterViewItemDomainModel> list, @NonNull VisibilityOption visibilityOption, @NonNull String str2, @NonNull String str3, @NonNull String str4, @Nullable String str5);

    @NonNull
    w_2 updateFilterView(@NonNull String str,
                                  @NonNull String filterName,
                                  @NonNull List<FilterViewItemDomainModel> list,
                                  @NonNull String owners);
}
