/*
 * Declares a component that injects dependencies into the note list fragment; its factory builds
 * the component from a module type and an entity id.
 */
package notes;

import account.ModuleType2;

import com.talnero.helpdesk.ui.user.note.fragment.NoteListFragment;

public interface NoteListComponent {
    void inject(NoteListFragment noteListFragment);

    interface NoteListComponentFactory {
        NoteListComponent create(ModuleType2 moduleType, String entityId);
    }
}
