@file:JvmName("ViewExtensions")

package app.ext

import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.property.ViewActionRunnable

/** Holds the fragment's enter transition until [view] is about to draw for the first time. */
@JvmOverloads
fun Fragment.postponeUntilPreDraw(view: View = requireView()) {
    postponeEnterTransition()
    // OneShotPreDrawListener removes itself after the first pre-draw, so the runnable runs only
    // once per call.
    OneShotPreDrawListener.add(view, ViewActionRunnable(view, this))
}

/**
 * Holds the fragment's enter transition until the list has drawn once, so a shared element that
 * returns to one of its rows finds its view.
 */
fun Fragment.setupListRecycler(recycler: RecyclerView) = postponeUntilPreDraw(recycler)
