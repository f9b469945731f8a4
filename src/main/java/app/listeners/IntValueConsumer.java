package app.listeners;

public final class IntValueConsumer<T> implements io.reactivex.functions.Consumer {
    public static final IntValueConsumer INSTANCE = new IntValueConsumer<>();

    /**
     * Casts to Integer and discards it; the value has no effect.
     */
    @Override
    public final void accept(Object obj) {
        Integer value = (Integer) obj;
    }
}
