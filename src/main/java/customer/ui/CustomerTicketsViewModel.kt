/*
 * Drives a customer's ticket list screen. On creation it fetches whether the customer has active
 * and archived tickets, then publishes a Data state holding a default filter, the filter list and
 * two paged ticket flows, one active and one archived, each mapped through the ticket mapper and
 * cached in the view model scope. User actions arrive through onEvent: a filter click copies the
 * current content with a new selection, retry resets to Loading and fetches again, and back
 * invalidates the last paging source. Both pager factories write the one pagingSource field, so an
 * invalidation reaches whichever source was created most recently. A failed status fetch becomes
 * an Error state through ErrorMapper.
 */
package customer.ui

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.map
import base.BaseViewModel
import app.content.TranslateState
import app.customerdetails.CustomerDetailsArgs
import errors.ErrorMapper
import language.FsPirateLanguage
import app.strings.StringIds
import ticket.filter.TicketFilterOption
import customer.tickets.ui.CustomerContentTicketUiModel
import customer.tickets.ui.CustomerTicketNavigation
import customer.tickets.ui.TicketFilterUIModel
import customer.tickets.ui.TicketListAction
import customerticket.mapper.CustomerTicketMapper
import customerticket.CustomerTicketUtils
import talnero.features.customer.domain.interactor.CustomerInteractor
import talnero.features.customer.domain.model.CustomerTicketStatus
import talnero.features.customer.domain.usecase.GetCustomerTicketsStatusUseCase
import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.ticket.lib.data.model.Ticket2
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CustomerTicketsViewModel(
    private val customerDetailsArgs: CustomerDetailsArgs,
    private val customerInteractor: CustomerInteractor,
    private val customerTicketMapper: CustomerTicketMapper,
    private val fsPirateLanguage: FsPirateLanguage,
    private val getCustomerTicketsStatusUseCase: GetCustomerTicketsStatusUseCase,
    private val customerTicketUtils: CustomerTicketUtils
) : BaseViewModel<TranslateState<CustomerContentTicketUiModel>, Nothing, CustomerTicketNavigation>() {
    // Most recently created paging source, kept so it can be invalidated on demand
    private var pagingSource: PagingSource<Int, Ticket2>? = null

    /**
     * Loading starts as soon as the view model is built, so the state leaves Loading without any
     * call from the UI.
     */
    init {
        loadTicketStatus()
    }

    override fun initialState(): TranslateState<CustomerContentTicketUiModel> = TranslateState.Loading

    fun onEvent(event: TicketListAction) {
        when (event) {
            is TicketListAction.OnClickItem -> onTicketClicked(event)
            is TicketListAction.OnBackClicked -> invalidatePagingSource()
            is TicketListAction.OnFilterClicked -> onTicketUpdated(event.type)
            is TicketListAction.OnRetryClicked -> refresh()
        }
    }

    private fun getCurrentSuccessState(): TranslateState.Data<CustomerContentTicketUiModel>? {
        return state.value as? TranslateState.Data<CustomerContentTicketUiModel>
    }

    private fun getCurrentContent(): CustomerContentTicketUiModel? {
        return getCurrentSuccessState()?.data
    }

    private fun onTicketClicked(event: TicketListAction.OnClickItem) {
        navigate(CustomerTicketNavigation.TicketDetailNavigation(event.item.ticketId))
    }

    private fun invalidatePagingSource() {
        pagingSource?.invalidate()
    }

    /**
     * If the state is Loading or Error, currentContent is null and setContent does nothing, so a
     * filter click before content exists is dropped.
     */
    private fun onTicketUpdated(status: TicketFilterOption.TicketStatus) {
        val currentContent = getCurrentContent()
        setContent(
            currentContent?.copy(
                selectedType = TicketFilterUIModel(status,
                    status.getDisplayName(fsPirateLanguage)
                )
            )
        )
    }

    private fun setContent(content: CustomerContentTicketUiModel?) {
        content?.let {
            updateState(data = TranslateState.Data(it))
        }
    }

    /**
     * A null argument leaves the state unchanged; a non-null one replaces it whole.
     */
    private fun updateState(data: TranslateState.Data<CustomerContentTicketUiModel>?) {
        data?.let {
            mutableState.update {
                data
            }
        }
    }

    /**
     * Setting Loading first lets the screen show progress until buildContent or setError replaces
     * it; each retry launches a new coroutine.
     */
    private fun refresh() {
        mutableState.update { TranslateState.Loading }
        loadTicketStatus()
    }

    /**
     * Pager calls this factory whenever it needs a new source, for example after invalidate, so
     * the also step keeps the field pointing at the newest source.
     */
    private fun createArchivedPagingSource(): PagingSource<Int, Ticket2> =
        customerInteractor.getCustomerArchivedTicketsPagingSource(customerDetailsArgs.customerId)
            .also { pagingSource = it }

    /**
     * Pages of 10 are used for the first load and for each later load; cachedIn keeps loaded pages
     * for new collectors while viewModelScope lives.
     */
    private fun createArchivedTicketsFlow() =
        Pager(
            config = PagingConfig(pageSize = 10, initialLoadSize = 10),
            pagingSourceFactory = { createArchivedPagingSource() }
        ).flow.map { paging -> paging.map { customerTicketMapper(it) } }.cachedIn(viewModelScope)

    private fun createActivePagingSource(): PagingSource<Int, Ticket2> =
        customerInteractor.getCustomerTicketsPagingSource(customerDetailsArgs.customerId)
            .also { pagingSource = it }

    private fun createActiveTicketsFlow() =
        Pager(
            config = PagingConfig(pageSize = 10, initialLoadSize = 10),
            pagingSourceFactory = { createActivePagingSource() }
        ).flow.map { paging -> paging.map { customerTicketMapper(it) } }.cachedIn(viewModelScope)

    private fun getEmptyMessage(): String = fsPirateLanguage.getString(StringIds.ticketsEmptyMessage)

    private fun loadTicketStatus() {
        viewModelScope.launch {
            // The result alone picks the path: Success builds content and Error sets the error
            // state.
            when (val result = getCustomerTicketsStatusUseCase(GetCustomerTicketsStatusUseCase.Param(customerDetailsArgs.customerId))) {
                is FSResult.Success -> buildContent(result.data)
                is FSResult.Error -> setError(result.exception)
            }
        }
    }

    private fun setError(e: Exception) {
        mutableState.update {
            TranslateState.Error(ErrorMapper.map(e))
        }
    }

    /**
     * Both filters come from the same two flags, hasActiveTickets and hasArchivedTickets; both
     * flows are created whatever the flags say, and each source is only made once its flow is
     * collected.
     */
    private fun buildContent(status: CustomerTicketStatus) {
        val filterList = customerTicketUtils.getFilterActions(status.hasActiveTickets, status.hasArchivedTickets)
        val defaultFilter = customerTicketUtils.getDefaultFilter(status.hasActiveTickets, status.hasArchivedTickets)
        val ticketFlows = createActiveTicketsFlow()
        val archivedFlow = createArchivedTicketsFlow()
        val content = CustomerContentTicketUiModel(
            defaultFilter,
            ticketFlows,
            archivedFlow,
            getEmptyMessage(),
            filterList,
            filterActionsTitle = fsPirateLanguage.getString(StringIds.ticketsTitle)
        )
        setContent(content)
    }
}
