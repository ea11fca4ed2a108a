/*
 * Draws a border with a separate width for each side on top of a composable's content, converting
 * the dp inputs to pixels with the current density before any drawing. Stroke widths are read in
 * top, right, bottom, left order. Each side with a positive width becomes one straight line, inset
 * by half its width so the stroke stays inside the bounds. A dashed style adds a fixed dash effect
 * to every line; otherwise the same lines are drawn solid. Vertical sides leave a gap of the
 * corner radius at each end, while horizontal sides are not shortened by the radius.
 */
package com.raltetia.roktux.component

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.raltetia.modelmapper.uimodel.BorderStyleUiModel

/**
 * A decoration [Modifier] that draws individual sides for [strokeWidths], where [Modifier.border]
 * only supports a single width for the full perimeter.
 */
private fun Modifier.multiDimensionalBorder(
    strokeWidths: List<Float>,
    strokeStyle: BorderStyleUiModel,
    cornerRadiusDp: Dp,
    color: Color,
): Modifier =
    composed {
        // composed is what lets this modifier read LocalDensity; the density captured here is used
        // for every conversion below.
        val density = LocalDensity.current
        // Each width is taken as a count of dp, so a width of 2 at density 2.0 becomes 4 px.
        val strokeWidthsPx = strokeWidths.map { with(density) { it.dp.toPx() } }
        val cornerRadiusPx = with(density) { cornerRadiusDp.toPx() }
        // Dashed borders use a fixed 10 on / 10 off interval pattern
        val pathEffect =
            if (strokeStyle == BorderStyleUiModel.Dashed) {
                PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
            } else {
                // With null, the when below takes the solid branch, which draws the same lines
                // without any path effect.
                null
            }
        then(
            Modifier.drawWithCache {
                onDrawWithContent {
                    // Destructuring needs at least four elements in the list: fewer elements
                    // throw, and any beyond the fourth are ignored.
                    val (topWidth, rightWidth, bottomWidth, leftWidth) = strokeWidthsPx

                    // Content is drawn first so the border lines paint over it; without this call
                    // only the border would show.
                    drawContent()

                    when (pathEffect) {
                        null -> {
                            // Only positive widths draw, so a zero or negative side is skipped.
                            // Strokes are centred on their path, so with topWidth 4 the line sits
                            // at y 2 and covers y 0 to 4; with width 100 and side widths of 2 it
                            // runs from x 1 to x 99.
                            if (topWidth > 0f) {
                                drawLine(
                                    start = Offset(0f + leftWidth / 2, topWidth / 2),
                                    end = Offset(size.width - rightWidth / 2, topWidth / 2),
                                    color = color,
                                    strokeWidth = topWidth,
                                )
                            }

                            // The bottom line insets both of its ends by half its own width, not
                            // by the side widths: at height 50 with bottomWidth 4 it runs along y
                            // 48 from x 2 to width minus 2.
                            if (bottomWidth > 0f) {
                                drawLine(
                                    start = Offset(bottomWidth / 2, size.height - bottomWidth / 2),
                                    end = Offset(size.width - bottomWidth / 2, size.height - bottomWidth / 2),
                                    color = color,
                                    strokeWidth = bottomWidth,
                                )
                            }
                            // Vertical sides start below the top stroke plus the corner radius and
                            // stop above the bottom stroke plus the radius: with height 50, radius
                            // 6, top 4 and bottom 4, the left line runs from y 10 to y 40.
                            if (leftWidth > 0f) {
                                drawLine(
                                    start = Offset(leftWidth / 2, cornerRadiusPx + topWidth),
                                    end = Offset(leftWidth / 2, size.height - cornerRadiusPx - bottomWidth),
                                    color = color,
                                    strokeWidth = leftWidth,
                                )
                            }
                            // Mirrors the left side at x = width - rightWidth / 2, using the same
                            // vertical limits.
                            if (rightWidth > 0f) {
                                drawLine(
                                    start = Offset(size.width - rightWidth / 2, cornerRadiusPx + topWidth),
                                    end =
                                        Offset(
                                            size.width - rightWidth / 2,
                                            size.height - cornerRadiusPx - bottomWidth,
                                        ),
                                    color = color,
                                    strokeWidth = rightWidth,
                                )
                            }
                        }
                        else -> {
                            // Same geometry as the solid branch, with the dash pattern passed to
                            // each drawLine call.
                            if (topWidth > 0f) {
                                drawLine(
                                    pathEffect = pathEffect,
                                    start = Offset(0f + leftWidth / 2, topWidth / 2),
                                    end = Offset(size.width - rightWidth / 2, topWidth / 2),
                                    color = color,
                                    strokeWidth = topWidth,
                                )
                            }

                            if (bottomWidth > 0f) {
                                drawLine(
                                    pathEffect = pathEffect,
                                    start = Offset(bottomWidth / 2, size.height - bottomWidth / 2),
                                    end = Offset(size.width - bottomWidth / 2, size.height - bottomWidth / 2),
                                    color = color,
                                    strokeWidth = bottomWidth,
                                )
                            }
                            if (leftWidth > 0f) {
                                drawLine(
                                    pathEffect = pathEffect,
                                    start = Offset(leftWidth / 2, cornerRadiusPx + topWidth),
                                    end = Offset(leftWidth / 2, size.height - cornerRadiusPx - bottomWidth),
                                    color = color,
                                    strokeWidth = leftWidth,
                                )
                            }
                            if (rightWidth > 0f) {
                                drawLine(
                                    pathEffect = pathEffect,
                                    start = Offset(size.width - rightWidth / 2, cornerRadiusPx + topWidth),
                                    end =
                                        Offset(
                                            size.width - rightWidth / 2,
                                            size.height - cornerRadiusPx - bottomWidth,
                                        ),
                                    color = color,
                                    strokeWidth = rightWidth,
                                )
                            }
                        }
                    }
                }
            },
        )
    }
