/*
 * Gathers static helpers grouped by topic. They cover Kotlin standard-library calls made reachable
 * from Java, pixel and padding math, view setters, fragment arguments and dialogs, the account's
 * default shared preferences, screen-size checks and browser links. They also cover one lazily
 * built OkHttpClient, a reflective row parser for Anko's database API and RxJava scheduler setup.
 * Several names share one body so each caller keeps its own spelling. The only state is the client
 * field and the four scheduler handler fields.
 */
package app.remote;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Outline;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.internal.util.ExceptionHelper;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.CharsKt;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.jetbrains.anko.AnkoException;
import org.jetbrains.anko.db.RowParser;
import org.jetbrains.anko.sdk27.listeners.__TextWatcher;

/**
 * Small helpers the screens, the VPN service and the backend calls share: Kotlin-stdlib shapes,
 * sizes and paddings, fragment arguments and dialogs, the account preferences, screen facts, the
 * one HTTP client and the RxJava scheduler hooks.
 */
public final class ViewUtils {

    /** Default preference keys of the account (LoginService stores them after a login). */
    private static final String KEY_EMAIL = "email";
    /**
     * isLoggedIn needs both this key and KEY_EMAIL. logout removes only this key, and removing it
     * is what logs the user out.
     */
    private static final String KEY_PASSWORD = "password";

    /**
     * The class holds only static members and has no instances.
     */
    private ViewUtils() {
    }

    // ---- Kotlin stdlib shapes ----

