/*
 * Checks the application Robolectric creates: it stores its context in the static
 * MyApplication.context, installs itself as the default uncaught exception handler, and its
 * resources resolve, so the title layout shows the app name.
 */
package com.mireren.wifianalyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startsWithBuiltResourcesAndCrashHandler() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app.getApplicationContext(), MyApplication.context);
        // assertSame: the handler is the application object itself.
        assertSame(app, Thread.getDefaultUncaughtExceptionHandler());
        TextView title = LayoutInflater.from(app).inflate(R.layout.titleview, null).findViewById(R.id.title_name_word);
        assertEquals(app.getString(R.string.app_name), title.getText().toString());
    }
}
