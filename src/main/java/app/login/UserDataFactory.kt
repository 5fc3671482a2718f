/*
 * Builds a UserDomainMapper from a parser and an interactor, with both boolean constructor flags
 * fixed to false.
 */
package app.login

import app.mapping5.UserDomainMapper
import talnero.libraries.user.data.datasource.local.helper.parser.UserEntityParser
import talnero.libraries.user.domain.interactor.UserInteractor2

abstract class UserDataFactory {

    companion object {

        /**
         * Each call constructs a new mapper; nothing is cached.
         */
        fun create(userEntityParser: UserEntityParser, userInteractor2: UserInteractor2): UserDomainMapper =
            UserDomainMapper(userInteractor2, false, false, userEntityParser)
    }

}
