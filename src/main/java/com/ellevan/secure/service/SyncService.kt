/*
 * One single-thread executor runs start's tasks one after another, so repeated calls queue up
 * instead of running side by side. Inside a task the config fetch runs before pinging starts, so
 * the pinging never begins ahead of the fetch. Only the application context is captured, so a
 * queued task does not hold on to the calling screen.
 */
package com.ellevan.secure.service

import android.content.Context
import app.remote.PingManager
import app.remote.RemoteConfig
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Syncs with the backend off the main thread: fetches the config and the server list, then pings
 * the stored servers.
 */
object SyncService {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "SyncService").apply { isDaemon = true }
    }

    /** A failure ends the sync; it is kept in the returned Future. */
    fun start(context: Context): Future<*> {
        val applicationContext = context.applicationContext
        return executor.submit {
            RemoteConfig.INSTANCE.fetchConfig(applicationContext)
            PingManager.INSTANCE.startPinging(applicationContext)
        }
    }
}
