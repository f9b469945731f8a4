/*
 * Shows one signal level as a dBm label plus a progress bar, inflating its own row layout.
 * setProgressValue is the only update path: it stores the value and writes both the label and the
 * bar, reaching the children through a small id cache.
 */
package com.mireren.wifianalyzer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mireren.wifianalyzer.R;

import java.util.HashMap;

public final class NameToProgressView extends ConstraintLayout {
    public final String TAG = NameToProgressView.class.getSimpleName();
    public HashMap<Integer, View> viewCache;
    /**
     * Level in dBm. The default of -90 matches the bottom of the bar.
     */
    public int progressValue = -90;


    public NameToProgressView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NameToProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Log.e(this.TAG, "init");
        LayoutInflater.from(context).inflate(R.layout.item_progress_onebyone, this, true);
    }

    public final int getProgressValue() {
        return this.progressValue;
    }

    public final void setProgressValue(int progressValue) {
        this.progressValue = progressValue;
        // The label shows the raw value, for example -60 becomes "-60 dBm".
        String text = this.progressValue + " dBm";
        TextView valueView = (TextView) findCachedView(R.id.value);
        valueView.setText(text);

        // The bar starts at -90 dBm
        ProgressBar levelBar = (ProgressBar) findCachedView(R.id.levelBar);
        // Shifting by 90 maps -60 dBm to progress 30. ProgressBar clamps values outside its range,
        // so -95 gives -5, which shows as an empty bar.
        levelBar.setProgress(this.progressValue + 90);
    }


    public final String getTAG() {
        return this.TAG;
    }


    /**
     * Caches each child by id so repeated level updates skip the hierarchy search.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view;

        view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

}
