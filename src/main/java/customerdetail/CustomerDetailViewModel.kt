/*
 * Loads one customer by the id in its arguments as soon as it is created, then fetches that
 * customer's user form-field groups and maps both into a UI model shown as Loaded content. Any
 * failure on that path replaces the content with an Error state. Screen events come in through
 * onEvent and either change the UI state (content, blocking progress flag, user message) or emit
 * one-off effects. Every state change replaces the whole state value in the base class's state
 * flow. Each change is built as a copy of the current value, so the fields it does not touch are
 * kept.
 */
package customerdetail

import androidx.lifecycle.viewModelScope
import app.args.UserItem
import app.content.StringValue
import app.customer.detail.CustomerDetailEffect
import app.customer.detail.CustomerDetailEvent
import app.customer.detail.CustomerDetailState
import app.customer.detail.CustomerDetailUiState
import app.customer.detail.CustomerDetailUiModel
import app.customerdetails.CustomerDetailsArgs
import app.user.bootstrap.GetUserFlutterUseCase
import app.user.bootstrap.RefreshUserFlutterUseCase
import rensavel.user.flutter.UserFormFieldGroup
import language.FsPirateLanguage
import customer.details.mapper.CustomerDetailsMapper
import talnero.features.customer.data.model.Customer
import talnero.features.customer.domain.usecase.DeactivateCustomerUseCase
import talnero.features.customer.domain.usecase.GetCustomerUseCase
import talnero.features.customer.domain.usecase.RestoreCustomerUseCase
import talnero.libraries.core.domain.model.FSResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import base.BaseViewModel
import strings.StringIds
import errors.ErrorMapper

