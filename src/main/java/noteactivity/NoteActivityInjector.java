/*
 * Static setters that put a NoteInteractor into AddEditNoteActivity's presenter field and an
 * EventBus into its eventBus field; the second assigns a field whose name differs from the method
 * name.
 */
package noteactivity;

import presentation.listing.NoteInteractor;

import com.talnero.helpdesk.ui.user.note.activity.AddEditNoteActivity;

import org.greenrobot.eventbus.EventBus;

public abstract class NoteActivityInjector {

    public static void injectPresenter(AddEditNoteActivity target, NoteInteractor presenter) {
        target.presenter = presenter;
    }

    public static void injectBus(AddEditNoteActivity target, EventBus bus) {
        target.eventBus = bus;
    }
}
