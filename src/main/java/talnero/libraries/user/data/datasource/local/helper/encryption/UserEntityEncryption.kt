/*
 * Encrypts and decrypts the sensitive fields of a UserEntity with the injected Encryption,
 * including values nested inside its JSON userDetail and userProperties columns. Top-level string
 * fields are transformed directly. The JSON columns are parsed by UserEntityParser, patched, and
 * re-serialized with Gson. Both directions take the nested id and email from the transformed
 * top-level userId and userEmail rather than from the nested values, so the two stay in step.
 */
package talnero.libraries.user.data.datasource.local.helper.encryption

import com.talnero.helpdesk.data.common.encryption.Encryption
import com.google.gson.Gson
import talnero.libraries.user.data.datasource.local.db.entity.UserEntity
import talnero.libraries.user.data.datasource.local.helper.parser.UserEntityParser

class UserEntityEncryption(
    private val encryption: Encryption,
    private val gson: Gson,
    private val userEntityParser: UserEntityParser,
) {

    /**
     * Each top-level field is decrypted on its own, and a null field stays null without calling
     * Encryption.
     */
    fun decryptUserEntity(userEntity: UserEntity): UserEntity {
        val decryptedUserId = userEntity.userId?.let { encryption.decryptString(it) }
        val decryptedUserEmail = userEntity.userEmail?.let { encryption.decryptString(it) }
        val decryptedAtok = userEntity.aTok?.let { encryption.decryptString(it) }
        val decryptedNotificationRegistrationKey =
            userEntity.notificationsRegistrationKey?.let { encryption.decryptString(it) }
        val decryptedMainProjectFCMToken =
            userEntity.mainProjectFcmToken?.let { encryption.decryptString(it) }

        val decryptedUserDetails = userEntityParser.getDeSerializedUserDetail(userEntity.userDetail)
        // apply mutates the parsed detail object, and that mutated object is what gets serialized
        // below; its id is replaced by the decrypted userId instead of being decrypted from its
        // own stored value.
        decryptedUserDetails?.apply {
            id = decryptedUserId
            irisJwtToken = encryption.decryptString(irisJwtToken)
        }

        // If userEmail is null, the properties' email becomes null even when the stored JSON held
        // a value.
        val decryptedUserProperties =
            userEntityParser.getDeSerializedUserProperties(userEntity.userProperties)?.copy(
                email = decryptedUserEmail
            )

        return userEntity.copy(
            userId = decryptedUserId,
            userDetail = decryptedUserDetails?.let { gson.toJson(it) },
            userProperties = decryptedUserProperties?.let { gson.toJson(it) },
            userEmail = decryptedUserEmail,
            aTok = decryptedAtok,
            notificationsRegistrationKey = decryptedNotificationRegistrationKey,
            mainProjectFcmToken = decryptedMainProjectFCMToken
        )
    }

    /**
     * This mirrors decryptUserEntity: the same fields, taken from the same sources, pass through
     * encryptString instead.
     */
    fun encryptUserEntity(userEntity: UserEntity): UserEntity {
        val encryptedUserId = userEntity.userId?.let { encryption.encryptString(it) }
        val encryptedUserEmail = userEntity.userEmail?.let { encryption.encryptString(it) }
        val encryptedAtok = userEntity.aTok?.let { encryption.encryptString(it) }
        val encryptedNotificationRegistrationKey =
            userEntity.notificationsRegistrationKey?.let { encryption.encryptString(it) }
        val encryptedMainProjectFCMToken =
            userEntity.mainProjectFcmToken?.let { encryption.encryptString(it) }

        val encryptedUserDetails =
            userEntityParser.getDeSerializedUserDetail(userEntity.userDetail)?.apply {
                id = encryptedUserId
                irisJwtToken = encryption.encryptString(irisJwtToken)
            }

        val encryptedUserProperties =
            userEntityParser.getDeSerializedUserProperties(userEntity.userProperties)?.copy(
                email = encryptedUserEmail
            )

        // mainProjectFcmToken is encrypted here, matching decryptUserEntity.
        return userEntity.copy(
            userId = encryptedUserId,
            userEmail = encryptedUserEmail,
            userDetail = encryptedUserDetails?.let { gson.toJson(it) },
            userProperties = encryptedUserProperties?.let { gson.toJson(it) },
            aTok = encryptedAtok,
            notificationsRegistrationKey = encryptedNotificationRegistrationKey,
            mainProjectFcmToken = encryptedMainProjectFCMToken
        )
    }

    /**
     * Encrypts a token given on its own, with the same Encryption used for mainProjectFcmToken.
     */
    fun encryptFcmToken(fcmToken: String): String = encryption.encryptString(fcmToken)
}
