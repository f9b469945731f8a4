/*
 * Accepts any value and ignores it, through one stateless shared INSTANCE, for callers that need a
 * Consumer but no action.
 */
package app.wifi.fourth;

public final class NoOpUnitConsumer<T> implements io.reactivex.functions.Consumer {
    public static final NoOpUnitConsumer INSTANCE = new NoOpUnitConsumer<>();

    public NoOpUnitConsumer() {
    }

    @Override // Consumer
    public void accept(Object o) {
        // 什么都不做
    }
}
