/*
 * Builds the connected-state screen with the Anko DSL: a toolbar, a header showing the server's
 * country and name read from default shared preferences, received and sent traffic counters, a
 * stop button and, when ads are enabled, a no-ads image. createView must run before
 * setIncomingTraffic or setOutgoingTraffic do anything, because those setters write to TextView
 * fields that createView assigns. Navigation, stop and no-ads clicks are passed to the
 * ConnectedViewListener held as the AnkoContext owner. Layout choices for TV, tablet and landscape
 * are made once, while the view is being built.
 */
package app.ui.connected

import android.preference.PreferenceManager
import android.text.format.Formatter
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.util.PatternsCompat

import app.monetization.ads.AdsManager
import app.remote.getStringOrDefault
import app.remote.isLandscape
import app.remote.isTablet
import app.remote.isTv

import com.lifetimevpn.secure.R

import java.util.Locale

import org.jetbrains.anko.*
import org.jetbrains.anko.appcompat.v7.themedToolbar
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.support.v4.space

class ConnectedView : ConnectedScreen {

    override fun createView(ui: AnkoContext<ConnectedScreen.ConnectedViewListener>): View = with(ui) {
        relativeLayout {
            layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
            id = R.id.banner_container
            themedToolbar(R.style.ToolbarTheme) {
                id = R.id.app_bar
                setBackgroundResource(R.drawable.toolbar_background)
                setNavigationIcon(R.drawable.ic_menu_24dp)
                contentInsetEndWithActions = dip(8)
                contentInsetStartWithNavigation = dip(8)
                setNavigationOnClickListener(NavigationClickListener(ui, this@ConnectedView))
                ankoView(::AppCompatTextView, R.style.ToolbarTitle) {
                    id = R.id.title
                    setText(R.string.connected_title)
                    textColorResource = R.color.toolbar_accent
                }.lparams(wrapContent, wrapContent, Gravity.START)
                ankoView(::AppCompatButton, R.style.ResetButton) {
                    id = R.id.reset
                    setText(R.string.reset)
                }.lparams(wrapContent, wrapContent, Gravity.END)
                // On TV the toolbar is GONE, so its title and reset button are hidden and take no
                // space.
                visibility = if (ctx.isTv) View.GONE else View.VISIBLE
            }.lparams(wrapContent, wrapContent) {
                alignParentLeft()
                alignParentRight()
                alignParentTop()
            }
            // If a key is missing, server and host fall back to "Unknown" and the country code
            // falls back to an empty string.
            val preferences = PreferenceManager.getDefaultSharedPreferences(ctx)
            val server =
                preferences.getStringOrDefault("serverName", "Unknown")
            val country =
                preferences.getStringOrDefault("serverCode", "")
            val host =
                preferences.getStringOrDefault("serverHost", "Unknown")
            // Builds an English country name from the stored code. For example, "de" becomes "DE"
            // and then "Germany". With an empty code the name is empty.
            val name = Locale(
                "",
                country.uppercase(Locale.ENGLISH)
            ).getDisplayCountry(Locale.US)
            verticalLayout {
                id = R.id.header
                gravity = Gravity.CENTER_HORIZONTAL
                if (!ctx.isTv) {
                    backgroundColorResource = R.color.header
                }
                // Adds top padding only when the owner reports that ads can be shown: 90dp on
                // tablets and 50dp on other devices.
                if (owner.canShowAds(context)) {
                    topPadding = dip(if (ctx.isTablet) 90 else 50)
                }
                // getIdentifier returns 0 when no drawable matches the code, and a 0 top drawable
                // means no flag is drawn.
                ankoView(::AppCompatTextView, R.style.ConnectedInfo) {
                    // Flag drawable is looked up by the lower-cased country code
                    setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        resources.getIdentifier(
                            country.lowercase(Locale.ENGLISH),
                            "drawable",
                            ctx.packageName
                        ), 0, 0
                    )
                    // Avoids repeating the name when the server is named after its country. Server
                    // "Germany" with code "de" shows "Germany". Server "Frankfurt" with the same
                    // code shows "Germany / Frankfurt". With an empty code the text starts with "
                    // / ".
                    text = if (server.equals(name, ignoreCase = true)) server else "$name / $server"
                    topPadding = if (ctx.isTv) dip(24) else 0
                    horizontalPadding = dip(16)
                }
                space().lparams(matchParent, dip(4))
                ankoView(::AppCompatTextView, R.style.ConnectedHost) {
                    // The host line is filled in but starts GONE, so it takes no space unless its
                    // visibility is changed.
                    visibility = View.GONE
                    gravity = Gravity.CENTER_HORIZONTAL
                    // A host that matches the IP address pattern gets an "IP: " prefix. Any other
                    // host is shown as it is.
                    text = if (PatternsCompat.IP_ADDRESS.matcher(host).matches()) "IP: $host" else host
                }
                space().lparams(matchParent, dip(4))
            }.lparams(matchParent, wrapContent) {
                // alignWithParent makes the header align to the parent's top when the app_bar
                // toolbar is GONE, as it is on TV.
                alignWithParent = true
                below(R.id.app_bar)
            }
            view {
                id = R.id.pattern
                setBackgroundResource(R.drawable.snake_pattern)
                visibility = if (ctx.isTv) View.INVISIBLE else View.VISIBLE
            }.lparams(matchParent, dip(20)) {
                // This height replaces the 20dp passed to lparams. On TV the strip is 4dp tall and
                // INVISIBLE, so it still takes space and the scroll view below it keeps its
                // anchor.
                height = dip(if (ctx.isTv) 4 else 20)
                below(R.id.header)
            }
            // The scroll view is pinned between the pattern strip and the stop button, so the
            // button stays visible at the bottom.
            scrollView {
                isFillViewport = true
                linearLayout {
                    gravity = Gravity.CENTER
                    // Orientation is read once at build time. In landscape the received and sent
                    // columns sit side by side, and in portrait they are stacked.
                    orientation = if (ctx.isLandscape) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
                    verticalLayout {
                        gravity = Gravity.CENTER_HORIZONTAL
                        ankoView(::AppCompatTextView, R.style.ReceivedTitle) {
                            setText(R.string.received)
                        }.lparams(wrapContent, wrapContent)
                        imageView {
                            setImageResource(R.drawable.ic_download)
                        }.lparams(wrapContent, wrapContent) {
                            verticalMargin = dip(10)
                        }
                        // Keeps a reference for setIncomingTraffic. The text starts at zero bytes,
                        // formatted for the current locale.
                        incomingTraffic = ankoView(::AppCompatTextView, R.style.ReceivedBytes) {
                            id = R.id.incoming
                            text = Formatter.formatShortFileSize(context, 0L)
                        }.lparams(wrapContent, wrapContent)
                    }.lparams(wrapContent, wrapContent)
                    view {
                        backgroundResource = R.drawable.traffic_divider
                    }.lparams(wrapContent, wrapContent) {
                        // Divider runs vertically between the columns in landscape
                        if (ctx.isLandscape) {
                            height = matchParent
                            // The width is 1 raw pixel, not 1dp. The same holds for the 1-pixel
                            // heights below.
                            width = 1
                            verticalMargin = dip(16)
                        } else {
                            height = 1
                            width = matchParent
                            verticalMargin = dip(8)
                        }
                        horizontalMargin = dip(48)
                    }
                    verticalLayout {
                        gravity = Gravity.CENTER_HORIZONTAL
                        ankoView(::AppCompatTextView, R.style.SentTitle) {
                            setText(R.string.sent)
                        }.lparams(wrapContent, wrapContent)
                        imageView {
                            setImageResource(R.drawable.ic_upload)
                        }.lparams(wrapContent, wrapContent) {
                            verticalMargin = dip(10)
                        }
                        outgoingTraffic = ankoView(::AppCompatTextView, R.style.SentBytes) {
                            id = R.id.outgoing
                            text = Formatter.formatShortFileSize(context, 0L)
                        }.lparams(wrapContent, wrapContent)
                    }.lparams(wrapContent, wrapContent)
                    // Only portrait gets a closing divider under the sent column. In landscape the
                    // columns already end side by side.
                    if (!ctx.isLandscape) {
                        view {
                            backgroundResource = R.drawable.traffic_divider
                        }.lparams(matchParent, 1) {
                            verticalMargin = dip(8)
                            horizontalMargin = dip(48)
                        }
                    }
                }.lparams(matchParent, matchParent)
            }.lparams(matchParent, wrapContent) {
                below(R.id.pattern)
                // Resolves against R.id.stop, which is the id given to the button declared next.
                above(R.id.stop)
            }
            button {
                id = R.id.stop
                setOnClickListener(StopClickListener(ui, this@ConnectedView))
                setBackgroundResource(R.drawable.btn_stop_2_selector)
            }.lparams(wrapContent, wrapContent) {
                centerHorizontally()
                alignParentBottom()
                bottomMargin = dip(16)
                horizontalMargin = dip(16)
            }
            // Checked once, when the view is built. The no-ads image is anchored to the right edge
            // and centred vertically, so it overlays the other content.
            if (AdsManager.isAdsEnabled()) {
                imageView {
                    id = R.id.no_ads
                    setOnClickListener(NoAdsClickListener(ui, this@ConnectedView))
                    setImageResource(R.drawable.btn_no_ads_selector)
                }.lparams(dip(54), wrapContent) {
                    alignParentRight()
                    centerVertically()
                }
            }
        }
    }

    /**
     * Null until createView assigns them. The traffic setters do nothing while these are null.
     */
    private var incomingTraffic: TextView? = null
    private var outgoingTraffic: TextView? = null

    /**
     * A safe call, so an update made before the view exists is dropped without an error.
     */
    override fun setOutgoingTraffic(outgoingTrafficText: CharSequence) {
        outgoingTraffic?.text = outgoingTrafficText
    }

    override fun setIncomingTraffic(incomingTrafficText: CharSequence) {
        incomingTraffic?.text = incomingTrafficText
    }

    /**
     * Navigation-icon clicks ask the owner to dismiss the screen.
     */
    private class NavigationClickListener(private val parent: AnkoContext<ConnectedScreen.ConnectedViewListener>, connectedView: ConnectedView) :
        View.OnClickListener {
        override fun onClick(view: View?) = parent.owner.dismiss()
    }

    /**
     * Implemented as a (View?) -> Unit function rather than as View.OnClickListener. Each click
     * calls the owner's onStopClick.
     */
    private class StopClickListener(private val parent: AnkoContext<ConnectedScreen.ConnectedViewListener>, connectedView: ConnectedView) :
        (View?) -> Unit {
        override fun invoke(view: View?) = parent.owner.onStopClick()
    }

    /**
     * Forwards clicks on the no-ads image to the owner's onNoAdsClick. This listener only exists
     * when the image is added.
     */
    private class NoAdsClickListener(private val parent: AnkoContext<ConnectedScreen.ConnectedViewListener>, connectedView: ConnectedView) :
        (View?) -> Unit {
        override fun invoke(view: View?) = parent.owner.onNoAdsClick()
    }

}
