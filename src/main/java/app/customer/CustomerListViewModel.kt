/*
 * Drives a paged customer list screen. It builds a paging flow for the current filter, hides the
 * customers chosen for a bulk deactivate or restore, and runs that action through the use cases.
 * Screen actions enter through onEvent and go to handlers that either emit one-shot effects or
 * copy the current UI state with new fields. The pending action and the selected ids are shared by
 * handleSelectionChanged, confirmBulkAction and clearSelection, and the paging flow filters its
 * pages again whenever the selected ids change. After a successful action, the list reloads by
 * invalidating the paging source created most recently, and the action's message is put into
 * state.
 */
package app.customer

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import app.args.UserItem
import app.content.StringValue
import customer.list.CustomerListArgs
import customer.list2.CustomerAction
import customer.list2.CustomerFilterUIModel
import customer.list2.CustomerListAction
import customer.list2.CustomerListEffect
import customer.list2.CustomerListUIState
import customer.list2.CustomerUIModel
import customer.list2.userMessage
import customer.mapper.CustomerFilterMapper
import customer.mapper.CustomerFilterMapper.Input as FilterInput
import customer.mapper.CustomerMapper
import customer.mapper.CustomerMapper.Input as CustomerInput
import customeraction.CustomerByFilterActionMapper as CustomerActionMapper
import errors.ErrorMapper
import talnero.features.customer.data.datasource.remote.paging.CustomerListPagingSource
import talnero.features.customer.data.model.Customer
import talnero.features.customer.data.model.CustomerFilter
import talnero.features.customer.domain.interactor.CustomerInteractor
import talnero.features.customer.domain.usecase.DeactivateMultipleCustomersUseCase
import talnero.features.customer.domain.usecase.RestoreMultipleCustomersUseCase
import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import language.FsPirateLanguage
import strings.PluralStringIds
import strings.StringIds
import base.BaseViewModel

