package talnero.libraries.user.data.repository;

import talnero.libraries.core.data.repository.Repository;
import talnero.libraries.httpclient2.exception.HttpClient2Exception;
import talnero.libraries.user.data.datasource.local.db.entity.DomainEntity;
import talnero.libraries.user.data.datasource.local.db.entity.UserEntity;
import talnero.libraries.user.data.datasource.model.UserAccountDetailAPIResponse;
import talnero.libraries.user.data.model.account.BootstrapAccount;
import talnero.libraries.user.data.model.account.RequesterBootstrapAccount;
import talnero.libraries.user.data.model.user.User;

import gl.d;

import pl.l_2;
import pl.p_2;

/**
 * Store for users and their domains. Lookups are keyed by pk, by account string, or by the current
 * user. Every method that takes a trailing continuation returns Object and completes through that
 * continuation.
 */
public interface UserRepository extends Repository {
    /**
     * Callers must handle the declared ServerException and TransportException.
     */
    Object consumeDayPass(d continuation) throws HttpClient2Exception.ServerException, HttpClient2Exception.TransportException;

    Object deleteCurrentUser(d continuation);

    Object deleteDomainForPK(long pk, d continuation);

    Object deleteUser(long pk, d continuation);

    Object getAllDomainsWithUser(d continuation);

    Object getAllUserPk(d continuation);

    Object getAllUsersPKAndSecondaryProjectPipeId(d continuation);

    Object getBootstrapAccountFromLocal(d continuation);

    Object getBootstrapMe(d continuation);

    Object getCurrentDomainDetail(d continuation);

    Object getCurrentDomainEntity(d continuation);

    Object getCurrentUser(d continuation);

    Object getCurrentUserAccountInfo(d continuation);

    Object getCurrentUserEntity(d continuation);

    Object getDayPassConsumptionStatusFromRemote(d continuation);

    Object getDomainDetailForPK(long pk, d continuation);

    Object getDomainEntityForPK(long pk, d continuation);

    Object getDomainWithUserForDomain(String domain, d continuation);

    Object getRequesterBootstrapAccountFromLocal(d continuation);

    Object getUserAccountInfoForAccount(String account, d continuation);

    Object getUserAccountInfoForPK(long pk, d continuation);

    Object getUserEntityForAccount(String account, d continuation);

    Object getUserEntityForPK(long pk, d continuation);

    Object getUserForAccount(String account, d continuation);

    Object getUserForPK(long pk, d continuation);

    Object getUsersCount(d continuation);

    Object insertCurrentUser(User user, d continuation);

    Object insertOrUpdateDomain(DomainEntity domainEntity, d continuation);

    Object insertUser(UserEntity userEntity, d continuation);

    Object saveBootstrapAccountToLocal(BootstrapAccount bootstrapAccount, d continuation);

    Object saveRequesterBootstrapAccountToLocal(RequesterBootstrapAccount requesterBootstrapAccount, d continuation);

    Object switchCurrentUser(long pk, d continuation);

    Object updateCurrentUserAccountInfo(UserAccountDetailAPIResponse userAccountDetailAPIResponse, d continuation);

    Object updateCurrentUserDayPassConsumed(boolean dayPassConsumed, d continuation);

    Object updateCurrentUserFcmToken(String fcmToken, d continuation);

    Object updateCurrentUserIrisID(String irisId, d continuation);

    Object updateCurrentUserIsOccasionalAgent(boolean isOccasionalAgent, d continuation);

    Object updateCurrentUserNotificationConfigChangeVersion(int version, d continuation);

    Object updateCurrentUserPipeID(String pipeId, d continuation);

    Object updateCurrentUserSSOUserName(String ssoUserName, d continuation);

    Object updateDomain(DomainEntity domainEntity, d continuation);

    /**
     * Unlike the other methods, this is void and takes no continuation, so it gives no result and
     * cannot report an outcome through one.
     */
    void updateOccasionalAgentLocalUserType(User.UserType userType);

    Object updateUserFcmToken(String fcmToken, long pk, d continuation);

    Object updateUserPipeID(String pipeId, long pk, d continuation);

    public static final class DefaultImpls {
        /**
         * Passes every argument unchanged to Repository.DefaultImpls, with this repository as
         * receiver. The choice between remote and local data is made there, not here.
         */
        public static <T> Object fetchDataFromDataSource(UserRepository userRepository, boolean forceRefresh, l_2 fetchFromRemote, p_2 saveToLocal, l_2 fetchFromLocal, d continuation) {
            return Repository.DefaultImpls.fetchDataFromDataSource(userRepository, forceRefresh, fetchFromRemote, saveToLocal, fetchFromLocal, continuation);
        }
    }
}
