/*
 * Shows purchasable products and a currency picker. Products come from the activity-scoped
 * PricesViewModel and appear both in a RecyclerView list and in a ViewPager of cards; both
 * adapters get a reference to purchaseProduct, which takes a product position, finds the product
 * and runs the subscription billing flow. A currency grid, a currency list and the title all
 * observe the view model's selected-period LiveData, which carries a currency code. Picking a
 * currency calls setCurrency, which hides the tooltip and posts the code so that every observer
 * refreshes. Tapping the title or the tooltip toggles the tooltip, and all observers are tied to
 * the view lifecycle.
 */
package com.ellevan.secure.ui.prices;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.remote.Product;
import app.vpn.client.ui.prices.ClickListener;
import app.vpn.client.ui.prices.CurrencyAdapter;
import app.vpn.client.ui.prices.CurrencyCodes;
import app.vpn.client.ui.prices.CurrencyListAdapter;
import app.vpn.client.ui.prices.ItemClickListener;
import app.prices.PricesLayout;
import app.prices.PricesViewModel;
import app.prices.ProductCardAdapter;
import app.vpn.client.ui.prices.ProductListAdapter;

import com.anjlab.android.iab.v3.TransactionDetails;
import com.ellevan.secure.ui.base.BaseFragment;

import g.d.a.a.a.BillingProcessor;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoLogger;

public final class PricesFragment extends BaseFragment implements AnkoLogger {

    /**
     * Single Kotlin property reference describing the pricesViewModel property, built once in the
     * static block.
     */
    public static final KProperty[] $$delegatedProperties;

    /**
     * Emptied by clearViewCache in onDestroyView; a null value is tolerated.
     */
    public HashMap viewCache;

    /**
     * Creates the view model on the first getValue rather than at construction, because both
     * providers call requireActivity, which throws before the fragment is attached.
     */
    public final Lazy pricesViewModelLazy;

    /**
     * Passes each selected page index, boxed, to onPageSelected; it is added to the pager in
     * onViewCreated.
     */
    public final ViewPager.SimpleOnPageChangeListener pageChangeListener;

    /**
     * The view fields are set in onViewCreated from findViewById. Each stays null when the layout
     * lacks the id or the view has another type, and the code that uses them checks for null.
     */
    public TextView titleView;

    public View tooltipView;

    public GridView currenciesGrid;

    public RecyclerView currencyList;

    public RecyclerView pricesRecycler;

