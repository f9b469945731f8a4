/*
 * Shared stateless RxJava error consumer that prints each throwable's stack trace to standard
 * error and does nothing else.
 */
package app.listeners;

public final class ErrorLogConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
