// Stands in for Anko's custom view DSL (org.jetbrains.anko.custom.ankoView).
package org.jetbrains.anko.custom

import android.content.Context
import android.view.View
import android.view.ViewManager
import s.a.a.c0.a.a_4

/** Makes a view with [factory] in the parent's context (wrapped with [theme]), runs [init] and adds it to the parent. */
fun <T : View> ViewManager.ankoView(factory: (ctx: Context) -> T, theme: Int, init: T.() -> Unit): T {
    val ctx = a_4.wrapContextIfNeeded(a_4.getContext(this), theme)
    val view = factory(ctx)
    view.init()
    a_4.addView(this, view)
    return view
}
