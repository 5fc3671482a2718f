/*
 * Room table row holding a domain's sign-in settings, its login, logout and SSO URLs, and the
 * linked user's email and name.
 */
package talnero.libraries.user.data.datasource.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null domainPk on insert lets Room generate the key.
 */
@Entity
data class DomainEntity(
    @PrimaryKey(autoGenerate = true) var domainPk: Long?,
    val domain: String?,
    val displayDomain: String?,
    val isGoogleSignInEnabled: Boolean,
    val isOrgV2Enabled: Boolean,
    val orgV2LoginUrl: String?,
    val orgV2LogoutUrl: String?,
    val orgV2DefaultSsoUrl: String?,
    var userEmail: String?,
    var userName: String?,
    val orgUrl: String?
)
