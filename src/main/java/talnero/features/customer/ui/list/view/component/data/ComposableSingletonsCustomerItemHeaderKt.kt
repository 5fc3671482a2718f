/*
 * Builds three fixed renderings of CustomerItemHeader, each held as a property of a singleton
 * object so it is created once and reused on every composition. Each odd-numbered lambda draws the
 * header with one combination of the multi-select and selected flags. The even-numbered lambda
 * after it passes that header lambda to a Surface as its content. The Surface lambdas read their
 * partner through the object's property when they run, so each pairing is fixed by name rather
 * than passed in.
 */
package talnero.features.customer.ui.list.view.component.data

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.customer2.CustomerDefaults

internal object ComposableSingletonsCustomerItemHeaderKt {

    /**
     * The customer is built inside the block, so createCustomer(1L) runs again each time this
     * lambda is invoked rather than once with the object.
     */
    @Suppress("UNCHECKED_CAST")
    val `lambda-1`: @Composable () -> Unit = composableLambdaInstance(
        key = 520620950,
        tracked = false,
        block = @Composable {
            // All three use the same customer from CustomerDefaults.instance.createCustomer(1L), so only
            // the two flags differ between renders.
            CustomerItemHeader(
                customer = CustomerDefaults.instance.createCustomer(1L),
                isMultiSelect = false,
                isSelected = false,
            )
        }
    ) as @Composable () -> Unit

    @Suppress("UNCHECKED_CAST")
    val `lambda-2`: @Composable () -> Unit = composableLambdaInstance(
        key = 301305690,
        tracked = false,
        block = @Composable {
            // Pairs with `lambda-1`, so the header without multi-select or selection is drawn on a
            // Surface.
            Surface(
                content = `lambda-1`,
            )
        }
    ) as @Composable () -> Unit

    @Suppress("UNCHECKED_CAST")
    val `lambda-3`: @Composable () -> Unit = composableLambdaInstance(
        key = -1706439006,
        tracked = false,
        block = @Composable {
            // Multi-select and selected together.
            CustomerItemHeader(
                customer = CustomerDefaults.instance.createCustomer(1L),
                isMultiSelect = true,
                isSelected = true,
            )
        }
    ) as @Composable () -> Unit

    @Suppress("UNCHECKED_CAST")
    val `lambda-4`: @Composable () -> Unit = composableLambdaInstance(
        key = 114789470,
        tracked = false,
        block = @Composable {
            // Pairs with `lambda-3`, so the selected multi-select header is drawn on a Surface.
            Surface(
                content = `lambda-3`,
            )
        }
    ) as @Composable () -> Unit

    @Suppress("UNCHECKED_CAST")
    val `lambda-5`: @Composable () -> Unit = composableLambdaInstance(
        key = -1680801893,
        tracked = false,
        block = @Composable {
            // Multi-select but unselected completes the set. Selected without multi-select is never
            // rendered here.
            CustomerItemHeader(
                customer = CustomerDefaults.instance.createCustomer(1L),
                isMultiSelect = true,
                isSelected = false,
            )
        }
    ) as @Composable () -> Unit

    @Suppress("UNCHECKED_CAST")
    val `lambda-6`: @Composable () -> Unit = composableLambdaInstance(
        key = 468074071,
        tracked = false,
        block = @Composable {
            // Pairs with `lambda-5`, so the unselected multi-select header is drawn on a Surface.
            Surface(
                content = `lambda-5`,
            )
        }
    ) as @Composable () -> Unit
}
