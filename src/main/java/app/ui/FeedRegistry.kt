package app.ui

import java.lang.ref.WeakReference

/** The home feeds alive in the process, held weakly: the pages a memory trim walks (MemoryTrimCallback.trackedViews). */
object FeedRegistry {
    @Suppress("UNCHECKED_CAST")
    val trackedViews: ArrayList<WeakReference<out Any>>
        get() = MemoryTrimCallback.trackedViews as ArrayList<WeakReference<out Any>>
}
