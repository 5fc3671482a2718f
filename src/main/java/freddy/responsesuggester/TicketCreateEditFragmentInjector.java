/*
 * Sets the fragment's injected fields directly, one setter per field; each call just overwrites
 * the field and checks nothing.
 */
package freddy.responsesuggester;

import app.ui.ESMView;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

/**
 * Fills the fragment's injected fields.
 */
public abstract class TicketCreateEditFragmentInjector {

    /**
     * Replaces any earlier value; a null argument is stored as it is.
     */
    public static void injectUserInteractor(TicketCreateEditFragment instance, UserInteractor userInteractor) {
        instance.userInteractor = userInteractor;
    }

    /**
     * The presenter must be set before the fragment uses it, because nothing here orders the two
     * calls.
     */
    public static void injectPresenter(TicketCreateEditFragment instance, ESMView presenter) {
        instance.presenter = presenter;
    }
}
