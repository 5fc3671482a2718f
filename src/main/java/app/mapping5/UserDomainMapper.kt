/*
 * Builds a UserAccountViewModel for an account row from a DomainAndUserPOJO and wraps the result
 * in an RxJava Single. The current user is read once, when the mapper is built, and both switch
 * helpers test against that snapshot. convert casts its untyped input to DomainAndUserPOJO, so any
 * other type throws ClassCastException.
 */
package app.mapping5

import account.SwitchAction
import account.UserAccountViewModel
import app.presenter.Converter
import com.talnero.helpdesk.R
import com.talnero.helpdesk.v2.domain.user.extension.getCurrentUserSync
import talnero.libraries.user.data.datasource.local.helper.parser.UserEntityParser
import talnero.libraries.user.data.datasource.model.DomainAndUserPOJO
import talnero.libraries.user.data.model.user.User
import talnero.libraries.user.domain.interactor.UserInteractor2
import io.reactivex.Single

class UserDomainMapper(
    userInteractor: UserInteractor2,
    private val allowSwitch: Boolean,
    private val occasionalEnabled: Boolean,
    private val userEntityParser: UserEntityParser
) : Converter<Any, UserAccountViewModel> {

    /**
     * This is read synchronously at construction and not refreshed, so a later account change does
     * not reach this instance.
     */
    private val currentUser = userInteractor.getCurrentUserSync()

    private fun convertFromPojo(pojo: DomainAndUserPOJO): UserAccountViewModel = buildUserInfo(pojo)

    private fun buildUserInfo(pojo: DomainAndUserPOJO): UserAccountViewModel {
        val domain = pojo.domain
        val user = pojo.user
        // A POJO without a user is treated as not current, which also suppresses the switch button
        // and its label.
        val isCurrentUser = user?.isCurrentUser ?: false
        val userDetail = userEntityParser.getDeSerializedUserDetail(user?.userDetail)
        // A null domainPk throws at the !! below; since this runs inside fromCallable, the Single
        // emits that as an error.
        return UserAccountViewModel(
            domainEntityPk = domain.domainPk!!,
            userEntityPk = user?.userPk,
            userId = user?.userId,
            name = domain.userName ?: " ",
            email = domain.userEmail ?: "",
            displayDomain = domain.displayDomain,
            imageUrl = userDetail?.avatarUrl,
            isCurrentUser = isCurrentUser,
            showRemoveBtn = allowSwitch,
            switchTypeButton = resolveSwitchTarget(isCurrentUser),
            userTypeTag = resolveSwitchLabel(isCurrentUser),
            orgUrl = domain.orgUrl
        )
    }

    /**
     * A switch is offered only for the current user who is an occasional agent while
     * occasionalEnabled is set; an AGENT is offered requester mode, a REQUESTER agent mode.
     */
    private fun resolveSwitchTarget(isCurrentUser: Boolean): SwitchAction? {
        if (!isCurrentUser) return null
        val user = currentUser ?: return null
        if (!user.isOccasionalAgent || !occasionalEnabled) return null
        return when (user.userType) {
            User.UserType.AGENT    -> SwitchAction.SWITCH_TO_REQUESTER
            User.UserType.REQUESTER -> SwitchAction.SWITCH_TO_AGENT
            else -> null
        }
    }

    /**
     * Applies the same gating as resolveSwitchTarget, so the tag and the button appear together
     * for agents and requesters.
     */
    private fun resolveSwitchLabel(isCurrentUser: Boolean): Int? {
        if (!isCurrentUser) return null
        val user = currentUser ?: return null
        if (!user.isOccasionalAgent || !occasionalEnabled) return null
        return when (user.userType) {
            User.UserType.AGENT    -> R.string.switch_to_requester_mode
            User.UserType.REQUESTER -> R.string.switch_to_agent_mode
        }
    }

    /**
     * The mapping runs lazily on subscription rather than when toSingle is called.
     */
    fun toSingle(v: DomainAndUserPOJO): Single<UserAccountViewModel> =
        Single.fromCallable { convertFromPojo(v) }

    /**
     * The cast runs before the Single is created, so a wrong input type throws to the caller
     * instead of producing an error emission.
     */
    override fun convert(o: Any): Single<UserAccountViewModel> =
        toSingle(o as DomainAndUserPOJO)
}
