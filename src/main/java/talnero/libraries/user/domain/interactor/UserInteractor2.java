package talnero.libraries.user.domain.interactor;

import talnero.libraries.user.data.datasource.local.db.entity.DomainEntity;
import talnero.libraries.user.data.datasource.model.UserAccountDetailAPIResponse;
import talnero.libraries.user.data.model.user.User;

import kotlin.coroutines.Continuation;

/**
 * User and domain operations. Lookups are keyed by pk, by domain string, by account id, or by the
 * current user.
 */
public interface UserInteractor2 {
    Object deleteCurrentUser(Continuation continuation);

    Object deleteDomainForPK(long pk, Continuation continuation);

    Object getAllDomainsWithUser(Continuation continuation);

    Object getCurrentDomainDetail(Continuation continuation);

    Object getCurrentUser(Continuation continuation);

    Object getCurrentUserAccountDetail(Continuation continuation);

    Object getCurrentUserEntity(Continuation continuation);

    Object getCurrentUserSSOUserName(Continuation continuation);

    Object getDomainDetailForPK(long pk, Continuation continuation);

    Object getDomainWithUserForDomain(String domain, Continuation continuation);

    /**
     * Takes an account id. The repository method with the same role is keyed by a parameter named
     * account.
     */
    Object getUserEntityForAccountId(String accountId, Continuation continuation);

    Object getUsersCount(Continuation continuation);

    Object insertCurrentUser(User user, Continuation continuation);

    Object insertOrUpdateDomain(DomainEntity domainEntity, Continuation continuation);

    Object saveCurrentUserSSOUserName(String ssoUserName, Continuation continuation);

    Object switchCurrentUser(long pk, Continuation continuation);

    Object updateCurrentUserAccountInfo(UserAccountDetailAPIResponse userAccountDetailAPIResponse, Continuation continuation);
}
