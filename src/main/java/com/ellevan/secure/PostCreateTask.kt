package com.ellevan.secure

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

import com.lifetimevpn.secure.R
import com.ellevan.secure.messaging.InAppMessagingDisplay
import com.ellevan.secure.ui.launch.LaunchFragment
import com.ellevan.secure.ui.main.MainFragment

/** Runs once the activity is created: shows in-app messages, leaves the launch screen and shows a ready interstitial. */
class PostCreateTask(private val activity: ElleVanActivity) : Runnable {
    override fun run() {
        // Does nothing unless the activity's lifecycle state passes the CREATED check.
        if ((activity.getLifecycle() as LifecycleRegistry).currentState.isAtLeast(Lifecycle.State.CREATED)) {
            InAppMessagingDisplay().setActivity(activity)
            // Only LaunchFragment is replaced. An intro or main screen is left as it is.
            if (activity.getSupportFragmentManager().findFragmentById(R.id.container) is LaunchFragment) {
                ElleVanActivity.showFragment(activity, MainFragment())
            }
            ElleVanActivity.showInterstitialIfReady(activity)
        }
    }
}
