/*
 * Observable source whose subscribe runs the stored Kotlin callback, signals completion with no
 * Integer items, and logs how long that took under the ioThread tag. An exception from the
 * callback skips both completion and the log.
 */
package app.listeners;

import android.util.Log;

import kotlin.jvm.functions.Function0;

public final class TimedCallbackEmitter implements io.reactivex.ObservableOnSubscribe<Integer> {
    public final Function0 callback;

    public TimedCallbackEmitter(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter<Integer> emitter) {
        long currentTimeMillis = System.currentTimeMillis();
        this.callback.invoke();
        // signal completion once the callback has run
        emitter.onComplete();
        // Measured after onComplete, so any work downstream observers do on completion is counted
        // in the logged time.
        Log.i("ioThread", "ioThread take time   " + (System.currentTimeMillis() - currentTimeMillis) + "  Millis");
    }
}
