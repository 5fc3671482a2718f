/*
 * Looks up the location of a named attribute or uniform in a GL program, with the kind chosen by
 * which factory is called. Each lookup is checked through GlLog when the object is constructed.
 */
package app.gl

import android.opengl.GLES20
import app.state.GlLog

class ShaderVariable private constructor(
    program: Int,
    kind: VariableKind,
    private val name: String
) {
    // Program ids and locations pass through an unsigned conversion before use.
    val rawLocation: Int = when (kind) {
        VariableKind.ATTRIB -> GLES20.glGetAttribLocation(program.toUInt().toInt(), name)
        VariableKind.UNIFORM -> GLES20.glGetUniformLocation(program.toUInt().toInt(), name)
    }.also { GlLog.checkLocation(it, name) }

    /**
     * Has the same bits as rawLocation, so a -1 from a failed lookup stays -1.
     */
    val location: Int = rawLocation.toUInt().toInt()

    private enum class VariableKind {
        ATTRIB,
        UNIFORM
    }

    companion object {
        fun attribute(program: Int, name: String): ShaderVariable {
            return ShaderVariable(program, VariableKind.ATTRIB, name)
        }

        fun uniform(program: Int, name: String): ShaderVariable {
            return ShaderVariable(program, VariableKind.UNIFORM, name)
        }
    }
}
