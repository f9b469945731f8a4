package app.jobs

import app.jobs.internal.ListNode

/** Switches JobList.toString() to its state listing: -Dapp.jobs.debug=true. */
val DEBUG: Boolean = java.lang.Boolean.getBoolean("app.jobs.debug")

/** A unit of work that EventLoop queues and runs. */
abstract class Task<T> : Runnable

/** A job, the owner of JobNodes. */
interface JobState

/** Something with a state: active or not, and the list of nodes it keeps. */
interface ListState {
    val isActive: Boolean
    /**
     * The result may be null, so callers must check it.
     */
    fun getState(): JobList?
}

/** A completion handler, kept as a node of its job's JobList. */
abstract class CompletionNode : ListNode()

/** A job that keeps its nodes in a list: removeNode takes one out. */
open class JobContainer : JobState {
    /**
     * Unlinks the node from whichever list holds it, with no check that it belongs to this job. A
     * node that is already alone stays alone.
     */
    fun removeNode(node: JobNode<*>) = node.remove()
}
