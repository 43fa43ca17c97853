/*
 * Hosts the app's screens in one frame container, swapping intro, launch and main fragments, and
 * ties in billing, MoPub interstitials, connection-state changes and local broadcasts. onCreate
 * gets the prices view model, builds the container and picks the first fragment. It then either
 * creates the billing processor, whose ready callback later posts PostCreateTask through
 * requestStartupTask, or hands PostCreateTask to runOnUiThread itself when billing is unavailable.
 * Purchase results come back through onActivityResult, are checked and stored, and reach the
 * billing listener, which recomputes ad state and logs a purchase event. onStart and onStop pair
 * the state listener with the broadcast receiver, and onResume starts the sync flagged in
 * onCreate.
 */
package com.ellevan.secure

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.view.WindowManager
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.anjlab.android.iab.v3.PurchaseInfo
import com.anjlab.android.iab.v3.SkuDetails
import com.anjlab.android.iab.v3.TransactionDetails
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.PurchaseEvent
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesUtil
import com.lifetimevpn.secure.R
import com.mopub.common.MoPub
import com.mopub.mobileads.MoPubConversionTracker
import com.mopub.mobileads.MoPubInterstitial
import com.ellevan.secure.service.SyncService
import com.ellevan.secure.ui.info.InfoDialogFragment
import com.ellevan.secure.ui.intro.IntroFragment
import com.ellevan.secure.ui.launch.LaunchFragment
import com.ellevan.secure.ui.main.MainFragment

import app.vpn.core.BuildConfig
import app.startup.VpnBroadcastReceiver
import app.vpn.core.monetization.ads.AdsSettings
import app.vpn.core.remote.InterstitialListenerAdapter
import app.remote.RemoteConfig
import app.remote.ViewUtils
import app.prices.PricesViewModel

import g.d.a.a.a.c

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import j.b.k.AppCompatActivity
import j.o.ViewModelProvider
import j.o.ViewModelStore
import j.t.NavDestination
import j.t.NavGraph
import j.t.Navigation
import j.x.w

import net.alrolin.core.OpenVpnService

import org.jetbrains.anko.AnkoContextImpl
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.`$$Anko$Factories$Sdk27ViewGroup`
import org.jetbrains.anko.internals.AnkoInternals
import org.json.JSONObject

import vpn.connection.state.ConnectionState
import vpn.connection.state.ConnectionStateListener

import java.math.BigDecimal
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Currency

class ElleVanActivity : AppCompatActivity(), ConnectionStateListener, AnkoLogger
{

    // Assigned only in onCreate when c.a(this) returns true, and only after processor.c() has run,
    // so it stays null without billing and every reader checks for null.
    var billingProcessor: c? = null
        private set
    // Set only on a first creation with the intro completed; the next onResume consumes it, so
    // SyncService starts once per fresh launch and not on later resumes.
    private var pendingSync = false
    // Loaded in onCreate under the same first-creation conditions, then destroyed and cleared in
    // every onPause; after any pause, showInterstitialIfReady finds null and shows nothing.
    private var interstitialAd: MoPubInterstitial? = null
    // Taken from the activity's ViewModelStore, so a recreated activity gets the same instance;
    // the billing ready callback calls preload on it.
    private var viewModel: PricesViewModel? = null

    // The back stack is cleared first, so the new fragment becomes the only screen and Back cannot
    // return to the old one. commit() runs later, so findFragmentById can still return the
    // previous fragment right after this call.
    private fun replaceFragment(fragment: Fragment) {
        ViewUtils.clearBackStack(getSupportFragmentManager())
        val transaction: FragmentTransaction = getSupportFragmentManager().beginTransaction()
        transaction.replace(R.id.container, fragment)
        transaction.commit()
    }

