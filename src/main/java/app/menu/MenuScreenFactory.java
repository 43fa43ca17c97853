/*
 * Builds the menu screen in code with Anko: a vertical linear layout holding a RecyclerView of
 * menu rows, with a button below it. The list takes all the height the button leaves through
 * weight 1, is padded, draws menu_divider between rows and gets a vertical LinearLayoutManager; no
 * adapter is set here. The button, labelled with the disable_ads string, runs DisableAdsAction,
 * which reaches the MenuFragment owning the Anko context, so createView needs an AnkoContextImpl
 * owned by that fragment. The finished layout is attached to the Anko context last and returned.
 */
package app.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lifetimevpn.secure.R;

import app.remote.ViewUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.$$Anko$Factories$CustomViews;
import org.jetbrains.anko.internals.AnkoInternals.AnkoContextThemeWrapper;
import org.jetbrains.anko.recyclerview.v7.$$Anko$Factories$RecyclerviewV7ViewGroup;
import org.jetbrains.anko.AnkoComponent;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.AnkoException;
import org.jetbrains.anko._LinearLayout;
import org.jetbrains.anko.recyclerview.v7._RecyclerView;
import org.jetbrains.anko.CustomLayoutPropertiesKt;

/**
 * Holds no state; each createView call builds a new view tree.
 */
