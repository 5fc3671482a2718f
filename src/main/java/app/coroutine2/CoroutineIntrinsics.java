/*
 * Adds no members. It makes the package-private helper's static methods, such as
 * getCoroutineSuspended, reachable through a public type.
 */
package app.coroutine2;

public abstract class CoroutineIntrinsics extends CoroutineIntrinsicsKt2 {

}
