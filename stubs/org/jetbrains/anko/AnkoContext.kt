// Stands in for Anko's AnkoContext, AnkoContextImpl and AnkoComponent (org.jetbrains.anko).
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager

/** The context a screen is built into: its context, its owner and the one root view added to it. */
interface AnkoContext<out T> : ViewManager {
    val ctx: Context
    val owner: T
    val view: View

    override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) {
        throw UnsupportedOperationException()
    }

    override fun removeView(view: View) {
        throw UnsupportedOperationException()
    }

    companion object {
        /** A context that is its own owner; with [setContentView] its root view becomes the activity's content. */
        fun create(ctx: Context, setContentView: Boolean = false): AnkoContext<Context> =
            AnkoContextImpl(ctx, ctx, setContentView)

        /** A context for [owner]; with [setContentView] its root view becomes the activity's content. */
        fun <T> create(ctx: Context, owner: T, setContentView: Boolean = false): AnkoContext<T> =
            AnkoContextImpl(ctx, owner, setContentView)
    }
}

/**
 * Holds the context and the owner of a screen, and keeps the one root view added to it.
 * With setContentView the root also becomes the activity's content.
 */
open class AnkoContextImpl<T>(
    override val ctx: Context,
    override val owner: T,
    private val setContentView: Boolean
) : AnkoContext<T> {
    private var myView: View? = null

    override val view: View
        get() = myView ?: throw IllegalStateException("View was not set previously")

    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        if (view == null) return

        // Here a second root always throws; Anko raises this through an overridable
        // alreadyHasView, which its reusable context overrides so that a later root replaces the
        // first.
        if (myView != null) {
            throw IllegalStateException("View is already set: $myView")
        }

        this.myView = view

        if (setContentView) {
            doAddView(ctx, view)
        }
    }

    private fun doAddView(context: Context, view: View) {
        when (context) {
            is Activity -> context.setContentView(view)
            is ContextWrapper -> doAddView(context.baseContext, view)
            else -> throw IllegalStateException("Context is not an Activity, can't set content view")
        }
    }
}

/** Builds a screen into an AnkoContext. */
interface AnkoComponent<in T> {
    fun createView(ui: AnkoContext<T>): View
}
