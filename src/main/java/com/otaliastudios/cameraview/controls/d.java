/*
 * Reads the camera options from a CameraView's styled attributes once, in the constructor. Each
 * option is stored as its integer code, with that option's default code as the fallback. Each
 * getter turns a stored code back into its enum through the matching fromValue. The TypedArray is
 * only read in the constructor and is not kept.
 */
package com.otaliastudios.cameraview.controls;

import android.content.Context;
import android.content.res.TypedArray;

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

    public d(Context ctx, TypedArray array){
        a = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraPreview, Preview.DEFAULT.value());
        // The fallback depends on the device. Facing.DEFAULT(ctx) gives BACK unless ctx is
        // non-null, no back lens is reported and a front lens is, so the same attributes can
        // decode differently on different devices.
        b = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraFacing, Facing.DEFAULT(ctx).value());
        c = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraFlash, Flash.DEFAULT.value());
        d = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraGrid, Grid.DEFAULT.value());
        e = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraWhiteBalance, WhiteBalance.DEFAULT.value());
        f = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraMode, Mode.DEFAULT.value());
        g_2 = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraHdr, Hdr.DEFAULT.value());
        h = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraAudio, Audio.DEFAULT.value());
        i = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraVideoCodec, VideoCodec.DEFAULT.value());
        j = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraAudioCodec, AudioCodec.DEFAULT.value());
        k = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraEngine, Engine.DEFAULT.value());
        l = array.getInteger(com.otaliastudios.cameraview.R.styleable.CameraView_cameraPictureFormat, PictureFormat.DEFAULT.value());
    }

    public Audio a() { return Audio.fromValue(h); }
    public AudioCodec b() { return AudioCodec.fromValue(j); }
    public Engine c() { return Engine.fromValue(k); }
    /**
     * Returns null when the stored code matches neither BACK (0) nor FRONT (1), since
     * Facing.fromValue has no fallback.
     */
    public Facing d() { return Facing.fromValue(b); }
    /**
     * An unknown flash code decodes to OFF rather than null.
     */
    public Flash e() { return Flash.fromValue(c); }
    public Grid f() { return Grid.fromValue(d); }
    public Hdr g() { return Hdr.fromValue(g_2); }
    public Mode h() { return Mode.fromValue(f); }
    public PictureFormat i() { return PictureFormat.fromValue(l); }
    public Preview j() { return Preview.fromValue(a); }
    public VideoCodec k() { return VideoCodec.fromValue(i); }
    public WhiteBalance l() { return WhiteBalance.fromValue(e); }

}
