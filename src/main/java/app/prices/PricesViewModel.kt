/*
 * Keeps the subscription offers for a pricing screen in LiveData, filled from two sources. preload
 * builds products directly from billingProcessor.a, called with the configured product ids.
 * loadProducts fetches a map of product lists over HTTP and publishes it to productsByPeriod. The
 * two observers set up in init keep products equal to the list stored under selectedPeriod, so a
 * change to either one replaces whatever preload set.
 */
package app.prices

import android.app.Application
import android.content.Intent
import android.preference.PreferenceManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.BuildConfig
import app.remote.Product
import app.remote.ProductFactory
import app.remote.ProductMapLambda
import app.remote.formBody
import app.remote.httpClient
import app.strings.decodeString
import com.anjlab.android.iab.v3.BillingProcessor
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lifetimevpn.secure.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONObject
import org.jetbrains.anko.AnkoLogger

class PricesViewModel(application: Application) : AndroidViewModel(application), AnkoLogger {

    /**
     * The list the screen shows; preload assigns it directly, and the observers below derive it
     * from the period and the map.
     */
    val products = MutableLiveData(listOf<Product>())
    /**
     * Starts with no value, so products stays empty until a period is chosen.
     */
    val selectedPeriod = MutableLiveData<String>()
    /**
     * Starts as an empty map, which is what lets the first loadProducts call go ahead.
     */
    val productsByPeriod = MutableLiveData(mapOf<String, List<Product>>())

    init {
        // Runs on each period change; a period that has no key in the map gives an empty list
        // rather than null.
        selectedPeriod.observeForever {
            products.value = when {
                it == null || productsByPeriod.value == null
                -> listOf<Product>()
                else -> productsByPeriod.value?.get(it).orEmpty()
            }
        }
        // Mirrors the observer above, so a newly loaded map is applied to the period already
        // selected.
        productsByPeriod.observeForever {
            products.value = when {
                selectedPeriod.value == null || it == null
                -> listOf<Product>()
                else -> it[selectedPeriod.value].orEmpty()
            }
        }
    }

    fun preload(billingProcessor: BillingProcessor) {
        val context = getApplication<Application>()
        viewModelScope.launch {
            // The list is built on the Default dispatcher, and the assignment happens back on the
            // main thread, where LiveData.value must be set.
            products.value = withContext(Dispatchers.Default) {
                BuildConfig.PRODUCT_ID_LIST.toList().let { skus ->
                    val ids = ArrayList(skus)
                    val skuDetails = billingProcessor.a(ids, "subs")
                    // Products are built only when the result has one entry per requested id;
                    // otherwise products is set to null rather than to a partial list.
                    if (skuDetails != null && ids.size == skuDetails.size) {
                        skuDetails.map { skuDetail ->
                            val info = when (skuDetail.subscriptionPeriod) {
                                "P1M" -> context.getString(R.string.monthly_info)
                                "P6M" -> context.getString(R.string.semiannually_info)
                                "P1Y" -> context.getString(R.string.annually_info)
                                else -> ""
                            }
                            val title = when (skuDetail.subscriptionPeriod) {
                                "P1M" -> context.getString(R.string.monthly_title)
                                "P6M" -> context.getString(R.string.semiannually_title)
                                "P1Y" -> context.getString(R.string.annually_title)
                                else -> ""
                            }
                            val subtitle = when (skuDetail.subscriptionPeriod) {
                                "P1M" -> context.getString(R.string.monthly_subtitle)
                                "P6M" -> context.getString(R.string.semiannually_subtitle)
                                "P1Y" -> context.getString(R.string.annually_subtitle)
                                else -> ""
                            }
                            // Each line of the description is trimmed, a leading asterisk is
                            // dropped and the line is trimmed again, so " * Fast servers" becomes
                            // "Fast servers". The last two fields are left blank here.
                            Product(
                                skuDetail.productId,
                                title,
                                subtitle,
                                info,
                                skuDetail.description.split("\n").map { it.trim() }.map { it.removePrefix("*") }
                                    .joinToString("\n") { it.trim() },
                                skuDetail.priceText,
                                "",
                                ""
                            )
                        }
                    } else {
                        null
                    }
                }
            }
        }
    }

    /**
     * Runs only while the map is empty. The request runs on the IO dispatcher between two local
     * broadcasts. The parsed map is published only if it is non-empty, so a failed attempt leaves
     * the map empty and a later call tries again.
     */
    fun loadProducts() {
        val context = getApplication<Application>()
        if (productsByPeriod.value == null || productsByPeriod.value?.isEmpty() == true) {
            viewModelScope.launch {
                val result = withContext(Dispatchers.IO) {
                    // Sent before the preference reads and the network call. It pairs with the
                    // broadcast after the try block, so receivers get an end signal on both
                    // success and failure.
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(Intent(113.decodeString))
                    val uuidKey = PreferenceManager.getDefaultSharedPreferences(context)
                        .getString(115.decodeString, 116.decodeString)
                    val usid = PreferenceManager.getDefaultSharedPreferences(context)
                        .getString(118.decodeString, 119.decodeString)
                    // The URL is a base string from Firebase Remote Config plus a fixed suffix;
                    // the form body carries the two stored preference values and one constant
                    // field.
                    val request = Request.Builder()
                        .url(FirebaseRemoteConfig.getInstance().getString(88.decodeString) + 124.decodeString).post(
                            formBody(
                                120.decodeString to uuidKey,
                                121.decodeString to usid,
                                122.decodeString to 123.decodeString
                            )
                        )
                        .build()
                    // The result is held in a Ref seeded with an empty map, so it can be handed to
                    // ProductFactory and still be returned if parsing fails.
                    val result = Ref.ObjectRef<Map<String, List<Product>>>()
                    result.element = mapOf()
                    try {
                        // execute blocks the thread, which this IO-dispatcher block allows. A
                        // missing body skips parsing, and any exception from the call or the JSON
                        // lookups is swallowed, which leaves the empty map.
                        httpClient(context).newCall(request).execute().body()?.string()?.let {
                            JSONObject(it)
                                .getJSONObject(125.decodeString)
                                .getJSONObject(126.decodeString)
                                .getJSONObject(127.decodeString)
                                .getJSONArray(128.decodeString)
                                .getJSONObject(0).let { defaultsJson ->
                                    val productsJson = defaultsJson.getJSONObject(129.decodeString)
                                    // Each key of the products object becomes a pair through
                                    // ProductMapLambda, and toMap collects the pairs.
                                    result.element = productsJson.keys().asSequence().map(
                                        ProductMapLambda(
                                            listOf(
                                                130.decodeString,
                                                131.decodeString,
                                                132.decodeString
                                            ),
                                            ProductFactory(
                                                context.resources,
                                                productsJson,
                                                defaultsJson,
                                                context,
                                                result
                                            )
                                        )
                                    ).toMap()
                                }
                        }
                    } catch (e: Exception) {
                    }
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(Intent(134.decodeString))
                    result.element
                }
                // Assigning here fires the observer in init, which rewrites products for the
                // current period.
                if (result.isNotEmpty()) {
                    productsByPeriod.value = result
                }
            }
        }
    }
}
