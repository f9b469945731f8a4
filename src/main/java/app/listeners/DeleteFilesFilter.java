/*
 * A FilenameFilter used for its side effect: for each name it is offered, it deletes the entry at
 * the directory path joined with that name and logs the delete result under the activity's tag.
 */
package app.listeners;

import android.util.Log;

import com.mireren.wifianalyzer.ReportActivity;

import app.strings.StringUtils;

import java.io.File;
import java.io.FilenameFilter;

public final class DeleteFilesFilter implements FilenameFilter {
    public final ReportActivity activity;

    public DeleteFilesFilter(ReportActivity reportActivity) {
        this.activity = reportActivity;
    }

    // deletes every listed file as a side effect
    @Override
    public final boolean accept(File file, String name) {
        ReportActivity reportActivity = this.activity;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(file.getAbsolutePath());
        String path = StringUtils.appendTwoAndToString(stringBuilder, File.separator, name);
        Log.e(reportActivity.tag, "delete " + path + " " + new File(path).delete());
        // Returning true accepts every name, so a caller's listing holds all entries whether or
        // not their delete succeeded.
        return true;
    }
}
