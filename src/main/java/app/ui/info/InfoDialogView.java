/*
 * Builds the info dialog's view tree in code with Anko factories: a RelativeLayout that fills its
 * parent holds a close button pinned top-right and a centered column with the message text, a
 * spacer and the icon. createView takes each child's context from its parent, adds the child, and
 * only then sets layout params of the parent's type. A tap on the close button goes through
 * DialogClickListener and CloseDialogAction to the owning fragment's dismissDialog. A posted
 * ImageVisibilityRunnable makes the icon's drawable visible once the view is attached.
 */
package app.ui.info;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.lifetimevpn.secure.R;

import app.remote.ViewUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.$$Anko$Factories$CustomViews;
import org.jetbrains.anko.$$Anko$Factories$Sdk27View;
import org.jetbrains.anko.internals.AnkoInternals.AnkoContextThemeWrapper;
import org.jetbrains.anko.AnkoComponent;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.AnkoException;
import org.jetbrains.anko.$$Anko$Factories$Sdk27ViewGroup;
import org.jetbrains.anko._LinearLayout;
import org.jetbrains.anko._RelativeLayout;

/**
 * Both fields are set once in the constructor and read by createView, which returns the root and
 * also attaches it to the Anko context it was given.
 */
public final class InfoDialogView implements AnkoComponent {
    /**
     * Drawable resource for the icon at the bottom of the column, applied with setImageResource.
     */
    public final int iconResId;
    public final String message;

    public InfoDialogView(int iconResId, String message) {
        // A null message throws from the Kotlin check before any field is set; iconResId gets no
        // check.
        if (message == null) {
            Intrinsics.checkNotNullParameter(null, "message");
            throw null;
        }
        this.iconResId = iconResId;
        this.message = message;
    }

