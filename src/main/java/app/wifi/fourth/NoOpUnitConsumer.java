package app.wifi.fourth;

public final class NoOpUnitConsumer<T> implements i.a.o.e_2 {
    public static final NoOpUnitConsumer INSTANCE = new NoOpUnitConsumer<>();

    public NoOpUnitConsumer() {
    }

    /**
     * Discards the result.
     */
    @Override // i.a.o.e_2
    public void accept(Object o) {
        // 什么都不做
    }
}
