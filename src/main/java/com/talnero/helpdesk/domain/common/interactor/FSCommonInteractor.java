/*
 * Contract for helpdesk operations shared across features: attachment URL and lookup-choice
 * fetches, searches for CC users, departments, requesters and tags, a deactivated-agent list kept
 * both remotely and in a local store, and saving or updating filter views. All members return
 * RxJava Single or Completable values except getDeactivatedAgentFromDB, which returns its result
 * directly. Nothing runs until a caller subscribes to the returned value.
 */
package com.talnero.helpdesk.domain.common.interactor;

import io.reactivex.Completable;
import io.reactivex.Single;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.formfield.VisibilityOption;

import com.talnero.helpdesk.data.common.model.SaveNewFilterResponse;
import com.talnero.helpdesk.domain.common.model.AttachmentUrl;
import com.talnero.helpdesk.domain.common.model.CcUser;
import com.talnero.helpdesk.domain.common.model.CommonIdValueModel;
import com.talnero.helpdesk.domain.common.model.FilterViewItemDomainModel;
import com.talnero.helpdesk.domain.common.model.LookupChoiceViewModel;
import com.talnero.helpdesk.domain.common.model.Requester;
import com.talnero.helpdesk.domain.common.model.Tag;
import com.talnero.helpdesk.domain.common.model.v2.Agent;

import java.util.List;
import java.util.Map;

public interface FSCommonInteractor {
    @NonNull
    Single<AttachmentUrl> getAttachmentUrl(String url);

    /**
     * Only requestBody may be null. paginationToken is a primitive long, so it has no absent value
     * and callers must always pass a number.
     */
    @NonNull
    Single<List<LookupChoiceViewModel>> getLookupChoices(@NonNull String url, @NonNull String paramName, long paginationToken, @NonNull String paramValue, @Nullable Map<String, String> requestBody);

    @NonNull
    Single<List<CcUser>> searchCcUserForSupportPortal(@NonNull String readableText);

    @NonNull
    Single<List<CommonIdValueModel>> searchDepartmentsForAgent(@NonNull String readableText);

    /**
     * departmentId is required, while locationId and readableText may each be null.
     */
    @NonNull
    Single<List<CommonIdValueModel>> searchDepartmentsForRequester(@NonNull String departmentId, @Nullable String locationId, @Nullable String readableText);

    @NonNull
    Single<List<Requester>> searchRequesters(@NonNull String readableText);

    @NonNull
    Single<List<Requester>> searchRequestersForSupportPortal(@NonNull String readableText);

    @NonNull
    Single<List<Tag>> searchTags(@NonNull String readableText, @Nullable String entities);

    /**
     * currentPage selects one page of the remote list. The FromDB, insert and delete members below
     * work on the local copy instead.
     */
    @NonNull
    Single<List<Agent>> getDeactivatedAgentsList(int currentPage);

    @NonNull
    Single<List<Agent>> getDeactivatedAgentsListFromDB();

    /**
     * Returns a plain value rather than an Rx type, so the lookup finishes on the calling thread
     * before it returns. A null result is allowed.
     */
    @Nullable
    Agent getDeactivatedAgentFromDB(@Nullable String fullName);

    @NonNull
    Completable insertDeactivatedAgentsListToDB(List<Agent> agents);

    @NonNull
    Completable deleteAllDeactivatedAgentsFromDB();

    /**
     * The string parameters carry no meaningful names here. The implementation receives them in
     * order as name, typePrivate, owners, showFilter and starred, and only the last may be null.
     */
    @NonNull
    Single<SaveNewFilterResponse> saveNewFilterView(@NonNull String str, @NonNull List<FilterViewItemDomainModel> list, @NonNull VisibilityOption visibilityOption, @NonNull String str2, @NonNull String str3, @NonNull String str4, @Nullable String str5);

    /**
     * The first string is received by the implementation as filterId.
     */
    @NonNull
    Single<SaveNewFilterResponse> updateFilterView(@NonNull String str,
                                  @NonNull String filterName,
                                  @NonNull List<FilterViewItemDomainModel> list,
                                  @NonNull String owners);
}
