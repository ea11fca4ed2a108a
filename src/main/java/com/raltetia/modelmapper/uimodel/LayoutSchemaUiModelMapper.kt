/*
 * Turns a network layout schema tree into the UI model tree, recursing through toUiModel and
 * toUiModels so each container's children are mapped the same way and unsupported kinds are
 * dropped. For each styling list, mapBlocks keeps the blocks in order and runs a selector on each
 * interaction state. The selectors call modifierProperties for size, spacing, colour and border,
 * and containerProperties for arrangement, alignment, gap and flex-child settings. Spacing strings
 * are parsed by toFloats and then spread CSS-style by toPaddingValues, or read as an x, y pair for
 * the offset. When nodes convert their predicates through toUiPredicate and fold their in and out
 * lists into one EnterTransition and one ExitTransition, where a FadeIn of duration d becomes
 * fadeIn(tween(d)) and an empty list stays None.
 */
package com.raltetia.modelmapper.uimodel

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.BorderStyle
import com.raltetia.network.model.BorderStylingProperties
import com.raltetia.network.model.DimensionHeightFitValue
import com.raltetia.network.model.DimensionHeightValue
import com.raltetia.network.model.DimensionStylingProperties
import com.raltetia.network.model.DimensionWidthFitValue
import com.raltetia.network.model.DimensionWidthValue
import com.raltetia.network.model.FlexAlignment
import com.raltetia.network.model.FlexChildStylingProperties
import com.raltetia.network.model.FlexJustification
import com.raltetia.network.model.InTransition
import com.raltetia.network.model.LayoutSchemaModel
import com.raltetia.network.model.OutTransition
import com.raltetia.network.model.SpacingStylingProperties
import com.raltetia.network.model.ThemeColor
import com.raltetia.network.model.WhenPredicate
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Maps a schema node, with its styles per breakpoint, to the node the layout composes; a node of
 * a kind the layout does not compose gives null and is left out.
 */
fun LayoutSchemaModel.toUiModel(): LayoutSchemaUiModel? =
    when (this) {
        is LayoutSchemaModel.Column -> LayoutSchemaUiModel.ColumnUiModel(
            node.children.toUiModels(),
            node.styles?.elements?.own.mapBlocks { modifierProperties(it.background, it.border, it.dimension, it.spacing) },
            node.styles?.elements?.own.mapBlocks {
                // Column reads its container with no null check, unlike the other node kinds, so
                // its style type must give a non-null container. The same own list is read twice,
                // once for modifiers and once for container properties. The two resulting lists
                // therefore line up block for block.
                containerProperties(it.container.justifyContent, it.container.alignItems, it.container.gap, it.flexChild)
            },
        )
        is LayoutSchemaModel.Row -> LayoutSchemaUiModel.RowUiModel(
            node.children.toUiModels(),
            node.styles?.elements?.own.mapBlocks { modifierProperties(it.background, it.border, it.dimension, it.spacing) },
            node.styles?.elements?.own.mapBlocks {
                containerProperties(it.container?.justifyContent, it.container?.alignItems, it.container?.gap, it.flexChild)
            },
        )
        is LayoutSchemaModel.ZStack -> LayoutSchemaUiModel.BoxUiModel(
            node.children.toUiModels(),
            node.styles?.elements?.own.mapBlocks { modifierProperties(it.background, it.border, it.dimension, it.spacing) },
            node.styles?.elements?.own.mapBlocks {
                // A z-stack passes null for the gap, so its ContainerProperties.gap is always
                // null. Justification and alignment map as they do for a row.
                containerProperties(it.container?.justifyContent, it.container?.alignItems, null, it.flexChild)
            },
        )
        is LayoutSchemaModel.BasicText -> LayoutSchemaUiModel.BasicTextUiModel(node.value)
        // The wrapper styles the backdrop and places the content; the overlay's own styles are
        // its content box's, around its children.
        is LayoutSchemaModel.Overlay -> LayoutSchemaUiModel.OverlayUiModel(
            child = LayoutSchemaUiModel.ColumnUiModel(
                node.children.toUiModels(),
                node.styles?.elements?.own.mapBlocks { modifierProperties(it.background, it.border, it.dimension, it.spacing) },
                node.styles?.elements?.own.mapBlocks {
                    // The content column takes the overlay's own styles in full, flex-child
                    // included, so weight and self alignment from those styles land on this
                    // column.
                    containerProperties(it.container?.justifyContent, it.container?.alignItems, it.container?.gap, it.flexChild)
                },
            ),
            allowBackdropToClose = node.allowBackdropToClose,
            ownModifiers = node.styles?.elements?.wrapper.mapBlocks { modifierProperties(it.background, null, null, null) },
            containerProperties = node.styles?.elements?.wrapper.mapBlocks {
                // The wrapper passes no flex-child settings, so its selfAlignment and weight are
                // always null. Its modifiers take only the background, so any border, size or
                // spacing in the wrapper styles goes unused.
                containerProperties(it.container?.justifyContent, it.container?.alignItems, it.container?.gap, null)
            },
        )
        // A domain-state predicate has no UI form, so a when node with one cannot be shown.
        is LayoutSchemaModel.When -> node.predicates.mapNotNull { it.toUiPredicate() }
            .takeIf { it.size == node.predicates.size }
            ?.let { predicates ->
                LayoutSchemaUiModel.WhenUiModel(
                    node.children.toUiModels(),
                    predicates.toImmutableList(),
                    WhenUiTransition(
                        node.transition?.inTransition.orEmpty().fold(EnterTransition.None) { enter, transition ->
                            enter + when (transition) {
                                is InTransition.FadeIn -> fadeIn(tween(transition.settings.duration))
                            }
                        },
                        node.transition?.outTransition.orEmpty().fold(ExitTransition.None) { exit, transition ->
                            exit + when (transition) {
                                is OutTransition.FadeOut -> fadeOut(tween(transition.settings.duration))
                            }
                        },
                    ),
                )
            }
        is LayoutSchemaModel.CloseButton -> LayoutSchemaUiModel.CloseButtonUiModel(
            node.children.toUiModels(),
            node.styles?.elements?.own.mapBlocks { modifierProperties(it.background, it.border, it.dimension, it.spacing) },
            node.styles?.elements?.own.mapBlocks {
                // Mapped like a row: the same style reads, with children mapped and filtered by
                // toUiModels.
                containerProperties(it.container?.justifyContent, it.container?.alignItems, it.container?.gap, it.flexChild)
            },
        )
        else -> null
    }

