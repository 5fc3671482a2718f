/*
 * Collects a user's group ids from a field that may hold either a plain list or a map keyed by
 * workspace, and converts each element with FormPresentationUtil::toLongString.
 */
package com.talnero.helpdesk.domain.user.helper

import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import app.form.fields.FormPresentationUtil
import talnero.libraries.user.data.datasource.model.UserDetailAPIModel

fun UserDetailAPIModel.getUserGroupIds(domain: String?, userInteractor: UserInteractor): List<String> {
    val groupIds = mutableListOf<String>()
    userGroupIds?.let {
        when (it) {
            is Map<*, *> -> {
                // The primary workspace id wins only when the user has a single workspace;
                // otherwise the passed domain is the key, and a null key yields an empty list.
                val accountDomain = when (userInteractor.hasSingleWorkspace() && userInteractor.primaryWorkspace != null) {
                    true -> userInteractor.primaryWorkspace!!.id
                    else -> domain
                }
                if (accountDomain != null) {
                    // A missing entry gives null and adds nothing, but a non-list value under the
                    // key makes this cast throw.
                    val userGroupIdList = it[accountDomain] as List<*>?
                    userGroupIdList?.let { groupIds.addAll(userGroupIdList.map(FormPresentationUtil::toLongString)) }
                }
            }

            is List<*> -> {
                groupIds.addAll(it.map(FormPresentationUtil::toLongString))
            }
        }
    }
    // Values that are neither map nor list, and a null field, return an empty list.
    return groupIds
}
