// Stands in for Anko's view DSL (org.jetbrains.anko: the view factories of Sdk27 and CustomViews, dimensions, properties).
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.ViewManager
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.internals.AnkoInternals.noGetter

object `$$Anko$Factories$Sdk27View` {
    val IMAGE_BUTTON: (Context) -> ImageButton = { ctx -> ImageButton(ctx) }
    val IMAGE_VIEW: (Context) -> ImageView = { ctx -> ImageView(ctx) }
    val SPACE: (Context) -> Space = { ctx -> Space(ctx) }
    val VIEW: (Context) -> View = { ctx -> View(ctx) }
    val WEB_VIEW: (Context) -> WebView = { ctx -> WebView(ctx) }
}

object `$$Anko$Factories$Sdk27ViewGroup` {
    val FRAME_LAYOUT: (Context) -> _FrameLayout = { ctx -> _FrameLayout(ctx) }
    val LINEAR_LAYOUT: (Context) -> _LinearLayout = { ctx -> _LinearLayout(ctx) }
    val RELATIVE_LAYOUT: (Context) -> _RelativeLayout = { ctx -> _RelativeLayout(ctx) }
    val SCROLL_VIEW: (Context) -> _ScrollView = { ctx -> _ScrollView(ctx) }
    val TABLE_LAYOUT: (Context) -> _TableLayout = { ctx -> _TableLayout(ctx) }
    val TABLE_ROW: (Context) -> _TableRow = { ctx -> _TableRow(ctx) }
}

object `$$Anko$Factories$CustomViews` {
    val VERTICAL_LAYOUT_FACTORY: (Context) -> _LinearLayout = { ctx ->
        val view = _LinearLayout(ctx)
        view.orientation = LinearLayout.VERTICAL
        view
    }
}

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
fun View.dip(value: Int): Int = context.dip(value)

fun ViewManager.view(init: View.() -> Unit): View = ankoView({ ctx -> View(ctx) }, 0, init)
fun ViewManager.button(init: Button.() -> Unit): Button = ankoView({ ctx -> Button(ctx) }, 0, init)
fun ViewManager.imageView(init: ImageView.() -> Unit): ImageView = ankoView({ ctx -> ImageView(ctx) }, 0, init)

fun ViewManager.relativeLayout(init: _RelativeLayout.() -> Unit): RelativeLayout =
    ankoView({ ctx -> _RelativeLayout(ctx) }, 0, init)

fun ViewManager.linearLayout(init: _LinearLayout.() -> Unit): LinearLayout =
    ankoView({ ctx -> _LinearLayout(ctx) }, 0, init)

fun ViewManager.verticalLayout(init: _LinearLayout.() -> Unit): LinearLayout =
    ankoView({ ctx -> _LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL } }, 0, init)

fun ViewManager.scrollView(init: _ScrollView.() -> Unit): android.widget.ScrollView =
    ankoView({ ctx -> _ScrollView(ctx) }, 0, init)

var View.backgroundResource: Int
    get() = noGetter()
    set(v) = setBackgroundResource(v)

var View.backgroundColorResource: Int
    get() = noGetter()
    set(colorId) = setBackgroundColor(ContextCompat.getColor(context, colorId))

var TextView.textColorResource: Int
    get() = noGetter()
    set(colorId) = setTextColor(ContextCompat.getColor(context, colorId))

var View.topPadding: Int
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, paddingBottom)

var View.horizontalPadding: Int
    get() = noGetter()
    set(value) = setPadding(value, paddingTop, value, paddingBottom)

fun RelativeLayout.LayoutParams.alignParentTop() = addRule(RelativeLayout.ALIGN_PARENT_TOP)
fun RelativeLayout.LayoutParams.alignParentBottom() = addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
fun RelativeLayout.LayoutParams.alignParentLeft() = addRule(RelativeLayout.ALIGN_PARENT_LEFT)
fun RelativeLayout.LayoutParams.alignParentRight() = addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
fun RelativeLayout.LayoutParams.centerHorizontally() = addRule(RelativeLayout.CENTER_HORIZONTAL)
fun RelativeLayout.LayoutParams.centerVertically() = addRule(RelativeLayout.CENTER_VERTICAL)
fun RelativeLayout.LayoutParams.below(id: Int) = addRule(RelativeLayout.BELOW, id)
fun RelativeLayout.LayoutParams.above(id: Int) = addRule(RelativeLayout.ABOVE, id)

/** setOnClickListener taking a function, as Anko's listener helpers. */
fun View.setOnClickListener(l: (View?) -> Unit) = setOnClickListener(View.OnClickListener { v -> l(v) })
