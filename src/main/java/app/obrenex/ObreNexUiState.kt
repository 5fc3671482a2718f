/*
 * Pairs a paged stream of ObreNexUiModel rows with an empty-state message string.
 */
package app.obrenex

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

data class ObreNexUiState(
    val pager: Flow<PagingData<ObreNexUiModel>>,
    val emptyMessage: String,
)
