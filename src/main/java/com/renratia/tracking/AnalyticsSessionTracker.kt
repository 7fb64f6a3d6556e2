/*
 * Counts started but not yet stopped SessionTrackedActivity instances through application
 * lifecycle callbacks, which init registers. When the count rises from zero, Mixpanel starts
 * timing "App Closed", and when it falls back to zero the event is sent, covering the span in
 * which a tracked activity was started. The recreating flag, refreshed on each stop, keeps a
 * configuration change from ending or restarting that span.
 */
package com.renratia.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.renratia.Logging
import com.renratia.plugin.Mixpanel

object AnalyticsSessionTracker {
    private var runningActivities: Int = 0
    private var recreating = false
    private var EVENT_APP_CLOSED = "App Closed"
    private val TAG = AnalyticsSessionTracker::class.java.simpleName

    private val lifeCycleListener = object: Application.ActivityLifecycleCallbacks {
        override fun onActivityStopped(activity: Activity) {
            // The flag is set before counting, so a stop during recreation, such as rotation, does
            // not send the event.
            if (activity is SessionTrackedActivity) { recreating = activity.isChangingConfigurations; registerActivityStop() }
        }

        override fun onActivityStarted(activity: Activity) {
            if (activity is SessionTrackedActivity) registerActivityStart()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }
    }

    fun init(context: Activity) {
        context.application.registerActivityLifecycleCallbacks(lifeCycleListener)
    }

    // The first tracked activity to start begins timing the "App Closed" event
    private fun registerActivityStart() {
        // After a rotation the count is zero but recreating is still true, so the running timer is
        // kept.
        if(runningActivities == 0 && !recreating) {
            Logging.log(TAG, "App started")
            Mixpanel.timeEvent(EVENT_APP_CLOSED)
        }
        runningActivities++
    }

    // The last tracked activity to stop sends the timed "App Closed" event
    private fun registerActivityStop() {
        // With two running, the first stop leaves 1 and the second reaches 0 and sends.
        if(--runningActivities == 0 && !recreating) {
            Logging.log(TAG, "No alive activities")
            Mixpanel.trackEvent(EVENT_APP_CLOSED)
        }
    }
}
