/*
 * Provides blocking versions of the suspend functions of AuthenticatedUserInteractor, for code
 * that does not run in a coroutine. Each function opens runBlocking, calls the interactor member
 * of the same name (without any Sync suffix) on the receiver, and returns its result unchanged.
 * Nothing is shared between calls. Each call starts a fresh event loop on the calling thread and
 * returns only after the member finishes.
 */
package com.talnero.helpdesk.v2.domain.user.extension

import talnero.libraries.user.data.datasource.local.db.entity.DomainEntity
import talnero.libraries.user.data.datasource.local.db.entity.UserEntity
import talnero.libraries.user.data.datasource.model.DomainAndUserPOJO
import talnero.libraries.user.data.model.UserAccountInfo
import talnero.libraries.user.data.model.account.AccountDetail
import talnero.libraries.user.data.model.account.AccountPortal
import talnero.libraries.user.data.model.account.AttachmentConfiguration
import talnero.libraries.user.data.model.account.CustomTranslations
import talnero.libraries.user.data.model.account.FormFieldConfiguration
import talnero.libraries.user.data.model.account.Workspace
import talnero.libraries.user.data.model.domain.DomainDetail2
import talnero.libraries.user.data.model.user.User
import talnero.libraries.user.data.model.user.UserDetail
import talnero.libraries.user.data.model.user.UserField
import talnero.libraries.user.data.model.user.UserProperties
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import kotlinx.coroutines.runBlocking

/**
 * runBlocking holds the calling thread until deleteCurrentUser completes, so calling this from a
 * UI thread freezes it while the work runs. Any exception the member throws is rethrown here to
 * the caller.
 */
fun AuthenticatedUserInteractor.deleteCurrentUserSync(): Unit = runBlocking {
    deleteCurrentUser()
}

/**
 * userPK is forwarded as given and is not checked here, so any validation of the key is left to
 * deleteUser.
 */
fun AuthenticatedUserInteractor.deleteUserSync(userPK: Long): Unit = runBlocking {
    deleteUser(userPK)
}

/**
 * Inside a coroutine, this blocks the thread instead of suspending it; coroutine code should call
 * the suspend member directly.
 */
fun AuthenticatedUserInteractor.getAllDomainsWithUserSync(): List<DomainAndUserPOJO> = runBlocking {
    getAllDomainsWithUser()
}

fun AuthenticatedUserInteractor.getCurrentAccountPortal(): AccountPortal? = runBlocking {
    getCurrentAccountPortal()
}

fun AuthenticatedUserInteractor.getCurrentDomainDetailSync(): DomainDetail2 = runBlocking {
    getCurrentDomainDetail()
}

fun AuthenticatedUserInteractor.getCurrentDomainEntitySync(): DomainEntity = runBlocking {
    getCurrentDomainEntity()
}

fun AuthenticatedUserInteractor.getCurrentUserAccountDetailSync(): AccountDetail = runBlocking {
    getCurrentUserAccountDetail()
}

fun AuthenticatedUserInteractor.getCurrentUserAndAccountInfoSync(): UserAccountInfo = runBlocking {
    getCurrentUserAndAccountInfo()
}

fun AuthenticatedUserInteractor.getCurrentUserAttachmentConfigurationSync(): AttachmentConfiguration? = runBlocking {
    getCurrentUserAttachmentConfiguration()
}

fun AuthenticatedUserInteractor.getCurrentUserCustomTranslationsSync(): CustomTranslations = runBlocking {
    getCurrentUserCustomTranslations()
}

fun AuthenticatedUserInteractor.getCurrentUserDetailSync(): UserDetail = runBlocking {
    getCurrentUserDetail()
}

/**
 * The explicit return type fixes the type that runBlocking infers from the lambda to the member's
 * Long.
 */
fun AuthenticatedUserInteractor.getCurrentUserEntityPKSync(): Long = runBlocking {
    getCurrentUserEntityPK()
}

fun AuthenticatedUserInteractor.getCurrentUserEntitySync(): UserEntity = runBlocking {
    getCurrentUserEntity()
}

fun AuthenticatedUserInteractor.getCurrentUserFieldsSync(): List<UserField> = runBlocking {
    getCurrentUserFields()
}

fun AuthenticatedUserInteractor.getCurrentUserFormFieldConfigurationSync(): FormFieldConfiguration = runBlocking {
    getCurrentUserFormFieldConfiguration()
}

fun AuthenticatedUserInteractor.getCurrentUserPipeIdSync(): String? = runBlocking {
    getCurrentUserPipeId()
}

fun AuthenticatedUserInteractor.getCurrentUserPropertiesSync(): UserProperties = runBlocking {
    getCurrentUserProperties()
}

fun AuthenticatedUserInteractor.getCurrentUserSync(): User = runBlocking {
    getCurrentUser()
}

fun AuthenticatedUserInteractor.getCurrentUserWorkspacesSync(): List<Workspace> = runBlocking {
    getCurrentUserWorkspaces()
}

/**
 * A null from the member passes straight through, so callers of this lookup and the ones below
 * must handle a missing account, domain, token or user themselves.
 */
fun AuthenticatedUserInteractor.getCustomTranslationsForAccountSync(accountID: String): CustomTranslations? = runBlocking {
    getCustomTranslationsForAccount(accountID)
}

fun AuthenticatedUserInteractor.getDomainDetailForPKSync(domainPK: Long): DomainDetail2? = runBlocking {
    getDomainDetailForPK(domainPK)
}

fun AuthenticatedUserInteractor.getFcmTokenForPKSync(userPK: Long): String? = runBlocking {
    getFcmTokenForPK(userPK)
}

fun AuthenticatedUserInteractor.getUserAccountInfoForAccountSync(accountID: String): UserAccountInfo? = runBlocking {
    getUserAccountInfoForAccount(accountID)
}

fun AuthenticatedUserInteractor.getUserEntityForAccountSync(accountID: String): UserEntity? = runBlocking {
    getUserEntityForAccount(accountID)
}

/**
 * The primary key is taken as is, and no default value replaces a null result.
 */
fun AuthenticatedUserInteractor.getUserEntityForPKSync(userPK: Long): UserEntity? = runBlocking {
    getUserEntityForPK(userPK)
}

fun AuthenticatedUserInteractor.getUserForAccountSync(accountID: String): User? = runBlocking {
    getUserForAccount(accountID)
}

fun AuthenticatedUserInteractor.getUserForPKSync(userPK: Long): User? = runBlocking {
    getUserForPK(userPK)
}

/**
 * This returns only after saveCurrentUserDayPassConsumed has returned, so the caller's next
 * statement runs after the save call ends.
 */
fun AuthenticatedUserInteractor.saveCurrentUserDayPassConsumedSync(isDayPassConsumed: Boolean): Unit = runBlocking {
    saveCurrentUserDayPassConsumed(isDayPassConsumed)
}

fun AuthenticatedUserInteractor.saveCurrentUserFcmTokenSync(fcmToken: String): Unit = runBlocking {
    saveCurrentUserFcmToken(fcmToken)
}

/**
 * The flag is forwarded as given. As with the other wrappers, a failure reaches the caller as an
 * exception from runBlocking, not as a return value.
 */
fun AuthenticatedUserInteractor.saveCurrentUserIsOccasionalAgentSync(isOccasionalAgent: Boolean): Unit = runBlocking {
    saveCurrentUserIsOccasionalAgent(isOccasionalAgent)
}
