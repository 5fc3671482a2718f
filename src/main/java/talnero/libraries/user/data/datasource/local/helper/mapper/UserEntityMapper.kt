/*
 * Moves user data between the stored UserEntity and the models the app uses.
 * mapFromUserAccountResponse takes a server response, serializes each part to a string through
 * UserEntityParser and copies it into an existing entity. mapToUserAccountInfoV2 reverses this: it
 * deserializes those strings and builds UserAccountInfo. mapFromUser and mapToUser2 handle the
 * login-level fields (domain, email, token, user type), and mapToUser2 works out the effective
 * user type from the occasional-agent and day-pass flags. The parser is the only shared state, so
 * what one side serializes must be what the other side reads back.
 */
package talnero.libraries.user.data.datasource.local.helper.mapper

import talnero.libraries.user.data.datasource.local.db.entity.UserEntity
import talnero.libraries.user.data.datasource.local.helper.parser.UserEntityParser
import talnero.libraries.user.data.datasource.model.AccountDetailAPIModel
import talnero.libraries.user.data.datasource.model.UserAccountConfigurationDBModel
import talnero.libraries.user.data.datasource.model.UserAccountDetailAPIResponse
import talnero.libraries.user.data.datasource.model.UserDetailAPIModel
import talnero.libraries.user.data.datasource.model.UserPropertiesAPIModel
import talnero.libraries.user.data.datasource.model.WorkspaceInfoAPIModel
import talnero.libraries.user.data.model.UserAccountInfo
import talnero.libraries.user.data.model.account.AccountConfiguration
import talnero.libraries.user.data.model.account.AccountInfo
import talnero.libraries.user.data.model.account.AssetConfiguration
import talnero.libraries.user.data.model.account.CustomTranslations
import talnero.libraries.user.data.model.account.FormFieldConfiguration
import talnero.libraries.user.data.model.account.TicketFormFieldConfiguration
import talnero.libraries.user.data.model.account.Workspace
import talnero.libraries.user.data.model.user.User
import talnero.libraries.user.data.model.user.User.UserType
import talnero.libraries.user.data.model.user.UserInfo

