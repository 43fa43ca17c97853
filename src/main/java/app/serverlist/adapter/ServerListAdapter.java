/*
 * Feeds a RecyclerView list of servers and, when showAds is on, a banner ad row after every three
 * servers. Each position maps to a server index by subtracting position / 4, the number of ad rows
 * before it; getItemCount adds servers.size() / 3 rows, and getItemViewType gives each ad slot its
 * own positive type. Server rows are built in code by ServerItemLayout and bound with flag, name,
 * coloured ping and favorite state. Ad rows wrap a MoPubView that gets a unit id from
 * ProductIds.adIds and a posted load at first bind. ServerViewHolder routes clicks to the
 * OnServerClickListener as server indexes.
 */
package app.serverlist.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.startup.ProductIds;
import app.data.Server;
import app.remote.PingManager;
import app.remote.ViewUtils;

import com.lifetimevpn.secure.R;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.$$Anko$Factories$Sdk27View;
import org.jetbrains.anko.$$Anko$Factories$Sdk27ViewGroup;
import org.jetbrains.anko.AnkoComponent;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.AnkoException;
import org.jetbrains.anko.internals.AnkoInternals.AnkoContextThemeWrapper;
import org.jetbrains.anko.CustomLayoutPropertiesKt;
import org.jetbrains.anko._LinearLayout;

