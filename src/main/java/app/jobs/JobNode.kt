/*
 * A completion node bound to a job. dispose asks the job, cast to JobContainer, to unlink this
 * node, and the node holds no list.
 */
package app.jobs

import kotlinx.coroutines.DisposableHandle

abstract class JobNode<out J : JobState>(@JvmField val job: J) : CompletionNode(), DisposableHandle, ListState  {

    override fun dispose() { (job as JobContainer).removeNode(this) }

    override fun getState():JobList?  =null

    override val isActive: Boolean
        get() = true
}
