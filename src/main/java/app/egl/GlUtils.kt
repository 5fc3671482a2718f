package app.egl

import android.opengl.GLU
import android.opengl.Matrix

object GlUtils {
    /**
     * Returns the string for a glError() error number.
     */
    fun getGlErrorString(value: Int): String = GLU.gluErrorString(value)

    /**
     * The value is printed as unsigned, so -1 gives "ffffffff".
     */
    fun toHexString(value: Int): String = Integer.toHexString(value)

    /**
     * Returns a new float matrix with the same contents as the original.
     */
    fun copyMatrix(matrix: FloatArray): FloatArray = matrix.clone()

    /**
     * Configures a 4x4 matrix as an identity matrix.
     */
    fun setIdentity(matrix: FloatArray): Unit = Matrix.setIdentityM(matrix, 0)
}
