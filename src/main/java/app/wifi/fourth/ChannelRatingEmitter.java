package app.wifi.fourth;

import com.mireren.wifianalyzer.ui.fourth.FourthFragment;

import h.h.c.q0.bean.WifiData;

import java.util.List;

public final class ChannelRatingEmitter<T> implements i.a.g_2 {
    public final FourthFragment fragment;

    public ChannelRatingEmitter(FourthFragment fourthFragment) {
        this.fragment = fourthFragment;
    }

    /**
     * Emits the current scan data once. Nothing is emitted if the data is null or the emitter is
     * already disposed.
     */
    @Override // i.a.g_2
    public final void a(i.a.f it) {
        List<WifiData> value = this.fragment.getMainViewModel().scanData.getValue();
        if (value != null) {
            i.a.p.e.c.b.a emitter = (i.a.p.e.c.b.a) it;
            if (!emitter.isDisposed()) {
                emitter.e.onNext(value);
            }
        }
    }
}
