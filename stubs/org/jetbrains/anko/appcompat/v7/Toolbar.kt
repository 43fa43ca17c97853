// Stands in for Anko's appcompat-v7 toolbar (org.jetbrains.anko.appcompat.v7 _Toolbar, $$Anko$Factories$AppcompatV7ViewGroup, themedToolbar).
package org.jetbrains.anko.appcompat.v7

import android.content.Context
import android.view.View
import android.view.ViewManager
import androidx.appcompat.widget.Toolbar
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.wrapContent

open class _Toolbar(ctx: Context) : Toolbar(ctx) {
    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent, gravity: Int): T {
        this.layoutParams = Toolbar.LayoutParams(width, height, gravity)
        return this
    }
}

object `$$Anko$Factories$AppcompatV7ViewGroup` {
    val TOOLBAR: (Context) -> _Toolbar = { ctx -> _Toolbar(ctx) }
}

/** A toolbar built in a context carrying [theme]. */
fun ViewManager.themedToolbar(theme: Int, init: _Toolbar.() -> Unit): Toolbar =
    ankoView(`$$Anko$Factories$AppcompatV7ViewGroup`.TOOLBAR, theme, init)
