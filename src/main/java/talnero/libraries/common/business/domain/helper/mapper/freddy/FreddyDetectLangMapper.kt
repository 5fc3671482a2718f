/*
 * Converts a language-detection entity into the bridge type. It copies the id and text, maps the
 * entity's kind to a ContentKind, and stamps a newly generated UUID on each conversion.
 */
package talnero.libraries.common.business.domain.helper.mapper.freddy

import app.pigeon.ContentKind
import app.pigeon.FreddyDetectEntity
import talnero.libraries.common.business.domain.generator.FSUUIDGenerator
import talnero.libraries.common.business.domain.model.freddy.detect.FreddyDetectLangEntity

/**
 * Converting the same entity twice gives two different requestUUID values, while requestId stays
 * the same.
 */
fun FreddyDetectLangEntity.toPGFreddyDetectEntity(fsUUIDGenerator: FSUUIDGenerator) = FreddyDetectEntity(
    requestId = id,
    entityType = type.toPGFreddyTranslationEntityType(),
    text = text,
    requestUUID = fsUUIDGenerator.generateUUID(),
)

/**
 * The when has no else branch, so adding a Type value breaks compilation until a ContentKind is
 * chosen here. SUMMARY and RESOLUTION_NOTE map to differently named kinds.
 */
fun FreddyDetectLangEntity.Type.toPGFreddyTranslationEntityType(): ContentKind {
    return when (this) {
        FreddyDetectLangEntity.Type.TICKET -> ContentKind.TICKET
        FreddyDetectLangEntity.Type.SUMMARY -> ContentKind.TICKET_SUMMARY
        FreddyDetectLangEntity.Type.CONVERSATION -> ContentKind.CONVERSATION
        FreddyDetectLangEntity.Type.RESOLUTION_NOTE -> ContentKind.RESOLUTION_NOTES
        FreddyDetectLangEntity.Type.APPROVAL_NOTE -> ContentKind.APPROVAL_NOTE
    }
}
