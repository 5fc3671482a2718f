/*
 * Holds a list of LookupChoiceViewModel values as its only field.
 */
package com.talnero.helpdesk.data.common.model

import com.talnero.helpdesk.domain.common.model.LookupChoiceViewModel

data class LookupChoicesResponse(
    val results: List<LookupChoiceViewModel>,
)
