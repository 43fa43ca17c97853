package app.remote;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.IOException;

import org.jetbrains.anko.AnkoLogger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.main.core.tasks.scheduler.TaskScheduler;
import kotlin.Pair;
import app.strings.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton. Each call reads the default shared preferences again, so values written by
 * one call are visible to the next.
 */
public final class RemoteConfig implements AnkoLogger {
    public static final RemoteConfig INSTANCE = new RemoteConfig();

    public final String getBaseUrl() {
        String baseUrl = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
                                     .getString(StringDecoder.decodeString(88));
        Intrinsics.checkNotNullExpressionValue(baseUrl, StringDecoder.decodeString(89));
        return baseUrl;
    }

    /**
     * Throws NullPointerException for a null context. Every other failure ends silently or is
     * reported internally.
     */
    public final void fetchConfig(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, StringDecoder.decodeString(135));
            throw null;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(preferences, StringDecoder.decodeString(136));
        String firstValue = preferences.getString(StringDecoder.decodeString(137), StringDecoder.decodeString(138));
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(preferences, StringDecoder.decodeString(139));
        RequestBody body = ViewUtils.formBody(new Pair[]{new Pair<>(StringDecoder.decodeString(142), firstValue), new Pair<>(StringDecoder.decodeString(143), preferences.getString(StringDecoder.decodeString(140), StringDecoder.decodeString(141))), new Pair<>(StringDecoder.decodeString(144), StringDecoder.decodeString(145))});
        Request.Builder builder = new Request.Builder();
        builder.url(getBaseUrl() + StringDecoder.decodeString(146));
        builder.post(body);
        Request request = builder.build();
        Response response;
        try {
            Call call = ViewUtils.httpClient(context).newCall(request);
            response = call.execute();
        } catch (IOException ex) {
            // A network failure leaves the stored preferences unchanged.
            return;
        }
        ResponseBody responseBody;
        // A failed check or an empty body returns without touching preferences.
        if ((!response.isSuccessful()) || (responseBody = response.body()) == null) {
            if (response.body() != null) {
                response.body().close();
            }
            return;
        }
        try {
            JSONObject json = new JSONObject(responseBody.string());
            JSONObject payload;
            try {
                payload = json.getJSONObject(StringDecoder.decodeString(147));
                Intrinsics.checkNotNullExpressionValue(payload, StringDecoder.decodeString(148));
            } catch (JSONException exception) {
                // Without a payload object, a status field equal to the fixed value turns the
                // server's message into a reported RuntimeException. Any other shape reports the
                // parse exception itself. Nothing is stored in either case.
                if (Intrinsics.areEqual(json.optString(StringDecoder.decodeString(149)), StringDecoder.decodeString(150))) {
                    String message = json.optString(StringDecoder.decodeString(151));
                    com.crashlytics.android.Crashlytics.logException(new RuntimeException(message));
                } else {
                    com.crashlytics.android.Crashlytics.logException(exception);
                }
                return;
            }
            SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            Intrinsics.checkNotNullExpressionValue(defaultPreferences, StringDecoder.decodeString(152));
            SharedPreferences.Editor editor = defaultPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, StringDecoder.decodeString(153));
            // All three getString calls run before apply(). A missing key throws to the outer
            // catch, so the three values are saved together or not at all.
            editor.putString(StringDecoder.decodeString(154), payload.getString(StringDecoder.decodeString(155)));
            editor.putString(StringDecoder.decodeString(156), payload.getString(StringDecoder.decodeString(157)));
            editor.putString(StringDecoder.decodeString(158), payload.getString(StringDecoder.decodeString(159)));
            editor.apply();
            if (payload.has(StringDecoder.decodeString(160))) {
                JSONObject nested = payload.getJSONObject(StringDecoder.decodeString(161));
                JSONArray items = nested.getJSONArray(StringDecoder.decodeString(162));
                Intrinsics.checkNotNullExpressionValue(items, StringDecoder.decodeString(163));

                if (context == null) {
                    Intrinsics.checkNotNullParameter(null, StringDecoder.decodeString(164));
                    throw null;
                } else if (items == null) {
                    Intrinsics.checkNotNullParameter(null, StringDecoder.decodeString(165));
                    throw null;
                } else {
                    // The refresh is queued only after the preference edit has been applied.
                    TaskScheduler.getInstance(context)
                                 .enqueue(new ServerTableRefresher(items));
                }
            }
        } catch (Exception ex) {
            com.crashlytics.android.Crashlytics.logException(ex);
        }
    }

    /**
     * Returns null if the request, parsing or URI building fails. Throws NullPointerException for
     * a null context or link.
     */
    public final Uri buildDeepLink(Context context, String deepLink) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, StringDecoder.decodeString(90));
            throw null;
        } else if (deepLink == null) {
            Intrinsics.checkNotNullParameter(null, StringDecoder.decodeString(91));
            throw null;
        } else {
            LocalBroadcastManager.getInstance(context)
                         .sendBroadcast(new Intent(StringDecoder.decodeString(92)));
            SharedPreferences firstPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            Intrinsics.checkNotNullExpressionValue(firstPreferences, StringDecoder.decodeString(93));
            String firstValue = firstPreferences.getString(StringDecoder.decodeString(94), StringDecoder.decodeString(95));
            SharedPreferences secondPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            Intrinsics.checkNotNullExpressionValue(secondPreferences, StringDecoder.decodeString(96));
            String secondValue = secondPreferences.getString(StringDecoder.decodeString(97), StringDecoder.decodeString(98));
            RequestBody body = ViewUtils.formBody(new Pair[]{new Pair<>(StringDecoder.decodeString(99), firstValue), new Pair<>(StringDecoder.decodeString(100), secondValue), new Pair<>(StringDecoder.decodeString(101), StringDecoder.decodeString(102))});
            Request.Builder builder = new Request.Builder();
            builder.url(getBaseUrl() + StringDecoder.decodeString(103));
            builder.post(body);
            Request request = builder.build();
            Uri uri = null;
            try {
                Call call = ViewUtils.httpClient(context).newCall(request);
                // The response status is not checked here. A body without the two expected fields
                // fails in getLong or getString and yields null.
                ResponseBody responseBody = call.execute().body();
                if (responseBody != null) {
                    String responseText = responseBody.string();
                    if (responseText != null) {
                        JSONObject json = new JSONObject(responseText);
                        long returnedNumber = json.getLong(StringDecoder.decodeString(104));
                        String returnedText = json.getString(StringDecoder.decodeString(105));
                        String baseUrl = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
                                                     .getString(StringDecoder.decodeString(88));
                        Intrinsics.checkNotNullExpressionValue(baseUrl, StringDecoder.decodeString(89));
                        // Uri.Builder encodes each query value, so the deep link and the server
                        // text may contain reserved characters.
                        uri =
                                    Uri.parse(baseUrl + StringDecoder.decodeString(106)).buildUpon()
                                           .appendQueryParameter(StringDecoder.decodeString(107), firstValue)
                                           .appendQueryParameter(StringDecoder.decodeString(108), String.valueOf(returnedNumber))
                                           .appendQueryParameter(StringDecoder.decodeString(109), returnedText)
                                           .appendQueryParameter(StringDecoder.decodeString(110), deepLink)
                                           .build();
                    }
                }
            } catch (Exception ex) {
                // return null
                uri = null;
            }
            // This second intent is sent on every path after the first, whether the request
            // succeeded or not.
            LocalBroadcastManager.getInstance(context)
                         .sendBroadcast(new Intent(StringDecoder.decodeString(111)));

            return uri;
        }
    }
}
