/*
 * Writes debug-level messages to the Android log under the given tag.
 */
package com.renratia

import android.util.Log

object Logging {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
