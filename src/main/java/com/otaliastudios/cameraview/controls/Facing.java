package com.otaliastudios.cameraview.controls;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The camera lens to open. Currently supports the back lens and the front lens.
 */
public enum Facing implements Control {

    /**
     * The back (or environment) lens.
     */
    BACK(0),

    /**
     * The front (or user-facing) lens.
     */
    FRONT(1);

    /**
     * Prefers a lens the device has, falling back to {@link #BACK}.
     */
    @NonNull
    static Facing DEFAULT(@Nullable Context context) {
        // Without a context no lens check can run, so BACK is chosen.
        if (context == null) return BACK;
        // BACK is checked first, so it wins when both checks pass.
        if (com.otaliastudios.cameraview.CameraUtils.hasCameraFacing(context, BACK)) return BACK;
        if (com.otaliastudios.cameraview.CameraUtils.hasCameraFacing(context, FRONT)) return FRONT;
        return BACK;
    }

    private int value;

    Facing(int value) {
        this.value = value;
    }

    int value() {
        return value;
    }

    /**
     * Unlike Flash, a value that matches no lens gives null rather than DEFAULT.
     */
    @Nullable
    static Facing fromValue(int value) {
        Facing[] list = Facing.values();
        for (Facing action : list) {
            if (action.value() == value) {
                return action;
            }
        }
        return null;
    }
}
