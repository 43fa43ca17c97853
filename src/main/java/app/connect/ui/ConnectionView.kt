/*
 * Builds the connection screen in code with Anko view factories, then updates it as the connection
 * state and the chosen server change. createView assembles one RelativeLayout holding a tooltip,
 * the round connect button, the server-selection buttons, a hint and a toolbar. Each click
 * listener forwards to the SeekBarViewListener held as the AnkoContextImpl owner. createView also
 * keeps references to the button, the tooltip text and the hint, and setEnabled and setItem act
 * only through these, so they take effect only after createView has run. Placement differs between
 * tablets and phones, and the no-ads button and the frame padding depend on AdsConfig.
 */
package app.connect.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import app.connect.ui.SeekBarView.SeekBarViewListener
import app.flags.FlagIcons
import app.data.Server
import app.monetization.ads.AdsConfig
import app.remote.backgroundResource
import app.remote.dp
import app.remote.isTablet
import app.remote.padding
import app.remote.paddingHorizontal
import app.remote.paddingVertical
import com.lifetimevpn.secure.R
import java.util.Locale
import kotlin.math.hypot
import org.jetbrains.anko.`$$Anko$Factories$Sdk27ViewGroup`
import org.jetbrains.anko.`$$Anko$Factories$Sdk27View`
import org.jetbrains.anko.appcompat.v7.`$$Anko$Factories$AppcompatV7ViewGroup`
import org.jetbrains.anko.internals.AnkoInternals.AnkoContextThemeWrapper
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.AnkoContextImpl
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.verticalMargin

class ConnectionView : SeekBarView, AnkoLogger {

    /**
     * These fields stay null until createView() builds the views. setEnabled and setItem do nothing before
     * then.
     */
    private var connectButton: ImageView? = null
    private var tooltipText: TextView? = null
    private var hintText: TextView? = null

