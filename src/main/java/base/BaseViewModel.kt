package base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Base of the screen models: one state flow started from the subclass's initial state, an input
 * event handler and a channel of one-shot effects (navigation, messages) that the screen collects.
 * The subclasses name the same members in several ways; each name below reaches the same state or
 * channel.
 */
abstract class BaseViewModel<State, Event, Effect> : ViewModel() {

    // The subclass overrides one of these; the others hand on to the next until they reach it.
    open fun initialState(): State = createInitialState()
    open fun createInitialState(): State = buildUiState()
    open fun buildUiState(): State = createUiState()
    open fun createUiState(): State = getUiState()
    open fun getUiState(): State = getInitialState()
    open fun getInitialState(): State = error("${javaClass.simpleName} gives no initial state")

    // Lazy, because the subclass's initial state may read its own fields.
    private val stateHolder: MutableStateFlow<State> by lazy { MutableStateFlow(initialState()) }
    private val effectHolder = Channel<Effect>(Channel.BUFFERED)

    val state: MutableStateFlow<State> get() = stateHolder
    val mutableState: MutableStateFlow<State> get() = stateHolder
    val mutableUiState: MutableStateFlow<State> get() = stateHolder
    val _uiState: MutableStateFlow<State> get() = stateHolder
    // Named apart on the JVM from getUiState(), the initial-state hook.
    @get:JvmName("uiStateFlowProperty")
    val uiState: MutableStateFlow<State> get() = stateHolder
    val uiStateFlow: MutableStateFlow<State> get() = stateHolder
    val stateFlow: MutableStateFlow<State> get() = stateHolder
    fun mutableState(): MutableStateFlow<State> = stateHolder
    fun uiStateFlow(): MutableStateFlow<State> = stateHolder
    fun stateFlow(): MutableStateFlow<State> = stateHolder
    fun uiState(): StateFlow<State> = stateHolder

    open fun onEvent(event: Event) {}
    open fun handleEvent(event: Event) = onEvent(event)

    fun effectChannel(): Channel<Effect> = effectHolder
    val actions: Channel<Effect> get() = effectHolder
    fun emit(effect: Effect) {
        viewModelScope.launch { effectHolder.send(effect) }
    }
    fun emitEvent(effect: Effect) = emit(effect)
    fun sendEvent(effect: Effect) = emit(effect)
    fun postEvent(effect: Effect) = emit(effect)
    fun postState(effect: Effect) = emit(effect)
    fun emitEffect(effect: Effect) = emit(effect)
    fun sendEffect(effect: Effect) = emit(effect)
    fun navigate(effect: Effect) = emit(effect)

    private val effectFlow: Flow<Effect> by lazy { effectHolder.receiveAsFlow() }
    val effects: Flow<Effect> get() = effectFlow
    val events: Flow<Effect> get() = effectFlow
    val sendEvents: Flow<Effect> get() = effectFlow
    val navigationEvents: Flow<Effect> get() = effectFlow
    fun effects(): Flow<Effect> = effectFlow
    fun navigationEvents(): Flow<Effect> = effectFlow
    fun sideEffects(): Flow<Effect> = effectFlow
}