class CustomerListViewModel(
    private val args: CustomerListArgs,
    private val customerUIMapper: CustomerMapper,
    private val customerInteractor: CustomerInteractor,
    private val deactivateMultipleCustomersUseCase: DeactivateMultipleCustomersUseCase,
    private val restoreMultipleCustomersUseCase: RestoreMultipleCustomersUseCase,
    private val filterUIMapper: CustomerFilterMapper,
    private val customerListUtils: CustomerActionMapper,
    private val fsPirateLanguage: FsPirateLanguage,
    private val userInteractor: AuthenticatedUserInteractor,
) : BaseViewModel<CustomerListUIState, Nothing, CustomerListEffect>() {

    /**
     * Holds the source the pager factory created most recently. It is lateinit because it is only
     * assigned when the pager first asks for a source, so invalidatePagingSource checks
     * isInitialized before using it.
     */
    private lateinit var pagingSource: CustomerListPagingSource
    /**
     * Action from the last OnActionClick. Null means there is nothing to confirm, and
     * confirmBulkAction then returns early.
     */
    private var pendingBulkAction: CustomerAction? = null
    /**
     * Kept so each filter change cancels the previous permission lookup, and a slower older result
     * cannot overwrite the action button for the newer filter.
     */
    private var deletePermissionJob: Job? = null
    private var currentUser: UserItem? = null
    // Ids of the customers hidden from the list while a bulk action is pending
    private val selectedIdsState = MutableStateFlow<List<Long>>(emptyList())

    /**
     * Each loader launches its own coroutine on viewModelScope and copies its result into state
     * when its calls return.
     */
    init {
        loadCurrentUser()
        loadFilterOptions()
        updateDeletePermission(resolveCurrentFilter())
    }
    /**
     * Builds the first state with resolved titles and a pager for the filter from args or the
     * default. Filters, the selected filter and the profile stay empty until loadFilterOptions and
     * loadCurrentUser fill them in.
     */
    override fun createInitialState(): CustomerListUIState {
        val title = fsPirateLanguage.resolve(StringIds.title)
        val filterTitle = fsPirateLanguage.resolve(StringIds.filterTitle)
        val filter = resolveCurrentFilter()
        val flow = createPagingFlow(filter)
        return CustomerListUIState(
            title = title,
            profileInfo = null,
            filterTitle = filterTitle,
            filters = emptyList(),
            selectedFilter = null,
            pager = flow
        )
    }

    private fun currentState(): CustomerListUIState = mutableState.value

    private fun setState(state: CustomerListUIState) {
        mutableState.value = state
    }

    /**
     * Each branch hands the action to exactly one handler and returns nothing.
     */
    fun onEvent(event: CustomerListAction) {
        when (event) {
            is CustomerListAction.OnFilterSelected -> onFilterSelected(event.filterUIModel)
            is CustomerListAction.OnClickCustomerItem -> emitOpenCustomerDetail(customer = event.customer)
            is CustomerListAction.OnSelectAll -> emitOpenSettings()
            is CustomerListAction.OnRetry -> emitRetry()
            is CustomerListAction.OnUndo -> emitOpenSearch()
            is CustomerListAction.OnSearch -> emitAddCustomer()
            is CustomerListAction.OnLoadMore -> showSnackbarMessage()
            is CustomerListAction.OnRefresh -> clearDialog()
            CustomerListAction.OnAddCustomer -> invalidatePagingSource()
            is CustomerListAction.OnActionClick -> handleSelectionChanged(event)
            CustomerListAction.OnDismiss -> resetSelectionAndDialog()
            CustomerListAction.OnFilterClick ->  confirmBulkAction()
        }
    }

    companion object


    private fun createPagingConfig(): PagingConfig {
        // Pages hold 10 items, and the first load is also 10. The first request therefore fetches
        // one page rather than Paging's default of three page sizes.
        return PagingConfig(pageSize = 10, initialLoadSize = 10)
    }

    private fun createPagingSource(filter: CustomerFilter): CustomerListPagingSource {
        // Stores each new source so later invalidation targets the one feeding the pager. After
        // each invalidate, the pager requests a new source, which replaces this field.
        val pagingSource = customerInteractor.getCustomerListPagingSource(filter)
        this.pagingSource = pagingSource
        return pagingSource
    }

    private fun createPagingFlow(filter: CustomerFilter): Flow<PagingData<CustomerUIModel>> {
        // cachedIn keeps loaded pages in viewModelScope, so the combine below and any later
        // collector reuse them instead of starting a new load.
        val pagingFlow = Pager(
            config = createPagingConfig(),
            pagingSourceFactory = { createPagingSource(filter = filter) }
        ).flow.cachedIn(viewModelScope)

        // Every emission of either flow filters the cached pages again. For example, selecting ids
        // 3 and 7 removes those rows at once without a reload, and clearing the list brings them
        // back. Mapping to UI models happens after filtering.
        return combine(pagingFlow, selectedIdsState) { pagingFlow, selectedIds ->
            pagingFlow.filter { customer -> customer.id !in selectedIds }
        }.map(::mapCustomers)
    }

    private fun resolveCurrentFilter(): CustomerFilter {
        // A filter passed in args wins; the interactor's default is used only when args carry
        // none.
        return args.filter ?: customerInteractor.defaultCustomerFilter
    }

    private fun loadCurrentUser() {
        // Reads the user detail and then the properties in sequence. The profile reaches state
        // only after both calls return.
        viewModelScope.launch {
            val user = userInteractor.getCurrentUserDetail()
            val userName = user.displayName
            val properties = userInteractor.getCurrentUserProperties()
            val email = properties.email
            currentUser = UserItem(
                userName,
                email,
                user.id,
                user.avatarUrl
            )
            setState(currentState().copy(profileInfo = currentUser))
        }
    }

    private fun loadFilterOptions() {
        viewModelScope.launch {
            val current = resolveCurrentFilter()
            // The current filter is mapped on its own, so the selected entry does not depend on
            // being found in customerFilters.
            val selectedFilter = filterUIMapper.invoke(
                FilterInput(current)
            )
            val filters = customerInteractor.customerFilters.map { filter ->
                filterUIMapper.invoke(FilterInput(filter))
            }
            // update copies from the state at write time, which keeps fields that other coroutines
            // set in the meantime.
            mutableState.update { it.copy(filters = filters, selectedFilter = selectedFilter) }
        }
    }

    private fun updateDeletePermission(filter: CustomerFilter) {
        deletePermissionJob?.cancel()
        deletePermissionJob = viewModelScope.launch {
            // Clears the button first, so the previous filter's action is not shown while the
            // permission check runs.
            setState(currentState().copy(action = null))
            val allow = customerInteractor.canDeleteContactForAtleastOneWorkspace()
            // The button depends on both the permission flag and the filter, so it is recomputed
            // on every filter change.
            val buttonAction = customerListUtils.actionFor(allow, filter)
            setState(currentState().copy(action = buttonAction))
        }
    }

    private fun mapCustomers(customers: PagingData<Customer>): PagingData<CustomerUIModel> {
        return customers.map { customer -> customerUIMapper.invoke(CustomerInput(customer)) }
    }

    /**
     * Stores the action and hides the chosen customers at once. Deactivation only shows an undo
     * message and waits for confirmation. Restore shows no message and calls confirmBulkAction
     * immediately.
     */
    private fun handleSelectionChanged(event: CustomerListAction.OnActionClick) {
        pendingBulkAction = event.action
        selectedIdsState.value = event.customers.map { it.id }
        when (event.action) {
            CustomerAction.DEACTIVATE -> {
                // The customer count serves as both the plural quantity and the format argument.
                // For example, 3 customers picks the plural form and inserts 3.
                val message = fsPirateLanguage.resolveValue(
                    StringValue.PluralsID(
                        id = PluralStringIds.deactivateCustomers,
                        quantity = event.customers.size,
                        args = listOf(event.customers.size)
                    )
                )
                setState(currentState().copy(undoActionMessage = message))
            }

            CustomerAction.RESTORE -> confirmBulkAction()
        }

    }

    private fun emitAddCustomer() {
        emit(CustomerListEffect.AddCustomer)
    }

    private fun emitOpenCustomerDetail(customer: CustomerUIModel) {
        emit(CustomerListEffect.OpenCustomerDetail(customerId = customer.id))
    }

    private fun emitOpenSettings() {
        emit(CustomerListEffect.OpenSettings)
    }

    private fun emitRetry() {
        emit(CustomerListEffect.Retry)
    }

    private fun emitOpenSearch() {
        emit(CustomerListEffect.OpenSearch)
    }

    /**
     * Sets a message and then invalidates the source, so the pages load again.
     */
    private fun showSnackbarMessage() {
        val message = fsPirateLanguage.resolve(StringIds.snackbarMessage)
        setState(currentState().copy(userMessage = StringValue.Text(message)))
        invalidatePagingSource()
    }

    /**
     * Rechecks the delete permission for the new filter and swaps in a new pager. The next source
     * that pager creates replaces pagingSource.
     */
    private fun onFilterSelected(filterUIModel: CustomerFilterUIModel) {
        val filter = filterUIModel.filter
        updateDeletePermission(filter)
        mutableState.update {
            it.copy(
                selectedFilter = filterUIModel,
                pager = createPagingFlow(filter)
            )
        }
    }

    /**
     * Clears the selection first, so the hidden rows reappear, and then shows the mapped error.
     */
    private fun handleError(exception: Exception) {
        clearSelection()
        setState(
            currentState().copy(
                userMessage = ErrorMapper.toStringValue(exception)
            )
        )
    }

    private fun runBulkAction(action: CustomerAction) {
        viewModelScope.launch {
            // Waits 500 ms before clearing the selection and refreshing, and the rows stay hidden
            // during that time.
            delay(500)
            // The selection is cleared before the invalidate, so the cached pages show the
            // affected rows again until the new source has loaded.
            clearSelection()
            invalidatePagingSource()
            setState(
                currentState().copy(userMessage = action.userMessage)
            )
        }
    }

    private fun resetSelectionAndDialog() {
        hideDialog()
        clearSelection()
    }

    /**
     * Hides the undo message, then runs the stored action only if one is pending and at least one
     * id is selected. Otherwise the selection is left as it is.
     */
    private fun confirmBulkAction() {
        hideDialog()
        val action = pendingBulkAction ?: return
        val selected = selectedIdsState.value
        if (selected.isEmpty()) return
        launchBulkAction(action, selected)
    }

    private fun clearDialog() {
        setState(currentState().copy(userMessage = null))
    }

    private fun launchBulkAction(action: CustomerAction, selected: List<Long>) {
        viewModelScope.launch {
            // Both branches return an FSResult from their use case, given the same list of
            // selected ids.
            val result = when (action) {
                CustomerAction.DEACTIVATE -> {
                    deactivateMultipleCustomersUseCase(DeactivateMultipleCustomersUseCase.Param(selected))
                }

                CustomerAction.RESTORE -> {
                    restoreMultipleCustomersUseCase(RestoreMultipleCustomersUseCase.Param(selected))
                }
            }
            // On an error, the selection is dropped and the error message is shown. On success,
            // runBulkAction handles the delayed refresh and the action's own message.
            when (result) {
                is FSResult.Error -> handleError(result.exception)
                is FSResult.Success -> runBulkAction(action)
            }
        }
    }

    private fun invalidatePagingSource() {
        // Skips the call when the pager has not yet created any source, for example before the
        // flow is first collected.
        if (this::pagingSource.isInitialized) {
            pagingSource.invalidate()
        }
    }

    /**
     * Setting an empty list makes the combine emit again, which unhides every row filtered out
     * before.
     */
    private fun clearSelection() {
        pendingBulkAction = null
        selectedIdsState.value = emptyList()
    }


    /**
     * Clears only the undo message and leaves the pending action and the selection unchanged.
     */
    private fun hideDialog() {
        setState(currentState().copy(undoActionMessage = null))
    }
}
