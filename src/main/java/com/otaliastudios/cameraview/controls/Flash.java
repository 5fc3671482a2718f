/*
 * Flash modes with integer codes. fromValue maps a code back to its mode and falls back to OFF for
 * any unknown code, so 7 gives OFF.
 */
package com.otaliastudios.cameraview.controls;

import androidx.annotation.NonNull;

/**
 * The flash mode of the camera.
 */
public enum Flash implements Control {

    OFF(0),

    ON(1),

    AUTO(2),

    TORCH(3);

    static final Flash DEFAULT = OFF;

    @NonNull
    static Flash fromValue(int value) {
        Flash[] list = Flash.values();
        for (Flash action : list) {
            if (action.value() == value) {
                return action;
            }
        }
        return DEFAULT;
    }

    private int value;

    Flash(int value) {
        this.value = value;
    }

    int value() {
        return value;
    }
}
