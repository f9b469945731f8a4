package app.wifi.fourth;

public final class ErrorLogConsumer<T> implements i.a.o.e_2 {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    public ErrorLogConsumer() {
    }

    /**
     * Prints the stack trace of the error and does nothing else.
     */
    @Override // i.a.o.e_2
    public void accept(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
