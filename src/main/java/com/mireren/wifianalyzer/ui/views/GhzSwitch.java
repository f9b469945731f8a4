/*
 * Shows one image button that toggles between a 2.4 GHz and a 5 GHz band, keeps the choice in
 * is2Ghz and reports each change to one SwitchListener. set2Ghz is the only method here that
 * changes the band: it swaps the image and then calls the listener, and clicks enabled by
 * setUsable(true) go through it too. setUsable(false) instead locks the view to a 2.4-only picture
 * without touching is2Ghz. Child views are looked up through an id-to-view map built on first use.
 */
package com.mireren.wifianalyzer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.mireren.wifianalyzer.R;

import java.util.HashMap;

/**
 * Toggle between 2.4 GHz and 5 GHz; is2Ghz is true for 2.4 GHz, which is the initial state.
 */
public final class GhzSwitch extends RelativeLayout {
    public final String TAG = GhzSwitch.class.getSimpleName();
    public SwitchListener switchListener;
    public boolean is2Ghz = true;


    /**
     * Created on first use by findCachedView and maps layout ids to their child views.
     */
    public HashMap<Integer, View> viewCache;
    public boolean usable = true;

    public GhzSwitch(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GhzSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.layout_ghz_switch, this, true);
    }

    /**
     * Searches the hierarchy only on a miss. A null result is stored, but because get then returns
     * null again, that id is searched for again on the next call.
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

    public final String getTAG() {
        return this.TAG;
    }

    public final boolean getUsable() {
        return this.usable;
    }

    public final void setUsable(boolean usable) {
        this.usable = usable;
        // When true the switch becomes clickable and each click flips the band; when false it
        // shows a fixed 2.4-only image and an earlier listener is removed.
        if (usable) {
            // Turning usability on does not change the current image, only the click handling.
            View cached = this.findCachedView(R.id.ghz_switch);
            if (cached != null) {
                cached.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Calls set2Ghz, so the image and the listener both follow every click.
                        set2Ghz(!is2Ghz);
                    }
                });
            }

        } else {
            View cachedview = this.findCachedView(R.id.ghz_switch);
            ((ScaleImageView) cachedview).setImageResource(R.drawable.back_only24);
            cachedview.setOnClickListener(null);
        }

    }

    public final SwitchListener getSwitch() {
        return this.switchListener;
    }

    public final void setSwitch(SwitchListener s) {
        this.switchListener = s;
    }

    public final void set2Ghz(boolean value) {
        this.is2Ghz = value;
        ScaleImageView view = (ScaleImageView) this.findCachedView(R.id.ghz_switch);

        if (value) {
            view.setImageResource(R.drawable.switch_24);
        } else {
            view.setImageResource(R.drawable.switch_5);
        }
        // The listener is called after is2Ghz and the image are updated, so it sees the new band.
        // With no listener the change is only visual.
        SwitchListener s = this.switchListener;
        if (s != null) {
            s.onGhzSwitched(this.is2Ghz);
        }

    }

    public interface SwitchListener {
        void onGhzSwitched(boolean is24Ghz);
    }
}
