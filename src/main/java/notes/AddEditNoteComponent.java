/*
 * Declares a component that injects dependencies into the add/edit note screen; its factory builds
 * the component from that screen's arguments.
 */
package notes;

import com.talnero.helpdesk.ui.user.note.activity.AddEditNoteActivity;

import note.args.AddEditNoteArgs;

public interface AddEditNoteComponent {
    void inject(AddEditNoteActivity addEditNoteActivity);

    interface AddEditNoteComponentFactory {
        AddEditNoteComponent create(AddEditNoteArgs args);
    }
}
