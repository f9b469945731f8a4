/*
 * Ignores each emitted Long and simply invokes the stored no-argument Kotlin callback once per
 * emission.
 */
package app.third.observers;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function0;

public final class InvokeConsumer implements Consumer<Long> {
    @Override
    public void accept(Long aLong) {
        callback.invoke();
    }

    public final Function0 callback;

    public InvokeConsumer(Function0 callback) {
        this.callback = callback;
    }
}