    /**
     * The touch listener on the connect button returns true without calling performClick, and this
     * annotation silences the lint check for that.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun createView(ui: AnkoContext<SeekBarViewListener>): View {
        // When ui is itself a ViewGroup, the finished root is added to it at the end; otherwise it
        // is handed to ui.addView with null params.
        val viewGroup = ui as? ViewGroup
        val isAttachedToViewGroup = viewGroup != null
        // The context comes from the ViewGroup when ui is one, otherwise from ctx.
        val context = if (viewGroup != null) viewGroup.context else (ui as AnkoContextImpl<*>).ctx

        // The root fills its parent, and every child below is positioned by RelativeLayout rules
        // that name sibling ids. Those ids are resolved at layout time, so a rule may point at a
        // view added later, such as frame or toolbar.
        return `$$Anko$Factories$Sdk27ViewGroup`.RELATIVE_LAYOUT.invoke(context).apply {
            id = R.id.banner_container
            layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            val tooltip = `$$Anko$Factories$Sdk27ViewGroup`.FRAME_LAYOUT.invoke(context).apply {
                // INVISIBLE rather than GONE keeps the tooltip's space reserved; setItem makes it
                // visible.
                visibility = View.INVISIBLE
                setBackgroundResource(R.drawable.tooltip_bg)
                // The inner context carries the TooltipText theme, so only the tooltip's text view
                // is styled by it.
                val context = context.wrap(R.style.TooltipText)

                val text = AppCompatTextView(context).apply {
                    id = R.id.tooltip
                    context.dp(22).let { setPadding(it, it, it, it) }

                    this@ConnectionView.tooltipText = this
                    val params = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                    params.gravity = Gravity.CENTER
                    layoutParams = params
                }

                addView(text)
            }
            addView(tooltip)
            // Later steps need ui to be an AnkoContextImpl, because this cast throws for anything
            // else.
            val uiContext = (ui as AnkoContextImpl<*>).ctx
            tooltip.layoutParams = RelativeLayout.LayoutParams(
                if (uiContext.isTablet()) WRAP_CONTENT else MATCH_PARENT,
                WRAP_CONTENT
            ).apply {
                // On tablets the tooltip wraps its text and sits above the button frame,
                // overlapping it by 14dp through the negative bottom margin. On phones it spans
                // the width minus 24dp on each side and sits 16dp below the toolbar.
                horizontalMargin = context.dp(24)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                if (uiContext.isTablet()) {
                    addRule(RelativeLayout.ABOVE, R.id.frame)
                    bottomMargin = -context.dp(14)
                } else {
                    verticalMargin = context.dp(16)
                    addRule(RelativeLayout.BELOW, R.id.toolbar)
                }
            }

            val frame = `$$Anko$Factories$Sdk27ViewGroup`.FRAME_LAYOUT.invoke(context).apply {
                id = R.id.frame
                // The frame gets 84dp of padding on every side only on phones with ads enabled;
                // otherwise it has none.
                padding = if (uiContext.isTablet() || !AdsConfig.isEnabled()) 0 else context.dp(84)
                val connect = `$$Anko$Factories$Sdk27View`.IMAGE_VIEW.invoke(context).apply {
                    // The circle's centre and radius are in pixels in the 300dp square image
                    // view's own coordinates, which matches event.x and event.y. For example, a
                    // press at (150dp, 20dp) lies 118dp from the centre, beyond the 72dp radius.
                    val centerX = context.dp(150)
                    val centerY = context.dp(138)
                    val radius = context.dp(72)
                    // Swallows presses outside the round button so only the circle reacts to clicks.
                    val filter: (View, MotionEvent) -> Boolean = { _, event ->
                        hypot(centerX - event.x, centerY - event.y) > radius
                                && event.action == MotionEvent.ACTION_DOWN
                    }
                    // Returning true for an ACTION_DOWN outside the circle consumes it, so the
                    // view never enters the pressed state and the click listener below does not
                    // fire. Presses inside the circle return false and reach normal click
                    // handling.
                    setOnTouchListener(filter)
                    setOnClickListener {
                        ((ui as AnkoContextImpl<*>).owner as SeekBarViewListener).onConnectClick()
                    }

                    id = R.id.connect
                    scaleType = ImageView.ScaleType.CENTER
                    setImageResource(R.drawable.btn_connect_selector)
                }
                addView(connect)

                connect.layoutParams = FrameLayout.LayoutParams(
                    context.dp(300),
                    context.dp(300)
                )
                // Kept so setEnabled can change the button's activated state and start its
                // animation.
                connectButton = connect
            }
            addView(frame)
            frame.layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }

            if (AdsConfig.isEnabled()) {
                val noAds = `$$Anko$Factories$Sdk27View`.IMAGE_VIEW.invoke(context).apply {
                    id = R.id.no_ads
                    setOnClickListener {
                        ((ui as AnkoContextImpl<*>).owner as SeekBarViewListener).onNoAdsClick()
                    }
                    setImageResource(R.drawable.btn_no_ads_selector)

                    // ImageView has no addView, so this call resolves to the enclosing
                    // RelativeLayout. The same applies in the views built below.
                    addView(this)
                }
                // The no-ads button is 54dp wide, pinned to the right edge and centred vertically.
                noAds.layoutParams = RelativeLayout.LayoutParams(context.dp(54), WRAP_CONTENT).apply {
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                }
            }

            // Wrapping the context with ServerSelectionButton applies that style to the button;
            // wrap reuses the context if it already carries that theme.
            val fastest = AppCompatButton(context.wrap(R.style.ServerSelectionButton)).apply {
                setOnClickListener {
                    ((ui as AnkoContextImpl<*>).owner as SeekBarViewListener).onFastestClick()
                }

                setText(R.string.fastest_server)
                paddingHorizontal = context.dp(8)
                paddingVertical = context.dp(0)
                setBackgroundResource(R.drawable.btn_fastest_selector)
                setTextColor(AppCompatResources.getColorStateList(uiContext, R.color.servers_button))

                addView(this)
            }
            // The fastest button stretches from the left edge to the centred space view, and the
            // all-servers button mirrors it on the right, so the two split the bottom row around
            // the favorite button.
            fastest.layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                addRule(RelativeLayout.LEFT_OF, R.id.space)
            }

            val space = `$$Anko$Factories$Sdk27View`.VIEW.invoke(context).apply { id = R.id.space; addView(this) }
            // The space is 74.5dp wide and centred at the bottom; it only separates the two server
            // buttons and draws nothing.
            space.layoutParams = RelativeLayout.LayoutParams(context.dp(74.5F), WRAP_CONTENT).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }

            val all = AppCompatButton(context.wrap(R.style.ServerSelectionButton)).apply {
                setOnClickListener {
                    ((ui as AnkoContextImpl<*>).owner as SeekBarViewListener).onAllServersClick()
                }

                setText(R.string.all_servers)
                paddingVertical = context.dp(5)
                paddingHorizontal = context.dp(0)
                paddingVertical = context.dp(8)
                setBackgroundResource(R.drawable.btn_all_selector)
                setTextColor(AppCompatResources.getColorStateList(uiContext, R.color.servers_button))

                addView(this)
            }
            all.layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                addRule(RelativeLayout.RIGHT_OF, R.id.space)
            }

            // The favorite button is centred at the bottom over the space between the two server
            // buttons.
            val favorite = `$$Anko$Factories$Sdk27View`.IMAGE_BUTTON.invoke(context).apply {
                setOnClickListener {
                    ((ui as AnkoContextImpl<*>).owner as SeekBarViewListener).onFavoritesClick()
                }
                id = R.id.favorite
                setImageResource(R.drawable.btn_favorite_selector)
                // Resource 0 clears the image button's default background, leaving only the
                // selector image visible.
                setBackgroundResource(0)
                addView(this)
            }
            favorite.layoutParams =
                RelativeLayout.LayoutParams(context.dp(90), context.dp(73)).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                }

            val hint = AppCompatTextView(context.wrap(R.style.ChooseServer)).apply {
                setText(R.string.choose_server_type)
                id = R.id.hint
                addView(this)
            }
            hint.layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                // The hint sits 20dp above the favorite button and stays until setItem hides it.
                addRule(RelativeLayout.ABOVE, R.id.favorite)
                bottomMargin = context.dp(20)
            }
            hintText = hint

            val toolbar = `$$Anko$Factories$AppcompatV7ViewGroup`.TOOLBAR.invoke(context).apply {
                id = R.id.toolbar
                setBackgroundResource(R.drawable.toolbar_background)
                setNavigationIcon(R.drawable.ic_menu_24dp)
                // On tablets the toolbar and its shadow are GONE, which is why the tooltip anchors
                // to the frame there instead of the toolbar.
                visibility = if (uiContext.isTablet()) View.GONE else View.VISIBLE
                setNavigationOnClickListener {
                    ((ui as AnkoContextImpl<*>).owner as SeekBarViewListener).onMenuClick()
                }
                val title = AppCompatTextView(context.wrap(R.style.ToolbarTitle)).apply {
                    setText(R.string.connection_title)
                }
                addView(title)
            }
            addView(toolbar)
            toolbar.layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }

            val shadow = `$$Anko$Factories$Sdk27View`.VIEW.invoke(context).apply {
                backgroundResource = R.drawable.toolbar_shadow
                visibility = if (uiContext.isTablet()) View.GONE else View.VISIBLE
                addView(this)
            }
            // The shadow is a 3dp strip drawn directly under the toolbar.
            shadow.layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, context.dp(3)).apply {
                addRule(RelativeLayout.BELOW, R.id.toolbar)
            }

            if (isAttachedToViewGroup) {
                viewGroup?.addView(this)
            } else {
                ui.addView(this, null)
            }
        }
    }

    /**
     * Does nothing until createView has stored the connect button.
     */
    override fun setEnabled(enabled: Boolean) {
        connectButton?.apply {
            // The activated state is set first: changing it refreshes the drawable state at once,
            // so the container read below already shows the child for the new state.
            isActivated = enabled
            if (enabled) {
                // With no drawable set, the method returns after updating the activated state.
                val drawable = drawable ?: return
                // The animated part may sit inside a LayerDrawable under the layer id state; any
                // other drawable is inspected directly.
                val target = if (drawable is LayerDrawable) {
                    drawable.findDrawableByLayerId(R.id.state)
                } else {
                    drawable
                }
                // Only when the target is a DrawableContainer whose current child is an
                // AnimationDrawable does an animation start. Disabling changes only the activated
                // state here.
                val container = target as? DrawableContainer
                (container?.current as? AnimationDrawable)?.start()
            }
        }
    }

    /**
     * Hides the hint and shows the tooltip with the server's label and flag; before createView it
     * has no effect.
     */
    override fun setItem(server: Server) {
        hintText?.visibility = View.GONE
        tooltipText?.let {
            // An empty language with the country code gives the country's English name, for
            // example code DE gives Germany.
            val country = Locale("", server.countryCode()).getDisplayCountry(Locale.US)
            // The name check ignores case: a server named germany with code DE shows just germany,
            // while a server named Frankfurt shows Germany / Frankfurt.
            it.text = if (server.name().equals(country, true)) server.name() else "$country / ${server.name()}"
            // The flag is drawn at the left of the text at its intrinsic size. The text's parent
            // is the tooltip frame created invisible, and it is made visible after this.
            it.setCompoundDrawablesWithIntrinsicBounds(
                FlagIcons.resourceFor(server, it.context),
                0,
                0,
                0
            )

            (it.parent as ViewGroup).visibility = View.VISIBLE
        }
    }
}

/** Returns a context carrying [theme], reusing this one when it already carries it. */
private fun Context.wrap(theme: Int): Context =
    if (this !is AnkoContextThemeWrapper || this.theme != theme) AnkoContextThemeWrapper(this, theme) else this
