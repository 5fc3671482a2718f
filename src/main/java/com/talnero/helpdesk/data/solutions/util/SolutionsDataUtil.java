package com.talnero.helpdesk.data.solutions.util;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.Locale;

public class SolutionsDataUtil {
    @NonNull
    public static String getSolutionArticleForAgentUrl(@NonNull String domain, @NonNull String articleId) {
        return "https://" + domain + String.format(Locale.ENGLISH, "/api/_/solutions/articles/%s?format=json", articleId);
    }

    @NonNull
    public static String getSolutionArticleForRequesterUrl(@NonNull String domain, @NonNull String articleId) {
        return "https://" + domain + String.format(Locale.ENGLISH, "/support/v2/solutions/articles/%s?format=json", articleId);
    }

    @NonNull
    public static String getSolutionArticlesForAgentUrl(@NonNull String domain, @NonNull String categoryId, @NonNull String folderId, int page) {
        // With folder `"12"` and page `2` this yields
        // `.../api/_/solutions/articles?folder_id=12&page=2`. The page is boxed because
        // `String.format` takes objects.
        return "https://" + domain + String.format(Locale.ENGLISH, "/api/_/solutions/articles?folder_id=%s&page=%d", folderId, Integer.valueOf(page));
    }

    @NonNull
    public static String getSolutionArticlesForRequesterUrl(@NonNull String domain, @NonNull String folderId, int page) {
        return "https://" + domain + String.format(Locale.ENGLISH, "/support/v2/solutions/folders/%s?page=%d&format=json", folderId, Integer.valueOf(page));
    }

    @NonNull
    public static String getSolutionCategoriesForAgentUrl(@NonNull String domain, int page) {
        return "https://" + domain + String.format(Locale.ENGLISH, "/api/_/solutions/categories.json?page=%d", Integer.valueOf(page));
    }

    public static String getSolutionFoldersForAgentsUrl(@NonNull String domain, @NonNull String categoryId, int page) {
        return "https://" + domain + String.format(Locale.ENGLISH, "/api/_/solutions/folders?category_id=%s&page=%d", categoryId, Integer.valueOf(page));
    }

    @NonNull
    public static String getSolutionsSearchForAgentUrl(@NonNull String domain, @NonNull String searchKey, int page) {
        // The search key is passed through `Uri.encode`, so spaces and `&` cannot break the query.
        // For example, `"reset password"` becomes `reset%20password`.
        return "https://" + domain + String.format(Locale.ENGLISH, "/search/home?format=json&search_key=%s&search_class=solutions&page=%s", Uri.encode(searchKey), Integer.valueOf(page));
    }

    @NonNull
    public static String getSolutionsSearchForRequestersUrl(@NonNull String domain, @NonNull String searchTerm, int page) {
        // The page is placed before the encoded term to match this template's slot order. For
        // example, page `3` and term `"vpn"` give `...?format=json&page=3&term=vpn`.
        return "https://" + domain + String.format(Locale.ENGLISH, "/support/search/solutions?format=json&page=%s&term=%s", Integer.valueOf(page), Uri.encode(searchTerm));
    }

    @NonNull
    public static String getSuggestedSolutionsUrl(@NonNull String domain, @NonNull String ticketId) {
        // The domain is concatenated into the pattern itself and the default locale is used. The
        // ticket id fills the only `%s`.
        return String.format("https://" + domain + "/mobile/tickets/get_suggested_solutions/%s.json", ticketId);
    }
}
