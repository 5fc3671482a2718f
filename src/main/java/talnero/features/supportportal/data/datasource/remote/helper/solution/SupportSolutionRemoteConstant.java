/*
 * Holds the request paths, query parameter names and page size used by support solution remote
 * calls, in a holder that outside code cannot instantiate because its constructor is private.
 */
package talnero.features.supportportal.data.datasource.remote.helper.solution;

public final class SupportSolutionRemoteConstant {

    public static final SupportSolutionRemoteConstant INSTANCE = new SupportSolutionRemoteConstant();
    public static final String SUPPORT_SOLUTION_CATEGORIES_PATH = "/support/v2/solutions";
    /**
     * The %s is a format placeholder, so formatting with 42 gives /support/v2/solutions/42, while
     * the path above it takes no argument.
     */
    public static final String SUPPORT_SOLUTION_FOLDERS_PATH = "/support/v2/solutions/%s";
    public static final String SUPPORT_SOLUTION_SEARCH_PATH = "/support/search/solutions";

    public static final String MOBILE_V2 = "mobile_v2";
    public static final String TERM = "term";
    public static final String CATEGORIES = "categories";
    public static final String EXCLUDE = "exclude";
    public static final String PER_PAGE = "per_page";
    public static final String PAGE = "page";
    public static final int PER_PAGE_VALUE = 10;

    /**
     * Private, so INSTANCE, built here during class initialisation, is the only object outside
     * code can reach.
     */
    private SupportSolutionRemoteConstant() {}
}
