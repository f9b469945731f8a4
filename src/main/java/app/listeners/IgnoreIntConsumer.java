/*
 * Shared stateless Integer consumer with an empty body, which lets a subscription be made without
 * acting on the items it emits.
 */
package app.listeners;

public final class IgnoreIntConsumer implements io.reactivex.functions.Consumer<Integer> {
    public static final IgnoreIntConsumer INSTANCE = new IgnoreIntConsumer();

    /**
     * Ignores the value.
     */
    @Override
    public final void accept(Integer value) {
    }
}
