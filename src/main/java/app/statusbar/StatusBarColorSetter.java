package app.statusbar;

import androidx.compose.ui.graphics.ColorKt;

import kotlin.jvm.functions.Function1;

public interface StatusBarColorSetter {
    // Fills in the arguments flagged in the mask: the light flag from the color's luminance and the default callback.
    static void setStatusBarColorWithDefaults(StatusBarColorSetter setter, long color, boolean isLight, Function1 onChange, int defaultsMask, Object superCall) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setStatusBarColor-ek8zF_U");
        }
        // Bit 2 marks isLight as defaulted. Luminance above 0.5 counts as light, so exactly 0.5
        // counts as dark.
        if ((defaultsMask & 2) != 0) {
            if (ColorKt.luminance_8_81llA(color) > 0.5F) {
                isLight = true;
            } else {
                isLight = false;
            }
        }
        // Bit 4 swaps onChange for the default callback. No bit is read for color, so it is always
        // used as passed.
        setter.setStatusBarColor(color, isLight, (defaultsMask & 4) != 0 ? StatusBarColorDefaults.defaultOnChange() : onChange);
    }

    void setStatusBarColor(long color, boolean isLight, Function1 onChange);

}
