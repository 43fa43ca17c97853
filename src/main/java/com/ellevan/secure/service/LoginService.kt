/*
 * Both public calls queue a task on one single-thread executor, so a sign-up and a login never
 * overlap and run in the order they were submitted. Each task first sends its own start broadcast,
 * then hands the form fields to post. post makes the blocking HTTP call and, on the paths that
 * return normally, ends with HIDE_LOADING followed by LOGIN_STATE; a 401 ends with HIDE_LOADING
 * followed by UNAUTHORIZED instead. The returned Future only lets a caller wait for or cancel the
 * task, because the outcome reaches the UI through the broadcasts alone.
 */
package com.ellevan.secure.service

import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.remote.formBody
import app.remote.httpClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Signs up and logs in at the backend (base URL: the remote config value "server_url"), one
 * request at a time, off the main thread. Progress and outcome go out as the local broadcasts
 * that VpnBroadcastReceiver handles. A successful answer keeps the e-mail and password in the
 * default preferences under "email" and "password".
 */
object LoginService {
    const val LOGIN_STATE_ACTION = "com.lifetimevpn.secureLOGIN_STATE"
    const val SHOW_LOADING_ACTION = "com.lifetimevpn.secure.SHOW_LOADING_ACTION"
    const val HIDE_LOADING_ACTION = "com.lifetimevpn.secure.HIDE_LOADING_ACTION"
    const val UNAUTHORIZED_ACTION = "com.lifetimevpn.secure.UNAUTHORIZED_ACTION"

    /**
     * The thread is a daemon, so a queued request never keeps the JVM alive on its own. Having a
     * single thread is what puts the requests one after another.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "LoginService").apply { isDaemon = true }
    }

    /** Logs in with an existing account; the receiver shows "signing in" meanwhile. */
    fun login(context: Context, email: String, password: String): Future<*> {
        // Only the application context is captured, because the task may run after the calling
        // screen is gone.
        val applicationContext = context.applicationContext
        return executor.submit {
            // The "logging_in" extra is what tells the receiver to show its signing-in state
            // before the request starts.
            send(applicationContext, Intent(LOGIN_STATE_ACTION).putExtra("logging_in", true))
            // The e-mail and password are passed on their own as well as inside the form pairs,
            // because post stores them in the preferences when the answer is a success.
            post(applicationContext, "/login", email, password, "email" to email, "password" to password)
        }
    }

    /** Creates an account and logs in with it; the receiver shows "loading" meanwhile. */
    fun signUp(context: Context, email: String, password: String, firstName: String, lastName: String): Future<*> {
        val applicationContext = context.applicationContext
        return executor.submit {
            // Sign-up uses the generic loading broadcast rather than the "logging_in" state. Its
            // end still comes through the same HIDE_LOADING and LOGIN_STATE pair from post.
            send(applicationContext, Intent(SHOW_LOADING_ACTION))
            post(
                applicationContext, "/signup", email, password,
                "email" to email, "password" to password, "firstname" to firstName, "lastname" to lastName
            )
        }
    }

    /**
     * Posts the form and reports the answer: {"result":"success"} logs in, {"result":"error",
     * "message":...} carries the message, a 401 (AuthInterceptor has logged out) is UNAUTHORIZED,
     * and anything else ends as a LOGIN_STATE without message (a network error).
     */
    private fun post(context: Context, path: String, email: String, password: String, vararg fields: Pair<String, String>) {
        val request = Request.Builder()
            .url(FirebaseRemoteConfig.getInstance().getString("server_url") + path)
            .post(formBody(*fields))
            .build()
        // The intent is built before the request, so an IOException or JSONException still ends in
        // a LOGIN_STATE, one that carries neither "is_logged_in" nor "message".
        val state = Intent(LOGIN_STATE_ACTION)
        try {
            // use closes the response even on the early return for a 401.
            httpClient(context).newCall(request).execute().use { response ->
                if (response.code() == 401) {
                    send(context, Intent(HIDE_LOADING_ACTION))
                    send(context, Intent(UNAUTHORIZED_ACTION))
                    // Returning here skips the two sends at the end, so a 401 produces no
                    // LOGIN_STATE at all.
                    return
                }
                // A missing body becomes an empty string, which JSONObject refuses with a
                // JSONException. That case then ends like a network error.
                val json = JSONObject(response.body()?.string() ?: "")
                if (json.optString("result") == "success") {
                    PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putString("email", email)
                        .putString("password", password)
                        .apply()
                    state.putExtra("is_logged_in", true)
                } else if (json.has("message")) {
                    state.putExtra("message", json.getString("message"))
                }
            }
        } catch (e: IOException) {
        } catch (e: JSONException) {
        }
        // HIDE_LOADING goes out before the state, so the loading view is already gone when the
        // receiver acts on the result.
        send(context, Intent(HIDE_LOADING_ACTION))
        send(context, state)
    }

    private fun send(context: Context, intent: Intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
