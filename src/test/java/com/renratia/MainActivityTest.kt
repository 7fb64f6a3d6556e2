/*
 * Uses Robolectric to check that a timed App Closed entry under the Mixpanel log tag appears only
 * after the last session-tracked activity stops.
 */
package com.renratia

import android.app.Activity
import com.renratia.tracking.SessionTrackedActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    class OtherTrackedActivity : Activity(), SessionTrackedActivity

    /**
     * Counts only timed entries, so an App Closed line without the millisecond suffix does not
     * match.
     */
    private fun appClosedEvents() = ShadowLog.getLogsForTag("Mixpanel").count { it.msg.matches(Regex("App Closed, \\d+ ms")) }

    @Test
    fun lastTrackedActivityToStopSendsTimedAppClosed() {
        // recreate() calls onCreate again, so tracker init runs twice here.
        val main = buildActivity(MainActivity::class.java).setup().recreate()
        val other = buildActivity(OtherTrackedActivity::class.java).setup()
        buildActivity(Activity::class.java).setup()
        main.stop()
        assertEquals(0, appClosedEvents())
        other.stop()
        assertEquals(1, appClosedEvents())
    }
}