    // The result is consumed here only when a billing processor exists, the request code is 32459
    // and data is non-null. Any other case, including null data for that code, falls through to
    // super.
    protected override fun onActivityResult(arg0: Int, arg1: Int, arg2: Intent?) {
        val processor = billingProcessor
        if (processor != null) {
            var handled = false
            // Result of a purchase flow started by the billing processor
            if (arg0 == 32459) {
                if (arg2 == null) {
                    Log.e("iabv3", "handleActivityResult: data is null!")
                } else {
                    // A missing RESPONSE_CODE extra reads as 0, which passes the check below when
                    // arg1 is -1.
                    val responseCode = arg2.getIntExtra("RESPONSE_CODE", 0)
                    Log.d("iabv3", String.format("resultCode = %d, responseCode = %d", arg1, responseCode))
                    if (arg1 == -1 && responseCode == 0) {
                        val purchaseData = arg2.getStringExtra("INAPP_PURCHASE_DATA")
                        val dataSignature = arg2.getStringExtra("INAPP_DATA_SIGNATURE")
                        try {
                            // JSONObject throws on null or malformed purchase data; the catch
                            // below logs it and passes code 110 with the exception to the
                            // processor.
                            val purchase = JSONObject(purchaseData)
                            val productId = purchase.getString("productId")
                            var verified = false
                            // An exception thrown by the check leaves verified false, so it takes
                            // the same path as a signature mismatch.
                            try {
                                // A purchase is only accepted with a public key and a matching signature
                                if (!TextUtils.isEmpty(processor.d) && w.a(productId, processor.d, purchaseData, dataSignature)) {
                                    verified = true
                                }
                            } catch (e: Exception) {
                            }
                            if (!verified) {
                                Log.e("iabv3", "Public key signature doesn't match!")
                                processor.a(102, null)
                            } else {
                                // The stored last purchase type is read under a key made from
                                // processor.b() plus a fixed suffix, with null as the default.
                                val lastPurchaseType = processor.a(processor.b() + ".purchase.last.v2_6", null as String?)
                                // Parsed as (stored type non-empty and starting with "subs") or
                                // autoRenewing present. For example, an empty stored type with
                                // autoRenewing in the JSON gives "subs"; a stored "inapp" and no
                                // autoRenewing gives "inapp".
                                val purchaseType = if (!TextUtils.isEmpty(lastPurchaseType) && lastPurchaseType.startsWith("subs") || purchase.has("autoRenewing")) "subs" else "inapp"
                                (if (purchaseType == "subs") processor.f else processor.e).a(productId, purchaseData, dataSignature)
                                // The handler is reached only for verified purchases and gets the
                                // product id with TransactionDetails wrapping the raw data and
                                // signature.
                                val handler = processor.g_4
                                if (handler != null) {
                                    handler.a(productId, TransactionDetails(PurchaseInfo(purchaseData, dataSignature)))
                                }
                            }
                        } catch (e: Exception) {
                            Log.e("iabv3", "Error in handleActivityResult", e)
                            processor.a(110, e)
                        }
                        // Runs after the verified path, the mismatch path and the catch alike.
                        processor.c(null)
                    } else {
                        processor.a(responseCode, null)
                    }
                    // Set whenever data was present, whatever the outcome, so super never sees
                    // this request code with data.
                    handled = true
                }
            }
            if (handled) {
                return
            }
        }
        super.onActivityResult(arg0, arg1, arg2)
    }

