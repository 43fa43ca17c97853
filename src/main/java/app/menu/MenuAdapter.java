/*
 * Shows MenuItem rows in a RecyclerView, and MenuItemViewFactory builds each row in code as one
 * themed text view with an icon. On every bind, the row whose itemId equals selectedId is marked
 * activated and gets the bold font; every other row gets the medium font. Each MenuViewHolder
 * reports a click on its row to the adapter's ItemSelectListener with the holder's current adapter
 * position. Nothing here changes selectedId, so moving the highlight takes a write to that field
 * and a rebind.
 */
package app.menu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.remote.ViewUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.internals.AnkoInternals.AnkoContextThemeWrapper;
import org.jetbrains.anko.AnkoComponent;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.AnkoException;

public final class MenuAdapter extends RecyclerView.Adapter {
   /**
    * Stored as given, not copied. Row count and contents follow this list, so outside changes need
    * a matching notify call before RecyclerView shows them.
    */
   public final List<MenuItem> items;
   public final MenuAdapter.ItemSelectListener listener;
   /**
    * Compared with MenuItem.itemId, not with a position. It starts at 0, so an item whose itemId
    * is 0 shows as selected until the field is set.
    */
   public int selectedId;

   public MenuAdapter(List<MenuItem> items, MenuAdapter.ItemSelectListener listener) {
      super();
      if(items == null) {
         Intrinsics.checkNotNullParameter(null, "items");
         throw null;
      } else if(listener == null) {
         Intrinsics.checkNotNullParameter(null, "listener");
         throw null;
      } else {
         this.items = items;
         this.listener = listener;
      }
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Starts true and is cleared when the item's itemId differs from selectedId; e.g. selectedId
      // 3 and itemId 5 give false.
      boolean selected = true;
      // The cast runs before the null check, so any holder that onCreateViewHolder did not make
      // fails with ClassCastException.
      MenuAdapter.MenuViewHolder viewHolder = (MenuAdapter.MenuViewHolder)holder;
      Typeface typeface = null;
      if(holder != null) {
         MenuItem menuItem = this.items.get(position);
         if(this.items.get(position).itemId != this.selectedId) {
            selected = false;
         }

         if(menuItem == null) {
            Intrinsics.checkNotNullParameter(null, "menuItem");
            throw null;
         } else {
            View itemView = viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            // Activated is set both ways on every bind, because holders are recycled and would
            // otherwise keep the state of the row they last showed.
            itemView.setActivated(selected);
            TextView titleView;
            if(selected) {
               titleView = viewHolder.titleView;
               itemView = viewHolder.itemView;
               Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
               Context boldContext = itemView.getContext();
               Intrinsics.checkNotNullExpressionValue(boldContext, "itemView.context");
               // A null result is handled like the caught exception: typeface stays null, and the
               // check below picks a system face.
               try {
                  typeface = ResourcesCompat.getFont(boldContext, com.lifetimevpn.secure.R.font.bold);
               } catch (Resources.NotFoundException e) {
                  // a missing font falls back to the system typeface below
               }

               if(typeface == null) {
                  // Selected rows fall back to the system bold face, so they still differ from
                  // unselected rows when the font resource is absent.
                  typeface = Typeface.DEFAULT_BOLD;
                  Intrinsics.checkNotNullExpressionValue(typeface, "Typeface.DEFAULT_BOLD");
               }
            } else {
               titleView = viewHolder.titleView;
               itemView = viewHolder.itemView;
               Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
               Context mediumContext = itemView.getContext();
               Intrinsics.checkNotNullExpressionValue(mediumContext, "itemView.context");
               try {
                  typeface = ResourcesCompat.getFont(mediumContext, com.lifetimevpn.secure.R.font.medium);
               } catch (Resources.NotFoundException e) {
                  // a missing font falls back to the system typeface below
               }

               if(typeface == null) {
                  typeface = Typeface.DEFAULT;
                  Intrinsics.checkNotNullExpressionValue(typeface, "Typeface.DEFAULT");
               }
            }

            // Typeface, text and icon are all reset here, for the same recycling reason as the
            // activated state.
            titleView.setTypeface(typeface);
            ViewUtils.setTextResource(viewHolder.titleView, menuItem.title);
            // The icon resource goes to the left of the title; 0 for top, right and bottom means
            // no drawable there.
            viewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(menuItem.icon, 0, 0, 0);
         }
      } else {
         Intrinsics.checkNotNullParameter(null, "holder");
         throw null;
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if(parent == null) {
         Intrinsics.checkNotNullParameter(null, "parent");
         throw null;
      } else {
         MenuAdapter.MenuItemViewFactory factory = new MenuAdapter.MenuItemViewFactory();
         AnkoContext.Companion companion = AnkoContext.Companion;
         Context context = parent.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "parent.context");
         // The Anko context takes the parent as owner and false for setting a content view. The
         // factory adds its text view to that context and returns it, and the RecyclerView
         // attaches it.
         View view = factory.createView(companion.create(context, parent, false));
         return new MenuAdapter.MenuViewHolder(view, this);
      }
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   /**
    * Holds the row's title view and installs the click handler once per holder rather than on each
    * bind.
    */
   public static final class MenuViewHolder extends RecyclerView.ViewHolder {
      public final TextView titleView;

      public MenuViewHolder(View itemView, final MenuAdapter adapter) {
         super(itemView);
         if(itemView == null) {
            Intrinsics.checkNotNullParameter(null, "itemView");
            throw null;
         } else if(adapter == null) {
            Intrinsics.checkNotNullParameter(null, "adapter");
            throw null;
         } else {
            // MenuItemViewFactory gives the row view itself the title id, and findViewById also
            // matches the view it is called on, so titleView is the row view.
            View title = itemView.findViewById(com.lifetimevpn.secure.R.id.title);
            Intrinsics.checkNotNullExpressionValue(title, "findViewById(id)");
            this.titleView = (TextView)title;

            final class ItemClickAction extends Lambda implements Function1 {
               ItemClickAction() {
                  super(1);
               }

               @Override
               public Object invoke(Object clicked) {
                  // The position is read at click time because the holder moves between rows as it
                  // is recycled. NO_POSITION, e.g. while the holder is being removed, is ignored.
                  int position = MenuAdapter.MenuViewHolder.this.getAdapterPosition();
                  if(position != RecyclerView.NO_POSITION) {
                     // The listener gets a position, not a MenuItem, so it must look the item up
                     // in the same list.
                     adapter.listener.onItemSelected(position);
                  }

                  return Unit.INSTANCE;
               }
            }

            ItemClickAction onItemClick = new ItemClickAction();
            // ViewClickListener throws if the action returns null; returning Unit meets that.
            itemView.setOnClickListener(new ViewClickListener(onItemClick));
         }
      }
   }

   public interface ItemSelectListener {
      void onItemSelected(int position);
   }

   /**
    * Builds one menu row: a single text view that is both the clickable row and its title, with
    * the icon drawn beside the text.
    */
   public static final class MenuItemViewFactory implements AnkoComponent<ViewGroup> {
      @Override
      public View createView(AnkoContext<? extends ViewGroup> ui) {
         if(ui == null) {
            Intrinsics.checkNotNullParameter(null, "ui");
            throw null;
         } else {
            if(ui == null) {
               Intrinsics.checkNotNullParameter(null, "manager");
               throw null;
            } else {
               Context ctx;
               // Resolves the context as Anko does: a ViewGroup gives its own context, an
               // AnkoContext gives its ctx, and anything else throws AnkoException.
               if(ui instanceof ViewGroup) {
                  ctx = ((ViewGroup)ui).getContext();
                  Intrinsics.checkNotNullExpressionValue(ctx, "manager.context");
               } else {
                  if(!(ui instanceof AnkoContext)) {
                     throw new AnkoException(ui + " is the wrong parent");
                  }

                  ctx = ((AnkoContextImpl)ui).getCtx();
               }

               if(ctx == null) {
                  Intrinsics.checkNotNullParameter(null, "ctx");
                  throw null;
               } else {
                  // reuse the context when it already carries the menu item theme
                  Context themedContext = !(ctx instanceof AnkoContextThemeWrapper)
                        || ((AnkoContextThemeWrapper)ctx).theme != com.lifetimevpn.secure.R.style.MenuItem
                        ? new AnkoContextThemeWrapper(ctx, com.lifetimevpn.secure.R.style.MenuItem) : ctx;

                  // Built on the MenuItem-themed context so that style's attributes apply to the
                  // row.
                  AppCompatTextView textView = new AppCompatTextView(themedContext);
                  // The row spans the width and grows with its text.
                  textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                  textView.setId(com.lifetimevpn.secure.R.id.title);
                  Context textContext = textView.getContext();
                  Intrinsics.checkNotNullExpressionValue(textContext, "context");
                  // A minimum height of dip 64 with vertical centring keeps a one-line title in
                  // the middle of a tall row.
                  textView.setMinHeight(ViewUtils.dip(textContext, 64));
                  textView.setGravity(Gravity.CENTER_VERTICAL);
                  textContext = textView.getContext();
                  Intrinsics.checkNotNullExpressionValue(textContext, "context");
                  // The same dip 16 is used for left padding, right padding and the gap between
                  // icon and text.
                  ViewUtils.setLeftPadding(textView, ViewUtils.dip(textContext, 16));
                  textContext = textView.getContext();
                  Intrinsics.checkNotNullExpressionValue(textContext, "context");
                  ViewUtils.setRightPadding(textView, ViewUtils.dip(textContext, 16));
                  textContext = textView.getContext();
                  Intrinsics.checkNotNullExpressionValue(textContext, "context");
                  textView.setCompoundDrawablePadding(ViewUtils.dip(textContext, 16));
                  textView.setBackgroundResource(com.lifetimevpn.secure.R.drawable.clickable_background);
                  if(ui == null) {
                     Intrinsics.checkNotNullParameter(null, "manager");
                     throw null;
                  } else {
                     // Adds the row to its Anko parent, which must be a ViewGroup or an
                     // AnkoContext, then returns the row.
                     if(ui instanceof ViewGroup) {
                        ((ViewGroup)ui).addView(textView);
                     } else {
                        if(!(ui instanceof AnkoContext)) {
                           throw new AnkoException(ui + " is the wrong parent");
                        }

                        ui.addView(textView, null);
                     }

                     return textView;
                  }
               }
            }
         }
      }
   }
}
