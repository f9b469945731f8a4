package app.wifi.fourth;

public final class ErrorLogConsumer<T> implements io.reactivex.functions.Consumer {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    public ErrorLogConsumer() {
    }

    /**
     * Prints the stack trace of the error and does nothing else.
     */
    @Override // Consumer
    public void accept(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
