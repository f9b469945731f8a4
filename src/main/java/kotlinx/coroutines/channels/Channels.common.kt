/*
 * Consumes the channel and adds each element's transformed Double value, giving 0.0 when empty.
 */
package kotlinx.coroutines.channels

public suspend inline fun <E> ReceiveChannel<E>.sumByDouble(transform: (E) -> Double): Double {
    var sum = 0.0
    consumeEach { element -> sum += transform(element) }
    return sum
}
