/*
 * Renders channel rating rows for a vlayout section from a list of OverLapData. Each row shows a
 * channel, a percentage, access-point and overlap counts, and a colored level bar. The
 * constructors store the helper and the row layout params. onBindViewHolder only applies the
 * params, and onBindViewHolderWithOffset reads ratings at the position to set visibility, texts
 * and the bar. A row whose channel is null is made invisible, so it keeps its space in the layout.
 */
package com.mireren.wifianalyzer.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.mireren.wifianalyzer.R;

import app.strings.StringUtils;
import app.ui.lazy.PageActionListener;

import h.h.c.q0.bean.OverLapData;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class RatingAdapter extends DelegateAdapter.Adapter {
    public final Context context;
    public final LayoutHelper layoutHelper;
    public final VirtualLayoutManager.LayoutParams layoutParams;

    /**
     * Stays null when the constructor got a null list. The bind method checks for that, but
     * getItemCount fails instead.
     */
    public ArrayList<OverLapData> ratings;
    public PageActionListener callback;

    /**
     * Passes null params with flags 8, so the default full-width, wrap-content params are always
     * chosen.
     */
    public RatingAdapter(Context context, LayoutHelper helper, ArrayList ratings) {
        this(context, helper, ratings, null, 8);
    }

    public void setCallback(PageActionListener callback) {
        this.callback = callback;
    }

    /**
     * A non-zero (flags & 8) picks the default params; otherwise layoutParams must be non-null. A
     * null ratings list is accepted here but leaves the field null.
     */
    public RatingAdapter(Context context, LayoutHelper helper, ArrayList ratings, VirtualLayoutManager.LayoutParams layoutParams, int flags) {
        // bit 8 of the mask selects the default layout params
        VirtualLayoutManager.LayoutParams params = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params = (flags & 8) != 0 ? params : layoutParams;
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(helper, "mLayoutHelper");
        Intrinsics.checkNotNullParameter(params, "mLayoutParams");
        this.context = context;
        this.layoutHelper = helper;
        this.layoutParams = params;
        if (ratings != null) {
            ratings.size();
            this.ratings = ratings;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter((Object)parent, "parent");
        View view = LayoutInflater.from(context).inflate(R.layout.item_rating, parent, false);
        return new AdapterViewHolder(view);
    }



    @Override
    public void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offset) {

        AdapterViewHolder adapterViewHolder = (AdapterViewHolder) holder;
        ArrayList<OverLapData> rateList = this.ratings;
        if(rateList != null){
            OverLapData data = rateList.get(position);
            if(data != null){
                // INVISIBLE rather than GONE keeps the row's space. The VISIBLE branch is needed
                // because a recycled view may have been hidden for an earlier position.
                if(data.channel == null){
                    if (adapterViewHolder != null) {
                        View itemView = adapterViewHolder.itemView;
                        if (itemView != null)
                            itemView.setVisibility(View.INVISIBLE);
                    }
                }else{
                    if (adapterViewHolder != null) {
                        View itemView = adapterViewHolder.itemView;
                        if (itemView != null)
                            itemView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        if (adapterViewHolder != null) {

            ArrayList<OverLapData> ratingList = this.ratings;
            if(ratingList != null){

                OverLapData rating = ratingList.get(position);
                if(rating != null){

                    TextView name = adapterViewHolder.itemView.findViewById(R.id.ssidmac);
                    if (name != null) {
                        // The texts below are still bound for rows hidden above, since this block
                        // does not check the channel.
                        name.setText(String.valueOf(rating.channel));
                    }

                    TextView rate = adapterViewHolder.itemView.findViewById(R.id.rate);
                    String rateText = StringUtils.appendIntAndString(new StringBuilder(), rating.rate, " %");
                    if (rate != null) {
                        rate.setText(rateText);
                    }

                    TextView accessPoint = adapterViewHolder.itemView.findViewById(R.id.accessPoint);
                    // Counts get an " APs" suffix by string concatenation; for example, an
                    // accessPoint of 3 shows as "3 APs".
                    String ap = rating.accessPoint + " APs";
                    if (accessPoint != null) {
                        accessPoint.setText(ap);
                    }

                    TextView overLap = adapterViewHolder.itemView.findViewById(R.id.overLap);
                    String ol = rating.overLap + " APs";
                    if (overLap != null) {
                        overLap.setText(ol);
                    }

                    ProgressBar progressBar = adapterViewHolder.itemView.findViewById(R.id.levelBar);
                    // The rate picks one of four bar states. Above 50 uses
                    // progressbar_horizontal_2 and 50 or less uses progressbar_horizontal_3.
                    // Within each half, the rate is drawn either as secondary progress with
                    // primary 0, or as primary progress with secondary 0. For example, 60 gives
                    // secondary 60, 80 gives primary 80, 10 gives secondary 10, and 40 or exactly
                    // 50 give primary 40 or 50.
                    if (rating.rate > 50) {
                        if (progressBar != null) {
                            progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progressbar_horizontal_2));
                        }
                        // Rates from 51 to 74 go to the secondary track; 75 and above fall through
                        // to the primary track below.
                        if (rating.rate < 75) {
                            if (progressBar != null) {
                                progressBar.setProgress(0);
                            }
                            if (progressBar != null) {
                                progressBar.setSecondaryProgress(rating.rate);
                                return;
                            }
                            return;
                        }
                        // Both tracks are written in every case, so a recycled bar does not keep
                        // the other track's old value.
                        if (progressBar != null) {
                            progressBar.setProgress(rating.rate);
                        }
                        if (progressBar != null) {
                            progressBar.setSecondaryProgress(0);
                        }
                    } else {
                        if (progressBar != null) {
                            progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progressbar_horizontal_3));
                        }
                        // Rates below 25 go to the secondary track; 25 to 50 fall through to the
                        // primary track.
                        if (rating.rate < 25) {
                            if (progressBar != null) {
                                progressBar.setProgress(0);
                            }
                            if (progressBar != null) {
                                progressBar.setSecondaryProgress(rating.rate);
                                return;
                            }
                            return;
                        }
                        if (progressBar != null) {
                            progressBar.setProgress(rating.rate);
                        }
                        if (progressBar != null) {
                            progressBar.setSecondaryProgress(0);
                        }
                    }



                }

            }

        }

    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdapterViewHolder adapterViewHolder = (AdapterViewHolder) holder;
        Intrinsics.checkNotNullParameter(adapterViewHolder, "holder");
        View view = adapterViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        // Each row gets its own copy of the shared params.
        view.setLayoutParams(new VirtualLayoutManager.LayoutParams(layoutParams));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // A null list gives a null count, and checkNotNull then throws rather than reporting zero
        // rows.
        ArrayList<OverLapData> rateList = this.ratings;
        Integer num = null;
        if(rateList != null){
            num = Integer.valueOf(rateList.size());
        }
        Intrinsics.checkNotNull(num);
        return  num;
    }
}
