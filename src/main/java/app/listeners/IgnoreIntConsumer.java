package app.listeners;

public final class IgnoreIntConsumer<T> implements i.a.o.e_2 {
    public static final IgnoreIntConsumer INSTANCE = new IgnoreIntConsumer<>();

    /**
     * Casts to Integer and discards it; a non-Integer argument throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        Integer value = (Integer) obj;
    }
}
