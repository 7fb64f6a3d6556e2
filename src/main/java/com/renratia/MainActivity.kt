/*
 * Marks MainActivity as session-tracked and passes it to AnalyticsSessionTracker on every
 * creation, including recreation.
 */
package com.renratia

import android.app.Activity
import android.os.Bundle
import com.renratia.tracking.AnalyticsSessionTracker
import com.renratia.tracking.SessionTrackedActivity

class MainActivity : Activity(), SessionTrackedActivity {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsSessionTracker.init(this)
    }
}
