/*
 * Hands collaborators to a NoteListFragment by assigning its fields directly from outside, one
 * static method per dependency. Because the fragment sits in another package, those fields have to
 * be public for these assignments to compile.
 */
package app.note.binding;

import presentation.listing.NoteListState;

import com.talnero.helpdesk.ui.user.note.adapter.NoteListAdapter;
import com.talnero.helpdesk.ui.user.note.fragment.NoteListFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Declared abstract, so it cannot be instantiated, and all three members are static.
 */
public abstract class NoteListFragmentSetters {
    public static void injectAdapter(NoteListFragment fragment, NoteListAdapter adapter) {
        fragment.adapter = adapter;
    }

    public static void injectNoteSelection(NoteListFragment fragment, EventBus eventBus) {
        fragment.eventBus = eventBus;
    }

    public static void injectNoteListState(NoteListFragment fragment, NoteListState noteListState) {
        fragment.presenter = noteListState;
    }
}
