@file:JvmName("ContextExtensions")

package app.util

import android.content.Context
import android.graphics.Color
import com.alretia.appcheckes.R
import com.google.android.material.color.MaterialColors

/** The colour of text drawn on the chart: the theme's on-surface colour. */
val Context.chartTextColor: Int
    get() = MaterialColors.getColor(this, R.attr.colorOnSurface, Color.BLACK)

/** The colour of a card that is not coloured by its API: the theme's surface colour. */
fun Context.defaultCardColor(): Int =
    MaterialColors.getColor(this, R.attr.colorSurface, Color.WHITE)
