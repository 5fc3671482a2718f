/*
 * Converts user, account, workspace and translation models to and from JSON text through the
 * injected Gson instance. Each deserializer returns null for null or empty input and otherwise
 * hands the text to Gson. Each serializer passes its argument straight to Gson. The string map and
 * the workspace list are generic, so they are read through anonymous TypeToken subclasses that
 * keep the element types erasure would drop.
 */
package talnero.libraries.user.data.datasource.local.helper.parser

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import talnero.libraries.user.data.datasource.model.AccountDetailAPIModel
import talnero.libraries.user.data.datasource.model.UserAccountConfigurationDBModel
import talnero.libraries.user.data.datasource.model.UserDetailAPIModel
import talnero.libraries.user.data.datasource.model.UserPropertiesAPIModel
import talnero.libraries.user.data.datasource.model.WorkspaceInfoAPIModel

class UserEntityParser(private val gson: Gson) {

    /**
     * The return inside let leaves the whole function with Gson's result; malformed JSON
     * propagates Gson's exception instead of yielding null.
     */
    fun getDeSerializedAccountDetail(str: String?): AccountDetailAPIModel? {
        return str?.takeIf { it.isNotEmpty() }?.let { accountDetailStr ->
            return gson.fromJson(accountDetailStr, AccountDetailAPIModel::class.java)
        }
    }

    fun getDeSerializedCustomTranslations(str: String?): Map<String, String>? {
        return str?.takeIf { it.isNotEmpty() }?.let { customTranslationStr ->
            return gson.fromJson(customTranslationStr, object : TypeToken<Map<String, String>>() {}.type)
        }
    }

    /**
     * Internal visibility keeps this configuration reader inside the module.
     */
    internal fun getDeSerializedUserAccountConfiguration(str: String?): UserAccountConfigurationDBModel? {
        return str?.takeIf { it.isNotEmpty() }?.let { userAccountConfigurationStr ->
            return gson.fromJson(userAccountConfigurationStr, UserAccountConfigurationDBModel::class.java)
        }
    }

    fun getDeSerializedUserDetail(str: String?): UserDetailAPIModel? {
        return str?.takeIf { it.isNotEmpty() }?.let { userDetailStr ->
            return gson.fromJson(userDetailStr, UserDetailAPIModel::class.java)
        }
    }

    fun getDeSerializedUserProperties(str: String?): UserPropertiesAPIModel? {
        return str?.takeIf { it.isNotEmpty() }?.let { userPropertyStr ->
            return gson.fromJson(userPropertyStr, UserPropertiesAPIModel::class.java)
        }
    }

    fun getDeSerializedWorkspaceInfo(str: String?): List<WorkspaceInfoAPIModel>? {
        return str?.takeIf { it.isNotEmpty() }?.let { workspaceStr ->
            return gson.fromJson(workspaceStr, object : TypeToken<List<WorkspaceInfoAPIModel>>() {}.type)
        }
    }

    fun getSerializedAccountDetail(accountDetail: AccountDetailAPIModel): String {
        return gson.toJson(accountDetail)
    }

    /**
     * A null map is accepted; Gson writes it as the text null, which the matching deserializer
     * reads back as a null map.
     */
    fun getSerializedCustomTranslations(customTranslations: Map<String, String>?): String {
        return gson.toJson(customTranslations)
    }

    internal fun getSerializedUserAccountConfiguration(configuration: UserAccountConfigurationDBModel): String {
        return gson.toJson(configuration)
    }

    fun getSerializedUserDetail(userDetail: UserDetailAPIModel): String {
        return gson.toJson(userDetail)
    }

    fun getSerializedUserProperties(userProperties: UserPropertiesAPIModel): String {
        return gson.toJson(userProperties)
    }

    /**
     * Handles null like the translations serializer: a null list is stored as the text null and is
     * read back as null.
     */
    fun getSerializedWorkspaceInfo(workspaces: List<WorkspaceInfoAPIModel>?): String {
        return gson.toJson(workspaces)
    }

}
