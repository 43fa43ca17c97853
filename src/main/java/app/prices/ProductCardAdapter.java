/*
 * Builds one pager page per product: a padded frame holding a white, raised card. The card's top
 * section shows title, subtitle, prefix, price, a divider and info on a per-position colour. Below
 * it, an optional scrolling list of description lines with check marks sits above an order button.
 * The public items list supplies the products: getCount reports its size and instantiateItem reads
 * the product at the page position. Card colour, check mark and button background come from three
 * resource arrays indexed by position, each cycling on its own length. Because getItemPosition
 * answers POSITION_NONE, every data-set change discards and rebuilds all pages through destroyItem
 * and instantiateItem.
 */
package app.prices;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;

import com.lifetimevpn.secure.R;

import app.remote.Product;
import app.remote.ViewUtils;
import app.startup.helper.ViewHelper;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.anko.$$Anko$Factories$CustomViews;
import org.jetbrains.anko.$$Anko$Factories$Sdk27View;
import org.jetbrains.anko.$$Anko$Factories$Sdk27ViewGroup;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.CustomLayoutPropertiesKt;
import org.jetbrains.anko._FrameLayout;
import org.jetbrains.anko._LinearLayout;
import org.jetbrains.anko._RelativeLayout;
import org.jetbrains.anko._ScrollView;
import org.jetbrains.anko.cardview.v7.$$Anko$Factories$CardviewV7ViewGroup;
import org.jetbrains.anko.cardview.v7._CardView;
import org.jetbrains.anko.internals.AnkoInternals.AnkoContextThemeWrapper;

/**
 * Pager adapter whose page key is the page view itself. After replacing items, callers use
 * PagerAdapter's notifyDataSetChanged so the pager reads getCount again and, with POSITION_NONE,
 * recreates each page.
 */
public final class ProductCardAdapter extends PagerAdapter {
    /**
     * Not invoked in this file. Each page's SelectItemAction is built with this adapter and that
     * page's position.
     */
    public final Function1<Integer, Unit> onButtonClick;
    /**
     * Public and replaceable. It starts empty, so getCount is 0 and no page is built until a list
     * is assigned. instantiateItem reads it by index, so it must still hold at least getCount()
     * entries when the pager asks for a page.
     */
    public List<Product> items;

