/*
 * Observable source that runs the stored Kotlin callback when subscribed, completes without
 * emitting any Integer, and logs the elapsed milliseconds under the ioThread tag. If the callback
 * throws, onComplete and the log are both skipped.
 */
package app.listeners;

import android.util.Log;

import kotlin.jvm.functions.Function0;

public final class TimedCallbackAction implements io.reactivex.ObservableOnSubscribe<Integer> {
    public final Function0 callback;

    public TimedCallbackAction(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter<Integer> emitter) {
        long currentTimeMillis = System.currentTimeMillis();
        this.callback.invoke();
        // signal completion once the callback has run
        emitter.onComplete();
        // The timing includes downstream onComplete handling as well as the callback, since it is
        // taken after completion.
        Log.i("ioThread", "ioThread take time   " + (System.currentTimeMillis() - currentTimeMillis) + "  Millis");
    }
}