    public ViewPager pager;

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(PricesFragment.class),
            "pricesViewModel",
            "getPricesViewModel()Lcom/ellevan/secure/ui/prices/PricesViewModel;");
        Reflection.property1(propertyReference1Impl);
        kPropertyArr[0] = propertyReference1Impl;
        $$delegatedProperties = kPropertyArr;
    }

    public PricesFragment() {
        ViewModelStoreProvider viewModelStoreProvider = new ViewModelStoreProvider(this);
        // Both providers point at the host activity, so the PricesViewModel lives in the
        // activity's ViewModelStore and is shared with anything else that asks that store for the
        // same class.
        this.pricesViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(PricesViewModel.class),
            viewModelStoreProvider, new ViewModelFactoryProvider(this));
        Integer.valueOf(0);
        this.pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                PricesFragment.this.onPageSelected(Integer.valueOf(position));
            }
        };
    }

    /**
     * The first call creates the view model through the lazy, so the fragment must be attached to
     * an activity at that moment.
     */
    public final PricesViewModel getPricesViewModel() {
        return (PricesViewModel) this.pricesViewModelLazy.getValue();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "outState");
            throw null;
        }

        ViewPager viewPager = this.pager;
        // The current page is written under currentItem only when the layout has a pager.
        if (viewPager != null) {
            bundle.putInt("currentItem", viewPager.getCurrentItem());
        }
    }

    public final void onPageSelected(Integer position) {
    }

    /**
     * Closes the tooltip: the title loses its activated state and the tooltip is removed from
     * layout, and each step skips a missing view.
     */
    public final void hideTooltip() {
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setActivated(false);
        }
        View view = this.tooltipView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }

        // PricesLayout builds the view tree in code through Anko; onViewCreated then looks up
        // views inside it by id.
        PricesLayout pricesLayout = new PricesLayout();
        AnkoContext.Companion companion = AnkoContext.Companion;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        return pricesLayout.createView(companion.create(context, this, false));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView pricesList;
        GridView gridView;
        RecyclerView currencyListView;

        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }

        Integer.valueOf(savedInstanceState != null ? savedInstanceState.getInt("currentItem", 2) : 2);

        View titleRoot = getView();
        // getView is the view just returned by onCreateView. A missing id or a non-TextView yields
        // null, and the title click wiring is then skipped.
        View titleFound = titleRoot != null ? titleRoot.findViewById(com.lifetimevpn.secure.R.id.title) : null;
        if (!(titleFound instanceof TextView)) {
            titleFound = null;
        }
        this.titleView = (TextView) titleFound;
        if (this.titleView != null) {
            // A tap on the title reaches toggleTooltip through ClickHandler kind 0.
            this.titleView.setOnClickListener(new ClickListener(new ClickHandler(0, this)));
        }

        View pricesRoot = getView();
        View pricesFound = pricesRoot != null ? pricesRoot.findViewById(com.lifetimevpn.secure.R.id.prices) : null;
        if (!(pricesFound instanceof RecyclerView)) {
            pricesFound = null;
        }
        this.pricesRecycler = (RecyclerView) pricesFound;
        pricesList = this.pricesRecycler;
        if (pricesList != null) {
            // Kotlin function reference to purchaseProduct for the product list
            final class ListPurchaseReference extends FunctionReference implements Function1 {
                @Override
                public Object invoke(Object position) {
                    int index = ((Number) position).intValue();
                    PricesFragment.purchaseProduct((PricesFragment) receiver, index);
                    return Unit.INSTANCE;
                }

                public ListPurchaseReference(PricesFragment fragment) {
                    super(1, fragment);
                }

                @Override
                public final String getName() {
                    return "purchaseProduct";
                }

                @Override
                public final KDeclarationContainer getOwner() {
                    return Reflection.getOrCreateKotlinClass(PricesFragment.class);
                }

                @Override
                public final String getSignature() {
                    // JVM signature of the target: one int parameter and a void return.
                    return "purchaseProduct(I)V";
                }
            }
            ProductListAdapter productListAdapter = new ProductListAdapter(new ListPurchaseReference(this));
            // Observed with the view lifecycle owner, so the observer is removed when the view is
            // destroyed and a recreated view does not stack duplicate observers.
            getPricesViewModel().getProducts().observe(getViewLifecycleOwner(),
                new PricesObserver(0, productListAdapter));
            pricesList.setAdapter(productListAdapter);
        }

        View currenciesRoot = getView();
        View currenciesFound = currenciesRoot != null ? currenciesRoot.findViewById(com.lifetimevpn.secure.R.id.currencies) : null;
        if (!(currenciesFound instanceof GridView)) {
            currenciesFound = null;
        }
        this.currenciesGrid = (GridView) currenciesFound;
        gridView = this.currenciesGrid;
        if (gridView != null) {
            final class CurrencyItemClick extends Lambda<Unit>
                implements Function4<AdapterView<?>, View, Integer, Long, Unit> {
                @Override
                public Unit invoke(AdapterView<?> parent, View itemView, Integer position, Long id) {
                    // Only the position is used: position p picks CurrencyCodes.codes.get(p). The
                    // grid must therefore list currencies in that same order, and a position past
                    // the end of codes throws.
                    int index = position.intValue();
                    PricesFragment.setCurrency(PricesFragment.this, CurrencyCodes.codes.get(index));
                    return Unit.INSTANCE;
                }

                public CurrencyItemClick() {
                    super(4);
                }
            }
            gridView.setOnItemClickListener(new ItemClickListener(new CurrencyItemClick()));
            CurrencyAdapter currencyAdapter = new CurrencyAdapter();
            // The grid adapter receives each posted currency code through CurrencyObserver kind 0
            // and marks it as selected.
            getPricesViewModel().getSelectedPeriod().observe(getViewLifecycleOwner(),
                new CurrencyObserver(0, currencyAdapter));
            gridView.setAdapter(currencyAdapter);
        }

        View pagerRoot = getView();
        View pagerFound = pagerRoot != null ? pagerRoot.findViewById(com.lifetimevpn.secure.R.id.pager) : null;
        if (!(pagerFound instanceof ViewPager)) {
            pagerFound = null;
        }
        this.pager = (ViewPager) pagerFound;
        ViewPager viewPager = this.pager;
        if (viewPager != null) {
            // Page changes reach onPageSelected through the shared listener.
            viewPager.addOnPageChangeListener(this.pageChangeListener);
            // Kotlin function reference to purchaseProduct for the product pager
            final class PagerPurchaseReference extends FunctionReference implements Function1 {
                @Override
                public Object invoke(Object position) {
                    int index = ((Number) position).intValue();
                    PricesFragment.purchaseProduct((PricesFragment) receiver, index);
                    return Unit.INSTANCE;
                }

                public PagerPurchaseReference(PricesFragment fragment) {
                    super(1, fragment);
                }

                @Override
                public final String getName() {
                    return "purchaseProduct";
                }

                @Override
                public final KDeclarationContainer getOwner() {
                    return Reflection.getOrCreateKotlinClass(PricesFragment.class);
                }

                @Override
                public final String getSignature() {
                    return "purchaseProduct(I)V";
                }
            }
            // The card pager uses the same purchase path as the list, through its own function
            // reference.
            ProductCardAdapter productCardAdapter = new ProductCardAdapter(new PagerPurchaseReference(this));
            // Products reach the cards through PricesObserver kind 1, while the list above uses
            // kind 0 on the same LiveData.
            getPricesViewModel().getProducts().observe(getViewLifecycleOwner(),
                new PricesObserver(1, productCardAdapter));
            viewPager.setAdapter(productCardAdapter);
        }

        View currencyListRoot = getView();
        View currencyListFound = currencyListRoot != null ? currencyListRoot.findViewById(com.lifetimevpn.secure.R.id.currency_list) : null;
        if (!(currencyListFound instanceof RecyclerView)) {
            currencyListFound = null;
        }
        this.currencyList = (RecyclerView) currencyListFound;
        currencyListView = this.currencyList;
        if (currencyListView != null) {
            final class CurrencyListClick extends Lambda implements Function1 {
                @Override
                public Object invoke(Object position) {
                    // Applies the same position-to-code mapping as the grid, here for the
                    // RecyclerView list.
                    int index = ((Number) position).intValue();
                    PricesFragment.setCurrency(PricesFragment.this, CurrencyCodes.codes.get(index));
                    return Unit.INSTANCE;
                }

                public CurrencyListClick() {
                    super(1);
                }
            }
            CurrencyListAdapter currencyListAdapter = new CurrencyListAdapter(new CurrencyListClick());

            getPricesViewModel().getSelectedPeriod().observe(getViewLifecycleOwner(),
                new CurrencyObserver(1, currencyListAdapter));
            currencyListView.setAdapter(currencyListAdapter);
        }

        // A third observer of the selected code rewrites the title text through CurrencyObserver
        // kind 2.
        getPricesViewModel().getSelectedPeriod().observe(getViewLifecycleOwner(),
            new CurrencyObserver(2, this));

        View tooltipRoot = getView();
        View tooltipFound = tooltipRoot != null ? tooltipRoot.findViewById(com.lifetimevpn.secure.R.id.tooltip) : null;
        if (!(tooltipFound instanceof View)) {
            tooltipFound = null;
        }
        this.tooltipView = tooltipFound;
        if (this.tooltipView != null) {
            // A tap on the tooltip reaches toggleTooltip through ClickHandler kind 1, so tapping
            // the open tooltip closes it.
            this.tooltipView.setOnClickListener(new ClickListener(new ClickHandler(1, this)));
        }

        if (!Intrinsics.areEqual("exampleshop", "exampleshop")) {
            if (getPricesViewModel().getSelectedPeriod().getValue() == null) {
                getPricesViewModel().getSelectedPeriod().setValue(CurrencyCodes.codes.get(0));
            }
            getPricesViewModel().loadProducts();
        }
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Delegates to reloadMain from BaseFragment.
     */
    public final void refresh() {
        reloadMain();
    }

    /**
     * Looks up the product at position i in the view model's current list and starts a
     * subscription purchase for its pid. When no list has been loaded yet nothing happens, and an
     * index outside the list throws IndexOutOfBoundsException.
     */
    public static final void purchaseProduct(PricesFragment pricesFragment, int i) {
        List<Product> products = (List) pricesFragment.getPricesViewModel().getProducts().getValue();
        if (products != null) {
            String productId = products.get(i).pid;
            if (Intrinsics.areEqual("exampleshop", (Object) "exampleshop")) {
                // Without a billing processor on the activity, the tap is ignored.
                BillingProcessor billingProcessor = pricesFragment.getVpnActivity()
                    .getBillingProcessor();
                if (billingProcessor != null) {
                    // A product already in the cached subscriptions gets a toast instead of a new
                    // purchase.
                    if (billingProcessor.cachedSubscriptions.includesProduct(productId)) {
                        pricesFragment.getVpnActivity().showToast("You are already subscribed");
                    } else {
                        Activity activity = pricesFragment.getVpnActivity();
                        // The flow runs only once the processor is initialized and the product id
                        // is non-empty; otherwise the call returns silently.
                        if (billingProcessor.isInitialized() && !TextUtils.isEmpty(productId)
                            && !TextUtils.isEmpty("subs")) {
                            // Subscription purchase flow through the in-app billing service
                            try {
                                // The payload ties the request to this product, so pid p gives
                                // subs:p. It is saved on the processor before the buy intent is
                                // requested.
                                String payload = "subs:" + productId;
                                billingProcessor.savePurchasePayload(payload);
                                Bundle bundle = billingProcessor.billingService.getBuyIntent(3,
                                    billingProcessor.contextPackageName, productId, "subs", payload);
                                // A null reply from the billing service ends the flow without
                                // reporting an error.
                                if (bundle == null) {
                                    return;
                                }
                                int responseCode = bundle.getInt("RESPONSE_CODE");
                                // Response 0 carries a BUY_INTENT. Its IntentSender is started
                                // from the activity with request code 32459, so the purchase
                                // result comes back to the activity under that code.
                                if (responseCode == 0) {
                                    PendingIntent buyIntent = (PendingIntent) bundle.getParcelable("BUY_INTENT");
                                    if (activity != null && buyIntent != null) {
                                        activity.startIntentSenderForResult(buyIntent.getIntentSender(), 32459,
                                            new Intent(), 0, 0, 0);
                                        return;
                                    }
                                    // A missing activity or intent is reported with code 103.
                                    billingProcessor.reportBillingError(103, null);
                                    return;
                                }
                                // 7: the item is already owned
                                if (responseCode != 7) {
                                    // Any other response code is reported as error 101 and ends
                                    // the flow.
                                    billingProcessor.reportBillingError(101, null);
                                    return;
                                }
                                // For an already-owned item, the owned purchases are reloaded only
                                // when neither the purchase check nor the cached subscriptions
                                // know the product. Its transaction details are then read from the
                                // cached products.
                                if (!billingProcessor.isPurchased(productId)
                                    && !billingProcessor.cachedSubscriptions.includesProduct(productId)) {
                                    billingProcessor.loadOwnedPurchasesFromGoogle();
                                }
                                TransactionDetails details = billingProcessor.getPurchaseTransactionDetails(
                                    productId, billingProcessor.cachedProducts);
                                // Details that fail the merchant check are logged and reported
                                // with code 104, and the handler is not notified.
                                if (!billingProcessor.checkMerchant(details)) {
                                    Log.i("iabv3", "Invalid or tampered merchant id!");
                                    billingProcessor.reportBillingError(104, null);
                                    return;
                                }
                                if (billingProcessor.eventHandler == null) {
                                    return;
                                }
                                // When the products cache has no record, the subscriptions cache
                                // is tried before the handler is told that the product was
                                // purchased.
                                if (details == null) {
                                    details = billingProcessor.getPurchaseTransactionDetails(productId,
                                        billingProcessor.cachedSubscriptions);
                                }
                                BillingProcessor.IBillingHandler handler = billingProcessor.eventHandler;
                                handler.onProductPurchased(productId, details);
                            } catch (Exception e) {
                                // Any exception in the flow, such as a failing billing service
                                // call, is logged and reported with code 110 together with the
                                // exception.
                                Log.e("iabv3", "Error in purchase", e);
                                billingProcessor.reportBillingError(110, e);
                            }
                        }
                    }
                }
            } else {
                pricesFragment.getVpnActivity().openPath("/cart.php?a=add&pid=" + productId);
            }
        }
    }

    public static final void setCurrency(PricesFragment pricesFragment, String currencyCode) {
        // Choosing a currency also closes the tooltip. postValue hands the code to the main
        // thread, so observers see it after this call returns rather than during it.
        pricesFragment.hideTooltip();
        pricesFragment.getPricesViewModel().getSelectedPeriod().postValue(currencyCode);
    }

    /**
     * Does nothing without a tooltip view. A visible tooltip is hidden through hideTooltip; any
     * other state shows it and activates the title, so repeated taps alternate between the two.
     */
    public static final void toggleTooltip(PricesFragment pricesFragment) {
        if (pricesFragment.tooltipView != null) {
            if (pricesFragment.tooltipView.getVisibility() == View.VISIBLE) {
                pricesFragment.hideTooltip();
                return;
            }
            TextView textView = pricesFragment.titleView;
            if (textView != null) {
                textView.setActivated(true);
            }
            View view = pricesFragment.tooltipView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }

    }
}
