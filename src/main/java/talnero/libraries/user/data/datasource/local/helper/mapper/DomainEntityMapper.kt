/*
 * Maps a locally stored DomainEntity into a DomainDetail2 model, one field at a time, with no
 * encryption step of its own.
 */
package talnero.libraries.user.data.datasource.local.helper.mapper

import talnero.libraries.user.data.datasource.local.db.entity.DomainEntity
import talnero.libraries.user.data.model.domain.DomainDetail2

class DomainEntityMapper {

    fun mapToDomainDetail(domainEntity: DomainEntity): DomainDetail2 {
        // A null domain, displayDomain, orgV2 login URL or orgV2 logout URL becomes an empty
        // string, while orgV2DefaultSsoUrl and orgUrl are passed through without that default.
        return DomainDetail2(
            domain = domainEntity.domain.orEmpty(),
            displayDomain = domainEntity.displayDomain.orEmpty(),
            googleSignInEnabled = domainEntity.isGoogleSignInEnabled,
            orgV2Enabled = domainEntity.isOrgV2Enabled,
            orgV2LoginUrl = domainEntity.orgV2LoginUrl.orEmpty(),
            orgV2LogoutUrl = domainEntity.orgV2LogoutUrl.orEmpty(),
            orgV2DefaultSsoUrl = domainEntity.orgV2DefaultSsoUrl,
            orgUrl = domainEntity.orgUrl
        )
    }
}
