package app.overdue

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import account.Option
import android.content.Context
import android.text.TextUtils
import change.ChangeListViewModel
import com.talnero.helpdesk.domain.todo.interactor.TodoInteractor
import com.talnero.helpdesk.domain.todo.model.Todo
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import contract.OverdueListPresenterContract
import todomapper.TodoConverter
import app.todo.filter.buildFilterOptions
import app.todo.filter.getStatusFilter
import app.todo.filter.getTypeFilter
import app.todo.filter.hasActiveFilter
import app.todo.filter.parseOptionId
import app.logging.Logger2
import app.presenter.BaseAccountPresenter
import app.presenter.ErrorView
import app.presenter.Schedulers
import task.list.model.TaskListItemViewModel
import ticket.viewmodel.TicketListItemViewModel
import tordalia.TodoListItemViewModel
import app.ui.relations.OverdueView

class OverdueItemsPresenter(
    userInteractor: UserInteractor,
    private val context: Context,
    private val todoInteractor: TodoInteractor,
    private val todoConverter: TodoConverter
) : BaseAccountPresenter<ErrorView>(userInteractor), OverdueListPresenterContract {

    /**
     * Held so that a reload can dispose of a load that is still running.
     */
    private var loadDisposable: Disposable? = null
    /**
     * Null before the first load finishes and during a reload, and applyFilters and
     * openOverdueExport skip their work while it is null.
     */
    private var overdueItems: List<Todo>? = null

    /**
     * A null filter is unset, and hasActiveFilter looks at all three together.
     */
    private var typeFilter: Option? = null
    private var statusFilter: Option? = null
    private var groupFilter: Option? = null

    /**
     * Set by each handle*Error method and read by updateLoadingState.
     */
    private var hasLoadError = false

    override fun reloadOverdueItems() {
        // Returns without loading when no view is attached.
        val overdueView: OverdueView = view as OverdueView? ?: return

        // Disposing of the earlier load keeps its callbacks from showing stale items after the
        // clear below.
        loadDisposable?.dispose()
        // Cleared so that filters applied during the reload do not act on the old list.
        overdueItems = null

        overdueView.run {
            clearItems()
            showLoading()
            hideError()
        }

        // map caches the list before the success callback, so the list is stored even when that
        // callback returns early because the view has detached.
        loadDisposable = todoInteractor.getOverdueItems()
            .map(::storeOverdueItems)
            .compose(Schedulers.completableSchedulers())
            .subscribe(::loadOverdueItemsSuccess, ::loadOverdueItemsFailure)
            .also(disposables::add)
    }

    // Keeps the loaded items so that filters can be re-applied without reloading
    private fun storeOverdueItems(loaded: List<Todo>): List<Todo> {
        overdueItems = loaded
        return loaded
    }

    private fun loadOverdueItemsSuccess(loaded: List<Todo>) {
        if (view == null) return
        (view as OverdueView).hideLoading()
        loadFilteredItems(loaded)
        // An empty load still goes through loadFilteredItems, which shows an empty list, but
        // showContent is not called.
        if (loaded.isNotEmpty()) {
            (view as OverdueView).showContent()
        }
    }

    private fun loadOverdueItemsFailure(throwable: Throwable) {
        if (view == null) return
        with(view as OverdueView) {
            hideLoading()
            handleError(throwable, BaseAccountPresenter.ErrorDisplay.View)
        }
    }

    private fun loadFilteredItems(overdueItems: List<Todo>) {
        when {
            hasActiveFilter(typeFilter, statusFilter, groupFilter) -> {
                todoInteractor.filterList(
                    overdueItems, getTypeFilter(typeFilter),
                    getStatusFilter(statusFilter), parseOptionId(groupFilter)
                )
                    .toObservable()
                    .concatMapIterable { list -> list }
                    .flatMapSingle(::convertTodo)
                    .toList()
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(::showFilteredResult, ::logFilterError)
                    .also(disposables::add)
            }
            else -> {
                // The unfiltered path has the same ordering behaviour as the filtered one.
                Observable.fromIterable(overdueItems)
                    .flatMapSingle(::convertTodoItem)
                    .toList()
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(::showUnfilteredResult, ::logConvertError)
                    .also(disposables::add)
            }
        }
    }

    private fun convertTodo(todo: Todo) = todoConverter.convert(todo)


    private fun convertTodoItem(item: Todo) =
        todoConverter.convert(item)


    private fun showFilteredResult(filteredItems: List<TodoListItemViewModel>) {
        (view as OverdueView?)?.run {
            // Clearing first makes a new filter result replace the shown items rather than add to
            // them.
            clearItems()
            showItems(filteredItems)
            setFilterApplied(true)
        }
    }

    private fun showUnfilteredResult(unfilteredItems: List<TodoListItemViewModel>) {
        (view as OverdueView?)?.run {
            clearItems()
            showItems(unfilteredItems)
            setFilterApplied(false)
        }
    }

    /**
     * A failed filter or conversion is only logged, and the view keeps the items it already shows.
     */
    private fun logFilterError(throwable: Throwable) {
        if (view != null) {
            Logger2.logError(logTag, throwable)
        }
    }

    private fun logConvertError(throwable: Throwable) {
        if (view != null) {
            Logger2.logError(logTag, throwable)
        }
    }

    override fun onOverdueItemClick(overdueItem: TodoListItemViewModel) {
        if (view == null) return
        // Each branch casts the item to the subtype that matches its type.
        when (overdueItem.type) {
            TodoListItemViewModel.ItemType.TASK -> {
                overdueItem as TaskListItemViewModel
                (view as OverdueView).openTaskDetail(
                    overdueItem.module, overdueItem.moduleDisplayName,
                    overdueItem.displayId, overdueItem.createdBy,
                    overdueItem.createdAt, overdueItem.parentStatusId == "5"
                )
            }
            TodoListItemViewModel.ItemType.TICKET -> {
                overdueItem as TicketListItemViewModel
                (view as OverdueView).openTicketDetail(overdueItem.displayId)
            }
            TodoListItemViewModel.ItemType.CHANGE -> {
                overdueItem as ChangeListViewModel
                (view as OverdueView).openChangeDetail(overdueItem.displayId)
            }
        }
    }

    /**
     * With a view attached, the filters are stored even when no list is cached, and the next
     * successful load applies them.
     */
    override fun applyFilters(type: Option?, status: Option?, group: Option?) {
        if (view != null) {
            typeFilter = type
            statusFilter = status
            groupFilter = group
            overdueItems?.let(::loadFilteredItems)
        }
    }

    override fun openOverdueExport() {
        if (view != null) {
            // The options are built from the cached, unfiltered list.
            overdueItems?.let {
                (view as OverdueView).showFilterOptions(buildFilterOptions(context, it))
            }
        }
    }

    override fun handleNetworkError(isNetworkError: Boolean, message: String?) {
        if (view == null || !isNetworkError) return
        hasLoadError = true
        // The reload calls hideError, so the message is shown only after it to keep it visible.
        reloadOverdueItems()
        // The !! holds because TextUtils.isEmpty is true for null.
        if (!TextUtils.isEmpty(message)) (view as OverdueView).showError(message!!)
    }

    override fun handleServerError(isServerError: Boolean, message: String?) {
        if (view == null || !isServerError) return
        hasLoadError = true
        reloadOverdueItems()
        if (!TextUtils.isEmpty(message)) (view as OverdueView).showError(message!!)
    }

    override fun handleTimeoutError(isTimeoutError: Boolean, message: String?) {
        if (view == null || !isTimeoutError) return
        hasLoadError = true
        reloadOverdueItems()
        if (!TextUtils.isEmpty(message)) (view as OverdueView).showError(message!!)
    }

    override fun updateLoadingState() {
        (view as OverdueView?)?.setErrorVisible(hasLoadError)
    }

    /**
     * The fully qualified class name, used as the tag when logging errors.
     */
    private val logTag = OverdueItemsPresenter::class.java.name
}
