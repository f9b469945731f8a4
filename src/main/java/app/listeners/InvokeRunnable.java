/*
 * Adapts a Kotlin no-argument function to an RxJava Action: run invokes the stored callback and
 * discards whatever it returns.
 */
package app.listeners;

import io.reactivex.functions.Action;

public final class InvokeRunnable implements Action {
    public final kotlin.jvm.functions.Function0 callback;

    public InvokeRunnable(kotlin.jvm.functions.Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.invoke();
    }
}
