/*
 * Shows a dialog with a transparent background and full height, holding a list of colour values
 * parsed from a comma-separated setting. The list is a RecyclerView driven by a
 * VirtualLayoutManager and a DelegateAdapter that holds a single ColorAdapter. The delete and add
 * buttons both act on that same adapter. Views are looked up through a per-fragment cache that is
 * emptied whenever the view is destroyed, so a recreated dialog never reaches views from an
 * earlier hierarchy.
 */
package com.mireren.wifianalyzer.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.mireren.wifianalyzer.R;
import com.mireren.wifianalyzer.ui.adapters.ColorAdapter;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import h.h.c.q0.listener.ColorRemoveClickListener;
import h.h.c.q0.listener.ColorSureClickListener;
import app.listeners.lookup.BssidInfoLookup;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class ColorDialog extends BaseDialogFragment {
    public static final ColorDialog INSTANCE = new ColorDialog();
    /**
     * Map from view id to view, created lazily by findCachedViewById.
     */
    public HashMap<Integer, View> viewCache;
    public final String TAG = ColorDialog.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.color_dialog, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title: the dialog requests it as it is made, before its content view is set
        // (requesting a window feature after content is added throws).
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog1 = getDialog();
        if (dialog1 != null) {
            Window window = dialog1.getWindow();
            if (window != null) {
                // Removes the default dialog window background, so only the inflated layout is
                // drawn.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        //固定弹窗宽高
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        // Tokens that are not plain integers are dropped: "12,abc,-5" gives [12, -5], and " 7"
        // with a leading space is dropped too, because toIntOrNull does not trim.
        ArrayList<Integer> colors = new ArrayList<>();
        for (String element : StringsKt.split(BssidInfoLookup.colors.get(), new String[]{","}, false, 0)) {
            Integer value = StringsKt.toIntOrNull(element);
            if (value != null) {
                colors.add(value);
            }
        }
        // getView() is non-null here because onActivityCreated follows onCreateView, so the cached
        // lookups below resolve against the inflated layout.
        Context context = Objects.requireNonNull(getContext());
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.color_recyclerView);
        recyclerView.setLayoutManager(layoutManager);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);

        // Adapters are collected and handed over in one setAdapters call; only the ColorAdapter is
        // added.
        LinkedList<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        LinearLayoutHelper layoutHelper = new LinearLayoutHelper(0);
        FragmentActivity activity = Objects.requireNonNull(getActivity());
        ColorAdapter colorAdapter = new ColorAdapter(activity, layoutHelper, colors, null, 8);
        adapters.add(colorAdapter);

        delegateAdapter.setAdapters(adapters);

        ((TextView) findCachedViewById(R.id.color_del)).setOnClickListener(new ColorRemoveClickListener(colorAdapter));
        ((TextView) findCachedViewById(R.id.color_add)).setOnClickListener(new ColorSureClickListener(this, colorAdapter));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the cached views from the hierarchy being destroyed; the map itself is kept and
        // refilled on the next lookup.
        HashMap<Integer, View> cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void clearViewCache() {
        HashMap<Integer, View> cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Looks up a view once per id and remembers it. Returns null without caching when the fragment
     * has no view yet. A null result from findViewById is stored, but it is retried on the next
     * call because a null hit counts as a miss.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
