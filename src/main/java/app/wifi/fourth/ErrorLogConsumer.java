/*
 * Handles a Throwable by printing its stack trace to standard error; the consumer keeps no state,
 * so the single shared INSTANCE can be reused anywhere.
 */
package app.wifi.fourth;

public final class ErrorLogConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    public ErrorLogConsumer() {
    }

    @Override // Consumer
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
