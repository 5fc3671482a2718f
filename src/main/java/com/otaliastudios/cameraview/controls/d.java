package com.otaliastudios.cameraview.controls;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Holds twelve integer attributes read from the typed array and turns each back into its enum on
 * request. The getters do not follow field order; for example, a() reads h.
 */
public class d {

    private int a;
    private int b;
    private int c;
    private int d;
    private int e;
    private int f;
    private int g_2;
    private int h;
    private int i;
    private int j;
    private int k;
    private int l;

    /**
     * Each attribute falls back to its enum's DEFAULT value. Only the facing default depends on
     * ctx.
     */
    public d(Context ctx, TypedArray array){
        a = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraPreview, l_2.DEFAULT.value());
        b = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraFacing, Facing.DEFAULT(ctx).value());
        c = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraFlash, Flash.DEFAULT.value());
        d = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraGrid, h_2.DEFAULT.value());
        e = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraWhiteBalance, n_2.DEFAULT.value());
        f = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraMode, j_2.DEFAULT.value());
        g_2 = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraHdr, i_2.DEFAULT.value());
        h = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraAudio, a_2.DEFAULT.value());
        i = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraVideoCodec, m_2.DEFAULT.value());
        j = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraAudioCodec, b_2.DEFAULT.value());
        k = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraEngine, e_2.DEFAULT.value());
        l = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraPictureFormat, k_2.DEFAULT.value());
    }

    public a_2 a() { return a_2.fromValue(h); }
    public b_2 b() { return b_2.fromValue(j); }
    public e_2 c() { return e_2.fromValue(k); }
    /**
     * Returns null when b matches no Facing value.
     */
    public Facing d() { return Facing.fromValue(b); }
    public Flash e() { return Flash.fromValue(c); }
    public h_2 f() { return h_2.fromValue(d); }
    public i_2 g() { return i_2.fromValue(g_2); }
    public j_2 h() { return j_2.fromValue(f); }
    public k_2 i() { return k_2.fromValue(l); }
    public l_2 j() { return l_2.fromValue(a); }
    public m_2 k() { return m_2.fromValue(i); }
    public n_2 l() { return n_2.fromValue(e); }

}
