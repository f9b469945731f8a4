/*
 * Row of three selectable buttons inflated from layout_select_button and kept in list in layout
 * order, so each button's index is its position. A tap becomes a setSelectedPosition call, which
 * stores the index, tells the switch listener, and then recolours every button: blue for the
 * selected one and black for the rest. setCount hides buttons that have no entries, and a theme
 * attribute can hide the select_textview label.
 */
package com.mireren.wifianalyzer.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mireren.wifianalyzer.R;

import app.listeners.ThemeAttrIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ButtonSelect extends ConstraintLayout implements View.OnClickListener {
    public OnSwitchListener switchListener;
    public int selectedPosition;
    public final String TAG = ButtonSelect.class.getSimpleName();
    /**
     * The order here defines positions 0, 1 and 2, which onClick and setSelectedPosition use.
     */
    public final List<TextView> list = new ArrayList<>();
    public HashMap<Integer, View> viewCache;

    public ButtonSelect(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_select_button, this, true);
        TextView button1 = (TextView) view.findViewById(R.id.select_button1);
        TextView button2 = (TextView) view.findViewById(R.id.select_button2);
        TextView button3 = (TextView) view.findViewById(R.id.select_button3);
        list.add(button1);
        list.add(button2);
        list.add(button3);
        for (TextView button : list) {
            button.setOnClickListener(this);
        }

        // Index 0 of ThemeAttrIds.buttonSelectAttrs controls whether select_textview is shown. It
        // defaults to shown.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, ThemeAttrIds.buttonSelectAttrs, 0, 0);
        boolean visible = typedArray.getBoolean(0, true);
        typedArray.recycle();

        // Fills the id cache on first use and hides the label with GONE, so the label takes no
        // space.
        if (!visible) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap<>();
            }
            View cached = this.viewCache.get(R.id.select_textview);
            if (cached == null) {
                cached = findViewById(R.id.select_textview);
                this.viewCache.put(R.id.select_textview, cached);
            }
            TextView selectTextview = (AppCompatTextView) cached;
            selectTextview.setVisibility(View.GONE);
        }
    }

    public ButtonSelect(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void onClick(View v) {
        // Tapping select_button2 gives index 1; a view that is not in list gives -1, which leaves
        // every button black.
        setSelectedPosition(list.indexOf(v));
    }

    public final List<TextView> getList() {
        return list;
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    public final OnSwitchListener getSwitch() {
        return switchListener;
    }

    public final String getTAG() {
        return TAG;
    }

    /**
     * counts[n] decides button n: a count above zero shows it, and zero or less hides it with
     * GONE. For example, {4, 0, 2} hides the middle button. The array should have at most three
     * entries, one per button.
     */
    public final void setCount(int[] counts) {
        int length = counts.length;
        for (int n = 0; n < length; n++) {
            int visible = counts[n] > 0 ? View.VISIBLE : View.GONE;
            Log.e(TAG, "take");
            list.get(n).setVisibility(visible);
        }
    }

    public final void setSelectedPosition(int selectedPosition) {
        // The listener is told before the colours change, and it is called even when the position
        // is unchanged.
        this.selectedPosition = selectedPosition;
        OnSwitchListener listener = this.switchListener;
        if (listener != null) {
            listener.onPositionSelected(selectedPosition);
        }
        int index = 0;
        Iterator<TextView> iterator = list.iterator();
        while (iterator.hasNext()) {
            // Only the button whose index equals selectedPosition gets button_blue; for example,
            // position 2 colours the third button blue and the first two black.
            iterator.next().setBackgroundResource(index == this.selectedPosition ? R.drawable.button_blue : R.drawable.button_black);
            index++;
        }
    }

    public final void setSwitch(OnSwitchListener listener) {
        this.switchListener = listener;
    }

    /**
     * 切换监听器.
     */
    public interface OnSwitchListener {
        /**
         * 索引选择监听.
         * @param position 数据索引
         */
        void onPositionSelected(int position);
    }
}