    @Override
    public View createView(AnkoContext ui) {
        // A null context fails here, before any view is created, so nothing is left half-built.
        if (ui == null) {
            Intrinsics.checkNotNullParameter(null, "ui");
            throw null;
        }
        // The root is created first, but it is added to ui only at the very end, after all of its
        // children are in place.
        Function1<Context, _RelativeLayout> rootFactory = $$Anko$Factories$Sdk27ViewGroup.INSTANCE.getRELATIVE_LAYOUT();
        if (ui == null) {
            Intrinsics.checkNotNullParameter(null, "manager");
            throw null;
        }
        Context context;
        // A parent's context is found the same way throughout: a ViewGroup gives its own, an
        // AnkoContext gives its ctx, and any other parent throws AnkoException naming it.
        if (ui instanceof ViewGroup) {
            context = ((ViewGroup) ui).getContext();
            Intrinsics.checkNotNullExpressionValue(context, "manager.context");
        } else {
            if (!(ui instanceof AnkoContext)) {
                throw new AnkoException(ui + " is the wrong parent");
            }
            context = ((AnkoContextImpl) ui).getCtx();
        }
        // Neither branch may yield a null context; a null one throws before the factory runs.
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "ctx");
            throw null;
        }
        // Kept as a plain View because this is the value attached to ui and returned.
        View root = rootFactory.invoke(context);
        // The root factory's view must be a RelativeLayout subtype, as this cast requires.
        _RelativeLayout rootLayout = (_RelativeLayout) root;
        // The dialog fills its parent on both axes.
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Close button in the top right corner
        Function1<Context, ImageView> closeFactory = $$Anko$Factories$Sdk27View.INSTANCE.getIMAGE_VIEW();
        if (rootLayout == null) {
            Intrinsics.checkNotNullParameter(null, "manager");
            throw null;
        }
        Context closeContext;
        // For the close button the parent is the root layout, a ViewGroup, so its context is taken
        // from the root.
        if (rootLayout instanceof ViewGroup) {
            closeContext = rootLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(closeContext, "manager.context");
        } else {
            if (!(rootLayout instanceof AnkoContext)) {
                throw new AnkoException(rootLayout + " is the wrong parent");
            }
            closeContext = ((AnkoContextImpl) (Object) rootLayout).getCtx();
        }
        if (closeContext == null) {
            Intrinsics.checkNotNullParameter(null, "ctx");
            throw null;
        }
        // closeItem and closeView are one object; the View-typed name is used when attaching it to
        // the root.
        View closeItem = closeFactory.invoke(closeContext);
        ImageView closeView = (ImageView) closeItem;
        // A click goes from DialogClickListener to CloseDialogAction to dismissDialog on ui's
        // owner, which must be an InfoDialogFragment or the click throws ClassCastException.
        closeView.setOnClickListener(new DialogClickListener(new CloseDialogAction(ui, this)));
        ViewUtils.applyBackground(closeView, R.drawable.clickable_background);
        Context paddingContext = closeView.getContext();
        Intrinsics.checkNotNullExpressionValue(paddingContext, "context");
        // dpToPx with 16 gives one value that is applied to all four sides, so the clickable area
        // grows evenly around the icon.
        int closePadding = ViewUtils.dpToPx(paddingContext, 16);
        closeView.setPadding(closePadding, closePadding, closePadding, closePadding);
        // ui must be an AnkoContextImpl or this cast throws; its ctx is used both for the icon
        // choice and for loading the plain drawable.
        AnkoContextImpl uiImpl = (AnkoContextImpl) ui;
        // ViewUtils.useCircleIcons chooses the circled close icon, set through ViewUtils.setImage,
        // over the plain one loaded with AppCompatResources.
        if (ViewUtils.useCircleIcons(uiImpl.getCtx())) {
            ViewUtils.setImage(closeView, R.drawable.ic_close_circle);
        } else {
            closeView.setImageDrawable(AppCompatResources.getDrawable(uiImpl.getCtx(), R.drawable.ic_close));
        }
        if (rootLayout == null) {
            Intrinsics.checkNotNullParameter(null, "manager");
            throw null;
        }
        if (closeItem == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        // The view is attached before its params are set; the params built next are RelativeLayout
        // ones that match this parent and replace the defaults addView assigned.
        if (rootLayout instanceof ViewGroup) {
            rootLayout.addView(closeItem);
        } else {
            if (!(rootLayout instanceof AnkoContext)) {
                throw new AnkoException(rootLayout + " is the wrong parent");
            }
            rootLayout.addView(closeItem, null);
        }
        // Sized to the icon plus its padding and held in the root's top-right corner by the two
        // rules that follow.
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeView.setLayoutParams(closeParams);

        // Centered column with the message, a gap and the icon
        Function1<Context, _LinearLayout> columnFactory = $$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
        if (rootLayout == null) {
            Intrinsics.checkNotNullParameter(null, "manager");
            throw null;
        }
        Context columnContext;
        // The column's context also comes from the root layout.
        if (rootLayout instanceof ViewGroup) {
            columnContext = rootLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(columnContext, "manager.context");
        } else {
            if (!(rootLayout instanceof AnkoContext)) {
                throw new AnkoException(rootLayout + " is the wrong parent");
            }
            columnContext = ((AnkoContextImpl) (Object) rootLayout).getCtx();
        }
        if (columnContext == null) {
            Intrinsics.checkNotNullParameter(null, "ctx");
            throw null;
        }
        View columnItem = columnFactory.invoke(columnContext);
        // The column factory's view must be a _LinearLayout for this cast; gravity, padding and
        // children are applied to it before it joins the root.
        _LinearLayout column = (_LinearLayout) columnItem;
        // CENTER_HORIZONTAL makes the message, gap and icon line up on the
        // column's centre.
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        Context columnPaddingContext = column.getContext();
        Intrinsics.checkNotNullExpressionValue(columnPaddingContext, "context");
        // dpToPx with 16 is used again on all four sides, so the text and icon keep the same inset
        // from the column's edges.
        int columnPadding = ViewUtils.dpToPx(columnPaddingContext, 16);
        column.setPadding(columnPadding, columnPadding, columnPadding, columnPadding);
        if (column == null) {
            Intrinsics.checkNotNullParameter(null, "manager");
            throw null;
        }
        Context textContext;
        if (column instanceof ViewGroup) {
            textContext = column.getContext();
            Intrinsics.checkNotNullExpressionValue(textContext, "manager.context");
        } else {
            if (!(column instanceof AnkoContext)) {
                throw new AnkoException(column + " is the wrong parent");
            }
            textContext = ((AnkoContextImpl) (Object) column).getCtx();
        }
        if (textContext == null) {
            Intrinsics.checkNotNullParameter(null, "ctx");
            throw null;
        }
        // The message's context carries the InfoDialogText style: an AnkoContextThemeWrapper that
        // already has that style is reused, and any other context is wrapped, so a second wrapper
        // with the same style is not stacked on top.
        Context themedContext = !(textContext instanceof AnkoContextThemeWrapper)
                || ((AnkoContextThemeWrapper) textContext).theme != R.style.InfoDialogText
                ? new AnkoContextThemeWrapper(textContext, R.style.InfoDialogText) : textContext;
        // Built directly from the themed context rather than through a factory, so its text
        // appearance comes from InfoDialogText.
        AppCompatTextView messageView = new AppCompatTextView(themedContext);
        messageView.setText(this.message);
        if (column == null) {
            Intrinsics.checkNotNullParameter(null, "manager");
            throw null;
        }
        // Children are added in display order, first the message, then the spacer, then the icon,
        // and the LinearLayout shows them in that order.
        if (column instanceof ViewGroup) {
            column.addView(messageView);
        } else {
            if (!(column instanceof AnkoContext)) {
                throw new AnkoException(column + " is the wrong parent");
            }
            column.addView(messageView, null);
        }
        // Wrap-content on both axes, so a longer message widens the column, which stays centered
        // in the root.
        messageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Function1<Context, Space> spaceFactory = $$Anko$Factories$Sdk27View.INSTANCE.getSPACE();
        if (column == null) {
            Intrinsics.checkNotNullParameter(null, "manager");
            throw null;
        }
        Context spaceContext;
        if (column instanceof ViewGroup) {
            spaceContext = column.getContext();
            Intrinsics.checkNotNullExpressionValue(spaceContext, "manager.context");
        } else {
            if (!(column instanceof AnkoContext)) {
                throw new AnkoException(column + " is the wrong parent");
            }
            spaceContext = ((AnkoContextImpl) (Object) column).getCtx();
        }
        if (spaceContext == null) {
            Intrinsics.checkNotNullParameter(null, "ctx");
            throw null;
        }
        View spaceItem = spaceFactory.invoke(spaceContext);
        Space space = (Space) spaceItem;
        if (column == null) {
            Intrinsics.checkNotNullParameter(null, "manager");
            throw null;
        }
        if (spaceItem == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        if (column instanceof ViewGroup) {
            column.addView(spaceItem);
        } else {
            if (!(column instanceof AnkoContext)) {
                throw new AnkoException(column + " is the wrong parent");
            }
            column.addView(spaceItem, null);
        }
        Context spaceSizeContext = column.getContext();
        Intrinsics.checkNotNullExpressionValue(spaceSizeContext, "context");
        // The spacer's height is dpToPx with 21 and its width wraps, so its only job is the
        // distance between the message and the icon.
        int spaceHeight = ViewUtils.dpToPx(spaceSizeContext, 21);
        space.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, spaceHeight));
        Function1<Context, ImageView> iconFactory = $$Anko$Factories$Sdk27View.INSTANCE.getIMAGE_VIEW();
        if (column == null) {
            Intrinsics.checkNotNullParameter(null, "manager");
            throw null;
        }
        Context iconContext;
        if (column instanceof ViewGroup) {
            iconContext = column.getContext();
            Intrinsics.checkNotNullExpressionValue(iconContext, "manager.context");
        } else {
            if (!(column instanceof AnkoContext)) {
                throw new AnkoException(column + " is the wrong parent");
            }
            iconContext = ((AnkoContextImpl) (Object) column).getCtx();
        }
        if (iconContext == null) {
            Intrinsics.checkNotNullParameter(null, "ctx");
            throw null;
        }
        // The icon shows the iconResId passed to the constructor; iconItem and icon below are the
        // same object.
        View iconItem = iconFactory.invoke(iconContext);
        ((ImageView) iconItem).setImageResource(this.iconResId);
        if (column == null) {
            Intrinsics.checkNotNullParameter(null, "manager");
            throw null;
        }
        if (iconItem == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        if (column instanceof ViewGroup) {
            column.addView(iconItem);
        } else {
            if (!(column instanceof AnkoContext)) {
                throw new AnkoException(column + " is the wrong parent");
            }
            column.addView(iconItem, null);
        }
        ImageView icon = (ImageView) iconItem;
        Context widthContext = column.getContext();
        Intrinsics.checkNotNullExpressionValue(widthContext, "context");
        // Width and height both come from dpToPx with 54, so the icon is a fixed square whatever
        // the drawable's own size.
        int iconWidth = ViewUtils.dpToPx(widthContext, 54);
        Context heightContext = column.getContext();
        Intrinsics.checkNotNullExpressionValue(heightContext, "context");
        int iconHeight = ViewUtils.dpToPx(heightContext, 54);
        icon.setLayoutParams(new LinearLayout.LayoutParams(iconWidth, iconHeight));
        // View.post on a view that is not yet attached holds the runnable until attachment, so the
        // drawable is made visible only once the dialog is attached to a window.
        icon.post(new ImageVisibilityRunnable(icon));
        if (rootLayout == null) {
            Intrinsics.checkNotNullParameter(null, "manager");
            throw null;
        }
        if (columnItem == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        // The column joins the root only after its gravity, padding and three children are set.
        if (rootLayout instanceof ViewGroup) {
            rootLayout.addView(columnItem);
        } else {
            if (!(rootLayout instanceof AnkoContext)) {
                throw new AnkoException(rootLayout + " is the wrong parent");
            }
            rootLayout.addView(columnItem, null);
        }
        // CENTER_IN_PARENT within the full-size root places the message block in the middle of the
        // dialog, apart from the close button's corner.
        RelativeLayout.LayoutParams columnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        columnParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        column.setLayoutParams(columnParams);
        if (ui == null) {
            Intrinsics.checkNotNullParameter(null, "manager");
            throw null;
        }
        if (root == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        // The finished root is attached to ui last; an AnkoContext receives it through addView
        // with null params, and the same root is returned.
        if (ui instanceof ViewGroup) {
            ((ViewGroup) ui).addView(root);
        } else {
            if (!(ui instanceof AnkoContext)) {
                throw new AnkoException(ui + " is the wrong parent");
            }
            ui.addView(root, null);
        }
        return root;
    }
}
