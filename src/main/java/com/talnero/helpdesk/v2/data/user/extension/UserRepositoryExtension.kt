/*
 * Wraps UserRepository calls in runBlocking so callers outside a coroutine can read and update
 * user and domain records, each call blocking its thread until the wrapped call returns. Getters
 * of nested fields chain safe calls, so a missing record or a null link yields null.
 */
package com.talnero.helpdesk.v2.data.user.extension

import talnero.libraries.user.data.datasource.local.db.entity.DomainEntity
import talnero.libraries.user.data.datasource.local.db.entity.UserEntity
import talnero.libraries.user.data.model.UserAccountInfo
import talnero.libraries.user.data.repository.UserRepository
import kotlinx.coroutines.runBlocking

/**
 * Calls getUserAccountInfoForPKSync inside its own runBlocking, so the lookup nests one
 * runBlocking in another on the same thread.
 */
fun UserRepository.getUserIrisUrlSync(userPK: Long): String? =
    runBlocking {
        getUserAccountInfoForPKSync(userPK)
            ?.accountInfo
            ?.configuration
            ?.irisNotificationUrl
    }

/**
 * Same lookup as getUserIrisUrlSync, but the token comes from the user detail, not the account
 * configuration.
 */
fun UserRepository.getUserIrisJwtTokenSync(userPK: Long): String? =
    runBlocking {
        getUserAccountInfoForPKSync(userPK)
            ?.userInfo
            ?.userDetail
            ?.irisJwtToken
    }

/**
 * Each pair holds a user PK and that user's secondary project pipe ID, which may be null.
 */
fun UserRepository.getAllUsersPKAndSecondaryProjectPipeIdSync(): List<Pair<Long, String?>> =
    runBlocking {
        getAllUsersPKAndSecondaryProjectPipeId()
    }

fun UserRepository.getUserAccountInfoForPKSync(userPK: Long): UserAccountInfo? =
    runBlocking {
        getUserAccountInfoForPK(userPK)
    }

fun UserRepository.getDomainEntityForPKSync(domainPK: Long): DomainEntity? =
    runBlocking {
        getDomainEntityForPK(domainPK)
    }

fun UserRepository.getUserIrisIDSync(userPK: Long): String? =
    runBlocking {
        // Reads irisId from the user entity, not from the account info used by the URL and token
        // getters.
        getUserEntityForPKSync(userPK)?.irisId
    }

fun UserRepository.getUserEntityForPKSync(userPK: Long): UserEntity? =
    runBlocking {
        getUserEntityForPK(userPK)
    }

fun UserRepository.getAllUserPK(): List<Long> =
    runBlocking {
        getAllUserPk()
    }

fun UserRepository.getCurrentUserIrisIDSync(): String? =
    runBlocking {
        getCurrentUserEntity()?.irisId
    }

fun UserRepository.getCurrentUserNotificationConfigChangeVersionSync(): Int =
    runBlocking {
        // The elvis after runBlocking turns both a missing current user and a null version into 0.
        getCurrentUserEntity()?.notificationConfigChangeVersion
    } ?: 0

fun UserRepository.insertUserSync(entity: UserEntity): Long =
    runBlocking { insertUser(entity) }

fun UserRepository.saveCurrentUserIrisIDSync(irisID: String): Unit =
    runBlocking { updateCurrentUserIrisID(irisID) }

fun UserRepository.saveCurrentUserNotificationConfigChangeVersionSync(version: Int): Unit =
    runBlocking { updateCurrentUserNotificationConfigChangeVersion(version) }

fun UserRepository.saveCurrentUserPipeIDSync(pipeID: String): Unit =
    runBlocking { updateCurrentUserPipeID(pipeID) }

/**
 * Targets the user given by userPK; saveCurrentUserFcmTokenSync updates only the current user.
 */
fun UserRepository.saveUserMainProjectFcmTokenSync(fcmToken: String, userPK: Long): Unit =
    runBlocking { updateUserFcmToken(fcmToken, userPK) }

fun UserRepository.saveCurrentUserFcmTokenSync(fcmToken: String): Unit =
    runBlocking { updateCurrentUserFcmToken(fcmToken) }

fun UserRepository.saveUserPipeIDSync(pipeID: String, userPK: Long): Unit =
    runBlocking { updateUserPipeID(pipeID, userPK) }

fun UserRepository.updateDomainSync(entity: DomainEntity): Unit =
    runBlocking { updateDomain(entity) }
