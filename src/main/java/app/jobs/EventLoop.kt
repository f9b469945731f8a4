/*
 * Keeps a lazily created queue of tasks that runNextTask drains one per call, plus a use counter
 * that moves by 1 for single-threaded uses and by 2^32 for unconfined ones. Once a single-threaded
 * increment has set the shutdown flag, a decrement that leaves the count at zero or below calls
 * shutdown.
 */
package app.jobs

import app.jobs.internal.TaskRing
import kotlinx.coroutines.CoroutineDispatcher

internal abstract class EventLoop : CoroutineDispatcher() {

    private var taskQueue: TaskRing<Task<*>>? = null

    fun enqueueTask(task: Task<*>) {
        val queue = taskQueue ?: TaskRing<Task<*>> ().also {
            taskQueue = it
        }
        queue.push(task)
    }


    fun runNextTask(): Boolean {
        val queue = taskQueue ?: return false
        val task = queue.removeFirstOrNull() ?: return false
        task.run()
        return true
    }



    private var useCount: Long = 0L

    private var shutdownRequested = false

    fun decrementUse(isUnconfined: Boolean) {
        useCount -= getIncrement(isUnconfined)
        if (useCount > 0) return

        if (shutdownRequested) shutdown()
    }

    // Unconfined uses are counted in the upper 32 bits, single-threaded ones in the lower bits
    fun getIncrement(isUnconfined: Boolean) = if (isUnconfined) UNLIMITED_INCREMENT else SINGLE_INCREMENT

    open fun shutdown() {}

    fun incrementUse(isUnconfined: Boolean) {
        useCount += getIncrement(isUnconfined)
        if (!isUnconfined) shutdownRequested = true
    }

    /**
     * True only while at least one unconfined use is counted, unless 2^32 single-threaded uses
     * pile up.
     */
    fun isUnconfinedActive(): Boolean = useCount >= getIncrement(isUnconfined = true)
}


private const val SINGLE_INCREMENT = 1L
private const val UNLIMITED_INCREMENT =  1L shl 32
