package app.coroutine2;

/**
 * Package-private, so its accessor is reached through CoroutineIntrinsics.
 */
abstract class CoroutineIntrinsicsKt2 extends CoroutineIntrinsicsKt {

    /**
     * Returns the {@link SuspendState#COROUTINE_SUSPENDED} marker object.
     */
    public static Object getCoroutineSuspended() {
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
