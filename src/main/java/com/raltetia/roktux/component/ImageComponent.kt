/*
 * Renders one layout-schema image with Coil's AsyncImage, picking the URL by dark mode and
 * removing the image from composition once a load fails. Styling comes from ModifierFactory, which
 * combines the model's own and conditional modifiers with the current breakpoint, press state,
 * dark mode and offer state. That styling is appended after the caller's modifier.
 */
package com.raltetia.roktux.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics

import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.raltetia.modelmapper.uimodel.LayoutSchemaUiModel
import com.raltetia.roktux.di.layout.LocalLayoutComponent
import com.raltetia.roktux.viewmodel.layout.LayoutContract
import com.raltetia.roktux.viewmodel.layout.OfferUiState

internal class ImageComponent(
    private val modifierFactory: ModifierFactory
) : ComposableComponent<LayoutSchemaUiModel.ImageUiModel> {

    @Composable
    override fun Render(
        model: LayoutSchemaUiModel.ImageUiModel,
        modifier: Modifier,
        isPressed: Boolean,
        offerState: OfferUiState,
        isDarkModeEnabled: Boolean,
        breakpointIndex: Int,
        onEventSent: (LayoutContract.LayoutEvent) -> Unit
    ) {
        // Set once the image fails to load; the image is then no longer rendered
        var onImageError by remember(isDarkModeEnabled) { mutableStateOf(false) }
        // The dark URL wins only when dark mode is on and darkUrl is non-null. For example, dark
        // mode with darkUrl null falls back to lightUrl.
        val imageUrl = if (isDarkModeEnabled) model.darkUrl ?: model.lightUrl else model.lightUrl
        // The error flag is remembered with isDarkModeEnabled as its key, so toggling dark mode
        // resets it. A failed image then gets one fresh attempt with the newly selected URL.
        if (!onImageError) {
            val imageRequest = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .build()
            // The loader comes from the layout component supplied through LocalLayoutComponent,
            // looked up by class.
            val imageLoader = LocalLayoutComponent.current.get(ImageLoader::class.java)

            val itemModifier = modifierFactory.createModifier(
                ownModifiers = model.ownModifiers,
                conditionalModifiers = model.conditionalTransitionModifiers,
                breakpointIndex = breakpointIndex,
                isPressed = isPressed,
                isDarkModeEnabled = isDarkModeEnabled,
                offerState = offerState
            ).semantics {
                // Hide the image from accessibility services when it has no alt text
                if (model.alt.isNullOrBlank()) {
                    invisibleToUser()
                }
            }

            // The caller's modifier goes first, so its constraints wrap the factory styling and
            // the semantics block.
            val imageModifier = modifier.then(itemModifier)

            AsyncImage(
                model = imageRequest,
                contentDescription = model.alt,
                imageLoader = imageLoader,
                modifier = imageModifier,
                onError = {
                    // Image loading failed, stop rendering the image
                    onImageError = true
                }
            )
        }
    }
}
