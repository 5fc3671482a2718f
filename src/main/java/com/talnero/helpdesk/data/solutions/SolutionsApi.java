/*
 * Fetches solution knowledge-base data for agents and requesters, each result delivered as an
 * RxJava Single. The data covers categories, folders, article lists, single articles, search
 * results and suggestions. Every callable follows the same path: headers from the current domain
 * and auth token held by BaseAuthenticatedApi, a URL from SolutionsDataUtil, then httpClient.get
 * with TAG and a target class or Type. The parsed result is then unwrapped or mapped before it is
 * returned. Agent and requester search share one private helper, chosen by an int role code.
 */
package com.talnero.helpdesk.data.solutions;

import io.reactivex.Single;

import com.google.gson.reflect.TypeToken;

import androidx.annotation.NonNull;

import com.talnero.helpdesk.data.base.BaseAuthenticatedApi;
import com.talnero.helpdesk.data.common.util.DataUtil;
import com.talnero.helpdesk.data.solutions.util.SolutionArticleListAttachmentExclusionStrategy;
import com.talnero.helpdesk.data.solutions.util.SolutionsDataUtil;
import com.talnero.helpdesk.domain.solutions.model.Solution;
import com.talnero.helpdesk.domain.solutions.model.SolutionArticlesFolder;
import com.talnero.helpdesk.domain.solutions.model.SolutionArticlesHolder;
import com.talnero.helpdesk.domain.solutions.model.SolutionResponse;
import com.talnero.helpdesk.domain.solutions.model.SolutionV2Response;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import network.HttpClient;

import talnero.libraries.common.business.data.datasource.remote.mapper.solution.SolutionCategoriesResponseApiModelMapperKt;
import talnero.libraries.common.business.data.datasource.remote.mapper.solution.SolutionFoldersResponseApiModelMapperKt;
import talnero.libraries.common.business.data.datasource.remote.model.solution.SolutionCategoriesResponseApiModel;
import talnero.libraries.common.business.data.datasource.remote.model.solution.SolutionFoldersResponseApiModel;
import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Each public method only wraps a Callable in a Single. The request, and the reads of domain
 * and auth token, happen when call() runs, not when the method is invoked, so they use the values
 * current at that time.
 */
public class SolutionsApi extends BaseAuthenticatedApi {
    /**
     * AGENT and REQUESTER are only compared inside searchItems. Any value other than AGENT selects
     * the requester search URL.
     */
    private static final int AGENT = 22;
    private static final int REQUESTER = 32;
    /**
     * Passed as the first argument to every httpClient.get call in this class.
     */
    private static final String TAG = "Solutions";
    private final HttpClient httpClient;

    public SolutionsApi(@NonNull UserRepository userRepository, @NonNull UserNotAvailableErrorHandler userNotAvailableErrorHandler, @NonNull HttpClient httpClient) {
        super(userRepository, userNotAvailableErrorHandler);
        this.httpClient = httpClient;
    }

    @NonNull
    public Single getSolutionCategoriesForAgent(final int page) {
        return Single.fromCallable(new Callable<List>() {
            @Override
            public List call() throws Exception {
                Map<String, String> headerMap = DataUtil.getCommonApiHeaders(SolutionsApi.this.getDomain(), SolutionsApi.this.getAuthToken());
                String url = SolutionsDataUtil.getSolutionCategoriesForAgentUrl(SolutionsApi.this.getDomain(), page);
                // The body is parsed into the API model, then toDataModel turns it into the data
                // model, and only its category list is emitted. An exception thrown here or by the
                // client reaches the subscriber as the Single's error.
                SolutionCategoriesResponseApiModel solutionCategoriesResultHolder = (SolutionCategoriesResponseApiModel) SolutionsApi.this.httpClient.get(SolutionsApi.TAG, headerMap, url, false, SolutionCategoriesResponseApiModel.class);
                return SolutionCategoriesResponseApiModelMapperKt.toDataModel(solutionCategoriesResultHolder).getCategories();
            }
        });
    }

    @NonNull
    public Single getSolutionArticlesForRequester(@NonNull final String folderId, final int page) {
        return Single.fromCallable(new Callable<SolutionArticlesFolder>() {
            @Override
            public SolutionArticlesFolder call() throws Exception {
                Map<String, String> headerMap = DataUtil.getCommonApiHeaders(SolutionsApi.this.getDomain(), SolutionsApi.this.getAuthToken());
                String url = SolutionsDataUtil.getSolutionArticlesForRequesterUrl(SolutionsApi.this.getDomain(), folderId, page);
                SolutionArticlesHolder solutionFoldersResultHolder = (SolutionArticlesHolder) SolutionsApi.this.httpClient.get(SolutionsApi.TAG, headerMap, url, false, SolutionArticlesHolder.class);
                // Only the folder inside the holder is emitted. In RxJava 2, if the callable
                // returns null, fromCallable signals a NullPointerException error instead of a
                // value.
                return solutionFoldersResultHolder.getFolder();
            }
        });
    }

