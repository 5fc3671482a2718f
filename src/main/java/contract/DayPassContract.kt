package contract

import app.channel.ModuleType2
import screen.DayPassView

/**
 * The day pass screen's presenter: consumes a day pass or switches an occasional agent to the
 * agent portal, opens tickets and modules, and signs out.
 */
interface DayPassContract {
    fun attach(view: DayPassView)

    fun detach()

    fun consumeDayPass()

    fun switchToAgent()

    fun logoutCurrentUser()

    fun openTicket(ticketDisplayId: String)

    fun openModuleRequest(moduleId: String, moduleType: ModuleType2, requestCode: String)
}
