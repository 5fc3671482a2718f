/*
 * Checked exception with no message or cause. Its type alone carries the signal, since it holds no
 * state.
 */
package talnero.features.customer.data.exception;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class CustomerActionFailedException extends Exception {
    public static final int $stable = 0;

    public CustomerActionFailedException() {
    }
}
