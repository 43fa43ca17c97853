/*
 * Builds the help screen in code with Anko view factories: a RelativeLayout root holding a web
 * view with JavaScript enabled, a toolbar with a title, and a thin shadow strip under the toolbar.
 * The fragment is passed as owner of the AnkoContext, and onCreateView reads that owner back as a
 * TicketView to decide what the web view shows. Because showsKnowledgeBase returns true here, the
 * knowledge base page under the remote-config server_url is loaded. On tablets the toolbar and
 * shadow are hidden and the web view falls back to the top of the layout.
 */
package com.ellevan.secure.ui.help;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lifetimevpn.secure.R;
import com.ellevan.secure.ui.base.BaseFragment;

import app.remote.ViewUtils;
import app.ui.ticket.ProgressChromeClient;
import app.ui.ticket.SubmitTicketAction;
import app.ui.ticket.SupportClickListener;
import app.ui.ticket.TicketView;

import kotlin.jvm.functions.Function1;

import java.util.HashMap;

import org.jetbrains.anko.$$Anko$Factories$Sdk27View;
import org.jetbrains.anko.$$Anko$Factories$Sdk27ViewGroup;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.appcompat.v7._Toolbar;
import org.jetbrains.anko.internals.AnkoInternals.AnkoContextThemeWrapper;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.AnkoLogger;
import org.jetbrains.anko.AsyncKt;
import org.jetbrains.anko._RelativeLayout;
import org.jetbrains.anko.appcompat.v7.$$Anko$Factories$AppcompatV7ViewGroup;

/**
 * Shows the help knowledge base in a web view below a toolbar.
 */