public final class ServerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by the count, type, id, bind and click mappings, so where the ads sit follows its
     * current value.
     */
    public boolean showAds;
    /**
     * Indexes passed to the listener point into this list.
     */
    public List<Server> servers;
    /**
     * Receives server indexes with the ad rows already removed.
     */
    public final ServerListAdapter.OnServerClickListener listener;

    @Override
    public int getItemCount() {
        // One ad row per full group of three servers: 7 servers give 7 + 2 = 9 rows, with ads at 3
        // and 7, and 6 servers give 8 rows, the last of them an ad.
        return this.servers.size() + (this.showAds ? this.servers.size() / 3 : 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder == null) {
            // A null holder throws here.
            Intrinsics.checkNotNullParameter(null, "holder");
        }

        if (holder instanceof ServerListAdapter.ServerViewHolder) {

            ServerListAdapter.ServerViewHolder serverHolder = ((ServerListAdapter.ServerViewHolder) holder);

            // Ads sit at 3, 7, 11..., so position / 4 counts the ads before a server row: position
            // 6 maps to server 5 and position 8 to server 6.
            int serverIndex = position - (showAds ? position / 4 : 0);

            Server server = this.servers.get(serverIndex);

            {
                View itemView = serverHolder.itemView;

                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");

                // Activating the row also activates its children, so the favorite icon's selector
                // drawable can show the flag.
                itemView.setActivated(server.isFavorite());
            }

            {
                View itemView = serverHolder.itemView;

                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");

                // Looks up the flag drawable by the server's flag name; getIdentifier gives 0 when
                // no drawable matches.
                int flagId = itemView.getResources().getIdentifier(server.getFlagName(),
                        "drawable", itemView.getContext().getPackageName());


                serverHolder.flagView.setImageResource(flagId);
                serverHolder.nameView.setText(server.getName());
            }

            Integer ping = PingManager.INSTANCE.getPingForHost(server.getHost());

            if (ping != null) {
                // Pings above 500 show as ">500ms"; 500 itself still shows as "500ms".
                serverHolder.pingView.setText(
                        ping <= 500 ? ping + "ms" : ">500ms"
                );
                // Colour bands: 0 to 49 is green, 50 to 99 is blue, and anything else, including
                // negatives and values over 99, is red; for example 30 is green, 75 blue and 120
                // red.
                ViewUtils.setTextColorRes(serverHolder.pingView, ping < 0 || 49 < ping ?
                        50 > ping || 99 < ping ? R.color.red : R.color.blue : R.color.green);
            } else {
                // Clears any text a reused holder still shows from another server.
                serverHolder.pingView.setText(null);
            }

        } else if (holder instanceof ServerListAdapter.AdViewHolder) {

            ServerListAdapter.AdViewHolder adHolder = ((ServerListAdapter.AdViewHolder) holder);

            CharSequence adUnitId = adHolder.adView.getAdUnitId();
            // Only a holder with no unit id yet gets one and a load, so binding the same ad holder
            // again neither changes its id nor reloads it.
            if (adUnitId == null || adUnitId.length() == 0) {
                // Each ad slot takes the next id in turn. With 3 ids, position 3 gives 3/4 % 3 = 0,
                // position 7 gives 7/4 % 3 = 1 and position 15 gives 15/4 % 3 = 0.
                int index = position / 4 % ProductIds.adIds.length;

                adHolder.adView.setAdUnitId(ProductIds.adIds[index]);
                // The load runs later from the view's message queue, after binding returns.
                adHolder.adView.post(new AdLoadRunnable(adHolder));
            }
        }

    }

    @Override
    public long getItemId(int position) {
        int type = this.getItemViewType(position);
        // Ad rows have no server, so they use the negated position, for example -3 and -7; stable
        // ids are turned on in the constructor.
        return type == 0 ? this.servers.get(position - (showAds ? position / 4 : 0)).getId() : -position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
        }

        RecyclerView.ViewHolder holder;

        // Positive view types are ad slots; type 0 is a server row.
        if (viewType > 0) {
            FrameLayout container = new FrameLayout(parent.getContext());

            {
                View containerView = container;

                Context context = containerView.getContext();

                Intrinsics.checkNotNullExpressionValue(context, "context");

                // The ad row's container spans the full width at a fixed height, and the ad view
                // inside fills it.
                int height = ViewUtils.dp(context, 50);
                containerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }

            MoPubView adView;

            adView = new MoPubView(parent.getContext());

            // Each new ad view gets a freshly generated id.
            adView.setId(ViewCompat.generateViewId());

            adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


            container.addView(adView);

            holder = new ServerListAdapter.AdViewHolder(container, adView);

        } else {

            ServerListAdapter.ServerItemLayout itemLayout = new ServerListAdapter.ServerItemLayout();

            AnkoContext.Companion contextFactory = AnkoContext.Companion;

            Context context = parent.getContext();

            Intrinsics.checkNotNullExpressionValue(context, "parent.context");

            // Builds the row through ServerItemLayout with an Anko context made from the parent's
            // context, passing false as its second argument.
            View itemView = itemLayout.createView(contextFactory.create(
                    context,
                    false
            ));



            // The holder wires both click listeners and hands them this adapter for the position
            // mapping.
            holder = new ServerListAdapter.ServerViewHolder(itemView, this);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // With ads on, positions 3, 7, 11... are ads, typed 1, 2, 3... by (position + 1) / 4.
        // Because each ad slot has its own view type, RecyclerView reuses an ad holder only for
        // the same slot, so the unit id set at its first bind stays correct.
        return (!this.showAds || position <= 0 || (position + 1) % 4 != 0) ? 0 : (position + 1) / 4;
    }

    public ServerListAdapter(ServerListAdapter.OnServerClickListener listener)  {
        super();

        if (listener == null) {
            Intrinsics.checkNotNullParameter(null, "listener");
        }


        this.listener = listener;
        this.servers = new ArrayList();
        // Stable ids rely on getItemId: server ids for server rows and negated positions for ads.
        this.setHasStableIds(true);
    }

    /**
     * Both callbacks get an index into servers, not an adapter position.
     */
    public interface OnServerClickListener {
        void onItemClick(int position);

        void onFavoriteClick(int position);
    }

    /**
     * Builds a server row in code: a LinearLayout with padding, a minimum height and a clickable
     * background. In order it holds a flag image, a name view that takes the spare width, a ping
     * view and a clickable favorite icon, tagged R.id.flag, R.id.name, R.id.ping and
     * R.id.favorite, the ids ServerViewHolder looks up.
     */
    public static final class ServerItemLayout implements AnkoComponent<Context> {
        @Override
        public View createView(AnkoContext<? extends Context> ui) {

            if (ui == null) {
                Intrinsics.checkNotNullParameter(null, "ui");
                throw null;
            }

            Function1<Context, _LinearLayout> linearLayoutFactory = $$Anko$Factories$Sdk27ViewGroup.INSTANCE.getLINEAR_LAYOUT();

            // Take the context from the parent ViewGroup or else from the Anko context
            Context uiContext;
            if (ui instanceof ViewGroup) {
                uiContext = ((ViewGroup) ui).getContext();
                Intrinsics.checkNotNullExpressionValue(uiContext, "manager.context");
            } else {
                if (!(ui instanceof AnkoContext)) {
                    throw new AnkoException(ui + " is the wrong parent");
                }
                // An Anko context supplies its own context for the row.
                uiContext = ((AnkoContextImpl) ui).getCtx();
            }
            if (uiContext == null) {
                Intrinsics.checkNotNullParameter(null, "ctx");
                throw null;
            }

            View itemView = linearLayoutFactory.invoke(uiContext);
            _LinearLayout layout = (_LinearLayout) itemView;

            layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Children are centred vertically; with no orientation set, the row lays them out left
            // to right.
            layout.setGravity(Gravity.CENTER_VERTICAL);

            Context minHeightContext = layout.getContext();
            Intrinsics.checkNotNullExpressionValue(minHeightContext, "context");
            layout.setMinimumHeight(ViewUtils.dp(minHeightContext, 54));

            Context paddingContext = layout.getContext();
            Intrinsics.checkNotNullExpressionValue(paddingContext, "context");
            ViewUtils.setPadding(layout, ViewUtils.dp(paddingContext, 12));

            layout.setBackgroundResource(R.drawable.clickable_background);

            {
                Function1<Context, ImageView> imageViewFactory = $$Anko$Factories$Sdk27View.INSTANCE.getIMAGE_VIEW();

                Context flagContext;
                if (layout instanceof ViewGroup) {
                    flagContext = layout.getContext();
                    Intrinsics.checkNotNullExpressionValue(flagContext, "manager.context");
                } else {
                    if (!(layout instanceof AnkoContext)) {
                        throw new AnkoException(g.c.b.a.a.a(layout, " is the wrong parent"));
                    }
                    flagContext = ((AnkoContextImpl) (Object) layout).getCtx();
                }
                if (flagContext == null) {
                    Intrinsics.checkNotNullParameter(null, "ctx");
                    throw null;
                }

                View flagView = imageViewFactory.invoke(flagContext);
                ImageView flagImage = (ImageView) flagView;
                flagImage.setId(R.id.flag);
                // A placeholder image, which onBindViewHolder replaces with the server's flag.
                flagImage.setImageResource(R.drawable.ca);

                if (layout instanceof ViewGroup) {
                    // layout is the row itself, so the flag becomes its first child.
                    layout.addView(flagView);
                } else {
                    if (!(layout instanceof AnkoContext)) {
                        throw new AnkoException(g.c.b.a.a.a(layout, " is the wrong parent"));
                    }
                    layout.addView(flagView, null);
                }

                int width = g.c.b.a.a.a(layout, "context", 32);
                int height = g.c.b.a.a.a(layout, "context", 23);
                flagView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            }

            {
                Context nameContext;
                if (layout instanceof ViewGroup) {
                    nameContext = layout.getContext();
                    Intrinsics.checkNotNullExpressionValue(nameContext, "manager.context");
                } else {
                    if (!(layout instanceof AnkoContext)) {
                        throw new AnkoException(g.c.b.a.a.a(layout, " is the wrong parent"));
                    }
                    nameContext = ((AnkoContextImpl) (Object) layout).getCtx();
                }
                if (nameContext == null) {
                    Intrinsics.checkNotNullParameter(null, "ctx");
                    throw null;
                }

                // Uses the context as it is if it already carries the ServerName style, and
                // otherwise wraps it in that style.
                View nameView = g.c.b.a.a.a(nameContext instanceof AnkoContextThemeWrapper
                        && ((AnkoContextThemeWrapper) nameContext).theme == R.style.ServerName ? nameContext
                        : new AnkoContextThemeWrapper(nameContext, R.style.ServerName), R.id.name);

                if (layout instanceof ViewGroup) {
                    layout.addView(nameView);
                } else {
                    if (!(layout instanceof AnkoContext)) {
                        throw new AnkoException(g.c.b.a.a.a(layout, " is the wrong parent"));
                    }
                    layout.addView(nameView, null);
                }

                LinearLayout.LayoutParams params;

                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // Weight 1 gives the name all the width left over, pushing the ping and favorite
                // icon to the row's end.
                params.weight = 1f;

                Context marginContext = layout.getContext();
                Intrinsics.checkNotNullExpressionValue(marginContext, "context");
                // The name gets equal left and right margins.
                CustomLayoutPropertiesKt.setHorizontalMargin(params, ViewUtils.dp(marginContext, 16));
                nameView.setLayoutParams(params);
            }

            {
                Context pingContext;
                if (layout instanceof ViewGroup) {
                    pingContext = layout.getContext();
                    Intrinsics.checkNotNullExpressionValue(pingContext, "manager.context");
                } else {
                    if (!(layout instanceof AnkoContext)) {
                        throw new AnkoException(g.c.b.a.a.a(layout, " is the wrong parent"));
                    }
                    pingContext = ((AnkoContextImpl) (Object) layout).getCtx();
                }
                if (pingContext == null) {
                    Intrinsics.checkNotNullParameter(null, "ctx");
                    throw null;
                }

                // Same style reuse as for the name, here with ServerPing.
                View pingView = g.c.b.a.a.a(pingContext instanceof AnkoContextThemeWrapper
                        && ((AnkoContextThemeWrapper) pingContext).theme == R.style.ServerPing ? pingContext
                        : new AnkoContextThemeWrapper(pingContext, R.style.ServerPing), R.id.ping);

                if (layout instanceof ViewGroup) {
                    layout.addView(pingView);
                } else {
                    if (!(layout instanceof AnkoContext)) {
                        throw new AnkoException(g.c.b.a.a.a(layout, " is the wrong parent"));
                    }
                    layout.addView(pingView, null);
                }

                LinearLayout.LayoutParams params;
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = g.c.b.a.a.a(layout, "context", 16);
                pingView.setLayoutParams(params);
            }

            {
                Function1<Context, ImageView> imageViewFactory = $$Anko$Factories$Sdk27View.INSTANCE.getIMAGE_VIEW();

                Context favoriteContext;
                if (layout instanceof ViewGroup) {
                    favoriteContext = layout.getContext();
                    Intrinsics.checkNotNullExpressionValue(favoriteContext, "manager.context");
                } else {
                    if (!(layout instanceof AnkoContext)) {
                        throw new AnkoException(g.c.b.a.a.a(layout, " is the wrong parent"));
                    }
                    favoriteContext = ((AnkoContextImpl) (Object) layout).getCtx();
                }
                if (favoriteContext == null) {
                    Intrinsics.checkNotNullParameter(null, "ctx");
                    throw null;
                }

                View favoriteView = imageViewFactory.invoke(favoriteContext);
                ImageView favoriteImage = (ImageView) favoriteView;
                favoriteImage.setId(R.id.favorite);
                // The icon handles its own taps through the listener ServerViewHolder sets, so
                // tapping it does not also fire the row click.
                favoriteImage.setClickable(true);
                favoriteImage.setScaleType(ImageView.ScaleType.CENTER);
                favoriteImage.setImageResource(R.drawable.ic_favorite_selector);

                if (layout instanceof ViewGroup) {
                    layout.addView(favoriteView);
                } else {
                    if (!(layout instanceof AnkoContext)) {
                        throw new AnkoException(g.c.b.a.a.a(layout, " is the wrong parent"));
                    }
                    layout.addView(favoriteView, null);
                }

                int width = g.c.b.a.a.a(layout, "context", 27);
                int height = g.c.b.a.a.a(layout, "context", 30);
                favoriteView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            }

            if (ui instanceof ViewGroup) {
                ((ViewGroup) ui).addView(itemView);
            } else {
                if (!(ui instanceof AnkoContext)) {
                    throw new AnkoException(ui + " is the wrong parent");
                }
                // Hands the finished row to the Anko context as its view.
                ui.addView(itemView, null);
            }

            return (LinearLayout) itemView;
        }
    }

    /**
     * Keeps the ad view so binding can set its unit id and AdLoadRunnable can load it; itemView is
     * the container frame.
     */
    public static final class AdViewHolder extends RecyclerView.ViewHolder {
        public final MoPubView adView;

        public AdViewHolder(View view, MoPubView adView) {
            super(view);

            if (view == null) {
                Intrinsics.checkNotNullParameter(null, "view");
            }

            if (adView == null) {
                Intrinsics.checkNotNullParameter(null, "adView");
            }


            this.adView = adView;
        }
    }

    /**
     * Looks up the row's child views by the ids ServerItemLayout assigns and wires the row and
     * favorite clicks; the views are found once per holder and reused on each bind.
     */
    public static final class ServerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView flagView;
        public final TextView nameView;
        public final TextView pingView;

        public ServerViewHolder(View itemView, ServerListAdapter adapter) {
            super(itemView);

            if (itemView == null) {
                Intrinsics.checkNotNullParameter(null, "itemView");
            }

            if (adapter == null) {
                Intrinsics.checkNotNullParameter(null, "adapter");
            }


            this.nameView = itemView.findViewById(R.id.name);
            this.flagView = itemView.findViewById(R.id.flag);
            this.pingView = itemView.findViewById(R.id.ping);
            // Kind 0: a tap anywhere else on the row reports onItemClick.
            itemView.setOnClickListener(new FunctionClickListener(new ServerItemClickAction(0, this, adapter)));
            // Kind 1: a tap on the favorite icon reports onFavoriteClick.
            itemView.findViewById(R.id.favorite).setOnClickListener(new FunctionClickListener(new ServerItemClickAction(1, this, adapter)));
        }
    }

}