class UserEntityMapper constructor(
    private val userEntityParser: UserEntityParser
) {
    companion object {
        /**
         * Workspace id that formAccountDetail drops from the workspace list, along with archived
         * workspaces.
         */
        private const val GLOBAL_WORKSPACE_ID = "1"
    }

    /**
     * Uses copy, so fields the response does not carry, such as domain, email, token and stored
     * user type, keep their values from userEntity. Null occasional-agent and day-pass flags are
     * stored as false.
     */
    fun mapFromUserAccountResponse(userEntity: UserEntity, response: UserAccountDetailAPIResponse): UserEntity {
        val userDetailSerialized = userEntityParser.getSerializedUserDetail(response.userAccountDetail.user)
        val accountDetailSerialized = userEntityParser.getSerializedAccountDetail(response.userAccountDetail.account)
        val userPropertiesSerialized = userEntityParser.getSerializedUserProperties(response.userAccountDetail.userProperties)
        val workspacesSerialized = userEntityParser.getSerializedWorkspaceInfo(response.configMeta.workspaceDetails?.workspaces)
        val customTranslationsSerialized = userEntityParser.getSerializedCustomTranslations(response.customTranslations?.moduleNames)
        // Attachment and form-field settings are wrapped together so they serialize into the
        // single configuration field, which mapToUserAccountInfoV2 reads back as one object.
        val userAccountConfiguration = UserAccountConfigurationDBModel(response.configMeta.attachment, response.configMeta.formFieldConfigMeta)
        val userAccountConfigurationSerialized = userEntityParser.getSerializedUserAccountConfiguration(userAccountConfiguration)

        return userEntity.copy(
            accountId = response.userAccountDetail.account.id,
            userId = response.userAccountDetail.user.id,
            userDetail = userDetailSerialized,
            userProperties = userPropertiesSerialized,
            accountDetail = accountDetailSerialized,
            configuration = userAccountConfigurationSerialized,
            customTranslations = customTranslationsSerialized,
            workspaces = workspacesSerialized,
            isOccasionalAgent = response.userAccountDetail.userProperties.isOccasionalAgent ?: false,
            isDayPassConsumed = response.userAccountDetail.userProperties.isDayPassConsumed ?: false
        )
    }

    /**
     * For an occasional agent, the type depends on the day pass. A preference of AGENT holds only
     * if the day pass is consumed, and any other non-null preference gives REQUESTER. With no
     * preference, a consumed pass gives AGENT. For example, an occasional agent who prefers AGENT
     * but has not consumed the pass gets REQUESTER. Other users get their stored type string, with
     * null turned into a string by orEmpty first.
     */
    private fun getUserTypePreference(userEntity: UserEntity, userTypePreference: UserType?): UserType {
        return if (userEntity.isOccasionalAgent) {
            userTypePreference?.let {
                if (userTypePreference == UserType.AGENT && userEntity.isDayPassConsumed) UserType.AGENT else UserType.REQUESTER
            } ?: if (userEntity.isDayPassConsumed) UserType.AGENT else UserType.REQUESTER
        } else {
            userEntity.userType.orEmpty().toUserType()
        }
    }

    /**
     * Strings matching neither UserType value fall back to REQUESTER, so an unknown stored type
     * never yields AGENT.
     */
    private fun String.toUserType(): UserType {
        return when (this) {
            UserType.AGENT.value -> UserType.AGENT
            UserType.REQUESTER.value -> UserType.REQUESTER
            else -> UserType.REQUESTER
        }
    }

    /**
     * Returns null when the parser gives back null for the user detail, account detail or user
     * properties, because UserInfo and AccountInfo need all three. Configuration, workspaces and
     * translations are optional; when they are missing, defaults are used.
     */
    fun mapToUserAccountInfoV2(userEntity: UserEntity): UserAccountInfo? {
        val deSerializedUserDetail = userEntityParser.getDeSerializedUserDetail(userEntity.userDetail)
        val deSerializedAccountDetail = userEntityParser.getDeSerializedAccountDetail(userEntity.accountDetail)
        val deSerializedUserProperties = userEntityParser.getDeSerializedUserProperties(userEntity.userProperties)

        return if (deSerializedUserDetail != null && deSerializedAccountDetail != null && deSerializedUserProperties != null) {
            val deSerializedAccountConfiguration = userEntityParser.getDeSerializedUserAccountConfiguration(userEntity.configuration)
            val workspaces = userEntityParser.getDeSerializedWorkspaceInfo(userEntity.workspaces)
            val customTranslations = userEntityParser.getDeSerializedCustomTranslations(userEntity.customTranslations)
            val userDetail = formUserDetail(deSerializedUserDetail, deSerializedUserProperties)
            val accountDetail = formAccountDetail(deSerializedUserDetail, deSerializedAccountDetail, deSerializedAccountConfiguration, workspaces, customTranslations)
            UserAccountInfo(userDetail, accountDetail)
        } else {
            null
        }
    }

    private fun formUserDetail(deSerializedUserDetail: UserDetailAPIModel, deSerializedUserProperties: UserPropertiesAPIModel): UserInfo {
        return UserInfo(
            deSerializedUserDetail.toDataModel(),
            deSerializedUserProperties.toDataModel(),
            deSerializedUserProperties.userFields?.map { it.toDataModel() } ?: emptyList()
        )
    }

    /**
     * The notification URL and the two CI flags come from the user detail, not the account detail.
     * Workspaces lose the global and archived entries, and a null workspace list or translations
     * map becomes empty. requesterWorkspaceVisibility is true when no configuration was stored.
     */
    private fun formAccountDetail(
        deSerializedUserDetail: UserDetailAPIModel,
        deSerializedAccountDetail: AccountDetailAPIModel,
        deSerializedAccountConfiguration: UserAccountConfigurationDBModel?,
        workspaces: List<WorkspaceInfoAPIModel>?,
        customTranslations: Map<String, String>?

    ): AccountInfo {
        return AccountInfo(
            deSerializedAccountDetail.toDataModel(),
            AccountConfiguration(
                irisNotificationUrl = deSerializedUserDetail.irisUrl,
                workspaces = workspaces?.map { it.toDataModel() }?.filter { it.id != GLOBAL_WORKSPACE_ID && it.state != Workspace.State.ARCHIVED } ?: listOf(),
                assetConfiguration = AssetConfiguration(isAttachCIVisible = deSerializedUserDetail.isAttachCiVisible, portalCISearchEnabled =deSerializedUserDetail.isPortalCiSearchEnabled ),
                attachmentConfiguration = deSerializedAccountConfiguration?.attachment?.toDataModel(),
                formFieldConfiguration = FormFieldConfiguration(
                    TicketFormFieldConfiguration(
                        requesterWorkspaceVisibility = deSerializedAccountConfiguration?.formFieldConfig?.ticketConfigMeta?.requesterWorkspaceVisibility ?: true
                    )
                )
            ),
            CustomTranslations(
                customTranslations ?: emptyMap()
            )
        )
    }

    /**
     * The !! operators on domain, email and aTok throw if the entity lacks them. The caller's
     * preference applies only to the current-user entity; for any other entity,
     * getUserTypePreference receives null.
     */
    fun mapToUser2(userEntity: UserEntity, userTypePreference: UserType?): User {
        return User(
            domain = userEntity.userDomain!!,
            email = userEntity.userEmail!!,
            userType = getUserTypePreference(userEntity, if (userEntity.isCurrentUser) userTypePreference else null),
            authToken = userEntity.aTok!!,
            isOccasionalAgent = userEntity.isOccasionalAgent,
            isDayPassConsumed = userEntity.isDayPassConsumed
        )
    }

    /**
     * Builds a new entity rather than copying one. Every field left null here stays empty until a
     * later mapFromUserAccountResponse copy fills in the response fields.
     */
    fun mapFromUser(
        userFDID: Long,
        user: User
    ): UserEntity {
        // Positional: domain, email, type and token at 7-10, current-user flag at 15, the long at 20
        return UserEntity(
            null, null, null, null, null, null,
            user.domain,
            user.email,
            user.userType.value,
            user.authToken,
            null, null, null, null,
            true,
            null, null, null, null,
            userFDID,
            null,
            user.isOccasionalAgent,
            user.isDayPassConsumed,
            null, null
        )
    }
}
