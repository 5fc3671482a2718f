/*
 * Supplies true and then false to Compose previews, so a preview bound to this provider renders
 * once for each value.
 */
package talnero.libraries.common.ui.view.lantarix.view.components.content.data;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

@StabilityInferred(parameters = 1)
public final class MWFieldItemPreviewParameterProvider implements PreviewParameterProvider<Boolean> {
    public static final int $stable = 0;

    @Override
    public Sequence<Boolean> getValues() {
        // The order of the sequence fixes the order in which the preview variants appear.
        return SequencesKt.sequenceOf(new Boolean[]{Boolean.TRUE, Boolean.FALSE});
    }
}
