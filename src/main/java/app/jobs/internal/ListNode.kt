package app.jobs.internal

/** A node of a circular doubly linked list; a node in no list links to itself. */
open class ListNode {
    /**
     * The type is Any, but nextNode casts it. Any value other than a ListNode makes nextNode throw
     * ClassCastException.
     */
    var next: Any = this
    private var prev: ListNode = this

    val nextNode: ListNode get() = next as ListNode

    /** Unlinks this node from its list. */
    fun remove() {
        // The neighbours are joined first. The node then links to itself, so calling remove twice
        // does nothing the second time.
        prev.next = next
        nextNode.prev = prev
        next = this
        prev = this
    }
}

/** The head of a circular list: the list is empty while the head links to itself. */
open class ListHead : ListNode()

/** EventLoop's task queue, a ring buffer: push adds at the end, removeFirstOrNull takes the oldest. */
class TaskRing<T : Any> {
    /**
     * ArrayDeque grows as needed, so push never fails because the queue is full.
     */
    private val ring = ArrayDeque<T>()

    fun push(element: T) = ring.addLast(element)

    /**
     * Returns null when the queue is empty.
     */
    fun removeFirstOrNull(): T? = ring.removeFirstOrNull()
}
