/*
 * Exposes Android EGL14 constants through static getters, so callers read the no-display,
 * no-context and no-surface sentinels, the success and none codes, and config and surface
 * attribute names from one place. The three sentinel wrappers are built once when the class loads,
 * and each integer getter returns a value copied from EGL14 or EGLExt at the same time. The
 * integer values serve as keys and bit flags in the attribute lists passed to EGL, which EGL reads
 * as key-value pairs ended by the none code.
 */
package app.egl;

import android.opengl.EGL14;
import android.opengl.EGLExt;

/**
 * Being abstract, the class cannot be instantiated directly; everything is reached through the
 * static getters.
 */
public abstract class EglConstants {

    /**
     * Each sentinel is wrapped once at class load, so getNoContext and its peers always return the
     * same object, and an identity comparison against them holds.
     */
    private static final EglContext noContext = new EglContext(EGL14.EGL_NO_CONTEXT);
    private static final EglDisplay noDisplay = new EglDisplay(EGL14.EGL_NO_DISPLAY);
    private static final EglSurface noSurface = new EglSurface(EGL14.EGL_NO_SURFACE);
    private static final int successCode = EGL14.EGL_SUCCESS;
    private static final int noneCode = EGL14.EGL_NONE;
    private static final int widthAttr = EGL14.EGL_WIDTH;
    private static final int heightAttr = EGL14.EGL_HEIGHT;
    private static final int readAttr = EGL14.EGL_READ;
    private static final int drawAttr = EGL14.EGL_DRAW;
    private static final int contextVersion = EGL14.EGL_CONTEXT_CLIENT_VERSION;
    private static final int gles2Bit = EGL14.EGL_OPENGL_ES2_BIT;
    /**
     * Taken from EGLExt as the KHR extension constant, because EGL14 has no ES3 renderable bit.
     */
    private static final int gles3Bit = EGLExt.EGL_OPENGL_ES3_BIT_KHR;
    private static final int redSizeAttr = EGL14.EGL_RED_SIZE;
    private static final int greenSizeAttr = EGL14.EGL_GREEN_SIZE;
    private static final int blueSizeAttr = EGL14.EGL_BLUE_SIZE;
    private static final int alphaSizeAttr = EGL14.EGL_ALPHA_SIZE;
    private static final int surfaceTypeAttr = EGL14.EGL_SURFACE_TYPE;
    /**
     * Window and pbuffer values are bit flags, so a surface-type value can OR them together, for
     * example window | pbuffer for a config usable with both kinds of surface.
     */
    private static final int windowBit = EGL14.EGL_WINDOW_BIT;
    private static final int pbufferBit = EGL14.EGL_PBUFFER_BIT;
    private static final int renderableAttr = EGL14.EGL_RENDERABLE_TYPE;

    public static final int getAlphaSize() {
        return alphaSizeAttr;
    }

    public static final int getBlueSize() {
        return blueSizeAttr;
    }

    public static final int getContextVersion() {
        return contextVersion;
    }

    public static final int getDraw() {
        return drawAttr;
    }

    public static final int getGreenSize() {
        return greenSizeAttr;
    }

    public static final int getHeight() {
        return heightAttr;
    }

    /**
     * EGL attribute arrays are key-value pairs closed by this value, for example {red size, 8,
     * green size, 8, none}.
     */
    public static final int getNoneCode() {
        return noneCode;
    }

    public static final EglContext getNoContext() {
        return noContext;
    }

    public static final EglDisplay getNoDisplay() {
        return noDisplay;
    }

    public static final EglSurface getNoSurface() {
        return noSurface;
    }

    public static final int getGles2Bit() {
        return gles2Bit;
    }

    public static final int getGles3Bit() {
        return gles3Bit;
    }

    public static final int getPbufferBit() {
        return pbufferBit;
    }

    public static final int getRedSize() {
        return redSizeAttr;
    }

    public static final int getRenderable() {
        return renderableAttr;
    }

    public static final int getSuccess() {
        return successCode;
    }

    public static final int getSurfaceType() {
        return surfaceTypeAttr;
    }

    public static final int getWidth() {
        return widthAttr;
    }

    public static final int getWindowBit() {
        return windowBit;
    }

}