public final class HelpFragment extends BaseFragment implements AnkoLogger, TicketView {

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container,
							 Bundle savedInstanceState) {

		// The fragment is the owner, which the TicketView casts further down rely on; false keeps
		// Anko from setting the built view as an activity's content view.
		AnkoContext ui = AnkoContext.Companion.create(requireContext(), this, false);
		Function1<Context, _RelativeLayout> layoutFactory = $$Anko$Factories$Sdk27ViewGroup.INSTANCE.getRELATIVE_LAYOUT();
		// The result of this test decides both which context the root is built with and how the
		// root is attached at the end; the later cast to AnkoContextImpl assumes the non-ViewGroup
		// case.
		boolean uiIsViewGroup = ui instanceof ViewGroup;
		Context uiContext;
		if (uiIsViewGroup) {
			uiContext = ((ViewGroup) ui).getContext();
		} else {
			uiContext = ((AnkoContextImpl) ui).getCtx();
		}
		View rootView = layoutFactory.invoke(uiContext);
		_RelativeLayout layout = (_RelativeLayout) rootView;
		// The root fills its parent in both directions.
		layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		Function1<Context, WebView> webViewFactory = $$Anko$Factories$Sdk27View.INSTANCE.getWEB_VIEW();
		View webViewView = webViewFactory.invoke(layout.getContext());
		WebView webView = (WebView) webViewView;
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this web view instead of handing URLs
		// to another app; ProgressChromeClient receives the page-progress callbacks.
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new ProgressChromeClient());
		AnkoContextImpl uiImpl = (AnkoContextImpl) ui;
		// The owner is this fragment, so showsKnowledgeBase is true and the knowledge base branch
		// is taken; the async ticket branch runs only for an owner answering false. The page is
		// the server_url value followed by /index.php?rp=/knowledgebase.
		if (((TicketView) uiImpl.getOwner()).showsKnowledgeBase()) {
			webView.loadUrl(((TicketView) uiImpl.getOwner()).getUrl() + "/index.php?rp=/knowledgebase");
		} else {
			// The default variant of doAsync fills in the omitted exception handler, and
			// SubmitTicketAction runs off the main thread with the web view as receiver.
			AsyncKt.doAsync$default(webView, null, new SubmitTicketAction(webView, ui), 1, null);
		}
		layout.addView(webViewView);
		// The BELOW rule refers to the toolbar by id, which RelativeLayout resolves at layout
		// time, so the toolbar may be added later.
		RelativeLayout.LayoutParams webViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		webViewParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
		// When the toolbar anchor is GONE, alignWithParent makes RelativeLayout use the parent's
		// edge instead, so on tablets the web view starts at the top of the layout.
		webViewParams.alignWithParent = true;
		webView.setLayoutParams(webViewParams);

		Function1<Context, _Toolbar> toolbarFactory = $$Anko$Factories$AppcompatV7ViewGroup.INSTANCE.getTOOLBAR();
		View toolbarView = toolbarFactory.invoke(layout.getContext());
		_Toolbar toolbar = (_Toolbar) toolbarView;
		// This id must match the one named in the web view and shadow BELOW rules, or both lose
		// their anchor.
		toolbar.setId(R.id.toolbar);
		toolbar.setBackgroundResource(R.drawable.toolbar_background);
		toolbar.setNavigationIcon(R.drawable.ic_menu_24dp);
		toolbar.setNavigationOnClickListener(new SupportClickListener(ui));
		Context toolbarContext = toolbar.getContext();
		// Wrap the context with the title style unless it already carries it
		Context titleContext = !(toolbarContext instanceof AnkoContextThemeWrapper)
				|| ((AnkoContextThemeWrapper) toolbarContext).theme != R.style.ToolbarTitle
				? new AnkoContextThemeWrapper(toolbarContext, R.style.ToolbarTitle) : toolbarContext;
		TextView title = new AppCompatTextView(titleContext);
		title.setText(R.string.help);
		toolbar.addView(title);
		// GONE rather than INVISIBLE, so the hidden toolbar takes no space and the web view's
		// parent fallback applies.
		toolbar.setVisibility(ViewUtils.isTablet(uiImpl.getCtx()) ? View.GONE : View.VISIBLE);
		layout.addView(toolbarView);
		RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// With left, right and top rules the toolbar spans the full width at the top, even though
		// its width is WRAP_CONTENT.
		toolbarParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		toolbarParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		toolbarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		toolbar.setLayoutParams(toolbarParams);

		Function1<Context, View> shadowFactory = $$Anko$Factories$Sdk27View.INSTANCE.getVIEW();
		View shadow = shadowFactory.invoke(layout.getContext());
		ViewUtils.setBackground(shadow, R.drawable.toolbar_shadow);
		shadow.setVisibility(ViewUtils.isTablet(uiImpl.getCtx()) ? View.GONE : View.VISIBLE);
		layout.addView(shadow);
		Context shadowContext = layout.getContext();
		// A 3 dp height in pixels; with MATCH_PARENT width the strip spans the layout directly
		// under the toolbar.
		int shadowHeight = ViewUtils.dpToPx(shadowContext, 3);
		RelativeLayout.LayoutParams shadowParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, shadowHeight);
		shadowParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
		shadow.setLayoutParams(shadowParams);

		// Attaches the root in the same way its context was chosen above; the same root is
		// returned as the fragment's view.
		if (uiIsViewGroup) {
			((ViewGroup) ui).addView(rootView);
		} else {
			ui.addView(rootView, null);
		}
		return rootView;
	}

	@Override
	public void clearViewCache() {
		HashMap hashMap = this.viewCache;
		if (hashMap != null) {
			hashMap.clear();
		}
	}

	@Override
	public void close() {
		// Closing the ticket view returns to the main screen through the base fragment's
		// reloadMain.
		reloadMain();
	}

	@Override
	public boolean showsKnowledgeBase() {
		return true;
	}

	@Override
	public String getUrl() {
		// Read from the remote config singleton on every call, so the value is whatever config is
		// active at that moment.
		return FirebaseRemoteConfig.getInstance().getString("server_url");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearViewCache();
	}

	public HashMap viewCache;
}
