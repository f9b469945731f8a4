/*
 * Receives page actions: connect clicks pass offset 1 and disconnect clicks pass -1, along with
 * the sending adapter.
 */
package app.ui.lazy;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

public interface PageActionListener {
    <T extends RecyclerView.ViewHolder> void onPageAction(int offset, DelegateAdapter.Adapter<T> holder);
}
