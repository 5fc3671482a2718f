package app.egl

import android.opengl.EGLContext

/**
 * Holds EGL Context
 */
data class EglContext(val native: EGLContext?)
