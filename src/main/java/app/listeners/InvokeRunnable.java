package app.listeners;

import i.a.o.a;

/**
 * Adapts a callback to an action by invoking it on run.
 */
public final class InvokeRunnable implements a {
    public final j.k.a.a callback;

    public InvokeRunnable(j.k.a.a callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.invoke();
    }
}
