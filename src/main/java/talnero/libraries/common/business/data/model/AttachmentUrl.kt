/*
 * Wraps a single attachment url string as its own typed value.
 */
package talnero.libraries.common.business.data.model

data class AttachmentUrl(val url: String)
