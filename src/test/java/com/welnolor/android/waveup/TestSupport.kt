package com.welnolor.android.waveup

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CompletableFuture

/** Observes this LiveData and runs the main looper until [done] holds for its value (5 s at most). */
fun <T> LiveData<T>.await(done: (T?) -> Boolean): T? {
    observeForever {}
    val end = System.currentTimeMillis() + 5000
    while (!done(value)) {
        check(System.currentTimeMillis() < end) { "timed out at $value" }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
    return value
}

/** Runs [block] off the main thread, as Room requires for its blocking calls, and waits for it. */
fun background(block: () -> Unit) {
    CompletableFuture.runAsync(block).get()
}

/** The first TextView in [view]'s tree, such as the one an AndroidView holds. */
fun findTextView(view: View): TextView? = when (view) {
    is TextView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findTextView(view.getChildAt(it)) }
    else -> null
}
