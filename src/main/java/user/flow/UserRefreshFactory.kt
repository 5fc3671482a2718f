/*
 * Builds a UserDomainMapper like UserFlowFactory does, but with the two flags swapped to false and
 * then true, from the same interactor and parser types.
 */
package user.flow

import app.mapping5.UserDomainMapper
import talnero.libraries.user.data.datasource.local.helper.parser.UserEntityParser
import talnero.libraries.user.domain.interactor.UserInteractor2

abstract class UserRefreshFactory {
    companion object Factory {

        fun create(userInteractor2: UserInteractor2, userEntityParser: UserEntityParser): UserDomainMapper =
            UserDomainMapper(userInteractor2, false, true, userEntityParser)
    }
}
