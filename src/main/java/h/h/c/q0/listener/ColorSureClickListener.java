/*
 * Drives the color palette dialog. A click opens a color picker through BssidInfoLookup, using the
 * dialog's activity. A picked color is appended to the adapter, and a cancel re-applies
 * full-screen window settings to the dialog. The constructor also wires the save button: it joins
 * the adapter's colors into a comma-separated string, stores that in shared preferences under the
 * key "Color" and dismisses the dialog.
 */
package h.h.c.q0.listener;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.mireren.wifianalyzer.MyApplication;
import com.mireren.wifianalyzer.R;
import com.mireren.wifianalyzer.ui.adapters.ColorAdapter;
import com.mireren.wifianalyzer.ui.dialogs.ColorDialog;

import app.listeners.lookup.BssidInfoLookup;
import app.headview.PrefsUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Objects;

public final class ColorSureClickListener implements View.OnClickListener{
public final ColorDialog dialog;
public final  ColorAdapter adapter;
    @Override
    public final void onClick(View view) {
        BssidInfoLookup lookup = BssidInfoLookup.INSTANCE;


        FragmentActivity fragmentActivity = dialog.getActivity();
        // The dialog must be attached to an activity at this point; a null activity fails the
        // Kotlin check before the picker opens.
        Intrinsics.checkNotNull(fragmentActivity);
        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "activity!!");
        lookup.showColorPicker(fragmentActivity, new BssidInfoLookup.ColorSelectListener() {
            @Override
            public void onColorSelected(DialogInterface dialogInterface, int color, Integer[] numArr) {
                adapter.colors.add(color);
                ColorAdapter colorAdapter = adapter;
                // After the add, the new color sits at index size-1, so only that row is announced
                // as inserted rather than rebinding the whole list.
                colorAdapter.notifyItemInserted(colorAdapter.colors.size()-1);

            }

            @Override
            public void onCancel() {
                Log.e(dialog.TAG, "ColorDialog.onCancel");
                final DialogFragment fragment = dialog;
                // Re-applies the full-screen system UI flags to the dialog window
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    Dialog dialog = fragment.getDialog();
                    Window window = dialog != null ? dialog.getWindow() : null;
                    if (window != null) {
                        Intrinsics.checkNotNullParameter(window, "window");
                        View decorView = window.getDecorView();
                        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
                        String BRAND = Build.BRAND;
                        Intrinsics.checkNotNullExpressionValue(BRAND, "Build.BRAND");
                        int flags = 5376;
                        // The flag set changes when Build.BRAND contains the given substring; the
                        // false argument makes the match case-sensitive.
                        if (StringsKt.contains(BRAND, "K2", false)) {
                            flags = 7938;
                        }
                        decorView.setSystemUiVisibility(flags);
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(Color.TRANSPARENT);
                    }
                }
            }
        });

    }

    public ColorSureClickListener(final ColorDialog dialog, final ColorAdapter adapter) {
     this.dialog=dialog;
     this.adapter=adapter;
        // The save button is wired with the dialog, so a palette changed by delete alone is saved too.
        ((TextView) dialog.findCachedViewById(R.id.color_sure)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BssidInfoLookup lookup = BssidInfoLookup.INSTANCE;


                // Uses separator ",", no prefix or postfix, and limit -1 so nothing is truncated;
                // colors 1 and 2 give "1,2".
                String colors = kotlin.collections.CollectionsKt.joinToString(adapter.colors, ",", "", "", -1, "...", null);

                Objects.requireNonNull(lookup);
                Intrinsics.checkNotNullParameter(colors, "colors");
                Context context = MyApplication.context;
                Intrinsics.checkNotNull(context);
                // Writes through the application context taken from MyApplication, which must
                // already be set; the dialog closes only after this call returns.
                PrefsUtils.putSharedString(context.getApplicationContext(), "Color", colors);
                dialog.dismiss();
            }
        });
    }
}
