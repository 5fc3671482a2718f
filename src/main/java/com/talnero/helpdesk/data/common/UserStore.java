/*
 * Keeps signed-in accounts in the local database through the user DAO, encrypting the token,
 * email, user id, secondary JWT token and push registration key with Encryption before they are
 * written and decrypting them when they are read. Most methods act on the DAO's current user row,
 * and the overloads that take a primary key or account id read other stored accounts. User detail,
 * account detail, properties and custom translations are kept in the entity as Gson JSON strings.
 * When no row matches, most getters return "", false, 0, an empty map or list, or null.
 * switchCurrentUser changes which row the current-user methods act on.
 */
package com.talnero.helpdesk.data.common;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.app.database.TalneRoDatabase;
import com.talnero.helpdesk.app.database.UserAccount;
import com.talnero.helpdesk.app.database.UserWithDomain;
import com.talnero.helpdesk.app.database.dao.UserDao;
import com.talnero.helpdesk.app.database.model.entity.DomainEntity;
import com.talnero.helpdesk.app.database.model.entity.UserEntity;
import com.talnero.helpdesk.data.common.encryption.Encryption;
import com.talnero.helpdesk.domain.user.model.AccountDetail;
import com.talnero.helpdesk.domain.user.model.User;
import com.talnero.helpdesk.domain.user.model.UserDetail;
import com.talnero.helpdesk.domain.user.model.UserProperties;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class UserStore {
    private Context context;
    private Encryption encryption;
    private TalneRoDatabase talneRoDatabase;
    private Gson gson;
    private UserDao userDao;

    public UserStore(Context context, Gson gson, Encryption encryption, TalneRoDatabase talneRoDatabase) {
        this.context = context;
        this.gson = gson;
        this.encryption = encryption;
        this.talneRoDatabase = talneRoDatabase;
        // The DAO is fetched once here and reused by every instance method; the static
        // getUserLanguage fetches its own.
        this.userDao = talneRoDatabase.getUserDao();
    }

    @Nullable
    public User getUser() {
        String email;
        String userName;
        String accountId;
        UserEntity user = this.userDao.getCurrentUser();
        if (user != null) {
            email = user.getEmail();
            userName = user.getUserName();
            accountId = user.getAccountId();
            String userType = user.getUserType();
            String token = user.getToken();
            String userId = user.getEncryptedUserId();
            // A null stored id is passed to User as null and is never decrypted.
            if (userId != null) {
                userId = decodeUserId(userId);
            }
            if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userType) && !TextUtils.isEmpty(token)) {
                String decodedEmail = decodeUserEmail(email);
                return new User(userName, decodedEmail, User.UserType.valueOf(userType), decodeToken(token), accountId, userId);
            }
            return null;
        }
        return null;
    }

    @Nullable
    public UserEntity getCurrentUserEntity() {
        return this.userDao.getCurrentUser();
    }

    @Nullable
    public UserEntity getUserEntityForAccountId(String accountId) {
        UserEntity userEntity = this.userDao.getUserByAccountId(accountId);
        return userEntity;
    }

    @Nullable
    public UserEntity getUserEntityForPk(Long userEntityPk) {
        if (userEntityPk != null) {
            return this.userDao.getUserByPk(userEntityPk.longValue());
        }
        return null;
    }

    @Nullable
    public void updateUser(UserEntity userEntity) {
        this.userDao.updateUser(userEntity);
    }

    public Long getCurrentUserEntityPk() {
        UserEntity user = this.userDao.getCurrentUser();
        if (user != null) {
            return user.getPk();
        }
        return null;
    }

    /**
     * Parses the stored user detail JSON and decrypts its id and secondary JWT token in place
     * before returning it. It returns null when there is no current user or the JSON column is
     * empty.
     */
    public UserDetail getUserDetails() {
        UserDetail userDetail;
        UserEntity user = this.userDao.getCurrentUser();
        if (user != null && StringUtils.isNotEmpty(user.getUserDetail())) {
            userDetail = this.gson.fromJson(user.getUserDetail(), UserDetail.class);
            String userId = decodeUserId(userDetail.getId());
            String irisToken = decodeIrisToken(userDetail.getIrisJwtToken());
            userDetail.setId(userId);
            userDetail.setIrisJwtToken(irisToken);
        } else {
            userDetail = null;
        }
        return userDetail;
    }

    /**
     * Same as getUserDetails, but reads the row with this primary key instead of the current one.
     */
    public UserDetail getUserDetailsForPk(long userEntityPk) {
        UserDetail userDetail;
        UserEntity user = this.userDao.getUserByPk(userEntityPk);
        if (user != null && StringUtils.isNotEmpty(user.getUserDetail())) {
            userDetail = this.gson.fromJson(user.getUserDetail(), UserDetail.class);
            String userId = decodeUserId(userDetail.getId());
            String irisToken = decodeIrisToken(userDetail.getIrisJwtToken());
            userDetail.setId(userId);
            userDetail.setIrisJwtToken(irisToken);
        } else {
            userDetail = null;
        }
        return userDetail;
    }

    /**
     * Only the email inside the properties is stored encrypted, so it is the only field decrypted
     * here. With no data it returns an object whose fields are all null, so callers never receive
     * null.
     */
    public UserProperties getUserProperties() {
        UserProperties userProperties;
        UserEntity user = this.userDao.getCurrentUser();
        if (user != null && StringUtils.isNotEmpty(user.getUserProperties())) {
            userProperties = this.gson.fromJson(user.getUserProperties(), UserProperties.class);
            userProperties.setEmail(decodeUserEmail(userProperties.getEmail()));
        } else {
            userProperties = new UserProperties(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        }
        return userProperties;
    }

    public HashMap<String, String> getCustomTranslations() {
        UserEntity user = this.userDao.getCurrentUser();
        if (user != null && StringUtils.isNotEmpty(user.getCustomTranslations())) {
            // The JSON is parsed as String-to-Object and cast to the declared HashMap type.
            return (HashMap) this.gson.fromJson(user.getCustomTranslations(), new TypeToken<HashMap<String, Object>>() {
            }.getType());
        }
        return new HashMap();
    }

    /**
     * Saves freshly fetched account data onto the current user and its domain row in one DAO
     * write. Nothing is written when there is no current user, but the email inside userProperties
     * has already been encrypted by then.
     */
    public void updateUser(AccountDetail accountDetail, UserDetail userDetail, UserProperties userProperties, HashMap<String, String> translations) {
        // A Gson round trip builds a separate copy of userDetail, so encrypting its id and token
        // below leaves the caller's object in plaintext.
        String accountDetailsJson = this.gson.toJson(userDetail);
        UserDetail encodedUserDetail = this.gson.fromJson(accountDetailsJson, UserDetail.class);
        String userId = encodeUserId(encodedUserDetail.getId());
        String irisToken = encodeIrisToken(encodedUserDetail.getIrisJwtToken());
        encodedUserDetail.setId(userId);
        encodedUserDetail.setIrisJwtToken(irisToken);
        if (userProperties.getEmail() != null) {
            // This changes the caller's userProperties object in place, and the caller's copy then
            // holds the encrypted email.
            userProperties.setEmail(encodeUserEmail(userProperties.getEmail()));
        }
        UserWithDomain userWithDomain = this.userDao.getCurrentUserWithDomain();
        if (userWithDomain != null) {
            UserEntity userEntity = userWithDomain.getUserEntity();
            userEntity.setUserDetail(this.gson.toJson(encodedUserDetail));
            // The entity's user id column receives the encrypted id, the same value put into the
            // detail JSON.
            userEntity.setUserId(userId);
            userEntity.setAccountId(accountDetail.getId());
            userEntity.setAccountDetail(this.gson.toJson(accountDetail));
            userEntity.setUserProperties(this.gson.toJson(userProperties));
            userEntity.setCustomTranslations(this.gson.toJson(translations));
            DomainEntity domainEntity = userWithDomain.getDomainEntity();
            domainEntity.setDisplayName(encodedUserDetail.getDisplayName());
            // The entity's email is already ciphertext, so the domain row gets the encrypted email
            // too.
            domainEntity.setEmail(userEntity.getEmail());
            // Entity and domain are saved together through insertUserWithDomain rather than
            // updateUser.
            this.userDao.insertUserWithDomain(userWithDomain);
        }
    }

    public AccountDetail getAccountDetails() {
        AccountDetail accountDetail;
        UserEntity user = this.userDao.getCurrentUser();
        if (user != null && StringUtils.isNotEmpty(user.getAccountDetail())) {
            accountDetail = this.gson.fromJson(user.getAccountDetail(), AccountDetail.class);
        } else {
            accountDetail = null;
        }
        return accountDetail;
    }

    /**
     * With no stored account detail this reports false.
     */
    public boolean isAnalyticsEnabled() {
        AccountDetail accountDetail = getAccountDetails();
        if (accountDetail != null) {
            return accountDetail.isAnalyticsEnabled();
        }
        return false;
    }

    /**
     * Returns the decrypted push registration key, or "" when there is no current user or no key.
     */
    public String getNotificationsRegistrationKey() {
        UserEntity user = this.userDao.getCurrentUser();
        if (user != null && StringUtils.isNotEmpty(user.getRegistrationKey())) {
            return decodeNotificationsRegistrationKey(user.getRegistrationKey());
        }
        return "";
    }

    /**
     * The key is encrypted before it is stored, and the call does nothing when no user is current.
     */
    public void saveRegistrationKey(@Nullable String registrationKey) {
        UserEntity userEntity = this.userDao.getCurrentUser();
        if (userEntity != null) {
            userEntity.setRegistrationKey(encodeNotificationsRegistrationKey(registrationKey));
            this.userDao.updateUser(userEntity);
        }
    }

    public void saveSsoUserName(String ssoName) {
        UserEntity userEntity = this.userDao.getCurrentUser();
        if (userEntity != null) {
            userEntity.setSsoUserName(ssoName);
            this.userDao.updateUser(userEntity);
        }
    }

    public boolean isRegisteredForPush() {
        UserEntity user = this.userDao.getCurrentUser();
        // A missing row and a null flag both count as not registered.
        return (user == null || user.isPushRegistered() == null) ? false : user.isPushRegistered().booleanValue();
    }

    public void setPushRegistered() {
        UserEntity user = this.userDao.getCurrentUser();
        if (user != null) {
            user.setPushRegistered(true);
            this.userDao.updateUser(user);
        }
    }

    public String getSsoUserName() {
        UserEntity user = this.userDao.getCurrentUser();
        // A null or empty SSO name comes back as "".
        return (user == null || !StringUtils.isNotEmpty(user.getSsoUserName())) ? "" : user.getSsoUserName();
    }

    public Integer getLastNotificationConfigChangeVersion() {
        UserEntity user = this.userDao.getCurrentUser();
        // With no row or no stored value the version is 0, so any positive version from the server
        // is treated as newer.
        return (user == null || user.getNotificationConfigChangeVersion() == null) ? 0 : user.getNotificationConfigChangeVersion();
    }

    public void updateNotificationConfigChangeVersion(Integer configChangeVersion) {
        UserEntity user = this.userDao.getCurrentUser();
        if (user != null) {
            user.setNotificationConfigChangeVersion(configChangeVersion);
            this.userDao.updateUser(user);
        }
    }

    public boolean isOrgV2Enabled() {
        UserWithDomain userWithDomain = this.userDao.getCurrentUserWithDomain();
        // Reads the flag from the domain joined to the current user, and false when no user is
        // current.
        return userWithDomain != null ? userWithDomain.getDomainEntity().isOrgV2Enabled() : false;
    }

    @NonNull
    public String getOrgV2LogoutUrl() {
        UserWithDomain userWithDomain = this.userDao.getCurrentUserWithDomain();
        return (userWithDomain == null || userWithDomain.getDomainEntity().getOrgV2LogoutUrl() == null) ? "" : userWithDomain.getDomainEntity().getOrgV2LogoutUrl();
    }

    public String getDisplayDomain() {
        UserWithDomain userWithDomain = this.userDao.getCurrentUserWithDomain();
        return (userWithDomain == null || userWithDomain.getDomainEntity().getDisplayDomain() == null) ? "" : userWithDomain.getDomainEntity().getDisplayDomain();
    }

    /**
     * The context argument is not used, and the DAO alone decides which row counts as current.
     */
    public void deleteCurrentUser(Context context) {
        this.userDao.deleteCurrentUser();
    }

    public int getUsersCount() {
        return this.userDao.getUsersCount();
    }

    /**
     * The domain row must already exist, because getAccountByDomain's result is dereferenced at
     * once. The id, email and token are encrypted before the entity is built, and a null id or
     * email is stored as null.
     */
    public void insertCurrentUser(@NonNull User user) {
        UserAccount userAccount = this.userDao.getAccountByDomain(user.getDomain());
        DomainEntity domainEntity = userAccount.getDomainEntity();
        String userId = user.getUserId();
        if (user.getUserId() != null) {
            userId = encodeUserId(user.getUserId());
        }
        String email = user.getEmail();
        if (user.getEmail() != null) {
            email = encodeUserEmail(user.getEmail());
        }
        UserEntity userEntity = new UserEntity(null, user.getAccountId(), userId, null, null, null, user.getDomain(), email, user.getUserType().getName(), encodeToken(user.getAuthToken()), null, null, null, null, true, null, null, null, domainEntity.getPk());
        // The domain row stores the same encrypted email as the user row.
        domainEntity.setEmail(email);
        long userPk = this.userDao.insertUser(userEntity, domainEntity);
        // The user type is also saved in its own table, keyed by the primary key that insertUser
        // returns.
        this.talneRoDatabase.getUserTypeDao().saveUserType(userPk, user.getUserType());
    }

    @Nullable
    public boolean isAnyUserSignedInDomain(@NonNull String domain) {
        UserAccount accountWithDomainUserEntity = this.userDao.getAccountByDomain(domain);
        return (accountWithDomainUserEntity == null || accountWithDomainUserEntity.getUserEntity() == null) ? false : true;
    }

    @NonNull
    public List<UserAccount> getAllUserAccounts() {
        List<UserAccount> accountWithDomainUserEntityList = this.userDao.getAllUserAccounts();
        if (accountWithDomainUserEntityList != null) {
            for (UserAccount accountWithDomainUserEntity : accountWithDomainUserEntityList) {
                if (accountWithDomainUserEntity.getDomainEntity().getEmail() != null) {
                    accountWithDomainUserEntity.getDomainEntity().setEmail(decodeUserEmail(accountWithDomainUserEntity.getDomainEntity().getEmail()));
                }
                UserEntity userEntity = accountWithDomainUserEntity.getUserEntity();
                if (userEntity != null) {
                    if (userEntity.getEmail() != null) {
                        userEntity.setEmail(decodeUserEmail(userEntity.getEmail()));
                    }
                    if (userEntity.getToken() != null) {
                        userEntity.setToken(decodeToken(userEntity.getToken()));
                    }
                    if (userEntity.getEncryptedUserId() != null) {
                        // The plaintext id goes into the userId field and the encrypted id is kept
                        // in its own field.
                        userEntity.setUserId(decodeUserId(userEntity.getEncryptedUserId()));
                    }
                }
            }
            return accountWithDomainUserEntityList;
        }
        return new ArrayList();
    }

    public void switchCurrentUser(long userEntityPk) {
        // After this call, every method that reads the DAO's current user acts on the row with
        // this key.
        this.userDao.switchCurrentUser(userEntityPk);
    }

    /**
     * Same as the no-argument version, but reads the row with the given user primary key.
     */
    public String getNotificationsRegistrationKey(long userEntityPk) {
        UserEntity user = this.userDao.getUserByPk(userEntityPk);
        if (user != null && StringUtils.isNotEmpty(user.getRegistrationKey())) {
            return decodeNotificationsRegistrationKey(user.getRegistrationKey());
        }
        return "";
    }

    /**
     * Reads the flag straight from the domain row with this key, and false when that row is
     * missing.
     */
    public boolean isOrgV2Enabled(long domainEntityPk) {
        DomainEntity domainEntity = this.userDao.getDomainEntity(domainEntityPk);
        return domainEntity != null ? domainEntity.isOrgV2Enabled() : false;
    }

    @NonNull
    public String getOrgV2LogoutUrl(long domainEntityPk) {
        DomainEntity domainEntity = this.userDao.getDomainEntity(domainEntityPk);
        return (domainEntity == null || domainEntity.getOrgV2LogoutUrl() == null) ? "" : domainEntity.getOrgV2LogoutUrl();
    }

    @Nullable
    public User getUser(long domainEntityPk) {
        String email;
        String userName;
        String accountId;
        UserEntity user = this.userDao.getUserByPk(domainEntityPk);
        if (user != null) {
            email = user.getEmail();
            userName = user.getUserName();
            accountId = user.getAccountId();
            String userType = user.getUserType();
            String token = user.getToken();
            String userId = user.getEncryptedUserId();
            if (userId != null) {
                userId = decodeUserId(userId);
            }
            if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userType) && !TextUtils.isEmpty(token)) {
                String decodedEmail = decodeUserEmail(email);
                return new User(userName, decodedEmail, User.UserType.valueOf(userType), decodeToken(token), accountId, userId);
            }
            return null;
        }
        return null;
    }

    public void clearDomainData(long domainEntityPk) {
        this.userDao.clearDomainData(domainEntityPk);
    }

    public void deleteUser(long userEntityPk) {
        this.userDao.deleteUser(userEntityPk);
    }

    /**
     * Returns the domain string for this domain row, or "" when the row or the DAO is missing.
     */
    public String getDomainForTheDomainEntityPk(long domainEntityPk) {
        if (this.userDao != null) {
            DomainEntity domainEntity = this.userDao.getDomainEntity(domainEntityPk);
            return domainEntity != null ? domainEntity.getDomain() : "";
        }
        return "";
    }

    public HashMap<String, String> getCustomTranslationsForAccountId(String accountId) {
        // Same as getCustomTranslations, but reads the row matched by account id instead of the
        // current user.
        UserEntity user = this.userDao.getUserByAccountId(accountId);
        if (user != null && StringUtils.isNotEmpty(user.getCustomTranslations())) {
            return (HashMap) this.gson.fromJson(user.getCustomTranslations(), new TypeToken<HashMap<String, Object>>() {
            }.getType());
        }
        return new HashMap();
    }

    /**
     * Each encode method has a matching decode method, and both call the same Encryption instance,
     * so values written by one can be read back by the other.
     */
    private String encodeToken(String token) {
        return this.encryption.encryptString(token);
    }

    private String decodeToken(String token) {
        return this.encryption.decryptString(token);
    }

    private String encodeUserEmail(String email) {
        return this.encryption.encryptString(email);
    }

    private String decodeUserEmail(String email) {
        return this.encryption.decryptString(email);
    }

    private String encodeUserId(String userId) {
        return this.encryption.encryptString(userId);
    }

    private String decodeUserId(String userId) {
        return this.encryption.decryptString(userId);
    }

    private String encodeIrisToken(String irisToken) {
        return this.encryption.encryptString(irisToken);
    }

    private String decodeIrisToken(String irisToken) {
        return this.encryption.decryptString(irisToken);
    }

    private String encodeNotificationsRegistrationKey(String registrationKey) {
        return this.encryption.encryptString(registrationKey);
    }

    private String decodeNotificationsRegistrationKey(String registrationKey) {
        return this.encryption.decryptString(registrationKey);
    }

    /**
     * Static so that callers without a UserStore can read the language from the current user's
     * stored detail. No decryption is needed because only the language field is read. It returns
     * null when there is no row, no detail JSON, or the JSON parses to null.
     */
    public static String getUserLanguage(Context context, Gson gson, TalneRoDatabase talneRoDatabase) {
        UserDetail userDetail;
        UserEntity user = talneRoDatabase.getUserDao().getCurrentUser();
        if (user != null && StringUtils.isNotEmpty(user.getUserDetail()) && (userDetail = gson.fromJson(user.getUserDetail(), UserDetail.class)) != null) {
            return userDetail.getLanguage();
        }
        return null;
    }
}
