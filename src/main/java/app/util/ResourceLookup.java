package app.util;

import android.content.Context;

/**
 * Finds the app's drawables by name; 0 when there is none.
 */
public final class ResourceLookup {
    private ResourceLookup() {
    }

    public static int getDrawableId(Context context, String name) {
        // Only this app's own package is searched, and the result is 0 when no drawable has that
        // name.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
