/*
 * Holds the query parameter names and a path format used for remote task requests; the private
 * constructor leaves INSTANCE as the only object.
 */
package talnero.libraries.task.lib.data.datasource.remote.helper;

public final class TaskLibRemoteConstant {

    public static final TaskLibRemoteConstant INSTANCE = new TaskLibRemoteConstant();
    public static final String AUTO_COMPLETED = "autocomplete";
    public static final String QUERY = "q";
    public static final String FILTER = "filter";
    public static final String TITLE = "title";
    public static final String QF = "qf";

	/**
	 * Expects a string then an integer: format("api/_/%s/%d/tasks", "x", 5) gives
	 * "api/_/x/5/tasks".
	 */
	public static final String GET_TASKS_SEARCH_PATH = "api/_/%s/%d/tasks";

    private TaskLibRemoteConstant() {
    }
}
