/*
 * Gives Kotlin screens extension forms of ViewUtils helpers: dp conversion, write-only background
 * and padding properties, screen checks, a preference read, the shared HTTP client and form
 * bodies. Most members forward straight to ViewUtils; isLandscape and isTv read the configuration
 * directly. Reading a write-only property is a compile error, and noGetter backs that at run time.
 */
package app.remote

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.view.View
import okhttp3.OkHttpClient
import okhttp3.RequestBody

/*
 * Kotlin forms of the ViewUtils helpers for the screens written in Kotlin. Each hands on to its
 * ViewUtils twin; the setter-only properties have no getter, as in Anko.
 */

private const val NO_GETTER = "Property does not have a getter"

/**
 * Its return type is Nothing, so it fits any getter type. It throws UnsupportedOperationException
 * if a getter is reached from Java or by reflection.
 */
private fun noGetter(): Nothing = throw UnsupportedOperationException(NO_GETTER)

/** Density-independent pixels to whole pixels. */
fun Context.dp(value: Int): Int = ViewUtils.dip(this, value)

/**
 * Truncates like the Int form: at density 1.5, 2.5f becomes 3.75 and then 3.
 */
fun Context.dp(value: Float): Int = ViewUtils.dip(this, value)

var View.backgroundResource: Int
    /**
     * DeprecationLevel.ERROR makes any Kotlin read of these properties fail to compile, so only
     * assignment is usable.
     */
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter()
    set(value) = ViewUtils.setBackgroundRes(this, value)

/**
 * Padding values are raw pixels, so convert them with dp first. For example, padding =
 * context.dp(8).
 */
var View.padding: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter()
    set(value) = ViewUtils.setPadding(this, value)

var View.paddingHorizontal: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter()
    set(value) = ViewUtils.setHorizontalPadding(this, value)

var View.paddingVertical: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter()
    set(value) = ViewUtils.setVerticalPadding(this, value)

/** A large or extra-large screen. */
fun Context.isTablet(): Boolean = ViewUtils.isTablet(this)

val Context.isTablet: Boolean
    /**
     * Both this property and the isTablet() function would compile to the JVM method
     * isTablet(Context). The JvmName gives the property a separate name.
     */
    @JvmName("isTabletScreen") get() = ViewUtils.isTablet(this)

/**
 * Only ORIENTATION_LANDSCAPE counts; portrait and undefined orientations give false.
 */
val Context.isLandscape: Boolean
    get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/** The UI mode is television. */
val Context.isTv: Boolean
    get() = resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK == Configuration.UI_MODE_TYPE_TELEVISION

/** The stored string, or defaultValue when the key has none. */
fun SharedPreferences.getStringOrDefault(key: String, defaultValue: String): String =
    ViewUtils.readPreference(this, key, defaultValue)

/** The one HTTP client, with AuthInterceptor in its chain. */
fun httpClient(context: Context): OkHttpClient = ViewUtils.httpClient(context)

/** A form body of the pairs, in order; a pair without a value is left out. */
fun formBody(vararg pairs: Pair<String, String?>): RequestBody = ViewUtils.formBody(*pairs)
