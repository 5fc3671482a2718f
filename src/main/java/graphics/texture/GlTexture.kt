/*
 * Wraps one OpenGL ES 2.0 texture for binding to a chosen unit and target. With no textureId,
 * construction generates a texture name and hands a setup block to GlResourceRegistry. That block
 * sets filter and wrap parameters and allocates storage only when the size and formats are all
 * known. bind and unbind must run on the thread that owns the GL context.
 */
package graphics.texture

import android.opengl.GLES20
import app.egl.GlConstants
import app.state.Bindable
import app.state.GlLog
import app.state.GlResourceRegistry

/**
 * Текстура OpenGL. Может быть создана пустой для динамической генерации контента
 * или привязанной к существующему textureId.
 */
class GlTexture private constructor(
    private val activeUnit: Int,
    val target: Int,
    textureId: Int?,
    val width: Int?,
    val height: Int?,
    val format: Int?,
    internalFormat: Int?,
    val type: Int?
) : Bindable {

    /**
     * A supplied id is used as is. Otherwise one name is generated here, which needs a current GL
     * context at construction time.
     */
    val textureId: Int = textureId ?: run {
        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        GlLog.checkError("glGenTextures")
        ids[0]
    }

    init {
        // Only generated textures get the registered setup. Wrapped ids keep their existing
        // parameters.
        if (textureId == null) {
            GlResourceRegistry.register(this) {
                // The secondary constructor passes null for all five, so textures made through it
                // get parameters but no allocated storage.
                if (width != null && height != null && format != null && internalFormat != null && type != null) {
                    GLES20.glTexImage2D(target, 0, internalFormat, width, height, 0, format, type, null)
                }
                GLES20.glTexParameterf(target, GlConstants.firstFilterParam(), GlConstants.firstFilterValue())
                GLES20.glTexParameterf(target, GlConstants.secondFilterParam(), GlConstants.secondFilterValue())
                GLES20.glTexParameteri(target, GlConstants.firstWrapParam(), GlConstants.wrapValue())
                GLES20.glTexParameteri(target, GlConstants.secondWrapParam(), GlConstants.wrapValue())
                GlLog.checkError("glTexParameter")
            }
        }
    }

    /**
     * JvmOverloads lets Java callers omit trailing arguments, for example by passing just the
     * unit.
     */
    @JvmOverloads
    constructor(
        activeUnit: Int = GlConstants.defaultTextureUnit(),
        target: Int = GlConstants.defaultTextureTarget(),
        textureId: Int? = null
    ) : this(activeUnit, target, textureId, null, null, null, null, null)

    override fun bind() {
        GLES20.glActiveTexture(activeUnit)
        GLES20.glBindTexture(target, textureId)
        GlLog.checkError("bind")
    }

    /**
     * Unbinding resets the active unit to the default one, not to the unit that was active before
     * bind.
     */
    override fun unbind() {
        GLES20.glBindTexture(target, 0)
        GLES20.glActiveTexture(GlConstants.defaultTextureUnit())
        GlLog.checkError("unbind")
    }

    fun delete() {
        val ids = intArrayOf(textureId)
        GLES20.glDeleteTextures(1, ids, 0)
    }
}
