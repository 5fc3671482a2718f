/*
 * Holds the UI state for a customer list: a multi-select set of customers, a modal bottom sheet
 * and snackbars shown through the scaffold. Selection works in two steps: selectOnly starts a
 * selection only when none exists, then toggleCustomer adds or removes customers while one is
 * active. hasSelectionState is derived from the set, so its readers recompose only when emptiness
 * changes. Sheet calls launch on the given scope because hide and show suspend.
 */
package customer.compose

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import customer.list2.CustomerUIModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CustomerListContentState(
    private val scope: CoroutineScope,
    val modelBottomSheetState: ModalBottomSheetState,
    val scaffoldState: ScaffoldState,
) {

    /**
     * Each change assigns a new set instead of mutating this one, so Compose sees the write.
     */
    private val selectedCustomers: MutableState<Set<CustomerUIModel>> =
        mutableStateOf(emptySet())

    val selectedCustomersState: State<Set<CustomerUIModel>> = selectedCustomers

    val hasSelectionState = derivedStateOf { hasSelectedCustomers() }

    private fun hasSelectedCustomers() = selectedCustomers.value.isNotEmpty()

    fun hideSheet() {
        scope.launch {
            modelBottomSheetState.hide()
        }
    }

    fun showSheet() {
        scope.launch {
            modelBottomSheetState.show()
        }
    }

    /**
     * True means the call cleared a selection, for example to consume a back press; false means
     * nothing changed.
     */
    fun clearSelectionIfActive(): Boolean = if (hasSelectionState.value) {
        clearSelection()
        true
    } else false

    // Toggles the customer only while a selection is already active.
    fun toggleCustomer(customer: CustomerUIModel): Boolean = if (hasSelectionState.value) {
        // Works on a copy. Toggling B in {A, B} gives {A}. Removing the last customer empties the
        // set, which turns hasSelectionState false and ends selection.
        val customers = selectedCustomers.value.toMutableSet()
        if (customers.contains(customer)) customers.remove(customer) else customers.add(customer)
        selectedCustomers.value = customers
        true
    } else false

    // Starts a selection with this customer when nothing is selected yet.
    fun selectOnly(customer: CustomerUIModel) {
        if (!hasSelectionState.value) {
            selectedCustomers.value = setOf(customer)
        }
    }

    fun clearSelection() {
        selectedCustomers.value = emptySet()
    }

    @Composable
    fun showSnackBar(
        message: String,
        onDismissed: () -> Unit
    ) {
        // Keyed on message, so recomposition does not show the same snackbar again; a new message
        // restarts the effect.
        LaunchedEffect(message) {
            scaffoldState.snackbarHostState.showSnackbar(message)
            onDismissed()
        }
    }

    @Composable
    fun showUndoActionSnackBar(
        message: String,
        actionText: String,
        onActionClick: () -> Unit,
        onDismissed: () -> Unit
    ) {
        LaunchedEffect(message, actionText) {
            val result = scaffoldState.snackbarHostState.showSnackbar(
                message = message,
                actionLabel = actionText
            )

            when (result) {
                SnackbarResult.ActionPerformed -> onActionClick()
                SnackbarResult.Dismissed -> onDismissed()
            }
        }
    }
}