    @NonNull
    public Single getSolutionArticlesForAgent(@NonNull final String solutionId, @NonNull final String solutionSubSectionId, final int page) {
        return Single.fromCallable(new Callable<List>() {
            @Override
            public List call() throws Exception {
                Map<String, String> headerMap = DataUtil.getCommonApiHeaders(SolutionsApi.this.getDomain(), SolutionsApi.this.getAuthToken());
                String url = SolutionsDataUtil.getSolutionArticlesForAgentUrl(SolutionsApi.this.getDomain(), solutionId, solutionSubSectionId, page);
                // Unlike the other methods, this one asks the client for the raw body as a String
                // and parses it locally with the Gson configured below.
                String solutionArticlesResultRawResponse = (String) SolutionsApi.this.httpClient.get(SolutionsApi.TAG, headerMap, url, false, String.class);
                // A new Gson is built on every run. LOWER_CASE_WITH_UNDERSCORES maps camelCase
                // fields to snake_case JSON keys, and a new
                // SolutionArticleListAttachmentExclusionStrategy is passed in through setExclusionStrategies.
                SolutionV2Response solutionV2Response = (SolutionV2Response) new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).setExclusionStrategies(new SolutionArticleListAttachmentExclusionStrategy()).create().fromJson(solutionArticlesResultRawResponse, SolutionV2Response.class);
                // Only the article list inside the V2 response is emitted.
                return solutionV2Response.getSolutionArticleList();
            }
        });
    }

    public Single getSolutionFoldersForAgents(@NonNull final String categoryId, final int page) {
        return Single.fromCallable(new Callable<List>() {
            @Override
            public List call() throws Exception {
                Map<String, String> headerMap = DataUtil.getCommonApiHeaders(SolutionsApi.this.getDomain(), SolutionsApi.this.getAuthToken());
                String url = SolutionsDataUtil.getSolutionFoldersForAgentsUrl(SolutionsApi.this.getDomain(), categoryId, page);
                SolutionFoldersResponseApiModel solutionFoldersResponseApiModel = (SolutionFoldersResponseApiModel) SolutionsApi.this.httpClient.get(SolutionsApi.TAG, headerMap, url, false, SolutionFoldersResponseApiModel.class);
                // Follows the same pattern as the categories call: parse into the API model, map
                // with toDataModel, then emit only the folders list.
                return SolutionFoldersResponseApiModelMapperKt.toDataModel(solutionFoldersResponseApiModel).getFolders();
            }
        });
    }

    @NonNull
    public Single searchSolutionsForAgents(@NonNull String query, int page) {
        // Agent and requester search differ only in the role code passed here, which decides the
        // URL that searchItems builds.
        return searchItems(query, page, AGENT);
    }

    @NonNull
    public Single searchSolutionsForRequesters(@NonNull String query, int page) {
        return searchItems(query, page, REQUESTER);
    }

    @NonNull
    public Single getSolutionArticleForAgent(@NonNull final String solutionId) {
        return Single.fromCallable(new Callable<Solution>() {
            @Override
            public Solution call() throws Exception {
                Map<String, String> headerMap = DataUtil.getCommonApiHeaders(SolutionsApi.this.getDomain(), SolutionsApi.this.getAuthToken());
                String url = SolutionsDataUtil.getSolutionArticleForAgentUrl(SolutionsApi.this.getDomain(), solutionId);
                // The agent endpoint's response wraps the article, so getSolution unwraps it. The
                // requester variant below instead parses the body straight into Solution.
                SolutionResponse searchResultHolder = (SolutionResponse) SolutionsApi.this.httpClient.get(SolutionsApi.TAG, headerMap, url, false, SolutionResponse.class);
                return searchResultHolder.getSolution();
            }
        });
    }

    @NonNull
    public Single getSolutionArticleForRequester(@NonNull final String solutionId) {
        return Single.fromCallable(new Callable<Solution>() {
            @Override
            public Solution call() throws Exception {
                Map<String, String> headerMap = DataUtil.getCommonApiHeaders(SolutionsApi.this.getDomain(), SolutionsApi.this.getAuthToken());
                String url = SolutionsDataUtil.getSolutionArticleForRequesterUrl(SolutionsApi.this.getDomain(), solutionId);
                return (Solution) SolutionsApi.this.httpClient.get(SolutionsApi.TAG, headerMap, url, false, Solution.class);
            }
        });
    }

    @NonNull
    public Single getSuggestedSolutions(@NonNull final String query) {
        return Single.fromCallable(new Callable<List>() {
            // An anonymous TypeToken subclass keeps the generic List<Solution> type, which erasure
            // would otherwise lose, so the client can parse a JSON array into Solution items. The
            // Type is built once per getSuggestedSolutions call, because each call creates a new
            // callable.
            Type listType = new TypeToken<List<Solution>>() {
            }.getType();

            @Override
            public List call() throws Exception {
                Map<String, String> headerMap = DataUtil.getCommonApiHeaders(SolutionsApi.this.getDomain(), SolutionsApi.this.getAuthToken());
                String url = SolutionsDataUtil.getSuggestedSolutionsUrl(SolutionsApi.this.getDomain(), query);
                return (List) SolutionsApi.this.httpClient.get(SolutionsApi.TAG, headerMap, url, false, this.listType);
            }
        });
    }

    private Single searchItems(@NonNull final String query, @NonNull final int page, final int user) {
        return Single.fromCallable(new Callable<List<SolutionResponse>>() {
            @Override
            public List<SolutionResponse> call() throws Exception {
                Map<String, String> headerMap = DataUtil.getCommonApiHeaders(SolutionsApi.this.getDomain(), SolutionsApi.this.getAuthToken());
                // Any user value other than AGENT falls through to the requester URL, so both
                // public search methods reach this point with one of the two constants.
                String url = user == AGENT ? SolutionsDataUtil.getSolutionsSearchForAgentUrl(SolutionsApi.this.getDomain(), query, page) : SolutionsDataUtil.getSolutionsSearchForRequestersUrl(SolutionsApi.this.getDomain(), query, page);
                Type type = new TypeToken<List<SolutionResponse>>() {
                }.getType();
                // The emitted list holds SolutionResponse wrappers as parsed. The Solution objects
                // are not unwrapped, unlike in getSolutionArticleForAgent.
                return (List) SolutionsApi.this.httpClient.get(SolutionsApi.TAG, headerMap, url, false, type);
            }
        });
    }
}
