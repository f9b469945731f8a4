/*
 * Binds one pdf_triple row of three text values for a vlayout DelegateAdapter. onBindViewHolder
 * sets full-width, content-height params and looks up the row's four child views. If all of them
 * are found, it builds a PdfTripleBinding, attaches a TripleChoiceClickListener to the row root,
 * and colors the three values according to whether the row's position equals index. If any lookup
 * fails, it throws with the name of the first missing view.
 */
package com.mireren.androidxcommon.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.mireren.androidxcommon.databinding.PdfTripleBinding;
import com.mireren.wifianalyzer.R;
import com.mireren.wifianalyzer.ui.adapters.AdapterViewHolder;

import app.pdf.callback.TripleChoiceClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TripleAdapter extends DelegateAdapter.Adapter<AdapterViewHolder> {

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return null;
    }

    /**
     * Replaced on every successful bind, so this refers only to the most recently bound row.
     */
    public PdfTripleBinding binding;
    /**
     * Position of the highlighted row, compared in onBindViewHolder. As an int field it starts at
     * 0, so row 0 is drawn gray until this value changes.
     */
    public int index;

    @NonNull
    @Override
    public AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pdf_triple,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterViewHolder holder, int position) {
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View itemView = holder.itemView;
        // missingId is advanced just before each lookup, so it always names the view being
        // searched for. For example, if bottomLine and value1 are found but value2 is not, the
        // exception reports R.id.value2's resource name.
        int missingId = R.id.bottomLine;
        View bottomLine = itemView.findViewById(R.id.bottomLine);
        if (bottomLine != null) {
            missingId = R.id.value1;
            AppCompatTextView value1 = itemView.findViewById(R.id.value1);
            if (value1 != null) {
                missingId = R.id.value2;
                AppCompatTextView value2 = itemView.findViewById(R.id.value2);
                if (value2 != null) {
                    missingId = R.id.value3;
                    AppCompatTextView value3 = itemView.findViewById(R.id.value3);
                    if (value3 != null) {
                        // The cast requires the pdf_triple root to be a ConstraintLayout; any
                        // other root type throws ClassCastException here.
                        binding = new PdfTripleBinding((ConstraintLayout) itemView, bottomLine, value1, value2,
                                value3);
                        List<TextView> list = new ArrayList<>(Arrays.asList(
                                binding.value1,
                                binding.value2,
                                binding.value3
                        ));
                        // The listener receives this adapter and the position being bound.
                        binding.getRoot().setOnClickListener(new TripleChoiceClickListener(this,position));
                        // The selected row (index) is shown gray.
                        for(TextView textView:list){
                            // With index 2, the row at position 2 gets colorGray and the rows at
                            // positions 0 and 1 get colorWhite.
                            textView.setTextColor(ContextCompat.getColor(itemView.getContext(),
                                    position == index ? R.color.colorGray : R.color.colorWhite));
                        }
                        // Returning here skips the throw below, which runs only when one of the
                        // four lookups returned null.
                        return;
                    }
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        throw new NullPointerException();
    }
}
