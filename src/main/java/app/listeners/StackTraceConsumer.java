package app.listeners;

public final class StackTraceConsumer<T> implements i.a.o.e_2 {
    public static final StackTraceConsumer INSTANCE = new StackTraceConsumer<>();

    /**
     * Prints the throwable; a non-Throwable argument throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
