/*
 * Sends the fragment's current wifiData value into an Observable once per subscription. Nothing is
 * sent when that value is null or when the emitter has already been disposed.
 */
package app.wifi.fourth;

import com.mireren.wifianalyzer.ui.fourth.FourthFragment;

import h.h.c.q0.bean.WifiData;

import java.util.List;

public final class ChannelRatingEmitter implements io.reactivex.ObservableOnSubscribe {
    public final FourthFragment fragment;

    public ChannelRatingEmitter(FourthFragment fourthFragment) {
        this.fragment = fourthFragment;
    }

    @Override // ObservableOnSubscribe
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        List<WifiData> value = this.fragment.getMainViewModel().wifiData.getValue();
        if (value != null) {
            if (!emitter.isDisposed()) {
                emitter.onNext(value);
            }
        }
    }
}