    /** lazy { initializer() }: synchronized, the value made on the first getValue. */
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        // Concurrent first reads wait for the single initializer call. If the initializer throws,
        // the next getValue runs it again.
        return kotlin.LazyKt.lazy(initializer);
    }

    public static <T> List<T> listOf(T[] elements) {
        // Kotlin's listOf for an array that already exists, so Java callers need not spread
        // varargs.
        return CollectionsKt.listOf(elements);
    }

    /** A one-entry map of the pair. */
    public static <K, V> Map<K, V> mapOf(Pair<K, V> pair) {
        return MapsKt.mapOf(pair);
    }

    /**
     * joinToString with Kotlin's default arguments: each set bit of mask takes the default of one
     * argument (1 separator ", ", 2 prefix "", 4 postfix "", 8 limit -1, 16 truncated "...",
     * 32 transform none).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static String joinToString(Object[] array, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask) {
        // Worked examples for ["a", "b"]: mask 62 keeps only the given separator, so "-" gives
        // "a-b". Mask 63 uses every default and gives "a, b".
        return ArraysKt.joinToString(array,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                (mask & 8) != 0 ? -1 : limit,
                (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 ? null : transform);
    }

    /** Closes the resource; a failure while closing is added to cause when there is one. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        // With a null cause, a close failure propagates. With a cause, the failure is added to
        // cause's suppressed list and not thrown, so the caller goes on to rethrow cause.
        CloseableKt.closeFinally(closeable, cause);
    }

    public static <T> Sequence<T> filterSequence(Sequence<? extends T> sequence, Function1<? super T, Boolean> predicate) {
        // Sequences are lazy: the predicate runs only when the result is iterated, and again on
        // each new iteration.
        return SequencesKt.filter(sequence, predicate);
    }

    public static <T, R> Sequence<R> mapSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transform) {
        // The transform runs lazily, one element at a time, as the resulting sequence is iterated.
        return SequencesKt.map(sequence, transform);
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        // A Collection gives its own size; any other Iterable gives defaultSize. This serves to
        // presize a result list.
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static void throwIndexOverflow() {
        // Throws ArithmeticException. Kotlin's indexed iteration calls it when a running Int index
        // would pass Int.MAX_VALUE.
        CollectionsKt.throwIndexOverflow();
    }

    /** Throws for a radix outside 2..36. */
    public static int checkRadix(int radix) {
        // A valid radix comes back unchanged. For example, 16 returns 16, while 37 throws
        // IllegalArgumentException.
        return CharsKt.checkRadix(radix);
    }

    /** Nulls first, otherwise compareTo. */
    @SuppressWarnings("rawtypes")
    public static int compare(Comparable first, Comparable second) {
        // Two nulls compare equal (0), and null is less than any value. For example, compare(null,
        // 5) is negative.
        return ComparisonsKt.compareValues(first, second);
    }

    /** Appends a line feed. */
    public static StringBuilder appendLine(StringBuilder builder) {
        // Always appends a single '\n', never the platform line separator.
        builder.append('\n');
        return builder;
    }

    // ---- sizes ----

    /** Density-independent pixels to whole pixels, as Anko's dip does. */
    public static int dip(Context context, float value) {
        // The cast truncates toward zero. For example, 3 dp at density 1.5 is 4.5, which gives 4
        // pixels.
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    public static int dip(Context context, int value) {
        // Widens to float so both overloads share one rounding rule.
        return dip(context, (float) value);
    }

    public static int dp(Context context, int value) {
        // dp and dpToPx are the same conversion under other names; every path ends in dip(Context,
        // float).
        return dip(context, value);
    }

    public static int dpToPx(Context context, int value) {
        return dip(context, value);
    }

    /** The colour with its alpha channel replaced (0..255). */
    public static int withAlpha(int color, int alpha) {
        // alpha outside 0..255 throws IllegalArgumentException. For example, opaque black with
        // alpha 128 becomes 0x80000000.
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    // ---- paddings ----

    public static void setPadding(View view, int value) {
        // Sets one pixel value on all four sides; use dip first to convert from dp.
        view.setPadding(value, value, value, value);
    }

    public static void setLeftPadding(View view, int value) {
        // Each single-side setter reads the three current paddings, so only one side changes.
        view.setPadding(value, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setTopPadding(View view, int value) {
        view.setPadding(view.getPaddingLeft(), value, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setRightPadding(View view, int value) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), value, view.getPaddingBottom());
    }

    public static void setBottomPadding(View view, int value) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), value);
    }

    public static void setHorizontalPadding(View view, int value) {
        // Changes left and right together and keeps the current top and bottom.
        view.setPadding(value, view.getPaddingTop(), value, view.getPaddingBottom());
    }

    public static void setVerticalPadding(View view, int value) {
        // Changes top and bottom together and keeps the current left and right.
        view.setPadding(view.getPaddingLeft(), value, view.getPaddingRight(), value);
    }

    // ---- backgrounds, images, texts ----

    /** A drawable (or colour) resource as the background. */
    public static void setBackgroundRes(View view, int resId) {
        // A resId of 0 removes the background.
        view.setBackgroundResource(resId);
    }

    public static void setBackground(View view, int resId) {
        // setBackground, applyBackground and setBackgroundDrawableRes all behave exactly like
        // setBackgroundRes.
        setBackgroundRes(view, resId);
    }

    public static void applyBackground(View view, int resId) {
        setBackgroundRes(view, resId);
    }

    public static void setBackgroundDrawableRes(View view, int resId) {
        setBackgroundRes(view, resId);
    }

    /** A colour resource as the background colour. */
    public static void setBackgroundColorRes(View view, int colorRes) {
        // The resource id is resolved to ARGB against the view's context first. Passing the id
        // straight to setBackgroundColor would paint the id's bits as a colour.
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    public static void setBackgroundColorResource(View view, int colorRes) {
        setBackgroundColorRes(view, colorRes);
    }

    public static void setTextColorRes(TextView view, int colorRes) {
        // Resolves the colour resource to ARGB before setting it, for the same reason as
        // setBackgroundColorRes.
        view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    public static void setTextResource(TextView view, int textRes) {
        // The int overload of setText loads the string resource; it does not print the number.
        view.setText(textRes);
    }

    public static void setImage(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static void setImageResource(ImageView view, int resId) {
        setImage(view, resId);
    }

    public static void setNavigationIconResource(Toolbar toolbar, int resId) {
        toolbar.setNavigationIcon(resId);
    }

    /** Clips the view, background included, to a rectangle with rounded corners. */
    public static void setCornerRadius(View view, final int radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View outlined, Outline outline) {
                // The outline is recomputed from the view's current width and height, so the
                // rounded corners follow resizes. radius is in pixels.
                outline.setRoundRect(0, 0, outlined.getWidth(), outlined.getHeight(), radius);
            }
        });
        // Without clipping, the outline would shape only the shadow; clipping cuts the content
        // too.
        view.setClipToOutline(true);
    }

    /** Places the view of these params below anchor (which needs an id). */
    public static void below(RelativeLayout.LayoutParams params, View anchor) {
        int id = anchor.getId();
        // RelativeLayout rules refer to views by id, so an anchor without one fails here instead
        // of being silently misplaced.
        if (id == View.NO_ID) {
            throw new AnkoException("Id is not set for " + anchor);
        }
        params.addRule(RelativeLayout.BELOW, id);
    }

    /** Adds a text watcher whose callbacks init sets. */
    public static void addTextChangedListener(TextView view, Function1<? super __TextWatcher, ?> init) {
        __TextWatcher watcher = new __TextWatcher();
        // init runs before the watcher is attached, so its callbacks are in place before any text
        // change reaches it.
        init.invoke(watcher);
        view.addTextChangedListener(watcher);
    }

    // ---- fragments ----

    /** Sets the pairs as the fragment's arguments and returns the fragment. */
    public static <T extends Fragment> T attachArguments(T fragment, Pair<String, ?>[] params) {
        // Replaces any arguments the fragment already had with a new Bundle built from the pairs.
        fragment.setArguments(BundleKt.bundleOf(params));
        return fragment;
    }

    @SafeVarargs
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T setArguments(T fragment, Pair<String, ?>... params) {
        // Copies the varargs into a new array before handing them on; the Pair objects themselves
        // are shared, not copied.
        Pair<String, ?>[] pairs = new Pair[params.length];
        for (int i = 0; i < params.length; i++) {
            pairs[i] = params[i];
        }
        return attachArguments(fragment, pairs);
    }

    /** Shows the dialog under tag, unless the manager has already saved its state. */
    public static void showDialogSafely(DialogFragment dialog, FragmentManager manager, String tag) {
        // After the manager has saved its state, showing would throw IllegalStateException, so the
        // dialog is quietly not shown.
        if (!manager.isStateSaved()) {
            dialog.show(manager, tag);
        }
    }

    /** Pops every entry of the back stack. */
    public static void clearBackStack(FragmentManager manager) {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. Like any popBackStack, it
        // runs when the manager next executes pending transactions, not right away.
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    // ---- preferences ----

    /** The stored string, or defaultValue when the key has none. */
    public static String readPreference(SharedPreferences preferences, String key, String defaultValue) {
        String value = preferences.getString(key, defaultValue);
        // The result is null only when defaultValue is null. For example, readPreferenceDefault
        // with mask 2 and a missing key returns null.
        return value != null ? value : defaultValue;
    }

    /** readPreference with Kotlin's default arguments: bit 2 of mask takes null as the default value. */
    public static String readPreferenceDefault(SharedPreferences preferences, String key, String defaultValue, int mask) {
        // Bit 2 swaps defaultValue for null, so the caller can tell a missing key from a stored
        // value.
        return readPreference(preferences, key, (mask & 2) != 0 ? null : defaultValue);
    }

    /** Logged in while an e-mail and a password are stored. */
    public static boolean isLoggedIn(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Both keys must be present. After logout the email remains but the password is gone, so
        // this returns false.
        return preferences.getString(KEY_EMAIL, null) != null && preferences.getString(KEY_PASSWORD, null) != null;
    }

    /** The intro ends with a sign-up or sign-in, so it counts as completed while logged in. */
    public static boolean isIntroCompleted(Context context) {
        return isLoggedIn(context);
    }

    /** Forgets the password; the e-mail stays to prefill the login form. */
    public static void logout(Context context) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following isLoggedIn already sees false.
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(KEY_PASSWORD).apply();
    }

    // ---- screen facts ----

    /** A large or extra-large screen. */
    public static boolean isTablet(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // The size constants rise with screen size, so >= SCREENLAYOUT_SIZE_LARGE matches large
        // and xlarge screens. An undefined size counts as not a tablet.
        return (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isLargeScreen(Context context) {
        // isLargeScreen and useCircleIcons share isTablet's answer, so they always agree with it.
        return isTablet(context);
    }

    /** Large screens show the round close icons. */
    public static boolean useCircleIcons(Context context) {
        return isTablet(context);
    }

    // ---- links ----

    /** Opens url in a browser; false when no activity takes it. */
    public static boolean openUrl(Context context, String url, boolean newTask) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            if (newTask) {
                // A context that is not an activity, such as an application or service context,
                // needs newTask true to start an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException turns into false; any other exception from
            // startActivity propagates.
            e.printStackTrace();
            return false;
        }
    }

    public static boolean openUrl(Context context, String url) {
        // Uses newTask false, so this form suits activity contexts.
        return openUrl(context, url, false);
    }

    public static boolean openUrl(Fragment fragment, String url, boolean newTask) {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        return openUrl(fragment.requireActivity(), url, newTask);
    }

    // ---- HTTP ----

    private static volatile OkHttpClient client;

    /** The one HTTP client, made on first use, with AuthInterceptor in its chain. */
    public static OkHttpClient httpClient(Context context) {
        // Reads the volatile field once into a local, so the common path takes no lock.
        OkHttpClient result = client;
        if (result == null) {
            synchronized (ViewUtils.class) {
                result = client;
                // The second check inside the lock lets only the first thread build the client;
                // the context passed on later calls is ignored.
                if (result == null) {
                    // addInterceptor makes AuthInterceptor an application interceptor, so it runs
                    // once per call, outside OkHttp's retries and redirects. It keeps the
                    // application context, not the caller's context.
                    result = new OkHttpClient.Builder()
                            .addInterceptor(new AuthInterceptor(context.getApplicationContext()))
                            .build();
                    client = result;
                }
            }
        }
        return result;
    }

    /** A form body of the pairs, in order; a pair without a value is left out. */
    @SafeVarargs
    public static RequestBody formBody(Pair<String, String>... pairs) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Pair<String, String> pair : pairs) {
            // For example, ("a", "1"), ("b", null), ("a", "2") gives a=1&a=2: repeated names are
            // kept, order is kept, and the null value is dropped.
            if (pair.getSecond() != null) {
                builder.add(pair.getFirst(), pair.getSecond());
            }
        }
        return builder.build();
    }

    // ---- database ----

    /**
     * Anko's classParser: a row parser that hands the columns of a row to the one public
     * constructor of type whose parameters they fit, converting SQLite's longs and doubles to the
     * parameter types (int, boolean, ...).
     */
    @SuppressWarnings("unchecked")
    public static <T> RowParser<T> classParser(Class<T> type) {
        Constructor<?> found = null;
        // getDeclaredConstructors also returns non-public constructors, which the public check
        // filters out.
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            if (constructor.isVarArgs() || !Modifier.isPublic(constructor.getModifiers())
                    || constructor.getParameterTypes().length == 0) {
                continue;
            }
            // Exactly one public, non-varargs constructor with at least one parameter must exist.
            // Server has one, the five-argument constructor.
            if (found != null) {
                throw new AnkoException("Several constructors are applicable for " + type.getCanonicalName());
            }
            found = constructor;
        }
        if (found == null) {
            throw new AnkoException("Can't initialize object parser for " + type.getCanonicalName()
                    + ", no acceptable constructors found");
        }
        final Constructor<?> constructor = found;
        return new RowParser<T>() {
            @Override
            public T parseRow(Object[] columns) {
                Class<?>[] parameterTypes = constructor.getParameterTypes();
                // The count is checked on every row. For example, a query of four columns parsed
                // into Server, which takes five parameters, throws here.
                if (parameterTypes.length != columns.length) {
                    throw new AnkoException("Class parser for " + constructor.getName() + " expected "
                            + parameterTypes.length + " arguments but got " + columns.length);
                }
                Object[] arguments = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    // Each column is converted to its parameter's type by position, so the column
                    // order must match the parameter order.
                    arguments[i] = castValue(columns[i], parameterTypes[i]);
                }
                try {
                    // A constructor that throws surfaces here wrapped as a
                    // ReflectiveOperationException and is rethrown as AnkoException. Server's
                    // NullPointerException for a null name arrives this way.
                    return (T) constructor.newInstance(arguments);
                } catch (ReflectiveOperationException e) {
                    throw new AnkoException("Can't create " + constructor.getName() + ": " + e);
                }
            }
        };
    }

    private static Object castValue(Object value, Class<?> type) {
        // A SQL NULL can fill only a reference parameter; for int, boolean and the other
        // primitives it throws.
        if (value == null) {
            if (type.isPrimitive()) {
                throw new AnkoException("null can't be converted to the value of primitive type " + type.getCanonicalName());
            }
            return null;
        }
        // Primitive classes never pass isInstance, so the check uses the boxed class; Object
        // accepts any value unchanged.
        if (type == Object.class || boxed(type).isInstance(value)) {
            return value;
        }
        // SQLite REAL values arrive as Double, so a float parameter narrows them.
        if (value instanceof Double && boxed(type) == Float.class) {
            return ((Double) value).floatValue();
        }
        if (value instanceof Long) {
            // SQLite INTEGER values arrive as Long. A long parameter already matched above, so
            // these casts narrow; for example, 4294967297 becomes int 1.
            long number = (Long) value;
            Class<?> target = boxed(type);
            if (target == Integer.class) return (int) number;
            if (target == Short.class) return (short) number;
            if (target == Byte.class) return (byte) number;
            // Any non-zero number is true, so 1 and 2 both give true and only 0 gives false.
            if (target == Boolean.class) return number != 0L;
            if (target == Character.class) return (char) number;
        }
        // A one-character string fills a char parameter. Longer strings fall through to the
        // exception below.
        if (value instanceof String && ((String) value).length() == 1 && boxed(type) == Character.class) {
            return ((String) value).charAt(0);
        }
        // Every other combination throws, for example a String column for an int parameter.
        throw new AnkoException("Value " + value + " of type " + value.getClass() + " can't be cast to " + type.getCanonicalName());
    }

    private static Class<?> boxed(Class<?> type) {
        // A reference type maps to itself; only primitives are translated.
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        // char is the remaining primitive once the checks above have failed.
        return Character.class;
    }

    // ---- RxJava scheduler hooks (RxJavaPlugins' init handlers) ----

    /** When set before m.e.z.b loads, each one makes its scheduler from the default's Callable. */
    public static volatile Function singleSchedulerHandler;
    /**
     * The handlers are volatile, so a handler set on one thread is seen by the thread that first
     * builds the schedulers.
     */
    public static volatile Function computationSchedulerHandler;
    public static volatile Function ioSchedulerHandler;
    public static volatile Function newThreadSchedulerHandler;

    /** The default scheduler, from its Callable. */
    public static Scheduler initScheduler(Callable<?> defaultScheduler) {
        try {
            // The Callable builds the default scheduler only when this call runs.
            return requireScheduler(defaultScheduler.call());
        } catch (Throwable ex) {
            // wrapOrThrow rethrows an Error, passes a RuntimeException through unchanged and wraps
            // a checked exception in a RuntimeException.
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    /** The scheduler the handler makes from the default's Callable. */
    @SuppressWarnings("unchecked")
    public static Scheduler initScheduler(Function handler, Callable<?> defaultScheduler) {
        try {
            // The handler receives the Callable, not a built scheduler, so it can return its own
            // scheduler without ever creating the default one.
            return requireScheduler(handler.apply(defaultScheduler));
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    private static Scheduler requireScheduler(Object scheduler) {
        // A null result throws a NullPointerException with a fixed message. A non-Scheduler result
        // fails the cast with ClassCastException.
        if (scheduler == null) {
            throw new NullPointerException("Scheduler Callable result can't be null");
        }
        return (Scheduler) scheduler;
    }
}
