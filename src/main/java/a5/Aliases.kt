package a5

/** kotlinx's Semaphore under its short name. */
typealias f_2 = kotlinx.coroutines.sync.Semaphore
