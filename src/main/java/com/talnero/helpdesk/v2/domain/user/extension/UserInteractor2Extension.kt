/*
 * Gives blocking versions of UserInteractor2 operations for callers that are not inside a
 * coroutine. Each function runs one interactor call inside runBlocking, which holds the calling
 * thread until that call finishes and then returns its result or rethrows its exception. Several
 * helpers read the current user's account detail and follow its nullable chain down to a single
 * field, so a missing link gives null or a default. No state is kept here.
 */
package com.talnero.helpdesk.v2.domain.user.extension

import talnero.libraries.user.data.datasource.local.db.entity.DomainEntity
import talnero.libraries.user.data.datasource.local.db.entity.UserEntity
import talnero.libraries.user.data.datasource.model.DomainAndUserPOJO
import talnero.libraries.user.data.datasource.model.UserAccountDetailAPIResponse
import talnero.libraries.user.data.model.account.AccountDetail
import talnero.libraries.user.data.model.domain.DomainDetail2
import talnero.libraries.user.data.model.user.User
import talnero.libraries.user.data.model.user.UserDetail
import talnero.libraries.user.domain.interactor.UserInteractor2
import kotlinx.coroutines.runBlocking

fun UserInteractor2.getUsersCountSync(): Int = runBlocking {
    getUsersCount()
}

fun UserInteractor2.getAllDomainsWithUserSync(): List<DomainAndUserPOJO> = runBlocking {
    getAllDomainsWithUser()
}

/**
 * A null at any link of the chain, or a null flag, becomes false, so callers cannot tell a
 * disabled feature from account detail that was never loaded.
 */
fun UserInteractor2.hasServiceCatalogFeature(): Boolean {
    return runBlocking {
        this@hasServiceCatalogFeature.getCurrentUserAccountDetail()?.accountInfo?.accountDetail?.serviceCatalogFeature ?: false
    }
}

/**
 * Unlike hasServiceCatalogFeature, a missing link or flag is returned as null instead of a
 * default, so the caller picks the fallback.
 */
fun UserInteractor2.isHybridViewEnabledSync(): Boolean? {
    return runBlocking {
        this@isHybridViewEnabledSync.getCurrentUserAccountDetail()?.accountInfo?.accountDetail?.hybridView
    }
}

/**
 * Reads the same account-detail record as the account helpers but takes the user branch; it is
 * null when userInfo or userDetail is absent.
 */
fun UserInteractor2.getCurrentUserDetailSync(): UserDetail? = runBlocking {
    this@getCurrentUserDetailSync.getCurrentUserAccountDetail()?.userInfo?.userDetail
}

fun UserInteractor2.getCurrentUserEntitySync(): UserEntity? = runBlocking {
    getCurrentUserEntity()
}

/**
 * No return type is declared, so this function returns whatever type updateCurrentUserAccountInfo
 * returns.
 */
fun UserInteractor2.updateUserAccountInfoSync(response: UserAccountDetailAPIResponse) = runBlocking {
    updateCurrentUserAccountInfo(response)
}

fun UserInteractor2.getCurrentAccountDetailSync(): AccountDetail? = runBlocking {
    this@getCurrentAccountDetailSync.getCurrentUserAccountDetail()?.accountInfo?.accountDetail
}

fun UserInteractor2.getCurrentDomainDetailSync(): DomainDetail2? = runBlocking {
    getCurrentDomainDetail()
}

fun UserInteractor2.getCurrentUserSync(): User? = runBlocking {
    getCurrentUser()
}

fun UserInteractor2.getCurrentUserSSOUserNameSync(): String? = runBlocking {
    getCurrentUserSSOUserName()
}

/**
 * The target user is chosen by primary key, and runBlocking waits for the switch to finish before
 * this function returns.
 */
fun UserInteractor2.switchCurrentUserSync(userEntityPK: Long) = runBlocking {
    switchCurrentUser(userEntityPK)
}

fun UserInteractor2.deleteCurrentUserSync() = runBlocking {
    deleteCurrentUser()
}

fun UserInteractor2.deleteDomainForPKSync(domainPK: Long) = runBlocking {
    deleteDomainForPK(domainPK)
}

fun UserInteractor2.getDomainDetailForPKSync(domainPK: Long): DomainDetail2? = runBlocking {
    getDomainDetailForPK(domainPK)
}

fun UserInteractor2.getDomainWithUserForDomainSync(domain: String): DomainAndUserPOJO? = runBlocking {
    getDomainWithUserForDomain(domain)
}

fun UserInteractor2.insertCurrentUserSync(user: User): Long = runBlocking {
    insertCurrentUser(user)
}

fun UserInteractor2.insertOrUpdateDomainSync(entity: DomainEntity): Long = runBlocking {
    insertOrUpdateDomain(entity)
}

fun UserInteractor2.saveCurrentUserSSOUserNameSync(ssoUserName: String) = runBlocking {
    saveCurrentUserSSOUserName(ssoUserName)
}
