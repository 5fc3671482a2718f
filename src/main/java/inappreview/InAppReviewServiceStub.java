/*
 * Turns a raw IBinder into an InAppReviewService.
 */
package inappreview;

import android.os.IBinder;
import android.os.IInterface;

public abstract class InAppReviewServiceStub extends InAppReviewCallbackStub implements InAppReviewService {
    protected InAppReviewServiceStub() {
        super(null);
    }

    public static InAppReviewService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
        // A binder in this process hands back its own implementation directly; a remote binder is
        // wrapped in a proxy that sends calls across the process boundary.
        return queryLocalInterface instanceof InAppReviewService ? (InAppReviewService) queryLocalInterface : new InAppReviewServiceProxy(iBinder);
    }
}
