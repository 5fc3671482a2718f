/*
 * Holds two Firebase ML internal objects, set once in the constructor and kept final.
 */
package app.pair;

import com.google.android.gms.internal.firebase_ml.N5_2;
import com.google.android.gms.internal.firebase_ml.O5_2;

public class ServicePair {
    private final N5_2 first;
    private final O5_2 second;

    public ServicePair(N5_2 first, O5_2 second) {
        this.first = first;
        this.second = second;
    }
}
