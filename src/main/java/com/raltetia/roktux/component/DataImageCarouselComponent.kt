/*
 * Renders an auto-advancing carousel of images with an optional row of progress indicators beneath
 * or over it. Render keeps only the images that have a URL for the current theme, orders them by
 * their index, prefetches those URLs through the shared ImageLoader, and then drives a
 * HorizontalPager from a looping coroutine. The coroutine advances one page every model.duration
 * milliseconds and reports the 1-based page as custom state under model.customStateKey. The
 * indicator row reads that same custom state back from offerState to mark each item as seen,
 * active or unseen. When no image has a usable URL, nothing is drawn and the state is set to -1.
 */
package com.raltetia.roktux.component

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import coil.ImageLoader
import coil.request.ImageRequest
import com.raltetia.modelmapper.uimodel.LayoutSchemaUiModel
import com.raltetia.roktux.di.layout.LocalLayoutComponent
import com.raltetia.roktux.viewmodel.layout.LayoutContract
import com.raltetia.roktux.viewmodel.layout.OfferUiState
import kotlinx.coroutines.delay

/**
 * Builds each page by handing its image model to the layout factory, and builds container and
 * modifier styling through the modifier factory.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal class DataImageCarouselComponent(
    private val factory: LayoutUiModelFactory,
    private val modifierFactory: ModifierFactory
) : ComposableComponent<LayoutSchemaUiModel.DataImageCarouselUiModel> {

    /**
     * Draws the carousel for the given breakpoint and theme, and sends SetCustomState events so
     * that other components and the indicators can follow the current page.
     */
    @Composable
    override fun Render(
        model: LayoutSchemaUiModel.DataImageCarouselUiModel,
        modifier: Modifier,
        isPressed: Boolean,
        offerState: OfferUiState,
        isDarkModeEnabled: Boolean,
        breakpointIndex: Int,
        onEventSent: (LayoutContract.LayoutEvent) -> Unit
    ) {
        // Supplies the arrangement and alignment biases that position the pager inside the outer
        // Box.
        val containerProperties = modifierFactory.createContainerUiProperties(
            containerProperties = model.containerProperties,
            breakpointIndex = breakpointIndex,
            isPressed = isPressed
        )

        // Custom state is 1-based, so 1 is subtracted to get a page index. A missing key falls
        // back to 1, which is page 0; a stored value of 3 becomes index 2.
        val currentPage = offerState.customState.getOrDefault(model.customStateKey, 1) - 1
        val context = LocalContext.current
        val locatedComponent = LocalLayoutComponent.current
        // The loader is taken from the layout component, so prefetched images go through the same
        // loader that later renders them.
        val imageLoader = locatedComponent.get(ImageLoader::class.java)
        // Rebuilt only when the theme changes, because the URL chosen for each image depends on
        // it. For example, entries at indexes 2, 0 and 1, where index 1 has no dark URL, become
        // pages [0, 2] in dark mode and [0, 1, 2] in light mode.
        val sortedImages = remember(isDarkModeEnabled) {
            model.images
                .asSequence()
                .mapNotNull { (index, image) ->
                    val url = if (isDarkModeEnabled) image.darkUrl else image.lightUrl
                    // Entries with a null or empty URL for the active theme are dropped, so the
                    // page count can differ between themes.
                    if (url.isNullOrEmpty()) return@mapNotNull null
                    Triple(index, image, url)
                }
                .sortedBy { it.first }
                .map { (_, image, url) -> image to url }
                .toList()
        }

        // Enqueues a fetch for every URL without waiting for it, so images are cached ahead of
        // paging. It runs again on a theme switch because the URLs then differ.
        LaunchedEffect(key1 = isDarkModeEnabled) {
            sortedImages.forEach { (_, url) ->
                ImageRequest.Builder(context)
                    .data(url)
                    .build()
                    .also { imageLoader.enqueue(it) }
            }
        }

        if (sortedImages.isNotEmpty()) {
            Box(
                modifier = modifierFactory.createModifier(
                    ownModifiers = model.ownModifiers,
                    conditionalTransitionModifiers = model.conditionalTransitionModifiers,
                    breakpointIndex = breakpointIndex,
                    isPressed = isPressed,
                    isDarkModeEnabled = isDarkModeEnabled,
                    offerState = offerState
                ).then(modifier),
                contentAlignment = BiasAlignment(containerProperties.arrangementBias, containerProperties.alignmentBias)
            ) {
                // The page count lambda reads sortedImages, so the pager picks up a rebuilt list.
                val pagerState = rememberPagerState(pageCount = { sortedImages.size })
                // Keyed on Unit, so this loop starts once and is not restarted by a theme change.
                // It runs until the Box content leaves composition, for example when the list
                // becomes empty. The first event reports the page shown at start, normally 1.
                LaunchedEffect(Unit) {
                    // trigger event on first page automatically
                    onEventSent(
                        LayoutContract.LayoutEvent.SetCustomState(
                            key = model.customStateKey,
                            state = pagerState.currentPage + 1
                        )
                    )
                    // The duration is passed to delay as milliseconds; the same value sets the
                    // fill time of the active indicator.
                    delay(model.duration)
                    while (true) {
                        // Wraps from the last page back to the first; with 3 pages the order is 0,
                        // 1, 2, 0.
                        val nextPage = if (pagerState.currentPage == pagerState.pageCount - 1) {
                            0
                        } else {
                            pagerState.currentPage + 1
                        }
                        // animates the pager to the next page
                        pagerState.animateScrollToPage(page = nextPage)
                        // trigger event for the new page
                        onEventSent(
                            LayoutContract.LayoutEvent.SetCustomState(
                                key = model.customStateKey,
                                state = nextPage + 1
                            )
                        )
                        // The wait comes after the event, so each page stays visible for a full
                        // duration once it has been reported.
                        delay(model.duration)
                    }
                }
                // User scrolling is disabled, so only the loop above moves the pager; the fling
                // behavior only sets the snap animation.
                HorizontalPager(
                    state = pagerState,
                    flingBehavior = PagerDefaults.flingBehavior(state = pagerState, snapAnimationSpec = tween()),
                    userScrollEnabled = false,
                    pageContent = { page ->
                        val model = sortedImages[page].first
                        model?.let {
                            factory.CreateComposable(
                                model = it,
                                isPressed = isPressed,
                                offerState = offerState,
                                isDarkModeEnabled = isDarkModeEnabled,
                                breakpointIndex = breakpointIndex,
                                modifier = Modifier,
                                onEventSent = onEventSent
                            )
                        }
                    }
                )

                // Indicators are shown only when there is more than one page to step through.
                if (pagerState.pageCount > 1) {
                    val progressIndicatorContainerProperties =
                        modifierFactory.createContainerUiProperties(
                            containerProperties = model.progressIndicatorContainer?.containerProperties,
                            breakpointIndex = breakpointIndex,
                            isPressed = isPressed
                        )
                    // Only the vertical bias is taken from the indicator container; the horizontal
                    // bias is fixed at 0, so a bias of 1 puts the row at bottom center.
                    val columnAlignment =
                        progressIndicatorContainerProperties.selfAlignmentBias?.let {
                            Modifier.align(
                                BiasAlignment(0f, it.toFloat())
                            )
                        }
                            ?: Modifier
                    // The indicator row is removed from the accessibility tree through
                    // clearAndSetSemantics with invisibleToUser.
                    Row(
                        modifier = modifierFactory.createModifier(
                            ownModifiers = model.progressIndicatorContainer?.ownModifiers,
                            conditionalTransitionModifiers = model.progressIndicatorContainer?.conditionalTransitionModifiers,
                            breakpointIndex = breakpointIndex,
                            isPressed = isPressed,
                            isDarkModeEnabled = isDarkModeEnabled,
                            offerState = offerState
                        ).then(columnAlignment).semantics(mergeDescendants = true) {}
                            .clearAndSetSemantics { invisibleToUser() },
                        verticalAlignment = BiasAlignment.Vertical(progressIndicatorContainerProperties.alignmentBias),
                        horizontalArrangement = progressIndicatorContainerProperties.horizontalArrangement
                    ) {
                        // Draws one item per page, but nothing at all when model.indicator is
                        // null.
                        repeat(pagerState.pageCount) { index ->
                            model.indicator?.let { indicator ->
                                val isActive: Boolean
                                // With currentPage 1 and 3 pages, index 0 takes the seen style,
                                // index 1 takes the active style (falling back to seen, then to
                                // the base indicator), and index 2 takes the base indicator.
                                val itemIndicator = when {
                                    index < currentPage -> {
                                        isActive = false
                                        model.seenIndicator ?: indicator
                                    }

                                    index == currentPage -> {
                                        isActive = true
                                        model.activeIndicator ?: model.seenIndicator ?: indicator
                                    }

                                    else -> {
                                        isActive = false
                                        indicator
                                    }
                                }
                                // The chosen state's container properties are layered over the
                                // base indicator's, so a state only needs to override what
                                // differs.
                                val itemContainerProperties =
                                    modifierFactory.createContainerUiProperties(
                                        containerProperties = itemIndicator.containerProperties,
                                        breakpointIndex = breakpointIndex,
                                        isPressed = isPressed,
                                        baseContainerProperties = indicator.containerProperties
                                    )
                                // A weight lets the items share the row width; without one, each
                                // item keeps its own size.
                                val indicatorModifier =
                                    (itemContainerProperties.weight?.let {
                                        Modifier.weight(it)
                                    }) ?: Modifier

                                // Only the active item animates. The duration is narrowed to Int
                                // for the tween.
                                CarouselIndicatorItemComponent(
                                    model = itemIndicator,
                                    baseModel = model.indicator!!,
                                    modifier = indicatorModifier,
                                    offerState = offerState,
                                    isPressed = isPressed,
                                    isDarkModeEnabled = isDarkModeEnabled,
                                    breakpointIndex = breakpointIndex,
                                    needsAnimation = isActive,
                                    duration = model.duration.toInt()
                                )
                            }
                        }
                    }
                }
            }
        } else {
            LaunchedEffect(Unit) {
                // no images to show
                onEventSent(
                    LayoutContract.LayoutEvent.SetCustomState(
                        key = model.customStateKey,
                        state = -1
                    )
                )
            }
        }
    }

    /**
     * Draws one progress item. For the active item, the outer Box uses the base indicator's own
     * modifiers as a track, and an inner Box styled with the item's model grows across it.
     */
    @Composable
    fun CarouselIndicatorItemComponent(
        model: LayoutSchemaUiModel.ProgressIndicatorItemUiModel?,
        baseModel: LayoutSchemaUiModel.ProgressIndicatorItemUiModel,
        offerState: OfferUiState,
        isPressed: Boolean,
        isDarkModeEnabled: Boolean,
        breakpointIndex: Int,
        needsAnimation: Boolean,
        duration: Int,
        modifier: Modifier = Modifier
    ) {
        // When not animating, the item's own modifiers style the Box directly, and the base
        // modifiers serve as fallback.
        Box(
            modifierFactory.createModifier(
                ownModifiers = if (needsAnimation) baseModel.ownModifiers else model?.ownModifiers,
                conditionalTransitionModifiers = model?.conditionalTransitionModifiers,
                breakpointIndex = breakpointIndex,
                isPressed = isPressed,
                isDarkModeEnabled = isDarkModeEnabled,
                offerState = offerState,
                baseModifiers = baseModel.ownModifiers
            ).then(modifier).semantics(mergeDescendants = true) {}
        ) {
            if (needsAnimation) {
                // The progress state lives inside the needsAnimation branch, so it is discarded
                // when the item stops being active. The next time the item becomes active, it
                // starts again from 0.
                var progress by remember { mutableFloatStateOf(0f) }
                // Animates linearly toward the target over the full duration rather than jumping
                // to it.
                val animatedProgress by animateFloatAsState(
                    targetValue = progress,
                    animationSpec = tween(
                        durationMillis = duration,
                        easing = LinearEasing
                    ),
                    label = "storyProgress"
                )

                // The width fraction follows the animated value; with a duration of 3000 the fill
                // covers half of the track after 1500 ms.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(animatedProgress)
                        .then(
                            modifierFactory.createModifier(
                                ownModifiers = model?.ownModifiers,
                                conditionalTransitionModifiers = model?.conditionalTransitionModifiers,
                                breakpointIndex = breakpointIndex,
                                isPressed = isPressed,
                                isDarkModeEnabled = isDarkModeEnabled,
                                offerState = offerState,
                                baseModifiers = baseModel.ownModifiers
                            ).animateContentSize().semantics(mergeDescendants = true) {}
                        )
                ) {
                    // start filling the indicator once it is shown
                    LaunchedEffect(Unit) {
                        // Setting the target once on first composition starts a single 0-to-1 fill
                        // that runs in step with the page delay.
                        progress = 1f
                    }
                }
            }
        }
    }
}
