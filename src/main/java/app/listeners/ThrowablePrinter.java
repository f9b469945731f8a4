package app.listeners;

public final class ThrowablePrinter<T> implements io.reactivex.functions.Consumer {
    public static final ThrowablePrinter INSTANCE = new ThrowablePrinter<>();

    /**
     * Prints the throwable and otherwise ignores it.
     */
    @Override
    public final void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
