/*
 * Holds relative path templates for the solution endpoints, with `String.format` placeholders for
 * ids, page numbers and search text. Agent paths sit under `/api/_/` or `/search/`, and requester
 * paths sit under `/support/`.
 */
package com.talnero.helpdesk.data.solutions.util;

public class SolutionsDataConstants {
    public static final String GET_SOLUTION_ARTICLES_FOR_AGENT = "/api/_/solutions/articles?folder_id=%s&page=%d";
    public static final String GET_SOLUTION_ARTICLES_FOR_REQUESTER = "/support/v2/solutions/folders/%s?page=%d&format=json";
    public static final String GET_SOLUTION_ARTICLE_FOR_AGENT = "/api/_/solutions/articles/%s?format=json";
    public static final String GET_SOLUTION_ARTICLE_FOR_REQUESTER = "/support/v2/solutions/articles/%s?format=json";
    public static final String GET_SOLUTION_CATEGORIES_FOR_AGENT = "/api/_/solutions/categories.json?page=%d";
    public static final String GET_SOLUTION_FOLDERS_FOR_AGENTS = "/api/_/solutions/folders?category_id=%s&page=%d";
    public static final String GET_SUGGESTED_SOLUTIONS = "/mobile/tickets/get_suggested_solutions/%s.json";
    /**
     * Arguments go in this order: search key first, then page. Because the page slot is `%s`, an
     * `Integer` still prints as plain digits.
     */
    public static final String SEARCH_SOLUTIONS = "/search/home?format=json&search_key=%s&search_class=solutions&page=%s";
    /**
     * Unlike the agent search, the page comes before the term here, so callers formatting this
     * template must swap the argument order.
     */
    public static final String SEARCH_SOLUTIONS_FOR_REQUESTERS = "/support/search/solutions?format=json&page=%s&term=%s";
}
