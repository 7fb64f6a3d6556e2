// Stand-in for the Mixpanel service: tracked events go to the log.
package com.renratia.plugin

import android.os.SystemClock
import com.renratia.Logging

object Mixpanel {
    private val startTimes = HashMap<String, Long>()

    fun timeEvent(name: String) {
        startTimes[name] = SystemClock.elapsedRealtime()
    }

    fun trackEvent(name: String) {
        val start = startTimes.remove(name) ?: return Logging.log("Mixpanel", name)
        Logging.log("Mixpanel", "$name, ${SystemClock.elapsedRealtime() - start} ms")
    }
}
