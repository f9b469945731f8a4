/*
 * Passes each new array of counts from a LiveData observer into the fragment's bar view, which it
 * reaches through the binding; the binding must be non-null whenever a change arrives.
 */
package app.third.observers;

import androidx.lifecycle.Observer;

import com.mireren.wifianalyzer.ui.third.ThirdOldFragment;
import com.mireren.wifianalyzer.ui.views.BarView;

public final class BarCountObserver implements Observer<int[]> {

    public BarCountObserver(ThirdOldFragment fragment) {
        this.fragment = fragment;
    }

    public final ThirdOldFragment fragment;

    @Override
    public void onChanged(int[] counts) {
        final BarView barView = fragment.getBinding().barViewThirdOld;
        barView.setCount(counts);
    }

}