    override fun onBackPressed() {
        // MoPub sees every back press first, even when navigation or super handles it afterwards.
        MoPub.onBackPressed(this)

        // Without an R.id.main view there is no navigation to consult, and the press goes straight
        // to super.
        val view = findViewById<View>(R.id.main)
        if (view != null) {
            val navController = Navigation.findViewNavController(ActivityCompat.requireViewById<View>(this, R.id.main)) ?: throw IllegalStateException("Activity $this does not have a NavController set on 2131362010")
            var navigatedUp = true
            // With more than one destination on the back stack, a plain pop is tried (below). With
            // exactly one, the code navigates up to a parent graph in a new task instead.
            if (navController.getDestinationCountOnBackStack() == 1) {
                // Only one destination left: relaunch its parent destination as a new task
                var current: NavDestination = navController.getCurrentDestination()
                var parent: NavGraph?
                while (true) {
                    val destinationId = current.mId
                    parent = current.mParent
                    if (parent == null || parent.mStartDestId != destinationId) {
                        break
                    }
                    current = parent
                }
                // A null parent means every level was a start destination, so there is nothing to
                // go up to and super handles the press.
                if (parent == null) {
                    navigatedUp = false
                } else {
                    val context: Context = navController.mContext
                    // The relaunch intent targets this same activity class when the context is an
                    // Activity, otherwise the package launch intent, or an empty Intent if there
                    // is none.
                    val intent = if (context is Activity) {
                        Intent(context, context.javaClass)
                    } else {
                        context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
                    }
                    intent.addFlags(268468224)
                    val graph: NavGraph = navController.mGraph ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")
                    val parentId = parent.mId
                    var target: NavDestination? = null
                    // Breadth-first search from the root graph for the destination whose id
                    // matches the parent; it stops at the first match.
                    val queue = ArrayDeque<NavDestination>()
                    queue.add(graph)
                    while (!queue.isEmpty() && target == null) {
                        val node = queue.poll()
                        if (node.mId == parentId) {
                            target = node
                        } else if (node is NavGraph) {
                            val iterator = node.iterator()
                            while (iterator.hasNext()) {
                                queue.add(iterator.next() as NavDestination)
                            }
                        }
                    }
                    // The parent's id not being in the graph is reported with its display name
                    // rather than ignored.
                    if (target == null) {
                        val name = NavDestination.getDisplayName(context, parentId)
                        throw IllegalArgumentException("navigation destination $name is unknown to this NavController")
                    }
                    intent.putExtra("android-support-nav:controller:deepLinkIds", target.buildDeepLinkIds())
                    if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                        throw IllegalStateException("You must call setDestination() before constructing the deep link")
                    }
                    // Builds the synthetic back stack for the relaunch; each intent in it also
                    // carries the original intent under the deepLinkIntent extra.
                    val taskStackBuilder = TaskStackBuilder.create(context)
                    taskStackBuilder.addNextIntentWithParentStack(Intent(intent))
                    for (i in 0 until taskStackBuilder.intentCount) {
                        taskStackBuilder.editIntentAt(i)!!.putExtra("android-support-nav:controller:deepLinkIntent", intent)
                    }
                    taskStackBuilder.startActivities()
                    // The hosting activity finishes after the new stack starts; navigatedUp stays
                    // true, so super is skipped.
                    navController.mActivity?.finish()
                }
            } else {
                // popBackStack returns false when nothing was popped, and then super handles the
                // press.
                navigatedUp = navController.popBackStack()
            }
            if (navigatedUp) {
                return
            }
        }
        super.onBackPressed()
    }

    protected override fun onCreate(state: Bundle?) {
        super.onCreate(state)

        // Look up the view model in the store, creating it with the default factory when missing
        val store: ViewModelStore = viewModelStore()
        val factory: ViewModelProvider.Factory = defaultViewModelProviderFactory()
        val modelClass = PricesViewModel::class.java
        // Local and anonymous classes have no canonical name, so they cannot form the store key.
        val canonicalName = modelClass.canonicalName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        // A model already stored under the key is reused across recreation. A newly created one
        // replaces the entry, and onCleared() is called on any model it displaced.
        var model: ViewModel? = store.mMap[key]
        if (modelClass.isInstance(model)) {
            // A reused model is handed to an OnRequeryFactory before use; other factories are not
            // called.
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(model)
            }
        } else {
            // A KeyedFactory also receives the key; any other factory gets only the class.
            model = if (factory is ViewModelProvider.KeyedFactory) factory.create(key, modelClass) else factory.create(modelClass)
            store.mMap.put(key, model)?.onCleared()
        }
        viewModel = model as PricesViewModel

        MoPub.onCreate(this)
        MoPubConversionTracker(this).reportAppOpen()

        // Phones are locked to portrait; tablets keep whatever orientation the system gives.
        val isTablet = ViewUtils.isTablet(this)
        if (!isTablet) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Frame layout holding the fragments, set as the content view
        val container = `$$Anko$Factories$Sdk27ViewGroup`.FRAME_LAYOUT.invoke(this) as View
        (container as _FrameLayout).id = R.id.container
        val manager: ViewManager = AnkoContextImpl(this, AnkoInternals, true)
        // A ViewGroup manager takes the plain addView; otherwise the two-argument form is called
        // with null layout params.
        if (manager is ViewGroup) {
            manager.addView(container)
        } else {
            manager.addView(container, null)
        }

        // Build.VERSION_CODES.M and above only. Clearing the translucent flags and asking to draw
        // bar backgrounds lets statusBarColor take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, R.color.status_bar)
        }

        // This one result sets the whole startup path. When false, ads are enabled, MainFragment
        // is chosen directly and PostCreateTask is handed over below, since no billing listener
        // will call back.
        val billingAvailable = c.a(this)
        if (!billingAvailable) {
            AdsSettings.setAdsEnabled(true)
        }
        // A saved state means the fragment manager restores the previous screen, so no fragment is
        // chosen and the sync flag and interstitial are not set again.
        if (state == null) {
            if (ViewUtils.isIntroCompleted(this)) {
                pendingSync = true
                // LaunchFragment stays up until PostCreateTask, posted from the billing ready
                // callback, replaces it with MainFragment.
                replaceFragment(if (billingAvailable) LaunchFragment() else MainFragment())
                if (AdsSettings.shouldLoadInterstitial()) {
                    // The ad unit is chosen by device type, using the same tablet check as the
                    // orientation lock.
                    val adUnitId = if (!ViewUtils.isTablet(this)) "YOUR_PHONE_INTERSTITIAL_AD_UNIT_ID" else "YOUR_TABLET_INTERSTITIAL_AD_UNIT_ID"
                    interstitialAd = MoPubInterstitial(this, adUnitId).apply { load() }
                }
            } else {
                replaceFragment(IntroFragment())
            }
        }
        if (billingAvailable) {
            // billingListener is passed at construction, so its callbacks can arrive before the
            // field below is assigned.
            val processor = c(this, "YOUR_GOOGLE_PLAY_LICENSE_KEY", null, billingListener, false)
            processor.c()
            billingProcessor = processor
        } else {
            // Without a billing processor this is the only place onCreate starts the post-create
            // task.
            runOnUiThread(PostCreateTask(this))
        }
    }

    override fun onDestroy() {
        MoPub.onDestroy(this)
        // Release runs only when processor.d() is true; errors from unbinding are logged and not
        // rethrown, and MoPub is told before super.
        billingProcessor?.takeIf { it.d() }?.run {
            j?.let {
                try {
                    this.a_4.unbindService(it)
                } catch (e: Exception) {
                    Log.e("iabv3", "Error in release", e)
                }
                this.b = null
            }
        }
        super.onDestroy()
    }

    protected override fun onResume() {
        super.onResume()

        MoPub.onResume(this)
        if (pendingSync) {
            pendingSync = false
            SyncService.start(this)
        }

        // The default Int.MIN_VALUE makes a first run, or any other stored value, differ from
        // 20022414. That value is stored at once, so the Play Services check below runs only on
        // the first resume after the stored value changes.
        if (PreferenceManager.getDefaultSharedPreferences(this).getInt("version_code", Int.MIN_VALUE) != 20022414) {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("version_code", 20022414).apply()
            val googleApiAvailability = GoogleApiAvailability.getInstance()
            val result = googleApiAvailability.isGooglePlayServicesAvailable(this.applicationContext)
            // A dialog appears only for a non-zero result the user can resolve; other failures
            // pass silently.
            if (result != 0 && GooglePlayServicesUtil.isUserRecoverableError(result)) {
                googleApiAvailability.showErrorDialogFragment(this, result, 800, null)
            }
        }
    }

    protected override fun onStart() {
        super.onStart()

        MoPub.onStart(this)
        // Registered here and removed in onStop, so connection-state callbacks and broadcasts
        // reach the activity only while it is started.
        ConnectionState.addListener(this)

        // The receiver is the single lazy instance, so the unregister in onStop matches this
        // registration.
        LocalBroadcastManager.getInstance(this).registerReceiver(loginStateReceiver, IntentFilter().apply {
            addAction("com.lifetimevpn.secureLOGIN_STATE")
            addAction("com.lifetimevpn.secure.SHOW_LOADING_ACTION")
            addAction("com.lifetimevpn.secure.HIDE_LOADING_ACTION")
            addAction("com.lifetimevpn.secure.UNAUTHORIZED_ACTION")
        } )
    }

    protected override fun onStop() {

        super.onStop()
        MoPub.onStop(this)

        ConnectionState.removeListener(this)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginStateReceiver)
    }

    fun showLoadingMessage(message: String) {
        // Goes through showInfoDialog under the "info" tag, which dismissInfoDialog later looks
        // up.
        showInfoDialog(R.drawable.spinner, message)
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun showErrorMessage(message: String) {
        showInfoDialog(R.drawable.ic_error, message)
    }

    override fun onStateChanged(state: ConnectionState) {
        // Only CUSTOM_AUTH_FAILED reacts; other states are ignored here.
        if (state == ConnectionState.CUSTOM_AUTH_FAILED) {
            showErrorMessage(getString(R.string.auth_failed))
        }
    }

    // The deep link is built on the IO dispatcher and the result is used back on Main. By then the
    // activity may have paused, so the UI step runs only when it is still resumed; a null link
    // shows a network error dialog instead.
    fun openPath(path: String): Job = GlobalScope.launch(Dispatchers.Main) {
        val url: Uri? = withContext(Dispatchers.IO) { RemoteConfig.INSTANCE.buildDeepLink(this@ElleVanActivity, path) }

        if ((getLifecycle() as LifecycleRegistry).currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            if (url != null) {
                ViewUtils.openUrl(this@ElleVanActivity, url.toString())
            } else {
                InfoDialogFragment.companion.newInstance(R.drawable.ic_error, getString(R.string.network_error)).show(getSupportFragmentManager(), "network_error")
            }
        }
    }

    private fun showInfoDialog(iconResId: Int, message: String) {
        // Outside the resumed state the message is dropped, not queued for later.
        if ((getLifecycle() as LifecycleRegistry).currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val fragment = InfoDialogFragment.companion.newInstance(iconResId, message)
            ViewUtils.showDialogSafely(fragment, getSupportFragmentManager(), "info")
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only KEYCODE_MENU is intercepted, and only while MainFragment is in the container. In
        // that case the event is consumed.
        if (keyCode != KeyEvent.KEYCODE_MENU) {
            return super.onKeyDown(keyCode, event)
        }

        val fragment = getSupportFragmentManager().findFragmentById(R.id.container)
        return if (fragment is MainFragment) true.also {
            fragment.openMenu()
        } else super.onKeyDown(keyCode, event)
    }

    protected override fun onPause() {
        super.onPause()
        MoPub.onPause(this)
        // Runs on every pause, so an interstitial loaded at startup does not survive the first
        // pause.
        interstitialAd?.destroy()
        interstitialAd = null
    }

    override fun onRestart() {
        MoPub.onRestart(this)
        super.onRestart()
    }

    // Both conditions are read again on each access, so a change in intro or ad settings applies
    // at once.
    private val canShowAds: Boolean
        get() = ViewUtils.isIntroCompleted(applicationContext) && AdsSettings.shouldShowAds()

    private fun postStartupTask() {
        runOnUiThread(PostCreateTask(this))
    }

    fun stopVpnService() {
        OpenVpnService.stop(applicationContext)
    }

    // Given a product id, it recomputes ad state and logs a purchase event built from that
    // product's details.
    private val billingListener: c.c_2 = object : c.c_2 {
        override fun a(productId: String, transactionDetails: TransactionDetails?) {
            val processor = billingProcessor
            if (processor != null) {
                // Ads are turned off as soon as any ad-free product is found.
                AdsSettings.setAdsEnabled(!hasAdFreeProduct(processor))

                val productIds = ArrayList<String>()
                productIds.add(productId)
                // Details are looked up only as "inapp"; a null or empty list skips the event
                // entirely.
                val skuDetailsList: List<SkuDetails>? = processor.a(productIds, "inapp")
                val skuDetails = if (skuDetailsList != null && skuDetailsList.size > 0) skuDetailsList[0] else null
                if (skuDetails != null) {
                    val answers = Answers.getInstance()
                    val event = PurchaseEvent()
                    val priceValue: Double = skuDetails.priceValue
                    // Built from the Double's string form, so 4.99 stays exactly 4.99 rather than
                    // its binary expansion before conversion to micros.
                    val itemPrice = BigDecimal(priceValue.toString())
                    if (!event.validator.isNull(itemPrice, "itemPrice")) {
                        val attributes = event.predefinedAttributes
                        val priceMicros: Long = PurchaseEvent.MICRO_CONSTANT.multiply(itemPrice).toLong()
                        if (!attributes.validator.isNull("itemPrice", "key") && !attributes.validator.isNull(priceMicros, "value")) {
                            attributes.putAttribute(attributes.validator.limitStringLength("itemPrice"), priceMicros)
                        }
                    }

                    event.predefinedAttributes.put("itemName", skuDetails.title)
                    event.predefinedAttributes.put("itemId", skuDetails.productId)
                    // Currency.getInstance throws IllegalArgumentException for an unrecognized
                    // code, and nothing here catches it.
                    val currency = Currency.getInstance(skuDetails.currency)
                    if (!event.validator.isNull(currency, "currency")) {
                        event.predefinedAttributes.put("currency", currency.currencyCode)
                    }

                    // Recorded as "true" for every event logged here.
                    event.predefinedAttributes.put("success", true.toString())
                    answers.logPurchase(event)
                }
            }
        }

        override fun a() {
            // Billing is ready: ads follow the owned products, the prices load, and the launch
            // screen gives way to the main screen. Posted, as initialization may report from
            // within onCreate, before billingProcessor is set.
            android.os.Handler(mainLooper).post {
                // Both steps need the processor; the startup task is requested even when it is
                // null.
                billingProcessor?.let {
                    AdsSettings.setAdsEnabled(!hasAdFreeProduct(it))
                    viewModel?.preload(it)
                }
                requestStartupTask(this@ElleVanActivity)
            }
        }
    }

    // True when the check on the fixed product id passes, or the check on any id in
    // BuildConfig.PRODUCT_ID_LIST does; any stops at the first match.
    private fun hasAdFreeProduct(billingProcessor: c): Boolean = billingProcessor.a("remove_ads_lifetimevpn_001") || BuildConfig.PRODUCT_ID_LIST.any { billingProcessor.b(it) }

    companion object {

        /**
         * Goes through replaceFragment, so the back stack is cleared before the new screen
         * appears.
         */
        @JvmStatic
        fun showFragment(activity: ElleVanActivity, fragment: Fragment) {
            activity.replaceFragment(fragment)
        }

        /**
         * Does nothing when no fragment has the "info" tag or it is not a DialogFragment.
         */
        @JvmStatic
        fun dismissInfoDialog(activity: ElleVanActivity) {
            (activity.getSupportFragmentManager().findFragmentByTag("info") as? DialogFragment)?.dismiss()
        }

        fun canActivityShowAds(activity: ElleVanActivity): Boolean {
            return activity.canShowAds
        }

        /**
         * The VPN service is stopped before the intro replaces the current screen.
         */
        @JvmStatic
        fun showIntro(activity: ElleVanActivity) {
            activity.stopVpnService()
            activity.replaceFragment(IntroFragment())
        }

        /**
         * Does nothing when ads are disallowed or no interstitial exists. A ready ad has its
         * listener cleared before showing, so the load callback cannot show it a second time.
         */
        fun showInterstitialIfReady(activity: ElleVanActivity) {
            if (activity.canShowAds) {
                val interstitialAd: MoPubInterstitial? = activity.interstitialAd
                if (interstitialAd != null) {
                    if (interstitialAd.isReady) {
                        interstitialAd.setInterstitialAdListener(null)
                        interstitialAd.show()
                    } else {
                        // Show it once loading finishes
                        interstitialAd.setInterstitialAdListener(activity.interstitialLoadListener)
                    }
                }
            }
        }

        /**
         * Reached from the billing ready callback and hands PostCreateTask to runOnUiThread.
         */
        fun requestStartupTask(activity: ElleVanActivity) {
            activity.postStartupTask()
        }
    }

    // Clears itself on load, then shows the ad only if ads are still allowed at that moment, since
    // && skips show() otherwise.
    private val interstitialLoadListener: InterstitialListenerAdapter = object : InterstitialListenerAdapter() {
        override fun onInterstitialLoaded(interstitial: MoPubInterstitial) {
            interstitial.setInterstitialAdListener(null)
            canActivityShowAds(this@ElleVanActivity) && interstitial.show()
        }
    }

    // Created on first use in onStart and reused, so later start and stop cycles register and
    // unregister one instance.
    private val loginStateReceiver: BroadcastReceiver by lazy {
            VpnBroadcastReceiver(this)
    }

}
