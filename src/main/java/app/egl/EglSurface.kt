package app.egl

import android.opengl.EGLSurface

/**
 * Holds EGL Surface
 */
data class EglSurface(val native: EGLSurface?)
