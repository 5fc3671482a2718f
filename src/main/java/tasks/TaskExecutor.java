/*
 * Runs a value-producing task and hands its result back to the caller.
 */
package tasks;

public interface TaskExecutor {
    <T> T runTask(Task<T> task);

    interface Task<T> {
        T execute();
    }
}