    @SuppressWarnings("unchecked")
    public ProductCardAdapter(Function1<? super Integer, Unit> onButtonClick) {
        // checkNotNullParameter given a null value throws at once, so the throw null that follows
        // is never reached. The same pattern guards every parameter and view in this class.
        if (onButtonClick == null) {
            Intrinsics.checkNotNullParameter(null, "onButtonClick");
            throw null;
        }
        // The cast narrows the wildcard so the field can be typed with Integer. This holds because
        // a function that accepts any supertype of Integer accepts an Integer.
        this.onButtonClick = (Function1<Integer, Unit>) onButtonClick;
        // EmptyList is a shared read-only list, so the field must be replaced with a new list
        // rather than added to.
        this.items = EmptyList.INSTANCE;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (object != null) {
            return Intrinsics.areEqual(view, object);
        } else {
            Intrinsics.checkNotNullParameter(null, "target");
            throw null;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        if (object != null) {
            // Pages are always rebuilt.
            return PagerAdapter.POSITION_NONE;
        }
        Intrinsics.checkNotNullParameter(null, "object");
        throw null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (container == null) {
            Intrinsics.checkNotNullParameter(null, "container");
            throw null;
        } else if (object != null) {
            // The cast holds because every key this adapter hands out is the page View.
            container.removeView((View) object);
        } else {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (container == null) {
            Intrinsics.checkNotNullParameter(null, "container");
            throw null;
        }
        Context context = container.getContext();
        // position must be below getCount(). An index outside items throws here.
        Product product = items.get(position);
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // A TypedArray from obtainTypedArray must be recycled. Each one here is read once and
        // recycled at once, and must not be read after recycle.
        TypedArray cardColors = context.getResources().obtainTypedArray(R.array.product_card_colors);
        Intrinsics.checkNotNullExpressionValue(cardColors, "context.resources.obtain\u2026rray.product_card_colors)");
        // The position wraps around the array, so every array must hold at least one entry: position % 0
        // throws ArithmeticException. With 3 colours, position 4 gets index 1. A non-resource
        // entry yields 0.
        int cardColor = cardColors.getResourceId(position % cardColors.length(), 0);
        cardColors.recycle();
        TypedArray checkMarks = context.getResources().obtainTypedArray(R.array.check_marks);
        Intrinsics.checkNotNullExpressionValue(checkMarks, "context.resources.obtain\u2026rray(R.array.check_marks)");
        // Each array cycles on its own length. With 3 colours and 2 check marks, position 3 gets
        // colour index 0 and check mark index 1.
        int checkMark = checkMarks.getResourceId(position % checkMarks.length(), 0);
        checkMarks.recycle();
        TypedArray buttonBackgrounds = context.getResources().obtainTypedArray(R.array.button_backgrounds);
        Intrinsics.checkNotNullExpressionValue(buttonBackgrounds, "context.resources.obtain\u2026array.button_backgrounds)");
        int buttonBackground = buttonBackgrounds.getResourceId(position % buttonBackgrounds.length(), 0);
        buttonBackgrounds.recycle();
        Context containerContext = container.getContext();
        Intrinsics.checkNotNullExpressionValue(containerContext, "container.context");
        // Holds this adapter and the page position. It is handed to the button's click handler
        // further down.
        SelectItemAction selectItemAction = new SelectItemAction(this, position);
        // The holder collects the single root frame added at the end of this method. getView
        // returns that frame as the page.
        AnkoContextImpl<Context> contextHolder = new AnkoContextImpl<>(containerContext, containerContext, false);
        Function1<Context, _FrameLayout> frameFactory = $$Anko$Factories$Sdk27ViewGroup.INSTANCE.getFRAME_LAYOUT();
        // The same flag later picks how the frame is added to the holder. It decides between the
        // view's own context and the holder's ctx as the frame's context.
        boolean holderIsViewGroup = (Object) contextHolder instanceof ViewGroup;
        Context frameContext;
        if (holderIsViewGroup) {
            frameContext = ((ViewGroup) (Object) contextHolder).getContext();
            Intrinsics.checkNotNullExpressionValue(frameContext, "manager.context");
        } else {
            frameContext = contextHolder.getCtx();
        }
        if (frameContext == null) {
            Intrinsics.checkNotNullParameter(null, "ctx");
            throw null;
        }
        _FrameLayout frame = frameFactory.invoke(frameContext);
        frame.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Resources resources = contextHolder.getCtx().getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "ctx.resources");
        Configuration configuration = resources.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "ctx.resources.configuration");
        // landscape gets wider padding around the card
        int framePadding = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? 64 : 16;
        Context frameViewContext = frame.getContext();
        Intrinsics.checkNotNullExpressionValue(frameViewContext, "context");
        ViewUtils.setPadding(frame, ViewUtils.dpToPx(frameViewContext, framePadding));

        Function1<Context, _CardView> cardViewFactory = $$Anko$Factories$CardviewV7ViewGroup.INSTANCE.getCARD_VIEW();
        Context cardManagerContext = frame.getContext();
        Intrinsics.checkNotNullExpressionValue(cardManagerContext, "manager.context");
        _CardView cardView = cardViewFactory.invoke(cardManagerContext);
        // The card itself is white. The per-position colour goes on the inner content section,
        // which is inset by the 6 dp card radius around it.
        cardView.setCardBackgroundColor(Color.WHITE);
        Context elevationContext = cardView.getContext();
        Intrinsics.checkNotNullExpressionValue(elevationContext, "context");
        cardView.setCardElevation(ViewUtils.dpToPx(elevationContext, 4));
        Context radiusContext = cardView.getContext();
        Intrinsics.checkNotNullExpressionValue(radiusContext, "context");
        cardView.setRadius(ViewUtils.dpToPx(radiusContext, 6));

        Function1<Context, _LinearLayout> cardLayoutFactory = $$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
        Context cardLayoutContext = cardView.getContext();
        Intrinsics.checkNotNullExpressionValue(cardLayoutContext, "manager.context");
        // Vertical stack inside the card. The content section sits on top at its own height, and
        // the expanded section below takes the rest through its weight.
        _LinearLayout cardLayout = cardLayoutFactory.invoke(cardLayoutContext);
        // Opaque black is the base of the text shadow colour.
        int shadowColor = ViewUtils.withAlpha(Color.BLACK, 87);
        Function1<Context, _RelativeLayout> contentFactory = $$Anko$Factories$Sdk27ViewGroup.INSTANCE.getRELATIVE_LAYOUT();
        if (cardLayout == null) {
            Intrinsics.checkNotNullParameter(null, "manager");
            throw null;
        }
        Context contentManagerContext = cardLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(contentManagerContext, "manager.context");
        _RelativeLayout content = contentFactory.invoke(contentManagerContext);
        content.setId(R.id.background);
        // With a cardColor of 0, from a non-resource array entry, the content gets no colour
        // resource.
        ViewUtils.setBackgroundRes(content, cardColor);
        // View.setForeground exists from API 23. On older releases the content section gets no
        // clickable foreground drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            content.setForeground(AppCompatResources.getDrawable(contextHolder.getCtx(), R.drawable.clickable_background));
        }
        Context cornerContext = content.getContext();
        Intrinsics.checkNotNullExpressionValue(cornerContext, "context");
        ViewUtils.setCornerRadius(content, ViewUtils.dpToPx(cornerContext, 14));

