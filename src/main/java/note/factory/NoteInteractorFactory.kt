/*
 * Builds the NoteInteractor for the note compose screen and picks the implementation from
 * args.isAddNote. In add mode it builds a NoteComposePresenter, which gets the common-lib
 * interactor, the agent mapper and the add-note use case. In edit mode it builds an
 * EditNotePresenter, which gets the existing note and the note-lib interactor instead. Callers
 * always pass the full set of dependencies, and each private builder forwards only what its
 * presenter's constructor takes.
 */
package note.factory

import app.converters.AgentInfoMapper
import android.content.Context
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import commonlib.CommonLibFlutterInteractor
import talnero.librarires.notes.lib.domain.usecase.AddNoteUseCase
import account.ModuleType2
import note.args.AddEditNoteArgs
import presentation.listing.NoteInteractor
import notelib.NoteLibFlutterInteractor
import app.factory2.NoteDetailMapper
import app.note.NoteListViewModel
import app.notes.presenter.EditNotePresenter
import app.notes.presenter.NoteComposePresenter

object NoteInteractorFactory {
    /**
     * The choice depends only on args.isAddNote. Edit mode requires args.note to be non-null,
     * because it is unwrapped with !! and a null there throws NullPointerException before any
     * presenter is built.
     */
    fun createNoteInteractor(
        userInteractor: UserInteractor,
        context: Context,
        args: AddEditNoteArgs,
        commonLibFlutterInteractor: CommonLibFlutterInteractor,
        agentUiMapper: AgentInfoMapper,
        noteUiMapper: NoteDetailMapper,
        noteLibFlutterInteractor: NoteLibFlutterInteractor,
        addNoteUseCase: AddNoteUseCase
    ): NoteInteractor =
        if (args.isAddNote)
            createAddNoteInteractor(
                userInteractor, context, args.module, args.moduleId, commonLibFlutterInteractor, agentUiMapper,
                noteUiMapper, addNoteUseCase
            )
        else createEditNoteInteractor(
            userInteractor, context, args.module, args.moduleId, args.note!!,
            noteUiMapper, noteLibFlutterInteractor
        )


    /**
     * Add mode has no existing note, so the presenter is given only the module and moduleId the
     * note belongs to, plus the mappers, the common-lib interactor and addNoteUseCase.
     */
    private fun createAddNoteInteractor(
        userInteractor: UserInteractor,
        context: Context,
        module: ModuleType2,
        moduleId: String,
        commonLibFlutterInteractor: CommonLibFlutterInteractor,
        agentUiMapper: AgentInfoMapper,
        noteUiMapper: NoteDetailMapper,
        addNoteUseCase: AddNoteUseCase
    ): NoteInteractor = NoteComposePresenter(
        userInteractor,
        context,
        module,
        moduleId,
        noteUiMapper,
        commonLibFlutterInteractor,
        agentUiMapper,
        addNoteUseCase
    )

    /**
     * Edit mode hands the existing NoteListViewModel to EditNotePresenter together with its module
     * and moduleId. The common-lib interactor, the agent mapper and the add-note use case are not
     * passed on.
     */
    private fun createEditNoteInteractor(
        userInteractor: UserInteractor,
        context: Context,
        module: ModuleType2,
        moduleId: String,
        note: NoteListViewModel,
        noteUiMapper: NoteDetailMapper,
        noteLibFlutterInteractor: NoteLibFlutterInteractor,
    ): NoteInteractor = EditNotePresenter(
        userInteractor,
        context,
        module,
        moduleId,
        note,
        noteUiMapper,
        noteLibFlutterInteractor
    )
}
