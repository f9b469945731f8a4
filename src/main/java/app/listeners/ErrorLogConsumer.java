package app.listeners;

public final class ErrorLogConsumer<T> implements io.reactivex.functions.Consumer {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    /**
     * Prints the throwable and otherwise ignores it.
     */
    @Override
    public final void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