/** Conditions keep their constant's name; a breakpoint keeps its value as given. */
private fun WhenPredicate.toUiPredicate(): WhenUiPredicate? = when (this) {
    is WhenPredicate.StaticBoolean ->
        WhenUiPredicate.StaticBoolean(BooleanWhenUiCondition.valueOf(predicate.condition.name), predicate.value)
    is WhenPredicate.StaticString ->
        WhenUiPredicate.StaticString(EqualityWhenUiCondition.valueOf(predicate.condition.name), predicate.input, predicate.value)
    is WhenPredicate.CustomState ->
        WhenUiPredicate.CustomState(OrderableWhenUiCondition.valueOf(predicate.condition.name), predicate.key, predicate.value)
    is WhenPredicate.Breakpoint ->
        WhenUiPredicate.Breakpoint(OrderableWhenUiCondition.valueOf(predicate.condition.name), predicate.value)
    is WhenPredicate.DarkMode ->
        WhenUiPredicate.DarkMode(EqualityWhenUiCondition.valueOf(predicate.condition.name), predicate.value)
    is WhenPredicate.Position ->
        WhenUiPredicate.Position(OrderableWhenUiCondition.valueOf(predicate.condition.name), predicate.value)
    is WhenPredicate.Progression ->
        WhenUiPredicate.Progression(OrderableWhenUiCondition.valueOf(predicate.condition.name), predicate.value)
    is WhenPredicate.CreativeCopy ->
        WhenUiPredicate.CreativeCopy(ExistenceWhenUiCondition.valueOf(predicate.condition.name), predicate.value)
    is WhenPredicate.DomainState -> null
}

/**
 * mapNotNull drops every child that maps to null, such as an unsupported kind or a When with a
 * domain-state predicate. The list type allows null, but this function never puts one in. For
 * example, three children whose middle one is unsupported give a list of two.
 */
private fun List<LayoutSchemaModel>.toUiModels(): ImmutableList<LayoutSchemaUiModel?> =
    mapNotNull { it.toUiModel() }.toImmutableList()

/**
 * A null list gives null rather than an empty list, and blocks keep their order. Each block's
 * default state is always mapped. Pressed, hovered, focussed and disabled are mapped only when
 * present and otherwise stay null.
 */
private fun <Style, Properties> List<BasicStateStylingBlock<Style>>?.mapBlocks(
    selector: (Style) -> Properties,
): ImmutableList<BasicStateStylingBlock<Properties>>? =
    this?.map { block ->
        BasicStateStylingBlock(
            default = selector(block.default),
            pressed = block.pressed?.let(selector),
            hovered = block.hovered?.let(selector),
            focussed = block.focussed?.let(selector),
            disabled = block.disabled?.let(selector),
        )
    }?.toImmutableList()

/**
 * Builds one block's container settings. Each null input leaves its field null, and gap and weight
 * are copied as given with no range check.
 */
private fun containerProperties(
    justifyContent: FlexJustification?,
    alignItems: FlexAlignment?,
    gap: Float?,
    flexChild: FlexChildStylingProperties?,
) = ContainerProperties(
    arrangement = when (justifyContent) {
        FlexJustification.FlexStart -> ArrangementUiModel.Start
        FlexJustification.Center -> ArrangementUiModel.Center
        FlexJustification.FlexEnd -> ArrangementUiModel.End
        // An unset justification stays null instead of falling back to Start.
        null -> null
    },
    alignment = alignItems?.toAlignment(),
    gap = gap,
    selfAlignment = flexChild?.alignSelf?.toAlignment(),
    weight = flexChild?.weight,
)

