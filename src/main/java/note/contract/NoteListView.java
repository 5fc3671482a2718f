/*
 * Callbacks from the notes list presenter to its screen, with error display inherited from
 * ErrorView. Notes are addressed by their position in the list, and loading is reported per page
 * number.
 */
package note.contract;

import java.util.List;

import account.ModuleType2;
import app.note.NoteListViewModel;
import app.presenter.ErrorView;

/**
 * The notes list of one module item (NoteListFragment) as its presenter drives it.
 */
public interface NoteListView extends ErrorView {

    void onEmpty();

    void showPleaseWait();

    void onNotesLoaded(List<NoteListViewModel> notes);

    void onAllResultsLoaded();

    void onPageLoadStarted(int page);

    void onLoadingFinished(int page);

    void onNotesCleared();

    void onNoteRemoved(int position);

    void confirmNoteDelete(int position, NoteListViewModel note);

    void onNoteOptionsRequested(int position, NoteListViewModel note);

    /**
     * The module and moduleId name the item that owns the notes, so the editor can be opened for
     * that item.
     */
    void onEditNoteClicked(ModuleType2 module, String moduleId, NoteListViewModel note);

    void onAddNoteClicked(ModuleType2 module, String moduleId);

    void showMessage(String message);

    void openDownload(long downloadId);

    void dismissPleaseWait();

    void downloadAttachment(String fileName, String url);
}
