// Stands in for Anko's AnkoInternals (org.jetbrains.anko.internals.AnkoInternals, with its AnkoContextThemeWrapper).
package org.jetbrains.anko.internals

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.AnkoException

/** Helpers the view DSL uses: the context of a parent, adding to a parent, theme wrapping. */
object AnkoInternals {
    const val NO_GETTER: String = "Property does not have a getter"

    fun noGetter(): Nothing = throw AnkoException(NO_GETTER)

    /** A context carrying one style; theme keeps the style id so that the same style is not wrapped twice. */
    open class AnkoContextThemeWrapper(base: Context?, @JvmField val theme: Int) : ContextThemeWrapper(base, theme)

    fun getContext(manager: ViewManager): Context = when (manager) {
        is ViewGroup -> manager.context
        is AnkoContext<*> -> manager.ctx
        else -> throw AnkoException("$manager is the wrong parent")
    }

    fun <T : View> addView(manager: ViewManager, view: T) = when (manager) {
        is ViewGroup -> manager.addView(view)
        is AnkoContext<*> -> manager.addView(view, null)
        else -> throw AnkoException("$manager is the wrong parent")
    }

    fun wrapContextIfNeeded(ctx: Context, theme: Int): Context =
        if (theme != 0 && (ctx !is AnkoContextThemeWrapper || ctx.theme != theme)) AnkoContextThemeWrapper(ctx, theme) else ctx
}
