/*
 * Holds the user properties model under a single user field.
 */
package com.talnero.helpdesk.domain.user.model

import talnero.libraries.user.data.datasource.model.UserPropertiesAPIModel

data class UserPropertiesResponse(val user: UserPropertiesAPIModel)
