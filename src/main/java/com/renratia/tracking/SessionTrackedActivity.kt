/*
 * A type with no members, implemented by session-tracked activities such as MainActivity.
 */
package com.renratia.tracking

interface SessionTrackedActivity
