package app.listeners;

public final class IgnoreIntConsumer<T> implements io.reactivex.functions.Consumer {
    public static final IgnoreIntConsumer INSTANCE = new IgnoreIntConsumer<>();

    /**
     * Casts to Integer and discards it; a non-Integer argument throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        Integer value = (Integer) obj;
    }
}
