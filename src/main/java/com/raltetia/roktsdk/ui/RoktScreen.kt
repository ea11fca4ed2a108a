/*
 * Shows a Rokt placement, but only when the SDK was already initialised on first composition. It
 * wraps the caller's lambdas in callback and listener objects and, when no pluginId is given,
 * registers them with the ApplicationStateRepository. It then builds a RoktSdkComponent keyed by
 * executeId and pluginId, and a view model from that component is scoped to a composable store
 * owner. The view model gets an initial load event and emits effects, which this screen turns into
 * URL launches, modal activity starts or closing the layout. While the view state is Success and
 * no close effect has arrived, RoktLayout renders the experience and sends UX, platform and view
 * state events back to the view model.
 */
package com.raltetia.roktsdk.ui

import android.content.ActivityNotFoundException
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raltetia.common.api.FontFamilyStore
import com.raltetia.core.compose.InternalUrlV2
import com.raltetia.core.compose.launcherForCustomTabActivityResult
import com.raltetia.core.composablescoped.WithComposableScopedViewModelStoreOwner
import com.raltetia.core.models.PartnerAppConfigMode
import com.raltetia.core.models.PartnerCacheConfig
import com.raltetia.core.ui.BaseViewState
import com.raltetia.core.utilities.getTimeStampedViewName
import com.raltetia.core.utilities.openUrl
import com.raltetia.roktsdk.ApplicationStateRepository
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktEvent
import com.raltetia.roktsdk.RoktEventListener
import com.raltetia.roktsdk.RoktSdkContract
import com.raltetia.roktsdk.RoktViewModel
import com.raltetia.roktsdk.transformColorMode
import com.raltetia.roktsdk.di.RoktSdkComponent
import com.raltetia.roktsdk.ui.overlay.RoktModalActivity
import com.raltetia.roktux.RoktLayout
import com.raltetia.roktux.RoktUxConfig
import com.raltetia.roktux.ViewStateConfig
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Suppress("LongParameterList", "LongMethod")
@Composable
fun RoktScreen(
    modifier: Modifier = Modifier,
    sdkTriggered: Boolean = true,
    viewName: String = "defaultView",
    executeId: String = "",
    pluginId: String? = null,
    attributes: Map<String, String>? = null,
    location: String? = null,
    is2Step: Boolean = false,
    fulfillmentAttributes: Map<String, String>? = null,
    timeStampedViewName: String? = null,
    partnerAppConfigMode: PartnerAppConfigMode? = null,
    partnerCacheConfig: PartnerCacheConfig? = null,
    onLoad: () -> Unit = {},
    onShouldShowLoadingIndicator: () -> Unit = {},
    onShouldHideLoadingIndicator: () -> Unit = {},
    onUnload: (Rokt.UnloadReasons) -> Unit = {},
    onEventHandler: (Rokt.RoktEventType) -> Unit = {},
    onEvent: (RoktEvent) -> Unit = {}
) {
    // Remembered without keys, so the check is read once when this enters composition; if the SDK
    // initialises later while the screen stays composed, nothing is shown.
    val sdkInitialised = remember { Rokt.roktImplementation.isSdkInitialised }
    if (sdkInitialised) {
        // These wrapper objects are remembered with no keys, so they keep the lambdas captured on
        // the first composition; lambdas passed on later recompositions do not reach them.
        val callback = remember {
            object : Rokt.RoktCallback {
                override fun onLoad() {
                    onLoad.invoke()
                }

                override fun onUnload(reason: Rokt.UnloadReasons) {
                    onUnload.invoke(reason)
                }

                override fun onShouldShowLoadingIndicator() {
                    onShouldShowLoadingIndicator.invoke()
                }

                override fun onShouldHideLoadingIndicator() {
                    onShouldHideLoadingIndicator.invoke()
                }
            }
        }
        val listener = remember {
            object : RoktEventListener {
                override fun onEvent(event: RoktEvent) {
                    onEvent.invoke(event)
                }
            }
        }
        val roktEventCallback =
            remember {
                object : Rokt.RoktEventCallback {
                    /**
                     * Only the event type is handed on; the roktEventHandler argument is not
                     * passed to onEventHandler.
                     */
                    override fun onEvent(eventType: Rokt.RoktEventType, roktEventHandler: Rokt.RoktEventHandler) {
                        onEventHandler.invoke(eventType)
                    }
                }
            }
        // Set by the CloseLayout effect; once true, the layout stays hidden for as long as this
        // remembered state lives.
        var closeLayout by remember { mutableStateOf(false) }

        // The key is plain string concatenation, so a null pluginId turns into the text "null":
        // executeId "abc" with no pluginId gives the key "abcnull". A new key rebuilds the
        // component and repeats the registration below.
        val sdkComponent =
            remember(executeId + pluginId) {
                // Registration happens only on the composable path; when a pluginId is supplied,
                // no state bag or listener is added here.
                if (pluginId == null) {
                    // The repository gets the callback through a WeakReference; the remember above
                    // holds the strong reference while this composable stays composed.
                    Rokt.roktImplementation.appComponent
                        .get(ApplicationStateRepository::class.java)
                        .addExecuteStateBag(
                            executeId,
                            viewName,
                            attributes,
                            WeakReference(callback),
                            eventCallback = roktEventCallback
                        )
                    // The listener is stored under the timestamped form of viewName, not viewName
                    // itself.
                    Rokt.roktImplementation.appComponent
                        .get(ApplicationStateRepository::class.java)
                        .addEventListener(viewName.getTimeStampedViewName(), listener)
                }
                // A null pluginId becomes an empty string for the component.
                RoktSdkComponent(
                    Rokt.roktImplementation.appComponent,
                    pluginId ?: "",
                    PartnerDataInfo(
                        executeId = executeId,
                        viewName = viewName,
                        attributes = attributes,
                        partnerAppConfigMode = partnerAppConfigMode,
                        partnerCacheConfig = partnerCacheConfig
                    )
                )
            }
        // This key joins the same values in the opposite order, so pluginId null and executeId
        // "abc" give "nullabc".
        WithComposableScopedViewModelStoreOwner(pluginId + executeId) {
            // Without a store owner no view model is made and nothing below is composed or
            // rendered.
            if (LocalViewModelStoreOwner.current != null) {
                // The factory comes from sdkComponent, so the view model is built with this
                // executeId's PartnerDataInfo.
                val factory = sdkComponent.get(RoktViewModel.RoktViewModelFactory::class.java)
                val viewModel =
                    viewModel(
                        modelClass = RoktViewModel::class.java,
                        factory = factory
                    )
                // The launcher is registered during composition so it is ready before any
                // OpenUrlInternal effect arrives.
                val customTabLauncher = launcherForCustomTabActivityResult()
                // With sdkTriggered false this screen sends no initial load event, and the view
                // model's state depends on events sent from elsewhere.
                if (sdkTriggered) {
                    // Keyed on Unit, so the load event is sent once each time this block enters
                    // composition; a null pluginId selects the composable load, otherwise the XML
                    // load.
                    LaunchedEffect(Unit) {
                        viewModel.setEvent(
                            if (pluginId == null) {
                                RoktSdkContract.Event.ComposableInitialLoad
                            } else {
                                RoktSdkContract.Event.XmlInitialLoad
                            }
                        )
                    }
                }
                val context = LocalContext.current
                // Effects are collected for as long as this block stays composed; the collection
                // restarts only if viewModel.effect returns a different flow instance.
                LaunchedEffect(viewModel.effect) {
                    viewModel.effect
                        .onEach { effect ->
                            when (effect) {
                                is RoktSdkContract.Effect.OpenUrlExternal -> {
                                    // Both callbacks are tied to the link id, so the link's owner
                                    // can tell which link was closed or failed.
                                    context.openUrl(
                                        effect.openLink.url,
                                        { effect.openLink.onClose.invoke(effect.openLink.id) },
                                        { error -> effect.openLink.onError.invoke(effect.openLink.id, error) }
                                    )
                                }

                                is RoktSdkContract.Effect.OpenUrlInternal -> {
                                    // Launching can throw ActivityNotFoundException when nothing
                                    // can handle the url; that error goes to the same onError as
                                    // other failures.
                                    try {
                                        customTabLauncher.launch(
                                            InternalUrlV2(
                                                effect.openLink.url,
                                                { effect.openLink.onClose.invoke(effect.openLink.id) },
                                                { error -> effect.openLink.onError.invoke(effect.openLink.id, error) }
                                            )
                                        )
                                    } catch (e: ActivityNotFoundException) {
                                        // No activity can open the url; reported through the link's error callback
                                        effect.openLink.onError.invoke(effect.openLink.id, e)
                                    }
                                }

                                is RoktSdkContract.Effect.StartModalActivity -> {
                                    // The activity is held weakly; if it has already been
                                    // collected, no modal starts and no error is reported.
                                    val currentActivity = effect.activity.get()
                                    if (currentActivity != null) {
                                        RoktModalActivity.startActivity(
                                            currentActivity,
                                            effect.partnerDataInfo,
                                            effect.pluginId
                                        )
                                    }
                                }

                                is RoktSdkContract.Effect.CloseLayout -> closeLayout = true
                            }
                        }.collect()
                }
                // collectAsStateWithLifecycle collects only while the lifecycle is at least
                // STARTED by default, so state updates pause in the background.
                val state = viewModel.viewState.collectAsStateWithLifecycle().value
                val composeFontMap =
                    remember {
                        // Fonts are loaded once, when this block first composes, using the current
                        // context.
                        Rokt.roktImplementation.appComponent
                            .get(FontFamilyStore::class.java)
                            .getAllFontFamilies(context)
                    }
                // Loading, error and other non-success states render nothing, as does any state
                // after a CloseLayout effect.
                if (state is BaseViewState.Success && !closeLayout) {
                    // A null location is passed as an empty string, and edge-to-edge display
                    // defaults to true when partnerAppConfigMode or its value is null.
                    RoktLayout(
                        config = state.model.experienceResponse,
                        location = location.orEmpty(),
                        uxConfig = RoktUxConfig
                            .builder()
                            .colorMode(
                                transformColorMode(
                                    partnerAppConfigMode?.colorMode
                                )
                            ).viewStateConfig(
                                ViewStateConfig(state.model.viewState) { viewState ->
                                    viewModel.setEvent(RoktSdkContract.Event.ViewStateChanged(viewState))
                                }
                            ).composeFontMap(composeFontMap)
                            .edgeToEdgeDisplay(partnerAppConfigMode?.edgeToEdgeDisplay ?: true)
                            .build(),
                        modifier = modifier,
                        onEvent = { event -> viewModel.setEvent(RoktSdkContract.Event.UxEventSelected(event)) },
                        onPlatformEvent = { event ->
                            viewModel.setEvent(RoktSdkContract.Event.PlatformEventSelected(event.events))
                        }
                    )
                }
            }
        }
    }
}