/**
 * Shared by alignItems and alignSelf. Stretch maps only here, because arrangement has no stretch
 * case.
 */
private fun FlexAlignment.toAlignment() = when (this) {
    FlexAlignment.FlexStart -> AlignmentUiModel.Start
    FlexAlignment.Center -> AlignmentUiModel.Center
    FlexAlignment.FlexEnd -> AlignmentUiModel.End
    FlexAlignment.Stretch -> AlignmentUiModel.Stretch
}

/**
 * Builds one state's modifiers, and any group may be null; the overlay wrapper passes only a
 * background. backgroundColorState, backgroundImage, borderUseTopCornerRadius, the shadow offset
 * and radii, and blurRadius are always null here. shadowColor is always a ThemeColorUiModel built
 * with no arguments.
 */
private fun modifierProperties(
    background: BackgroundStylingProperties?,
    border: BorderStylingProperties?,
    dimension: DimensionStylingProperties?,
    spacing: SpacingStylingProperties?,
): ModifierProperties {
    // Only the first two numbers are used, and a missing one becomes 0. So "4 8" gives
    // DpOffset(4.dp, 8.dp), "4" gives (4, 0), and text with no numbers gives (0, 0). A null offset
    // string leaves offset null.
    val offset = spacing?.offset?.toFloats()
    // borderWidth keeps every parsed number: "1 2" gives [1, 2], and an absent width gives an
    // empty list. Any border style other than Dashed, null included, maps to Solid.
    return ModifierProperties(
        width = when (val width = dimension?.width) {
            is DimensionWidthValue.Fixed -> WidthUiModel.Fixed(width.value)
            is DimensionWidthValue.Percentage -> WidthUiModel.Percentage(width.value)
            is DimensionWidthValue.Fit ->
                if (width.value == DimensionWidthFitValue.FitWidth) WidthUiModel.MatchParent else WidthUiModel.WrapContent
            // No dimension or no width means WrapContent, as does any Fit value other than
            // FitWidth.
            null -> WidthUiModel.WrapContent
        },
        height = when (val height = dimension?.height) {
            is DimensionHeightValue.Fixed -> HeightUiModel.Fixed(height.value)
            is DimensionHeightValue.Percentage -> HeightUiModel.Percentage(height.value)
            is DimensionHeightValue.Fit ->
                if (height.value == DimensionHeightFitValue.FitHeight) HeightUiModel.MatchParent else HeightUiModel.WrapContent
            // Height follows the same rule: only FitHeight gives MatchParent.
            null -> HeightUiModel.WrapContent
        },
        padding = spacing?.padding.toPaddingValues(),
        margin = spacing?.margin.toPaddingValues(),
        backgroundColor = background?.backgroundColor.toUiModel(),
        backgroundColorState = null,
        backgroundImage = null,
        borderColor = border?.borderColor.toUiModel(),
        borderRadius = border?.borderRadius?.dp,
        borderWidth = border?.borderWidth?.toFloats().orEmpty().toImmutableList(),
        borderStyle = if (border?.borderStyle == BorderStyle.Dashed) BorderStyleUiModel.Dashed else BorderStyleUiModel.Solid,
        borderUseTopCornerRadius = null,
        minWidth = dimension?.minWidth?.dp,
        minHeight = dimension?.minHeight?.dp,
        maxWidth = dimension?.maxWidth?.dp,
        maxHeight = dimension?.maxHeight?.dp,
        shadowColor = ThemeColorUiModel(),
        shadowOffset = null,
        shadowBlurRadius = null,
        shadowSpreadRadius = null,
        offset = offset?.let { DpOffset(it.getOrElse(0) { 0f }.dp, it.getOrElse(1) { 0f }.dp) },
        rotateZ = dimension?.rotateZ,
        blurRadius = null,
    )
}

/**
 * A null ThemeColor still gives a model, with both light and dark null, so callers never get a
 * null colour.
 */
private fun ThemeColor?.toUiModel() = ThemeColorUiModel(this?.light, this?.dark)

/**
 * Splits on runs of whitespace after trimming and silently drops tokens that do not parse. So "4 x
 * 8" gives [4, 8], and the 8 moves into the second slot.
 */
private fun String.toFloats(): List<Float> = trim().split(Regex("\\s+")).mapNotNull { it.toFloatOrNull() }

/** One to four values, as in CSS: all sides; vertical horizontal; top horizontal bottom; top end bottom start. */
private fun String?.toPaddingValues(): PaddingValues {
    // A null string, or one with no parsable numbers, gives zero on all four sides.
    val values = this?.toFloats().orEmpty()
    val top = values.getOrElse(0) { 0f }
    val end = values.getOrElse(1) { top }
    val bottom = values.getOrElse(2) { top }
    // Start falls back to end, not to top. So "1 2 3" gives top 1, end 2, bottom 3 and start 2,
    // while "8 16" gives top 8, end 16, bottom 8 and start 16.
    val start = values.getOrElse(3) { end }
    // start and end in PaddingValues follow layout direction, so in a right-to-left layout the
    // second value lands on the left.
    return PaddingValues(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
}
