package com.mireren.wifianalyzer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * The app's activities' base: makes the folder the PDF reports go to.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Where the PDF reports are written and listed.
     */
    public static String pdfDirPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when shared storage is unavailable; pdfDirPath then keeps its earlier value, which
        // may still be null.
        File dir = getExternalFilesDir("pdf");
        if (dir != null) {
            dir.mkdirs();
            pdfDirPath = dir.getAbsolutePath();
        }
    }
}
