/*
 * Shared stateless RxJava error consumer; printStackTrace writes to standard error, and the error
 * is otherwise dropped.
 */
package app.listeners;

public final class StackTraceConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public static final StackTraceConsumer INSTANCE = new StackTraceConsumer();

    /**
     * Prints the throwable.
     */
    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
