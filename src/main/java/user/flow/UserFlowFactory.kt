/*
 * Builds a UserDomainMapper from the given interactor and parser, passing true and then false as
 * its two flag arguments, while UserRefreshFactory passes them the other way round.
 */
package user.flow

import app.mapping5.UserDomainMapper
import talnero.libraries.user.data.datasource.local.helper.parser.UserEntityParser
import talnero.libraries.user.domain.interactor.UserInteractor2

abstract class UserFlowFactory {
    companion object Factory {

        fun create(userInteractor2: UserInteractor2, userEntityParser: UserEntityParser): UserDomainMapper =
            UserDomainMapper(userInteractor2, true, false, userEntityParser)
    }
}
