/*
 * Wraps an OpenGL ES 2.0 shader handle. The source-taking constructor compiles text through the
 * private companion and stores the new handle, while the primary constructor adopts an existing
 * handle. release deletes it.
 */
package app.gl

import android.opengl.GLES20
import app.egl.GlConstants
import app.state.GlLog

class Shader(
    private val type: Int,
    val handle: Int
) {
    constructor(type: Int, source: String) : this(
        type = type,
        handle = ShaderCompiler.compileSource(type, source)
    )

    fun release() {
        GLES20.glDeleteShader(handle.toUInt().toInt())
    }

    private companion object ShaderCompiler {
        private fun compileSource(type: Int, source: String): Int {
            val shader = GLES20.glCreateShader(type.toUInt().toInt()).toUInt().toInt().also {
                GlLog.checkError("glCreateShader type=$type")
            }
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
            val compiled = IntArray(1)
            GLES20.glGetShaderiv(shader, GlConstants.compileStatus(), compiled, 0)
            // A zero status means compilation failed. The info log is read before the shader is
            // deleted, and the exception carries both the log and the source.
            if (compiled[0] == 0) {
                val infoLog = GLES20.glGetShaderInfoLog(shader)
                GLES20.glDeleteShader(shader)
                throw RuntimeException("Could not compile shader $type: '$infoLog' source: $source")
            }
            return shader
        }
    }
}
