/*
 * Encrypts or decrypts only the userEmail of a DomainEntity through the injected Encryption,
 * returning a copy with every other field as given.
 */
package talnero.libraries.user.data.datasource.local.helper.encryption

import com.talnero.helpdesk.data.common.encryption.Encryption
import talnero.libraries.user.data.datasource.local.db.entity.DomainEntity

class DomainEntityEncryption(private val encryption: Encryption) {

    /**
     * A null userEmail stays null and skips the Encryption call.
     */
    fun decryptDomainEntity(domainEntity: DomainEntity): DomainEntity {
        return domainEntity.copy(
            userEmail = domainEntity.userEmail?.let { encryption.decryptString(it) }
        )
    }

    fun encryptDomainEntity(domainEntity: DomainEntity): DomainEntity {
        return domainEntity.copy(
            userEmail = domainEntity.userEmail?.let { encryption.encryptString(it) }
        )
    }
}