        // each text view gets its style theme unless the context already carries it
        Context titleContext = content.getContext();
        Intrinsics.checkNotNullExpressionValue(titleContext, "manager.context");
        if (!(titleContext instanceof AnkoContextThemeWrapper)
                || ((AnkoContextThemeWrapper) titleContext).theme != R.style.ProductCardTitle) {
            // The wrapper belongs only to the text view built from it, so the style reaches that
            // view and not its siblings.
            titleContext = new AnkoContextThemeWrapper(titleContext, R.style.ProductCardTitle);
        }
        AppCompatTextView titleView = ViewHelper.createTextView(titleContext, com.lifetimevpn.secure.R.id.title);
        titleView.setText(product.getTitle());
        // The shadow has a 2 px blur radius and is shifted 1 px down with no horizontal offset.
        titleView.setShadowLayer(2.0f, 0.0f, 1.0f, shadowColor);
        content.addView(titleView);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Context titleMarginContext = content.getContext();
        Intrinsics.checkNotNullExpressionValue(titleMarginContext, "context");
        CustomLayoutPropertiesKt.setHorizontalMargin(titleParams, ViewUtils.dpToPx(titleMarginContext, 12));
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // RelativeLayout resolves ids when it lays out, so a rule may name the prefix view even
        // though it is added later. Horizontal and vertical rules are resolved in separate passes.
        // So the title depending on the prefix sideways, while the prefix depends on the subtitle
        // and thus the title vertically, forms no cycle.
        titleParams.addRule(RelativeLayout.LEFT_OF, R.id.prefix);
        // Pinned to the left and top and ending where the prefix starts, so a long title wraps
        // before it runs into the prefix and price.
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        titleView.setLayoutParams(titleParams);

        Context subtitleContext = content.getContext();
        Intrinsics.checkNotNullExpressionValue(subtitleContext, "manager.context");
        if (!(subtitleContext instanceof AnkoContextThemeWrapper)
                || ((AnkoContextThemeWrapper) subtitleContext).theme != R.style.ProductCardSubtitle) {
            subtitleContext = new AnkoContextThemeWrapper(subtitleContext, R.style.ProductCardSubtitle);
        }
        AppCompatTextView subtitleView = ViewHelper.createTextView(subtitleContext, R.id.subtitle);
        subtitleView.setText(product.getSubtitle());
        subtitleView.setShadowLayer(2.0f, 0.0f, 1.0f, shadowColor);
        content.addView(subtitleView);
        RelativeLayout.LayoutParams subtitleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The subtitle sits under the title and takes both its edges, so it spans the same width
        // and wraps at the same place.
        subtitleParams.addRule(RelativeLayout.BELOW, com.lifetimevpn.secure.R.id.title);
        subtitleParams.addRule(RelativeLayout.ALIGN_LEFT, com.lifetimevpn.secure.R.id.title);
        subtitleParams.addRule(RelativeLayout.ALIGN_RIGHT, com.lifetimevpn.secure.R.id.title);
        Context subtitleMarginContext = content.getContext();
        Intrinsics.checkNotNullExpressionValue(subtitleMarginContext, "context");
        subtitleParams.topMargin = ViewUtils.dpToPx(subtitleMarginContext, 6);
        subtitleParams.bottomMargin = ViewHelper.dimen(content, "context", 8);
        subtitleView.setLayoutParams(subtitleParams);

