/*
 * Copies new channel ratings from LiveData into the fragment's rating list and refreshes the
 * RecyclerView adapter. A null update is ignored. An update that arrives while the list is
 * scrolling is dropped rather than queued, so the rows wait for the next change.
 */
package app.wifi.fourth;

import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.mireren.wifianalyzer.databinding.FragmentFourthBinding;
import com.mireren.wifianalyzer.ui.adapters.RatingAdapter;
import com.mireren.wifianalyzer.ui.fourth.FourthFragment;

import h.h.c.q0.bean.OverLapData;

import java.util.ArrayList;

public final class RatingListObserver implements Observer<ArrayList<OverLapData>> {
    public final RatingAdapter adapter;
    public final FourthFragment fragment;

    public RatingListObserver(FourthFragment fragment, RatingAdapter ratingAdapter) {
        this.fragment = fragment;
        this.adapter = ratingAdapter;
    }

    @Override
    public final void onChanged(ArrayList<OverLapData> ratings) {
        if (ratings != null) {
            FragmentFourthBinding binding = this.fragment.getBinding();
            RecyclerView recyclerView = binding.recyclerViewFourth;
            // Changing the data mid-scroll would disturb the visible rows.
            if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                // Each applied update is logged at error level under the fragment's log tag.
                Log.e(fragment.getLogTag(), "mMainViewModel.mScanData.observe notifyDataSetChanged()");
                // The fragment's list is cleared and refilled in place rather than replaced; when
                // the fragment has no list, the adapter is still notified.
                ArrayList<OverLapData> items = this.fragment.getRatingItems();
                if (items != null) {
                    items.clear();
                    items.addAll(ratings);
                }
                this.adapter.notifyDataSetChanged();
            }
        }
    }
}
