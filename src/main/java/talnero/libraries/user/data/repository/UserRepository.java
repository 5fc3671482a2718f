package talnero.libraries.user.data.repository;

import talnero.libraries.core.data.repository.Repository;
import talnero.libraries.httpclient2.exception.HttpClient2Exception;
import talnero.libraries.user.data.datasource.local.db.entity.DomainEntity;
import talnero.libraries.user.data.datasource.local.db.entity.UserEntity;
import talnero.libraries.user.data.datasource.model.UserAccountDetailAPIResponse;
import talnero.libraries.user.data.model.account.BootstrapAccount;
import talnero.libraries.user.data.model.account.RequesterBootstrapAccount;
import talnero.libraries.user.data.model.user.User;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Store for users and their domains. Lookups are keyed by pk, by account string, or by the current
 * user. Every method that takes a trailing continuation returns Object and completes through that
 * continuation.
 */
public interface UserRepository extends Repository {
    /**
     * Callers must handle the declared ServerException and TransportException.
     */
    Object consumeDayPass(Continuation continuation) throws HttpClient2Exception.ServerException, HttpClient2Exception.TransportException;

    Object deleteCurrentUser(Continuation continuation);

    Object deleteDomainForPK(long pk, Continuation continuation);

    Object deleteUser(long pk, Continuation continuation);

    Object getAllDomainsWithUser(Continuation continuation);

    Object getAllUserPk(Continuation continuation);

    Object getAllUsersPKAndSecondaryProjectPipeId(Continuation continuation);

    Object getBootstrapAccountFromLocal(Continuation continuation);

    Object getBootstrapMe(Continuation continuation);

    Object getCurrentDomainDetail(Continuation continuation);

    Object getCurrentDomainEntity(Continuation continuation);

    Object getCurrentUser(Continuation continuation);

    Object getCurrentUserAccountInfo(Continuation continuation);

    Object getCurrentUserEntity(Continuation continuation);

    Object getDayPassConsumptionStatusFromRemote(Continuation continuation);

    Object getDomainDetailForPK(long pk, Continuation continuation);

    Object getDomainEntityForPK(long pk, Continuation continuation);

    Object getDomainWithUserForDomain(String domain, Continuation continuation);

    Object getRequesterBootstrapAccountFromLocal(Continuation continuation);

    Object getUserAccountInfoForAccount(String account, Continuation continuation);

    Object getUserAccountInfoForPK(long pk, Continuation continuation);

    Object getUserEntityForAccount(String account, Continuation continuation);

    Object getUserEntityForPK(long pk, Continuation continuation);

    Object getUserForAccount(String account, Continuation continuation);

    Object getUserForPK(long pk, Continuation continuation);

    Object getUsersCount(Continuation continuation);

    Object insertCurrentUser(User user, Continuation continuation);

    Object insertOrUpdateDomain(DomainEntity domainEntity, Continuation continuation);

    Object insertUser(UserEntity userEntity, Continuation continuation);

    Object saveBootstrapAccountToLocal(BootstrapAccount bootstrapAccount, Continuation continuation);

    Object saveRequesterBootstrapAccountToLocal(RequesterBootstrapAccount requesterBootstrapAccount, Continuation continuation);

    Object switchCurrentUser(long pk, Continuation continuation);

    Object updateCurrentUserAccountInfo(UserAccountDetailAPIResponse userAccountDetailAPIResponse, Continuation continuation);

    Object updateCurrentUserDayPassConsumed(boolean dayPassConsumed, Continuation continuation);

    Object updateCurrentUserFcmToken(String fcmToken, Continuation continuation);

    Object updateCurrentUserIrisID(String irisId, Continuation continuation);

    Object updateCurrentUserIsOccasionalAgent(boolean isOccasionalAgent, Continuation continuation);

    Object updateCurrentUserNotificationConfigChangeVersion(int version, Continuation continuation);

    Object updateCurrentUserPipeID(String pipeId, Continuation continuation);

    Object updateCurrentUserSSOUserName(String ssoUserName, Continuation continuation);

    Object updateDomain(DomainEntity domainEntity, Continuation continuation);

    /**
     * Unlike the other methods, this is void and takes no continuation, so it gives no result and
     * cannot report an outcome through one.
     */
    void updateOccasionalAgentLocalUserType(User.UserType userType);

    Object updateUserFcmToken(String fcmToken, long pk, Continuation continuation);

    Object updateUserPipeID(String pipeId, long pk, Continuation continuation);

    public static final class DefaultImpls {
        /**
         * Passes every argument unchanged to Repository.DefaultImpls, with this repository as
         * receiver. The choice between remote and local data is made there, not here.
         */
        public static <T> Object fetchDataFromDataSource(UserRepository userRepository, boolean forceRefresh, Function1 fetchFromRemote, Function2 saveToLocal, Function1 fetchFromLocal, Continuation continuation) {
            return Repository.DefaultImpls.fetchDataFromDataSource(userRepository, forceRefresh, fetchFromRemote, saveToLocal, fetchFromLocal, continuation);
        }
    }
}
