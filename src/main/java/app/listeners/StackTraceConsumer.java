package app.listeners;

public final class StackTraceConsumer<T> implements io.reactivex.functions.Consumer {
    public static final StackTraceConsumer INSTANCE = new StackTraceConsumer<>();

    /**
     * Prints the throwable; a non-Throwable argument throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
