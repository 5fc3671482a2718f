package talnero.libraries.user.domain.interactor;

import talnero.libraries.user.data.datasource.local.db.entity.DomainEntity;
import talnero.libraries.user.data.datasource.model.UserAccountDetailAPIResponse;
import talnero.libraries.user.data.model.user.User;

import gl.d;

/**
 * User and domain operations. Lookups are keyed by pk, by domain string, by account id, or by the
 * current user.
 */
public interface UserInteractor2 {
    Object deleteCurrentUser(d continuation);

    Object deleteDomainForPK(long pk, d continuation);

    Object getAllDomainsWithUser(d continuation);

    Object getCurrentDomainDetail(d continuation);

    Object getCurrentUser(d continuation);

    Object getCurrentUserAccountDetail(d continuation);

    Object getCurrentUserEntity(d continuation);

    Object getCurrentUserSSOUserName(d continuation);

    Object getDomainDetailForPK(long pk, d continuation);

    Object getDomainWithUserForDomain(String domain, d continuation);

    /**
     * Takes an account id. The repository method with the same role is keyed by a parameter named
     * account.
     */
    Object getUserEntityForAccountId(String accountId, d continuation);

    Object getUsersCount(d continuation);

    Object insertCurrentUser(User user, d continuation);

    Object insertOrUpdateDomain(DomainEntity domainEntity, d continuation);

    Object saveCurrentUserSSOUserName(String ssoUserName, d continuation);

    Object switchCurrentUser(long pk, d continuation);

    Object updateCurrentUserAccountInfo(UserAccountDetailAPIResponse userAccountDetailAPIResponse, d continuation);
}
