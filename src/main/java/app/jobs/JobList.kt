/*
 * A list head that reports itself as its own active state. describeState walks the circular node
 * chain from next back to the head and prints only the job nodes, separated by commas.
 */
package app.jobs

import app.jobs.internal.ListHead
import app.jobs.internal.ListNode

class JobList : ListHead(), ListState {

    override fun toString(): String = if (DEBUG) describeState("Active") else super.toString()

    fun describeState(state: String): String {

        val sb = StringBuilder()
        sb.append("List{")
        sb.append(state)
        sb.append("}[")
        var first = true
        var node = next as ListNode
        // The chain is circular, so reaching the head again ends the walk.
        while (node != this) {
            if (node is JobNode<*>) {
                if (first) first = false else sb.append(", ")
                sb.append(node)
            }
            node = node.nextNode
        }
        sb.append("]");
        return sb.toString()
    }

    override fun getState(): JobList? = this

    override val isActive: Boolean
        get() = true

}