        Context prefixContext = content.getContext();
        Intrinsics.checkNotNullExpressionValue(prefixContext, "manager.context");
        if (!(prefixContext instanceof AnkoContextThemeWrapper)
                || ((AnkoContextThemeWrapper) prefixContext).theme != R.style.ProductCardPrefix) {
            prefixContext = new AnkoContextThemeWrapper(prefixContext, R.style.ProductCardPrefix);
        }
        AppCompatTextView prefixView = ViewHelper.createTextView(prefixContext, R.id.prefix);
        prefixView.setText(product.getPrefix());
        content.addView(prefixView);
        RelativeLayout.LayoutParams prefixParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Chain from the right: the price is pinned to the parent's right edge, the prefix sits
        // just left of it, and the title ends left of the prefix. Both prefix and price share the
        // subtitle's text baseline.
        prefixParams.addRule(RelativeLayout.LEFT_OF, R.id.price);
        prefixParams.addRule(RelativeLayout.ALIGN_BASELINE, R.id.subtitle);
        prefixView.setLayoutParams(prefixParams);

        Context priceContext = content.getContext();
        Intrinsics.checkNotNullExpressionValue(priceContext, "manager.context");
        if (!(priceContext instanceof AnkoContextThemeWrapper)
                || ((AnkoContextThemeWrapper) priceContext).theme != R.style.ProductCardPrice) {
            priceContext = new AnkoContextThemeWrapper(priceContext, R.style.ProductCardPrice);
        }
        AppCompatTextView priceView = ViewHelper.createTextView(priceContext, R.id.price);
        priceView.setText(product.getPrice());
        content.addView(priceView);
        RelativeLayout.LayoutParams priceParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        priceParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        priceParams.addRule(RelativeLayout.ALIGN_BASELINE, R.id.subtitle);
        priceParams.rightMargin = ViewHelper.dimen(content, "context", 12);
        priceView.setLayoutParams(priceParams);

        View divider = (View) ViewHelper.createView(content, "manager.context", $$Anko$Factories$Sdk27View.INSTANCE.getVIEW());
        // The id lets the info view be placed below the divider.
        divider.setId(R.id.divider);
        ViewUtils.setBackgroundRes(divider, R.color.light_divider);
        content.addView(divider);
        // The height is 1 raw pixel, not converted from dp, so the line stays one pixel thick on
        // every density.
        RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        Context dividerMarginContext = content.getContext();
        Intrinsics.checkNotNullExpressionValue(dividerMarginContext, "context");
        CustomLayoutPropertiesKt.setHorizontalMargin(dividerParams, ViewUtils.dpToPx(dividerMarginContext, 12));
        // The subtitle's bottom margin sets the gap between the subtitle text and this line.
        dividerParams.addRule(RelativeLayout.BELOW, R.id.subtitle);
        divider.setLayoutParams(dividerParams);

