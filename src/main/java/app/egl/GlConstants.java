/*
 * Exposes OpenGL ES 2.0 enum values through static getters. The values come from GLES20 and
 * GLES11Ext, and most of them pass through GlHelper.glEnum once at class initialization. The
 * getters only return the stored fields, so every call returns the value fixed when the class
 * loaded. The filter modes are held as floats while the clamp mode and blend factors stay plain
 * ints, which fixes the type a caller gets back from each getter.
 */
package app.egl;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import app.core.util.GlHelper;

public abstract class GlConstants {

    private static final int one = GLES20.GL_ONE;
    private static final int zero = GLES20.GL_ZERO;
    private static final int shaderStorageBuffer = GlHelper.glEnum(37074);
    private static final int viewport = GLES20.GL_VIEWPORT;
    private static final int unsignedByteType = GlHelper.glEnum(GLES20.GL_UNSIGNED_BYTE);
    private static final int floatType = GlHelper.glEnum(GLES20.GL_FLOAT);
    private static final int rgba = GlHelper.glEnum(GLES20.GL_RGBA);
    private static final int triangles = GlHelper.glEnum(GLES20.GL_TRIANGLES);
    private static final int triangleFan = GlHelper.glEnum(GLES20.GL_TRIANGLE_FAN);
    private static final int triangleStrip = GlHelper.glEnum(GLES20.GL_TRIANGLE_STRIP);
    /**
     * GL_TEXTURE0 names the first texture unit; in GL, unit n is this value plus n, so unit 2 is
     * GL_TEXTURE0 + 2.
     */
    private static final int activeTexture = GlHelper.glEnum(GLES20.GL_TEXTURE0);
    /**
     * Target for external OES textures from the GLES11Ext extension, used in place of the usual 2D
     * target when such a texture is bound.
     */
    private static final int textureExternalOes = GlHelper.glEnum(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
    private static final int textureMinFilter = GlHelper.glEnum(GLES20.GL_TEXTURE_MIN_FILTER);
    private static final int textureMagFilter = GlHelper.glEnum(GLES20.GL_TEXTURE_MAG_FILTER);
    private static final int textureWrapS = GlHelper.glEnum(GLES20.GL_TEXTURE_WRAP_S);
    private static final int textureWrapT = GlHelper.glEnum(GLES20.GL_TEXTURE_WRAP_T);
    /**
     * Kept as the raw GLES20 int, while most neighbouring values go through glEnum.
     */
    private static final int clampToEdge = GLES20.GL_CLAMP_TO_EDGE;
    /**
     * Held as float, which is the parameter type glTexParameterf takes.
     */
    private static final float nearestFilter = GLES20.GL_NEAREST;
    private static final float linearFilter = GLES20.GL_LINEAR;
    private static final int framebuffer = GlHelper.glEnum(GLES20.GL_FRAMEBUFFER);
    /**
     * Holds GL_FRAMEBUFFER_COMPLETE, the value glCheckFramebufferStatus returns when a framebuffer
     * is complete.
     */
    private static final int framebufferStatus = GlHelper.glEnum(GLES20.GL_FRAMEBUFFER_COMPLETE);
    private static final int colorAttachment0 = GlHelper.glEnum(GLES20.GL_COLOR_ATTACHMENT0);
    /**
     * Compile and link status are the query names for glGetShaderiv and glGetProgramiv; a queried
     * result of 0 means the compile or link failed.
     */
    private static final int compileStatus = GlHelper.glEnum(GLES20.GL_COMPILE_STATUS);
    private static final int linkStatus = GlHelper.glEnum(GLES20.GL_LINK_STATUS);
    private static final int vertexShader = GlHelper.glEnum(GLES20.GL_VERTEX_SHADER);
    private static final int fragmentShader = GlHelper.glEnum(GLES20.GL_FRAGMENT_SHADER);

    public static final int getClampToEdge() {
        return clampToEdge;
    }

    public static final int getCompileStatus() {
        return compileStatus;
    }

    public static final int getFloatType() {
        return floatType;
    }

    public static final int getFragmentShader() {
        return fragmentShader;
    }

    public static final float getLinearFilter() {
        return linearFilter;
    }

    public static final int getLinkStatus() {
        return linkStatus;
    }

    public static final float getNearestFilter() {
        return nearestFilter;
    }

    public static final int getZero() {
        return zero;
    }

    public static final int getActiveTexture() {
        return activeTexture;
    }

    public static final int getTextureExternalOes() {
        return textureExternalOes;
    }

    public static final int getTextureMagFilter() {
        return textureMagFilter;
    }

    public static final int getTextureMinFilter() {
        return textureMinFilter;
    }

    public static final int getTextureWrapS() {
        return textureWrapS;
    }

    public static final int getTextureWrapT() {
        return textureWrapT;
    }

    public static final int getTriangleStrip() {
        return triangleStrip;
    }

    public static final int getOne() {
        return one;
    }

    public static final int getVertexShader() {
        return vertexShader;
    }

}
