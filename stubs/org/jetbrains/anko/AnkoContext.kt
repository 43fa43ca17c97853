// Stands in for Anko's AnkoContext (org.jetbrains.anko.AnkoContext); the work is done by s.a.a.g_2.
package org.jetbrains.anko

import android.content.Context
import android.view.View
import s.a.a.AnkoContextImpl

interface AnkoContext<T> : s.a.a.AnkoContext<T> {
    val ctx: Context
    val owner: T
    val view: View

    companion object {
        /** A context for [owner]; with [setContentView] its root view becomes the activity's content. */
        fun <T> create(ctx: Context, owner: T, setContentView: Boolean = false): AnkoContext<T> =
            AnkoContextImpl(ctx, owner, setContentView)
    }
}
