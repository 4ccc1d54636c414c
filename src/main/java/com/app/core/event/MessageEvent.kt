package com.app.core.event

/**
 * The end of an app-update check, on the event bus: code 0 when the server answered, else 1.
 */
data class MessageEvent(val code: Int)
