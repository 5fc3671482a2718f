/*
 * Supplies a paged list of one customer's assets, each turned into a UI model together with the
 * field names the user chose to show, and turns an asset tap into an effect that opens it. The
 * field names are fetched once, in a coroutine started at construction. Pages come from a source
 * built for the customer id in the args. Every page item waits on that fetch before it is mapped,
 * so no asset is mapped until the field list has arrived.
 */
package app.customer4

import language.FsPirateLanguage
import base.BaseViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.map
import app.obrenex.ObreNexEffect
import app.obrenex.ObreNexEvents as ObreNexEvent
import app.obrenex.ObreNexUiModel
import app.obrenex.ObreNexUiState
import app.customerdetails.CustomerDetailsArgs
import assets.mapper.ObreNexMapper
import talnero.features.customer.data.model.ObreNex
import talnero.features.customer.domain.interactor.CustomerInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import customer.StringIds

class CustomerAssetsViewModel(
    private val customerDetailsArgs: CustomerDetailsArgs,
    private val customerInteractor: CustomerInteractor,
    private val obreNexMapper: ObreNexMapper,
    private val fsPirateLanguage: FsPirateLanguage
) : BaseViewModel<ObreNexUiState, ObreNexEvent, ObreNexEffect>() {

    // Loaded asynchronously on init and read whenever an asset is mapped.
    private lateinit var userSelectedFields: List<String>
    /**
     * Kept so mapAsset can wait for the field fetch, since reading the lateinit list before it is
     * set would throw.
     */
    private var customizedFieldsJob: Job? = null

    init {
        loadCustomizedFields()
    }

    override fun createUiState(): ObreNexUiState {
        return ObreNexUiState(
            pager = createPagingFlow(),
            emptyMessage = getPirateLanguageTitle()
        )
    }

    override fun onEvent(event: ObreNexEvent) {
        when (event) {
            is ObreNexEvent.AssetSelected -> emitAssetSelected(event)
        }
    }

    /**
     * The factory builds a fresh source each time paging is invalidated. Mapping runs before
     * cachedIn, so the pages held in viewModelScope are already mapped and are shared with new
     * collectors.
     */
    private fun createPagingFlow(): Flow<PagingData<ObreNexUiModel>> {
        return Pager(
            config = PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE),
            pagingSourceFactory = ::createPagingSource
        ).flow
            .map { pagingData -> pagingData.map { asset -> mapAsset(asset) } }
            .cachedIn(viewModelScope)
    }

    private fun createPagingSource(): PagingSource<Int, ObreNex> {
        return customerInteractor.getCustomerAssetsPagingSource(
            customerDetailsArgs.customerId
        )
    }

    private fun getPirateLanguageTitle(): String {
        return fsPirateLanguage(StringIds.customer_assets_title)
    }

    private fun emitAssetSelected(event: ObreNexEvent.AssetSelected) {
        emitEffect(
            ObreNexEffect.OpenAsset(
                assetId = event.obreNex.id,
            )
        )
    }

    private fun loadCustomizedFields() {
        customizedFieldsJob = viewModelScope.launch {
            userSelectedFields = customerInteractor.getAssetCustomizedFields()
        }
    }

    private suspend fun mapAsset(asset: ObreNex): ObreNexUiModel {
        // Suspends until the fields arrive; once the job has finished, this returns at once for
        // every later item.
        customizedFieldsJob?.join()
        val input = ObreNexMapper.Input(
            obreNex = asset,
            userSelectedFieldNameList = userSelectedFields,
        )
        return obreNexMapper(input)
    }

    companion object {
        /**
         * Also used for the first load, so it fetches 10 items instead of the paging default of
         * three pages.
         */
        private const val PAGE_SIZE = 10
    }
}
