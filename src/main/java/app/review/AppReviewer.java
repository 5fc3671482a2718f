/*
 * Single-method contract that is given the current Activity to present an app review; how it is
 * presented is up to each implementation.
 */
package app.review;

import android.app.Activity;

public interface AppReviewer {
    void showAppReview(Activity activity);
}
