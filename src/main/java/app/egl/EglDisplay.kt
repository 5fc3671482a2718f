package app.egl

import android.opengl.EGLDisplay

/**
 * Holds EGL Display
 */
data class EglDisplay(val native: EGLDisplay?)
