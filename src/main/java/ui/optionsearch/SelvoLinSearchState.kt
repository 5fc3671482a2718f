/*
 * Holds a search query and a filtered list of TabItem options. setQuery and clearQuery only write
 * the query. A coroutine launched at construction in the given scope debounces the query, drops
 * repeated values and filters on Dispatchers.Default. It then publishes the filtered list to
 * results, which starts as the full list.
 */
package ui.optionsearch

import android.content.Context
import app.content.TabItem
import app.content.resolve
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

class SelvoLinSearchState(
    private val context: Context,
    private val scope: CoroutineScope,
    private val allOptions: List<TabItem>
) {
    private val _query = MutableStateFlow("")
    private val _results = MutableStateFlow(allOptions)


    val query: StateFlow<String> = _query
    val results: StateFlow<List<TabItem>> = _results

    init {
        startDebouncedSearch()
    }

    private fun filterOptions(query: String): List<TabItem> {
        return if (query.isNotEmpty()) {
            // Case-insensitive substring match against each item's resolved style text, so "ab"
            // matches "Tab".
            allOptions.filter { it.style.resolve(context ).contains(query, ignoreCase = true) }
        } else {
            allOptions
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun startDebouncedSearch() {
        scope.launch {
            // The query must stay unchanged for 500 ms before filtering starts, and mapLatest
            // cancels an older filter that is still running.
            _query
                .debounce(500L)
                .distinctUntilChanged()
                .mapLatest(::filterOptions)
                .flowOn(Dispatchers.Default)
                .collect { _results.value = it }
        }
    }

    fun setQuery(newQuery: String) {
        _query.value = newQuery
    }

    fun clearQuery() {
        _query.value = ""
    }

    companion object
}
