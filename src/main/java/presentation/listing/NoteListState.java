/*
 * Presenter-side actions for a paged note list: loading the first and next pages, adding a note,
 * and note option and delete flows that take a list position with the note's data. It also takes
 * the results of adding and editing, and attachment taps.
 */
package presentation.listing;

import account.Option;
import app.note.NoteListViewModel;
import app.presenter.Presenter;
import ticket.attachment.Attachment2;

public interface NoteListState extends Presenter {
    /**
     * Handles the option picked from a note's options.
     */
    void onNoteOptionSelected(int position, NoteListViewModel noteListData, Option option);

    void onAddNoteClicked();

    void loadFirstPage();

    void onNoteOptionsClicked(int position, NoteListViewModel noteListData);

    void onDeleteConfirmed(int position, NoteListViewModel noteListData);

    void loadNextPage();

    /**
     * This callback and onNoteEdited each take a boolean reporting whether the add or the edit
     * took place.
     */
    void onNoteAdded(boolean isAdded);

    void onNoteEdited(boolean isEdited);

    void onAttachmentClicked(Attachment2 attachment);
}
