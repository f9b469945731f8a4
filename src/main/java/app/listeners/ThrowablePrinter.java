/*
 * Shared stateless RxJava error consumer that prints each throwable's stack trace to standard
 * error and nothing more.
 */
package app.listeners;

public final class ThrowablePrinter implements io.reactivex.functions.Consumer<Throwable> {
    public static final ThrowablePrinter INSTANCE = new ThrowablePrinter();

    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
