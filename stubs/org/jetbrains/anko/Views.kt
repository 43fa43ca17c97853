// Stands in for Anko's view DSL (org.jetbrains.anko: the view factories of Sdk27 and CustomViews, dimensions, properties).
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.ViewGroup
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

/** A view factory as the shrunk code holds it: an o.v.b.Function1 making a view for a context. */
private fun <T : View> factory(make: (Context) -> T): o.v.b.Function1<Context, T> =
    object : o.v.b.Function1<Context, T> {
        override fun invoke(p1: Context): T = make(p1)
    }

object `$$Anko$Factories$Sdk27View` {
    val IMAGE_BUTTON: o.v.b.Function1<Context, ImageButton> = factory { ctx -> ImageButton(ctx) }
    val IMAGE_VIEW: o.v.b.Function1<Context, ImageView> = factory { ctx -> ImageView(ctx) }
    val SPACE: o.v.b.Function1<Context, Space> = factory { ctx -> Space(ctx) }
    val VIEW: o.v.b.Function1<Context, View> = factory { ctx -> View(ctx) }
    val WEB_VIEW: o.v.b.Function1<Context, WebView> = factory { ctx -> WebView(ctx) }
}

object `$$Anko$Factories$Sdk27ViewGroup` {
    val FRAME_LAYOUT: o.v.b.Function1<Context, _FrameLayout> = factory { ctx -> _FrameLayout(ctx) }
    val LINEAR_LAYOUT: o.v.b.Function1<Context, _LinearLayout> = factory { ctx -> _LinearLayout(ctx) }
    val RELATIVE_LAYOUT: o.v.b.Function1<Context, _RelativeLayout> = factory { ctx -> _RelativeLayout(ctx) }
    val SCROLL_VIEW: o.v.b.Function1<Context, _ScrollView> = factory { ctx -> _ScrollView(ctx) }
    val TABLE_LAYOUT: o.v.b.Function1<Context, _TableLayout> = factory { ctx -> _TableLayout(ctx) }
    val TABLE_ROW: o.v.b.Function1<Context, _TableRow> = factory { ctx -> _TableRow(ctx) }
}

object `$$Anko$Factories$CustomViews` {
    val VERTICAL_LAYOUT_FACTORY: o.v.b.Function1<Context, _LinearLayout> = factory { ctx ->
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
