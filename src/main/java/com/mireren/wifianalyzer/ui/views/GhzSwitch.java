package com.mireren.wifianalyzer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mireren.wifianalyzer.R;

import java.util.HashMap;

/**
 * Toggle between 2.4 GHz and 5 GHz; ghz is true for 2.4 GHz, which is the initial state.
 */
public final class GhzSwitch extends RelativeLayout {
    public final String TAG = GhzSwitch.class.getSimpleName();
    public SwitchListener switchListener;
    public boolean ghz = true;


    public HashMap _$_findViewCache;
    public boolean unable = true;

    public GhzSwitch(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GhzSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.layout_ghz_switch, this, true);
    }

    /**
     * Lookups are memoised per id, including a null result, so a missing id is searched again on
     * every call.
     */
    public View findCachedView(int paramInt) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view;

        view = (View) this._$_findViewCache.get(paramInt);
        if (view == null) {
            view = findViewById(paramInt);
            this._$_findViewCache.put(paramInt, view);
        }

        return view;
    }

    public final String getTAG() {
        return this.TAG;
    }

    public final boolean getUnable() {
        return this.unable;
    }

    public final void setUnable(boolean v) {
        this.unable = v;
        // When true the switch becomes clickable and each click flips the band; when false it
        // shows a fixed 2.4-only image and an earlier listener is removed.
        if (v) {
            View cached = this.findCachedView(R.id.ghz_switch);
            if (cached != null) {
                cached.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        set2Ghz(!ghz);
                    }
                });
            }

        } else {
            View cachedview = this.findCachedView(R.id.ghz_switch);
            int src;

            src = R.drawable.back_only24;

            ((ScaleImageView) cachedview).setImageResource(src);
            cachedview.setOnClickListener(null);
        }

    }

    public final SwitchListener getSwitch() {
        SwitchListener s = this.switchListener;
        if (s != null) {
            return s;
        } else {
            return null;
        }
    }

    public final void setSwitch(SwitchListener s) {
        this.switchListener = s;
    }

    /**
     * Updates the image before notifying, so the listener always sees the new state both in the
     * field and on screen.
     */
    public final void set2Ghz(boolean value) {
        this.ghz = value;
        ImageView view;

        view = (ImageView) this.findCachedView(R.id.ghz_switch);

        if (value) {
            ((ScaleImageView) view).setImageResource(R.drawable.switch_24);
        } else {
            ((ScaleImageView) view).setImageResource(R.drawable.switch_5);
        }
        // Notification happens even if value equals the current state.
        SwitchListener s = this.switchListener;
        if (s != null) {
            s.onGhzSwitched(this.ghz);
        }

    }

    public interface SwitchListener {
        void onGhzSwitched(boolean is24Ghz);
    }
}
