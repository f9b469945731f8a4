/*
 * Forwards each Boolean change from a LiveData observer to set2Ghz on the fragment's bar view, and
 * looks the view up through the binding on every call.
 */
package app.third.observers;

import androidx.lifecycle.Observer;

import com.mireren.wifianalyzer.ui.third.ThirdOldFragment;
import com.mireren.wifianalyzer.ui.views.BarView;

public final class Wifi2GhzObserver implements Observer<Boolean> {

    public Wifi2GhzObserver(ThirdOldFragment fragment) {
        this.fragment = fragment;
    }

    public final ThirdOldFragment fragment;

    @Override
    public void onChanged(Boolean b) {
        final BarView barView = fragment.getBinding().barViewThirdOld;
        barView.set2Ghz(b);
    }

}
