package app.shell;

import com.google.gson.GsonBuilder;

/**
 * NONE is always null, and nothing in the class keeps the built Gson.
 */
public final class GsonProvider {
    public static final GsonProvider NONE = null;

    // builds a Gson with the date format and drops it
    static {
        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        builder.create();
    }
}
