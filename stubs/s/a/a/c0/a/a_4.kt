// Stands in for Anko's AnkoInternals (org.jetbrains.anko.internals) under its shrunk name s.a.a.c0.a.a_4.
package s.a.a.c0.a

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import org.jetbrains.anko.AnkoException

/** Helpers the view DSL uses: the context of a parent, adding to a parent, theme wrapping. */
object a_4 {
    fun getContext(manager: ViewManager): Context = when (manager) {
        is ViewGroup -> manager.context
        is s.a.a.g_2<*> -> manager.b
        else -> throw AnkoException("$manager is the wrong parent")
    }

    fun <T : View> addView(manager: ViewManager, view: T) = when (manager) {
        is ViewGroup -> manager.addView(view)
        is s.a.a.f<*> -> manager.addView(view, null)
        else -> throw AnkoException("$manager is the wrong parent")
    }

    fun wrapContextIfNeeded(ctx: Context, theme: Int): Context =
        if (theme != 0 && (ctx !is a_2 || ctx.a != theme)) a_2(ctx, theme) else ctx
}
