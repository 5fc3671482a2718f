/*
 * Named task with a cancelable flag that wraps a Kotlin no-argument function; runOnce invokes the
 * function once and returns -1.
 */
package app.scheduler;

public final class ActionTask
extends BaseTask {

    final kotlin.jvm.functions.Function0 action;

    public ActionTask(String name, boolean cancelable, kotlin.jvm.functions.Function0 action) {
        super(name, cancelable);
        this.action = action;
    }

    @Override
    public long runOnce() {
        this.action.invoke();
        return -1L;
    }
}
