package app.listeners;

public final class ThrowablePrinter<T> implements i.a.o.e_2 {
    public static final ThrowablePrinter INSTANCE = new ThrowablePrinter<>();

    /**
     * Prints the throwable and otherwise ignores it.
     */
    @Override
    public final void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