class CustomerDetailViewModel(
    private val customerDetailsArgs: CustomerDetailsArgs,
    private val getCustomerUseCase: GetCustomerUseCase,
    private val deactivateCustomerUseCase: DeactivateCustomerUseCase,
    private val restoreCustomerUseCase: RestoreCustomerUseCase,
    private val customerDetailUiMapper: CustomerDetailsMapper,
    private val fsPirateLanguage: FsPirateLanguage,
    private val agentUserFieldsUseCase: GetUserFlutterUseCase,
    private val requesterUserFieldsUseCase: RefreshUserFlutterUseCase,
) : BaseViewModel<CustomerDetailUiState, Nothing, CustomerDetailEffect>() {

    /**
     * Starts the first load during construction, so the screen moves to Loading right away without
     * waiting for an event.
     */
    init {
        loadCustomer()
    }

    override fun initialState(): CustomerDetailUiState {
        return CustomerDetailUiState()
    }

    /**
     * Single entry point for screen events; every branch hands off to a private helper, and the
     * helpers that call use cases run in their own coroutine.
     */
    fun onEvent(event: CustomerDetailEvent) {
        when (event) {
            is CustomerDetailEvent.BackClicked -> sendEditCustomerEvent()
            is CustomerDetailEvent.DeleteCustomerIconClicked -> deactivateCustomer(event.customerId)
            is CustomerDetailEvent.RestoreCustomerIconClicked -> restoreCustomer(event.customerId)
            is CustomerDetailEvent.RetryClicked -> emitFlagEffect(false)
            is CustomerDetailEvent.RefreshClicked -> showErrorMessage()
            is CustomerDetailEvent.NavigateUpClicked -> resetState()
            CustomerDetailEvent.CloseClicked -> loadCustomer()
            is CustomerDetailEvent.EmailClicked -> emitLink(event.email)
            is CustomerDetailEvent.MobilePhoneNoClicked -> emitMessage(event.mobilePhoneNumber)
        }
    }

    private fun currentState(): CustomerDetailUiState = uiStateFlow().value

    private fun currentContent(): CustomerDetailState? = currentState().content

    /**
     * Swaps in the given value whole; callers read currentState() first and copy only the field
     * they mean to change.
     */
    private fun setState(state: CustomerDetailUiState) {
        uiStateFlow().update { state }
    }

    private fun setContent(content: CustomerDetailState) {
        setState(currentState().copy(content = content))
    }

    /**
     * Returns null while content is Loading, Error or not yet set, so the helpers built on it do
     * nothing outside the Loaded state.
     */
    private fun findSuccessState(): CustomerDetailState.Loaded? =
        currentContent() as? CustomerDetailState.Loaded

    /**
     * If content is not Loaded, null reaches setLoadedState and the state is left as it is.
     */
    private fun clearLoading() {
        setLoadedState(findSuccessState()?.copy(isShowBlockingProgressDialog = false))
    }

    private suspend fun buildUserFieldsState(customer: Customer, userFields: List<UserFormFieldGroup>) {
        val customerDetailsUiModel: CustomerDetailUiModel = customerDetailUiMapper(
            CustomerDetailsMapper.Input(customer, userFields)
        )
        // Builds a new Loaded holding only the UI model, so flags from any earlier Loaded value
        // are not carried over.
        setState(currentState().copy(content = CustomerDetailState.Loaded(customerDetailUiModel = customerDetailsUiModel)))
    }

    private fun startUserFieldsLoad(customer: Customer) {
        viewModelScope.launch {
            // A customer with isAgent false uses requesterUserFieldsUseCase; one with isAgent true
            // uses agentUserFieldsUseCase.
            val useCase = customer.run { if (!isAgent) requesterUserFieldsUseCase else agentUserFieldsUseCase }
            // Runs in a second coroutine, so content stays Loading until this result arrives and
            // becomes either Loaded or Error.
            when (val result = useCase(Unit)) {
                is FSResult.Success -> buildUserFieldsState(customer, result.data)
                is FSResult.Error -> showErrorState(result.exception)
            }
        }
    }

    /**
     * Also runs on CloseClicked, which resets content to Loading and reloads from the start.
     */
    private fun loadCustomer(){
        viewModelScope.launch {
            setContent(CustomerDetailState.Loading)

            when (val result = getCustomerUseCase(GetCustomerUseCase.Param(customerDetailsArgs.customerId))) {
                is FSResult.Success -> startUserFieldsLoad(result.data)

                is FSResult.Error -> showErrorState(result.exception)
            }
        }
    }

    private fun showErrorState(error: Exception) {
        setContent(CustomerDetailState.Error(error))
    }

    /**
     * Ignores null, which is what the copy helpers produce when content is not Loaded.
     */
    private fun setLoadedState(content: CustomerDetailState.Loaded?) {
        if (content != null) {
            setContent(content)
        }
    }

    private fun showLoadingState(){
        setLoadedState(findSuccessState()?.copy(isShowBlockingProgressDialog = true))
    }

    private fun emitFlagEffect(flag : Boolean){
        emitEffect(CustomerDetailEffect.SetFlag(flag))
    }

    /**
     * Clears only the pending user message; content and effects are untouched.
     */
    private fun resetState(){
        setState(currentState().copy(userMessage = null))
    }

    private fun emitMessage(phoneNumber: String){
        emitEffect(CustomerDetailEffect.ShowMessage(phoneNumber))
    }

    private fun emitLink(email: String){
        emitEffect(CustomerDetailEffect.OpenLink(email))
    }

    /**
     * Looks up the text for StringIds.ERROR_MESSAGE and stores it as the user message.
     */
    private fun showErrorMessage(){
        val errorMessage = fsPirateLanguage.getString(StringIds.ERROR_MESSAGE)
        setState(currentState().copy(userMessage = StringValue.Text(errorMessage)))
    }

    /**
     * Raises the blocking progress flag, calls the use case, and lowers the flag on both outcomes
     * before reporting. Success emits SetFlag(true); failure sets a user message built by
     * ErrorMapper.
     */
    private fun deactivateCustomer(customerId: Long) {
        viewModelScope.launch {
            showLoadingState()
            when (val result = deactivateCustomerUseCase(DeactivateCustomerUseCase.Param(customerId))) {
                is FSResult.Success -> {
                    clearLoading()
                    emitFlagEffect(true)
                }
                is FSResult.Error -> {
                    clearLoading()
                    setState(currentState().copy(userMessage = ErrorMapper.toMessage(result.exception)))
                }
            }
        }
    }

    /**
     * Follows the same sequence as deactivateCustomer, using the restore use case.
     */
    private fun restoreCustomer(customerId: Long) {
        viewModelScope.launch {
            showLoadingState()
            when (val result = restoreCustomerUseCase(RestoreCustomerUseCase.Param(customerId))) {
                is FSResult.Success -> {
                    clearLoading()
                    emitFlagEffect(true)
                }
                is FSResult.Error -> {
                    clearLoading()
                    setState(currentState().copy(userMessage = ErrorMapper.toMessage(result.exception)))
                }
            }
        }
    }

    /**
     * Sends nothing unless content is Loaded. When it is, the model's id goes into UserItem as
     * text, so id 42 becomes "42".
     */
    private fun sendEditCustomerEvent() {
        viewModelScope.launch {
            findSuccessState()?.customerDetailUiModel?.let {
                val userItem = UserItem(it.name, it.primaryEmail, it.id.toString(), it.avatarUrl)
                // Sends straight to the effect channel; send can suspend, which is why this runs
                // inside launch.
                effectChannel().send(CustomerDetailEffect.OpenUser(userItem))
            }
        }
    }
}
