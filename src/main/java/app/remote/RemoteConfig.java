package app.remote;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import java.io.IOException;

import org.jetbrains.anko.AnkoLogger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q.b0;
import q.c0;
import q.d0;
import q.e0;
import q.f0;

import app.main.core.tasks.scheduler.TaskScheduler;
import kotlin.Pair;
import app.strings.StringDecoder;

/**
 * Stateless singleton. Each call reads the default shared preferences again, so values written by
 * one call are visible to the next.
 */
public final class RemoteConfig implements AnkoLogger {
    public static final RemoteConfig INSTANCE = new RemoteConfig();

    public final String getBaseUrl() {
        String baseUrl = g.g.e.p.i_2.a()
                                     .a(StringDecoder.decodeString(88));
        o.v.c.i_2.a(baseUrl, StringDecoder.decodeString(89));
        return baseUrl;
    }

    /**
     * Throws NullPointerException for a null context. Every other failure ends silently or is
     * reported internally.
     */
    public final void fetchConfig(Context context) {
        if (context == null) {
            o.v.c.i_2.a(StringDecoder.decodeString(135));
            throw null;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        o.v.c.i_2.a(preferences, StringDecoder.decodeString(136));
        String firstValue = preferences.getString(StringDecoder.decodeString(137), StringDecoder.decodeString(138));
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        o.v.c.i_2.a(preferences, StringDecoder.decodeString(139));
        d0 body = ViewUtils.formBody(new Pair[]{new Pair<>(StringDecoder.decodeString(142), firstValue), new Pair<>(StringDecoder.decodeString(143), preferences.getString(StringDecoder.decodeString(140), StringDecoder.decodeString(141))), new Pair<>(StringDecoder.decodeString(144), StringDecoder.decodeString(145))});
        c0.a builder = new c0.a();
        builder.b(getBaseUrl() + StringDecoder.decodeString(146));
        builder.a(body);
        c0 request = builder.a();
        e0 response;
        try {
            q.e call = ViewUtils.httpClient(context).a(request);
            response = ((b0) call).b();
        } catch (IOException ex) {
            // A network failure leaves the stored preferences unchanged.
            return;
        }
        f0 responseBody;
        // A failed check or an empty body returns without touching preferences.
        if ((!response.v()) || (responseBody = response.g_4) == null) {
            if (response.g_4 != null) {
                response.g_4.close();
            }
            return;
        }
        try {
            JSONObject json = new JSONObject(responseBody.J());
            JSONObject payload;
            try {
                payload = json.getJSONObject(StringDecoder.decodeString(147));
                o.v.c.i_2.a(payload, StringDecoder.decodeString(148));
            } catch (JSONException exception) {
                // Without a payload object, a status field equal to the fixed value turns the
                // server's message into a reported RuntimeException. Any other shape reports the
                // parse exception itself. Nothing is stored in either case.
                if (o.v.c.i_2.a((Object) json.optString(StringDecoder.decodeString(149)), (Object) StringDecoder.decodeString(150))) {
                    String message = json.optString(StringDecoder.decodeString(151));
                    g.f.a.a.a(new RuntimeException(message));
                } else {
                    g.f.a.a.a(exception);
                }
                return;
            }
            SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            o.v.c.i_2.a(defaultPreferences, StringDecoder.decodeString(152));
            SharedPreferences.Editor editor = defaultPreferences.edit();
            o.v.c.i_2.a(editor, StringDecoder.decodeString(153));
            // All three getString calls run before apply(). A missing key throws to the outer
            // catch, so the three values are saved together or not at all.
            editor.putString(StringDecoder.decodeString(154), payload.getString(StringDecoder.decodeString(155)));
            editor.putString(StringDecoder.decodeString(156), payload.getString(StringDecoder.decodeString(157)));
            editor.putString(StringDecoder.decodeString(158), payload.getString(StringDecoder.decodeString(159)));
            editor.apply();
            if (payload.has(StringDecoder.decodeString(160))) {
                JSONObject nested = payload.getJSONObject(StringDecoder.decodeString(161));
                JSONArray items = nested.getJSONArray(StringDecoder.decodeString(162));
                o.v.c.i_2.a(items, StringDecoder.decodeString(163));

                if (context == null) {
                    o.v.c.i_2.a(StringDecoder.decodeString(164));
                    throw null;
                } else if (items == null) {
                    o.v.c.i_2.a(StringDecoder.decodeString(165));
                    throw null;
                } else {
                    // The refresh is queued only after the preference edit has been applied.
                    TaskScheduler.getInstance(context)
                                 .enqueue(new ServerTableRefresher(items));
                }
            }
        } catch (Exception ex) {
            g.f.a.a.a(ex);
        }
    }

    /**
     * Returns null if the request, parsing or URI building fails. Throws NullPointerException for
     * a null context or link.
     */
    public final Uri buildDeepLink(Context context, String deepLink) {
        if (context == null) {
            o.v.c.i_2.a(StringDecoder.decodeString(90));
            throw null;
        } else if (deepLink == null) {
            o.v.c.i_2.a(StringDecoder.decodeString(91));
            throw null;
        } else {
            j.q.a.a.a(context)
                         .a(new Intent(StringDecoder.decodeString(92)));
            SharedPreferences firstPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            o.v.c.i_2.a(firstPreferences, StringDecoder.decodeString(93));
            String firstValue = firstPreferences.getString(StringDecoder.decodeString(94), StringDecoder.decodeString(95));
            SharedPreferences secondPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            o.v.c.i_2.a(secondPreferences, StringDecoder.decodeString(96));
            String secondValue = secondPreferences.getString(StringDecoder.decodeString(97), StringDecoder.decodeString(98));
            d0 body = ViewUtils.formBody(new Pair[]{new Pair<>(StringDecoder.decodeString(99), firstValue), new Pair<>(StringDecoder.decodeString(100), secondValue), new Pair<>(StringDecoder.decodeString(101), StringDecoder.decodeString(102))});
            c0.a builder = new c0.a();
            builder.b(getBaseUrl() + StringDecoder.decodeString(103));
            builder.a(body);
            c0 request = builder.a();
            Uri uri = null;
            try {
                q.e call = ViewUtils.httpClient(context).a(request);
                // The response status is not checked here. A body without the two expected fields
                // fails in getLong or getString and yields null.
                f0 responseBody = ((b0) call).b().g_4;
                if (responseBody != null) {
                    String responseText = responseBody.J();
                    if (responseText != null) {
                        JSONObject json = new JSONObject(responseText);
                        long returnedNumber = json.getLong(StringDecoder.decodeString(104));
                        String returnedText = json.getString(StringDecoder.decodeString(105));
                        String baseUrl = g.g.e.p.i_2.a()
                                                     .a(StringDecoder.decodeString(88));
                        o.v.c.i_2.a(baseUrl, StringDecoder.decodeString(89));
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
            j.q.a.a.a(context)
                         .a(new Intent(StringDecoder.decodeString(111)));

            return uri;
        }
    }
}
