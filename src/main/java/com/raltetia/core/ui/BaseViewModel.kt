package com.raltetia.core.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * What a screen's view model shows: nothing yet, its model, or the error that stopped it.
 */
internal sealed class BaseViewState<out T> {
    object Empty : BaseViewState<Nothing>()

    data class Success<T>(val model: T) : BaseViewState<T>()

    data class Error(val throwable: Throwable) : BaseViewState<Nothing>()
}

/**
 * A view model that takes events (setEvent, handled one by one in handleEvents), holds a view
 * state and sends one-off effects.
 */
internal abstract class BaseViewModel<Event, State, Effect> : ViewModel() {
    private val _viewState = MutableStateFlow<BaseViewState<State>>(BaseViewState.Empty)
    val viewState: StateFlow<BaseViewState<State>> = _viewState.asStateFlow()

    private val _effect = Channel<Effect>(Channel.BUFFERED)
    val effect: Flow<Effect> = _effect.receiveAsFlow()

    /** A failure in a safeLaunch block becomes the error state. */
    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        _viewState.value = BaseViewState.Error(throwable)
    }

    abstract suspend fun handleEvents(event: Event)

    fun setEvent(event: Event) {
        safeLaunch { handleEvents(event) }
    }

    fun setSuccessState(model: State) {
        _viewState.value = BaseViewState.Success(model)
    }

    fun setEffect(builder: () -> Effect) {
        viewModelScope.launch { _effect.send(builder()) }
    }

    /** Runs block in the view model's scope; a failure becomes the error state. */
    fun safeLaunch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(errorHandler, block = block)

    /** Runs block in the view model's scope; a failure is dropped and the state stays as it is. */
    fun safeLaunchWithCatch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (@Suppress("TooGenericExceptionCaught") e: Exception) {
            // dropped: the caller's work is best effort
        }
    }
}
