package app.listeners;

import android.util.Log;

import j.k.a.a;

public final class TimedCallbackAction<T> implements i.a.g_2<Integer> {
    public final a callback;

    public TimedCallbackAction(a callback) {
        this.callback = callback;
    }

    /**
     * Runs the callback synchronously, then completes the emitter and logs elapsed milliseconds.
     */
    @Override
    public final void a(i.a.f<Integer> emitter) {
        long currentTimeMillis = System.currentTimeMillis();
        this.callback.invoke();
        // signal completion once the callback has run
        ((i.a.p.e.c.b.a) emitter).a();
        Log.i("ioThread", "ioThread take time   " + (System.currentTimeMillis() - currentTimeMillis) + "  Millis");
    }
}