public final class MenuScreenFactory implements AnkoComponent {
   @Override
   public View createView(AnkoContext ui) {
      // A null ui throws before any view is built.
      if(ui == null) {
         Intrinsics.checkNotNullParameter(null, "ui");
         throw null;
      } else {
         // Anko's factory that makes its vertical _LinearLayout from a context.
         Function1<Context, _LinearLayout> containerFactory = $$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
         if(ui == null) {
            Intrinsics.checkNotNullParameter(null, "manager");
            throw null;
         } else {
            Context parentContext;
            // Resolves the context as Anko does: a ViewGroup gives its own context, an AnkoContext
            // gives its ctx, and anything else throws AnkoException. The same pattern repeats for
            // the container below.
            if(ui instanceof ViewGroup) {
               parentContext = ((ViewGroup)ui).getContext();
               Intrinsics.checkNotNullExpressionValue(parentContext, "manager.context");
            } else {
               if(!(ui instanceof AnkoContext)) {
                  throw new AnkoException(ui + " is the wrong parent");
               }

               parentContext = ((AnkoContextImpl)ui).getCtx();
            }

            if(parentContext == null) {
               Intrinsics.checkNotNullParameter(null, "ctx");
               throw null;
            } else {
               // containerView is kept separately because it is the root that is attached to the
               // Anko context and returned at the end.
               View containerView = containerFactory.invoke(parentContext);
               _LinearLayout container = (_LinearLayout)containerView;
               container.setId(R.id.banner_container);
               // The list is created from the container's context, so it sees the same theme as
               // the layout it lives in.
               Function1<Context, _RecyclerView> itemsFactory = $$Anko$Factories$RecyclerviewV7ViewGroup.INSTANCE.getRECYCLER_VIEW();
               if(container == null) {
                  Intrinsics.checkNotNullParameter(null, "manager");
                  throw null;
               } else {
                  Context containerContext;
                  if(container instanceof ViewGroup) {
                     containerContext = container.getContext();
                     Intrinsics.checkNotNullExpressionValue(containerContext, "manager.context");
                  } else {
                     if(!(container instanceof AnkoContext)) {
                        throw new AnkoException(container + " is the wrong parent");
                     }

                     containerContext = ((AnkoContextImpl)(Object)container).getCtx();
                  }

                  if(containerContext == null) {
                     Intrinsics.checkNotNullParameter(null, "ctx");
                     throw null;
                  } else {
                     View itemsView = itemsFactory.invoke(containerContext);
                     _RecyclerView itemsList = (_RecyclerView)itemsView;
                     // The items id lets code holding the root reach the list through
                     // findViewById.
                     itemsList.setId(R.id.items);
                     Context itemsViewContext = itemsList.getContext();
                     Intrinsics.checkNotNullExpressionValue(itemsViewContext, "context");
                     // Padding is dip 16 on every side, and clipToPadding is off, so rows scroll
                     // through the padded edge instead of being cut off at it.
                     ViewUtils.setPadding(itemsList, ViewUtils.dip(itemsViewContext, 16));
                     itemsList.setClipToPadding(false);
                     // The cast fails for any AnkoContext that is not an AnkoContextImpl, so
                     // callers must pass that implementation.
                     AnkoContextImpl uiImpl = (AnkoContextImpl)ui;
                     // The layout manager is built with the Anko context's ctx and uses
                     // LinearLayoutManager's default vertical orientation, matching the VERTICAL
                     // divider below.
                     itemsList.setLayoutManager(new LinearLayoutManager(uiImpl.getCtx()));
                     // The decoration's drawable is replaced with menu_divider, so the theme's
                     // default list divider is not used.
                     DividerItemDecoration itemDecorator = new DividerItemDecoration(itemsList.getContext(), DividerItemDecoration.VERTICAL);
                     Drawable divider = AppCompatResources.getDrawable(uiImpl.getCtx(), R.drawable.menu_divider);
                     // menu_divider must resolve: a null drawable throws here and no screen is
                     // built.
                     if(divider == null) {
                        Intrinsics.throwNpe();
                        throw null;
                     } else {
                        itemDecorator.setDrawable(divider);
                        itemsList.addItemDecoration(itemDecorator);
                        if(container == null) {
                           Intrinsics.checkNotNullParameter(null, "manager");
                           throw null;
                        } else if(itemsView == null) {
                           Intrinsics.checkNotNullParameter(null, "view");
                           throw null;
                        } else {
                           // The list is added first, so it sits above the button in the vertical
                           // layout.
                           if(container instanceof ViewGroup) {
                              container.addView(itemsView);
                           } else {
                              if(!(container instanceof AnkoContext)) {
                                 throw new AnkoException(container + " is the wrong parent");
                              }

                              container.addView(itemsView, null);
                           }

                           // Height is 0 with weight 1. In a vertical
                           // layout the list takes all the height the button does not use.
                           LinearLayout.LayoutParams itemsParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                           itemsParams.weight = 1.0F;
                           // Params are set after addView, so they replace whatever the add gave
                           // the list.
                           itemsView.setLayoutParams(itemsParams);
                           if(container == null) {
                              Intrinsics.checkNotNullParameter(null, "manager");
                              throw null;
                           } else {
                              Context baseContext;
                              if(container instanceof ViewGroup) {
                                 // The button's context is resolved from the container again, in
                                 // the same way as the list's.
                                 baseContext = container.getContext();
                                 Intrinsics.checkNotNullExpressionValue(baseContext, "manager.context");
                              } else {
                                 if(!(container instanceof AnkoContext)) {
                                    throw new AnkoException(container + " is the wrong parent");
                                 }

                                 baseContext = ((AnkoContextImpl)(Object)container).getCtx();
                              }

                              if(baseContext == null) {
                                 Intrinsics.checkNotNullParameter(null, "ctx");
                                 throw null;
                              } else {
                                 // reuse the context when it already carries the button theme
                                 Context buttonContext = baseContext instanceof AnkoContextThemeWrapper
                                       && ((AnkoContextThemeWrapper)baseContext).theme == R.style.SignInButton
                                       ? baseContext : new AnkoContextThemeWrapper(baseContext, R.style.SignInButton);

                                 // Built on the SignInButton-themed context so that style's
                                 // attributes reach the button.
                                 AppCompatButton button = new AppCompatButton(buttonContext);
                                 // Uses the platform button1 id, so the button can be found by
                                 // that id.
                                 button.setId(android.R.id.button1);
                                 // The action holds the Anko context and reads its owner only when
                                 // clicked, so the owner must be a MenuFragment at the time of any
                                 // click, not at build time.
                                 DisableAdsAction action = new DisableAdsAction(ui);
                                 button.setOnClickListener(new ActionClickListener(action));
                                 Context minHeightContext = button.getContext();
                                 Intrinsics.checkNotNullExpressionValue(minHeightContext, "context");
                                 // The button is at least dip 48 tall and dip 180 wide, whatever
                                 // the label length.
                                 button.setMinHeight(ViewUtils.dip(minHeightContext, 48));
                                 Context minWidthContext = button.getContext();
                                 Intrinsics.checkNotNullExpressionValue(minWidthContext, "context");
                                 button.setMinWidth(ViewUtils.dip(minWidthContext, 180));
                                 button.setText(R.string.disable_ads);
                                 // Set after construction, this background replaces any background
                                 // the SignInButton theme gives.
                                 button.setBackgroundResource(R.drawable.btn_sign_in);
                                 if(container == null) {
                                    Intrinsics.checkNotNullParameter(null, "manager");
                                    throw null;
                                 } else {
                                    if(container instanceof ViewGroup) {
                                       // Added after the list, so it is the bottom child of the
                                       // container.
                                       container.addView(button);
                                    } else {
                                       if(!(container instanceof AnkoContext)) {
                                          throw new AnkoException(container + " is the wrong parent");
                                       }

                                       container.addView(button, null);
                                    }

                                    // The button wraps its content and is centred across the
                                    // container's width.
                                    LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    // Centred horizontally; in a vertical layout this gravity
                                    // places the button within the container's width only.
                                    buttonParams.gravity = Gravity.CENTER_HORIZONTAL;
                                    Context bottomMarginContext = container.getContext();
                                    Intrinsics.checkNotNullExpressionValue(bottomMarginContext, "context");
                                    // The bottom margin is set before the setHorizontalMargin call with dip 8,
                                    // and both run before the params are applied to the button.
                                    buttonParams.bottomMargin = ViewUtils.dip(bottomMarginContext, 16);
                                    Context marginContext = container.getContext();
                                    Intrinsics.checkNotNullExpressionValue(marginContext, "context");
                                    // A margin of dip 8 goes on the left and right, keeping the
                                    // button off the container edges when its width nears the
                                    // container's.
                                    CustomLayoutPropertiesKt.setHorizontalMargin(buttonParams, ViewUtils.dip(marginContext, 8));
                                    // Applying the params after addView replaces the defaults, so
                                    // the centring and margins take effect.
                                    button.setLayoutParams(buttonParams);
                                    if(ui == null) {
                                       Intrinsics.checkNotNullParameter(null, "manager");
                                       throw null;
                                    } else if(containerView == null) {
                                       Intrinsics.checkNotNullParameter(null, "view");
                                       throw null;
                                    } else {
                                       // The root is attached to the Anko context only after every
                                       // child and its params are in place, and is then returned
                                       // as the screen's view.
                                       if(ui instanceof ViewGroup) {
                                          ((ViewGroup)ui).addView(containerView);
                                       } else {
                                          if(!(ui instanceof AnkoContext)) {
                                             throw new AnkoException(ui + " is the wrong parent");
                                          }

                                          ui.addView(containerView, null);
                                       }

                                       return containerView;
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }
}
