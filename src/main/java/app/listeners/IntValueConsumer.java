package app.listeners;

public final class IntValueConsumer implements io.reactivex.functions.Consumer<Integer> {
    public static final IntValueConsumer INSTANCE = new IntValueConsumer();

    /**
     * Ignores the value; it has no effect.
     */
    @Override
    public final void accept(Integer value) {
    }
}
