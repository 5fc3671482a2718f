/*
 * Keeps two composable lambdas as properties of a singleton object, so each is built once and the
 * same instance is reused on every composition. The first draws a CustomerItemField with a fixed
 * label and a long value, and the second passes that first lambda to a Surface as its content.
 */
package talnero.features.customer.ui.list.view.component.data

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

internal object ComposableSingletonsCustomerItemFieldKt {

    @Suppress("UNCHECKED_CAST")
    val `lambda-1`: @Composable () -> Unit = composableLambdaInstance(
        key = 837253070,
        tracked = false,
        block = @Composable {
            CustomerItemField(
                modifier = Modifier,
                label = "Title",
                value = "Manager Engineering division head",
            )
        }
    ) as @Composable () -> Unit

    // Wraps lambda-1 in a Surface.
    @Suppress("UNCHECKED_CAST")
    val `lambda-2`: @Composable () -> Unit = composableLambdaInstance(
        key = 1730878610,
        tracked = false,
        block = @Composable {
            Surface(
                content = `lambda-1`,
            )
        }
    ) as @Composable () -> Unit
}
