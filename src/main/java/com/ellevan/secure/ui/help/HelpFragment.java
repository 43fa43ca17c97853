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

import s.a.a.c;
import s.a.a.g_2;
import s.a.a.i_2;
import s.a.a.j_2;
import s.a.a.t_2;
import s.a.a.x.a.a;

/**
 * Shows the help knowledge base in a web view below a toolbar.
 */
public final class HelpFragment extends BaseFragment implements i_2, TicketView {

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container,
							 Bundle savedInstanceState) {

		s.a.a.AnkoContext ui = s.a.a.f.a.a(s.a.a.f.w, requireContext(), this, false, 4);
		Function1<Context, t_2> layoutFactory = c.h.d();
		// This single check decides both where the context comes from and how the root view is
		// attached at the end.
		boolean uiIsViewGroup = ui instanceof ViewGroup;
		Context uiContext;
		if (uiIsViewGroup) {
			uiContext = ((ViewGroup) ui).getContext();
		} else {
			uiContext = ((g_2) ui).b;
		}
		View rootView = layoutFactory.invoke(uiContext);
		t_2 layout = (t_2) rootView;
		// The root fills its parent in both directions.
		layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		Function1<Context, WebView> webViewFactory = s.a.a.b.i.h();
		View webViewView = webViewFactory.invoke(layout.getContext());
		WebView webView = (WebView) webViewView;
		WebSettings settings = webView.getSettings();
		// The plain WebViewClient keeps link navigation inside this WebView instead of handing it
		// to another app.
		settings.setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new ProgressChromeClient());
		g_2 uiImpl = (g_2) ui;
		// The knowledge base path is appended to whatever getUrl returns. Otherwise the web view
		// goes to SubmitTicketAction and nothing is loaded here.
		if (((TicketView) uiImpl.c).isLoading()) {
			webView.loadUrl(((TicketView) uiImpl.c).getUrl() + "/index.php?rp=/knowledgebase");
		} else {
			j_2.a(webView, null, new SubmitTicketAction(webView, ui), 1);
		}
		layout.addView(webViewView);
		// The BELOW rule refers to the toolbar by id, which RelativeLayout resolves at layout
		// time, so the toolbar may be added later.
		RelativeLayout.LayoutParams webViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		webViewParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
		// When the toolbar is GONE on tablets, the web view falls back to aligning with the parent
		// top.
		webViewParams.alignWithParent = true;
		webView.setLayoutParams(webViewParams);

		Function1<Context, s.a.a.x.a.b> toolbarFactory = a.b.a();
		View toolbarView = toolbarFactory.invoke(layout.getContext());
		s.a.a.x.a.b toolbar = (s.a.a.x.a.b) toolbarView;
		// This id must match the BELOW rules of the web view and the shadow.
		toolbar.setId(R.id.toolbar);
		toolbar.setBackgroundResource(R.drawable.toolbar_background);
		toolbar.setNavigationIcon(R.drawable.ic_menu_24dp);
		toolbar.setNavigationOnClickListener(new SupportClickListener(ui));
		Context toolbarContext = toolbar.getContext();
		// Wrap the context with the title style unless it already carries it
		Context titleContext = !(toolbarContext instanceof s.a.a.c0.a.a_2)
				|| ((s.a.a.c0.a.a_2) toolbarContext).a != R.style.ToolbarTitle
				? new s.a.a.c0.a.a_2(toolbarContext, R.style.ToolbarTitle) : toolbarContext;
		TextView title = new AppCompatTextView(titleContext);
		title.setText(R.string.help);
		toolbar.addView(title);
		// The toolbar and its shadow are shown only on non-tablet screens.
		toolbar.setVisibility(ViewUtils.isTablet(uiImpl.b) ? View.GONE : View.VISIBLE);
		layout.addView(toolbarView);
		RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		toolbarParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		toolbarParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		toolbarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		toolbar.setLayoutParams(toolbarParams);

		Function1<Context, View> shadowFactory = s.a.a.b.i.g();
		View shadow = shadowFactory.invoke(layout.getContext());
		ViewUtils.setBackground(shadow, R.drawable.toolbar_shadow);
		shadow.setVisibility(ViewUtils.isTablet(uiImpl.b) ? View.GONE : View.VISIBLE);
		layout.addView(shadow);
		Context shadowContext = layout.getContext();
		// The shadow is a full-width strip 3 dp high, placed directly under the toolbar.
		int shadowHeight = ViewUtils.dpToPx(shadowContext, 3);
		RelativeLayout.LayoutParams shadowParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, shadowHeight);
		shadowParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
		shadow.setLayoutParams(shadowParams);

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
		reloadMain();
	}

	@Override
	public boolean isLoading() {
		// Always true.
		return true;
	}

	@Override
	public String getUrl() {
		// The base URL is read from the Remote Config key "server_url" on every call.
		return FirebaseRemoteConfig.getInstance().getString("server_url");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearViewCache();
	}

	public HashMap viewCache;
}
