/*
 * Creates a NoteListAdapter that starts with an empty, mutable ArrayList. It also takes the
 * current user's name, read from UserInteractor once when the adapter is created.
 */
package note.factory

import android.content.Context
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import com.talnero.helpdesk.ui.user.note.adapter.NoteListAdapter
import org.greenrobot.eventbus.EventBus

abstract class NoteListAdapterFactory {
    companion object {
        fun createAdapter(context: Context, eventBus: EventBus, userInteractor: UserInteractor): NoteListAdapter {
            return NoteListAdapter(context, eventBus, ArrayList(), userInteractor.getUserName())
        }
    }
}