        Context infoContext = content.getContext();
        Intrinsics.checkNotNullExpressionValue(infoContext, "manager.context");
        if (!(infoContext instanceof AnkoContextThemeWrapper)
                || ((AnkoContextThemeWrapper) infoContext).theme != R.style.ProductCardInfo) {
            infoContext = new AnkoContextThemeWrapper(infoContext, R.style.ProductCardInfo);
        }
        AppCompatTextView infoView = ViewHelper.createTextView(infoContext, com.lifetimevpn.secure.R.id.info);
        infoView.setText(product.getInfo());
        // Centres the text vertically within the info view's own height.
        infoView.setGravity(Gravity.CENTER_VERTICAL);
        content.addView(infoView);
        // Full width below the divider. This view is the lowest child, so its bottom margin marks
        // where the coloured section ends.
        RelativeLayout.LayoutParams infoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        infoParams.addRule(RelativeLayout.BELOW, R.id.divider);
        infoParams.leftMargin = ViewHelper.dimen(content, "context", 12);
        infoParams.rightMargin = ViewHelper.dimen(content, "context", 4);
        infoParams.topMargin = ViewHelper.dimen(content, "context", 5);
        infoParams.bottomMargin = ViewHelper.dimen(content, "context", 5);
        infoView.setLayoutParams(infoParams);
        if (content == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        cardLayout.addView(content);
        // Wrap height lets the coloured section grow with its text.
        content.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Function1<Context, _LinearLayout> expandedLayoutFactory = $$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
        Context expandedManagerContext = cardLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(expandedManagerContext, "manager.context");
        _LinearLayout expandedLayout = expandedLayoutFactory.invoke(expandedManagerContext);
        // Centres children of wrap width, such as the order button, across the card.
        expandedLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        expandedLayout.setId(R.id.expanded_layout);
        // description must not be null, since length() is called on it. An empty description skips
        // the scroll area, the list and the divider line, leaving only the button in this section.
        if (product.description.length() > 0) {
            Function1<Context, _ScrollView> scrollFactory = $$Anko$Factories$Sdk27ViewGroup.INSTANCE.getSCROLL_VIEW();
            Context scrollManagerContext = expandedLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(scrollManagerContext, "manager.context");
            _ScrollView scrollView = scrollFactory.invoke(scrollManagerContext);
            Function1<Context, _LinearLayout> descriptionFactory = $$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
            if (scrollView == null) {
                Intrinsics.checkNotNullParameter(null, "manager");
                throw null;
            }
            Context descriptionManagerContext = scrollView.getContext();
            Intrinsics.checkNotNullExpressionValue(descriptionManagerContext, "manager.context");
            _LinearLayout descriptionLayout = descriptionFactory.invoke(descriptionManagerContext);
            descriptionLayout.setId(R.id.description);
            Context paddingContext = descriptionLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(paddingContext, "context");
            ViewUtils.setPadding(descriptionLayout, ViewUtils.dpToPx(paddingContext, 24));
            Context verticalPaddingContext = descriptionLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(verticalPaddingContext, "context");
            ViewUtils.setVerticalPadding(descriptionLayout, ViewUtils.dpToPx(verticalPaddingContext, 14));
            // Splits on each newline with no limit and keeps empty pieces. "Fast\n\nSecure\n"
            // gives four entries, "Fast", "", "Secure" and "", and each becomes its own row with a
            // check mark.
            List<String> descriptionLines = StringsKt.split(product.description, new String[]{"\n"}, false, 0);
            ArrayList<String> lines = new ArrayList<>(ViewUtils.collectionSizeOrDefault(descriptionLines, 10));
            for (String line : descriptionLines) {
                Spanned spanned;
                // The four-argument fromHtml exists from API 24. Older releases take the
                // three-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    spanned = Html.fromHtml(line, Html.FROM_HTML_MODE_LEGACY, null, null);
                } else {
                    spanned = Html.fromHtml(line, null, null);
                }
                Intrinsics.checkNotNullExpressionValue(spanned, "HtmlCompat.fromHtml(this\u2026 imageGetter, tagHandler)");
                // toString keeps only the text and drops styling. "<b>Fast</b> &amp; more" becomes
                // "Fast & more".
                lines.add(spanned.toString());
            }
            // A second pass turns each plain-text line into a text view. Every row, the first
            // included, gets a top margin.
            for (String lineText : lines) {
                Context lineContext = descriptionLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(lineContext, "manager.context");
                if (!(lineContext instanceof AnkoContextThemeWrapper)
                        || ((AnkoContextThemeWrapper) lineContext).theme != R.style.ProductCardDescription) {
                    lineContext = new AnkoContextThemeWrapper(lineContext, R.style.ProductCardDescription);
                }
                // The style comes only from the theme of the wrapper context. No other attributes
                // are passed.
                AppCompatTextView lineView = new AppCompatTextView(lineContext);
                Context drawablePaddingContext = lineView.getContext();
                Intrinsics.checkNotNullExpressionValue(drawablePaddingContext, "context");
                // A 10 dp gap between the check mark and the line text.
                lineView.setCompoundDrawablePadding(ViewUtils.dpToPx(drawablePaddingContext, 10));
                lineView.setText(lineText);
                // The check mark sits at the start of each line. A checkMark of 0 shows no
                // drawable.
                lineView.setCompoundDrawablesWithIntrinsicBounds(checkMark, 0, 0, 0);
                descriptionLayout.addView(lineView);
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lineParams.topMargin = ViewHelper.dimen(descriptionLayout, "context", 14);
                lineView.setLayoutParams(lineParams);
            }
            if (descriptionLayout == null) {
                Intrinsics.checkNotNullParameter(null, "view");
                throw null;
            }
            scrollView.addView(descriptionLayout);
            if (scrollView == null) {
                Intrinsics.checkNotNullParameter(null, "view");
                throw null;
            }
            expandedLayout.addView(scrollView);
            // Zero height with weight 1 gives the scroll area whatever height is left after the
            // divider line and the button. Lines that don't fit then scroll inside it.
            scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
            Function1<Context, View> cardDividerFactory = $$Anko$Factories$Sdk27View.INSTANCE.getVIEW();
            Context cardDividerContext = expandedLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(cardDividerContext, "manager.context");
            View cardDivider = cardDividerFactory.invoke(cardDividerContext);
            // A 1 px line between the description list and the button.
            ViewUtils.setBackgroundRes(cardDivider, R.color.card_divider);
            expandedLayout.addView(cardDivider);
            cardDivider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        Context buttonManagerContext = expandedLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(buttonManagerContext, "manager.context");
        // The same theme rule as the text views, with the button style.
        Context buttonContext = buttonManagerContext instanceof AnkoContextThemeWrapper
                && ((AnkoContextThemeWrapper) buttonManagerContext).theme == R.style.SignInButton ? buttonManagerContext
                : new AnkoContextThemeWrapper(buttonManagerContext, R.style.SignInButton);
        AppCompatButton orderButton = new AppCompatButton(buttonContext);
        orderButton.setId(R.id.order_now);
        orderButton.setText(R.string.order_now);
        Context buttonPaddingContext = orderButton.getContext();
        Intrinsics.checkNotNullExpressionValue(buttonPaddingContext, "context");
        ViewUtils.setPadding(orderButton, ViewUtils.dpToPx(buttonPaddingContext, 32));
        // setTextSize with a single float takes scaled pixels, so 18 follows the user's font
        // scale.
        orderButton.setTextSize(18.0f);
        // The background is set after the padding. A drawable that carries its own padding
        // replaces the 32 dp, and a buttonBackground of 0 leaves the button with no background.
        orderButton.setBackgroundResource(buttonBackground);
        // The click handler receives the holder, the colour, check mark and button background
        // chosen above, the product, and the SelectItemAction for this position.
        ClickLambda clickLambda = new ClickLambda(contextHolder, cardColor, product, checkMark, buttonBackground, selectItemAction);
        // Adapts the lambda to a View.OnClickListener.
        orderButton.setOnClickListener(new ViewInvokeClickListener(clickLambda));
        expandedLayout.addView(orderButton);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Context buttonMarginContext = expandedLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(buttonMarginContext, "context");
        // Sets a 10 dp margin on all four sides around the button.
        CustomLayoutPropertiesKt.setMargin(buttonParams, ViewUtils.dpToPx(buttonMarginContext, 10));
        orderButton.setLayoutParams(buttonParams);
        if (expandedLayout == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        cardLayout.addView(expandedLayout);
        // Zero height with weight 1 makes the expanded section fill the card below the coloured
        // section. That gives the inner scroll area a bounded height to split.
        expandedLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        if (cardLayout == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        cardView.addView(cardLayout);
        // The vertical stack fills the whole card.
        cardLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (cardView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        frame.addView(cardView);
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Context cardMarginContext = frame.getContext();
        Intrinsics.checkNotNullExpressionValue(cardMarginContext, "context");
        // The margin keeps the card, and its elevation shadow, clear of the frame padding.
        CustomLayoutPropertiesKt.setMargin(cardParams, ViewUtils.dpToPx(cardMarginContext, 16));
        cardView.setLayoutParams(cardParams);
        if (frame == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        // Only one root may be given to the holder. The frame added here is what getView returns.
        if (holderIsViewGroup) {
            ((ViewGroup) (Object) contextHolder).addView(frame);
        } else {
            contextHolder.addView(frame, null);
        }
        // The same view is added to the pager container and returned as the key. destroyItem and
        // isViewFromObject rely on this.
        View page = contextHolder.getView();
        container.addView(page);
        return page;
    }
}
