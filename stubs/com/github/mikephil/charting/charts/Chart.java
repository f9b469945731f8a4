// Stand-in for MPAndroidChart's Chart (com.github.mikephil.charting.charts.Chart), written for this
// project: MPAndroidChart is not served by any registry here. Only what the project uses, plus the
// view plumbing a chart needs.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A chart view: it keeps its data, x axis, legend, description and listeners, passes touches to a
 * ChartTouchListener, and can save what it shows as an image file. Subclasses draw the data.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends ViewGroup {
    protected T mData;
    protected String mNoDataText = "No chart data available.";
    protected Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected OnChartGestureListener mGestureListener;
    protected OnChartValueSelectedListener mSelectionListener;
    protected ChartTouchListener mChartTouchListener;
    protected Highlight mHighlighted;
    protected boolean mTouchEnabled = true;
    protected final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        // A ViewGroup skips onDraw unless told otherwise.
        setWillNotDraw(false);
        mChartTouchListener = new ChartTouchListener(this);
        mInfoPaint.setColor(Color.DKGRAY);
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(dp(12f));
    }

    /**
     * Dp to pixels for this view's screen.
     */
    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /**
     * The text drawn in place of the chart while it has no data.
     */
    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return mGestureListener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public T getData() {
        return mData;
    }

    /**
     * Replaces the data (null clears the chart), drops the selection and redraws.
     */
    public void setData(T data) {
        mData = data;
        mHighlighted = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    /**
     * The entry under the pixel (x, y), or null. This base has no axes, so it finds none.
     */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        // Always null in this stub, so taps select nothing; MPAndroidChart asks its highlighter
        // for the entry nearest the touch.
        return null;
    }

    /**
     * Selects the entry the highlight names (null selects nothing) and, if asked, tells the
     * OnChartValueSelectedListener.
     */
    public void highlightValue(Highlight highlight, boolean callListener) {
        Entry entry = null;
        if (highlight != null && mData != null) {
            entry = mData.getEntryForHighlight(highlight);
        }
        mHighlighted = entry != null ? highlight : null;
        if (callListener && mSelectionListener != null) {
            if (entry != null) {
                mSelectionListener.onValueSelected(entry, highlight);
            } else {
                mSelectionListener.onNothingSelected();
            }
        }
        invalidate();
    }

    /**
     * Touches reach the ChartTouchListener only while the chart has data.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null || mChartTouchListener == null) {
            return false;
        }
        return mChartTouchListener.onTouch(this, event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wrap content gets a small default size rather than the whole parent.
        int defaultSize = (int) dp(50f);
        setMeasuredDimension(
                Math.max(getSuggestedMinimumWidth(), resolveSize(defaultSize, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(defaultSize, heightMeasureSpec)));
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mViewPortHandler.setChartDimens(w, h);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        drawChart(canvas);
    }

    /**
     * Draws axes, data and legend; only called while there is data.
     */
    protected abstract void drawChart(Canvas canvas);

    /**
     * What the chart shows now, on its background (white when it has none). The chart must have
     * been laid out: a zero width or height throws IllegalArgumentException.
     */
    public Bitmap getChartBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (getBackground() == null) {
            canvas.drawColor(Color.WHITE);
        }
        // View.draw paints the background itself, then calls onDraw.
        draw(canvas);
        return bitmap;
    }

    /**
     * Writes getChartBitmap() to subFolderPath/fileName plus the format's extension (".png" for
     * PNG, ".jpg" for JPEG, ".webp" otherwise), making the folder if needed. The description is not
     * stored. Returns false when the chart has no size yet or the file could not be written.
     */
    public boolean saveToGallery(String fileName, String subFolderPath, String fileDescription,
                                 Bitmap.CompressFormat format, int quality) {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return false;
        }
        // Unlike MPAndroidChart, which saves under DCIM on external storage and adds the image to
        // MediaStore with fileDescription, this stub uses subFolderPath as given and registers
        // nothing.
        File folder = new File(subFolderPath);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return false;
        }
        String suffix;
        if (format == Bitmap.CompressFormat.PNG) {
            suffix = ".png";
        } else if (format == Bitmap.CompressFormat.JPEG) {
            suffix = ".jpg";
        } else {
            suffix = ".webp";
        }
        // MPAndroidChart resets a quality outside 0 to 100 to 50 instead of clamping it.
        quality = Math.max(0, Math.min(100, quality));
        File file = new File(folder, fileName + suffix);
        try (OutputStream out = new FileOutputStream(file)) {
            return getChartBitmap().compress(format, quality, out);
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
