/*
 * A composable state holder in Java form. It remembers a coroutine scope, obtains a modal bottom
 * sheet state that starts Hidden and a scaffold state, and then remembers one
 * CustomerListContentState built from the three. Both remembers compare the slot against
 * Composer.Companion's empty marker, so each object is created only on the first composition and
 * is reused on every recomposition. The outer and inner replace groups have to stay balanced by
 * their endReplaceGroup calls.
 */
package customer.compose;

import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.material.ScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public abstract class CustomerListScreenContentStateKt {

    public static final CustomerListContentState rememberCustomerListContentState(Composer composer, int changed) {
        composer.startReplaceGroup(1075330609);
        // Trace start and end run only while tracing is active, and both are checked with the same
        // condition so they stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1075330609, changed, -1, "talnero.features.customer.ui.list.view.component.rememberCustomerListContentState (CustomerListScreenContentState.kt:10)");
        }
        // Coroutine scope bound to the lifetime of this composition
        Object remembered = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (remembered == companion.getEmpty()) {
            CoroutineScope scope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
            CompositionScopedCoroutineScopeCanceller canceller = new CompositionScopedCoroutineScopeCanceller(scope);
            // The canceller rather than the bare scope is stored, and the scope is read back from
            // it on every call.
            composer.updateRememberedValue(canceller);
            remembered = canceller;
        }
        CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) remembered).getCoroutineScope();
        ModalBottomSheetState state = ModalBottomSheetKt.rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, null, null, true, composer, 3078, 6);
        ScaffoldState scaffoldState = ScaffoldKt.rememberScaffoldState(null, null, composer, 0, 3);
        composer.startReplaceGroup(-1156289317);
        Object rememberedState = composer.rememberedValue();
        if (rememberedState == companion.getEmpty()) {
            // The state is remembered without keys, so later recompositions return this first
            // instance even if the scope or the sheet or scaffold states passed in differ.
            rememberedState = new CustomerListContentState(coroutineScope, state, scaffoldState);
            composer.updateRememberedValue(rememberedState);
        }
        CustomerListContentState contentState = (CustomerListContentState) rememberedState;
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return contentState;
    }
}
