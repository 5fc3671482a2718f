/*
 * Holds three composable lambdas, each built once as a singleton property and reused: an Add icon,
 * a CustomerListFabItem with an empty click handler, and that button passed to a Surface as its
 * content.
 */
package talnero.features.customer.ui.list.view.component.data

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsCustomerListFabItemKt {

    @Suppress("UNCHECKED_CAST")
    val `lambda-1`: @Composable () -> Unit = composableLambdaInstance(
        key = -751923736,
        tracked = false,
        block = @Composable {
            // contentDescription gives accessibility services a spoken label for the plus icon,
            // which has no visible text.
            Icon(imageVector = Icons.Filled.Add, contentDescription = "Fab add customer")
        },
    ) as @Composable () -> Unit

    @Suppress("UNCHECKED_CAST")
    val `lambda-2`: @Composable () -> Unit = composableLambdaInstance(
        key = -1471006428,
        tracked = false,
        block = @Composable {
            // onClick is a no-op, so tapping the button here triggers nothing.
            CustomerListFabItem(onClick = {})
        },
    ) as @Composable () -> Unit

    @Suppress("UNCHECKED_CAST")
    val `lambda-3`: @Composable () -> Unit = composableLambdaInstance(
        key = -1779573784,
        tracked = false,
        block = @Composable {
            // The Surface reads `lambda-2` through the object's property when it runs, so it shows
            // that button lambda rather than building a new one.
            Surface(
                content = `lambda-2`,
            )
        },
    ) as @Composable () -> Unit
}
