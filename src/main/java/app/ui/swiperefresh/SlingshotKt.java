/*
 * Computes the pull-to-refresh indicator's geometry from the current swipe distance and stores it
 * in a Slingshot that the composition remembers across recompositions. The method opens a
 * replaceable group, records a trace section when tracing is active, derives offset, trim,
 * rotation and arrow scale, then closes the group. The Slingshot is created the first time this
 * slot is composed and updated in place on later calls, so the same instance is returned each
 * time.
 */
package app.ui.swiperefresh;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import com.google.accompanist.swiperefresh.Slingshot;

import kotlin.ranges.RangesKt;

public abstract class SlingshotKt {
    public static final Slingshot rememberUpdatedSlingshot(float swipeProgress, float refreshingOffset, int indicatorPadding, Composer $composer, int $changed) {
        $composer.startReplaceableGroup(-2136847435);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2136847435, $changed, -1, "com.google.accompanist.swiperefresh.rememberUpdatedSlingshot (Slingshot.kt:44)");
        }

        // Fraction of the refresh distance pulled, capped at 1; for example swipeProgress 50 with
        // refreshingOffset 100 gives 0.5.
        float swipePercent = Math.min(1.0F, swipeProgress / refreshingOffset);

        // Zero until 40% of the pull and 1 at a full pull; with swipePercent 0.5 it is 0.1 × 5/3 ≈
        // 0.167.
        float alphaProgress = Math.max(swipePercent - 0.4F, 0.0F) * 5 / 3;

        float distanceFromTrigger = Math.abs(swipeProgress) - refreshingOffset;
        float totalSpinnerRotations = 2;

        // Zero until the pull passes refreshingOffset, then grows with the overshoot, capped at
        // two offsets, so it never exceeds 0.5; with the example values it is 0.
        float sawOverRotation = Math.max(0f, Math.min(distanceFromTrigger, refreshingOffset * totalSpinnerRotations) / refreshingOffset) / 4;

        // Apply a non-linear easing to the value and multiply it by 2.
        float sawRotation = (sawOverRotation - (float) Math.pow(sawOverRotation, 2)) * totalSpinnerRotations;

        // With the example values this is (int)(100 × 0.5 + 0) = 50.
        int startTrigger = (int) (refreshingOffset * swipePercent + refreshingOffset * sawRotation * totalSpinnerRotations) + indicatorPadding - indicatorPadding;

        // Capped at 0.8f.
        float alpha = RangesKt.coerceAtMost(alphaProgress * 0.8f, 0.8f);

        // With the example values this is (0.4 × 0.167 − 0.25 + 0) × 0.5 ≈ −0.092.
        float scale = (0.4f * alphaProgress + -0.25f + sawRotation * totalSpinnerRotations) * 0.5f;

        float trigger = Math.min(1.0F, alphaProgress);

        $composer.startReplaceableGroup(-2065430172);
        Object slingshot$iv = $composer.rememberedValue();
        // rememberedValue returns Composer.Empty on the first composition of this slot, which is
        // the only time a Slingshot is created and stored.
        if (slingshot$iv == Composer.Companion.getEmpty()) {
            slingshot$iv = new Slingshot();

            $composer.updateRememberedValue(slingshot$iv);
        }

        Slingshot slingshot = (Slingshot) slingshot$iv;
        $composer.endReplaceableGroup();

        // The setters run on every call, so the remembered instance always holds the latest swipe
        // values.
        slingshot.setOffset(startTrigger);
        slingshot.setStartTrim(0.0F);
        slingshot.setEndTrim(alpha);
        slingshot.setRotation(scale);
        slingshot.setArrowScale(trigger);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the outer group opened at entry; the inner group is already closed above, keeping
        // start and end calls balanced.
        $composer.endReplaceableGroup();

        return slingshot;
    }
}
