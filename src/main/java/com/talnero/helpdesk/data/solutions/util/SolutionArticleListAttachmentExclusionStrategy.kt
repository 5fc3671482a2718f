/*
 * Gson exclusion strategy that keeps every class but drops any field named "attachments" when
 * serializing or deserializing.
 */
package com.talnero.helpdesk.data.solutions.util

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

@StabilityInferred(parameters = 1)
class SolutionArticleListAttachmentExclusionStrategy : ExclusionStrategy {
    override fun shouldSkipClass(clazz: Class<*>?): Boolean {
        return false
    }

    override fun shouldSkipField(fieldAttributes: FieldAttributes?): Boolean {
        val fieldName = fieldAttributes?.name
        // The match uses the field name alone, so an "attachments" field is skipped in any class,
        // and a null attribute never matches.
        return fieldName == "attachments"
    }
}
