/*
 * Sends each kind of stored value to its own private SharedPreferences file through two shared
 * helpers, read and write. Every getter and setter differs only in the file name it passes. All
 * values are strings, so numbers and flags are kept as text, as the balance and u_is_rated values
 * in the tests show.
 */
package prefs;

import android.content.Context;

/**
 * The app's SharedPreferences files: ApplicationApi holds the endpoint paths, ApplicationSettings the
 * server settings, ApplicationUserData the user's data, ApplicationUtil local timestamps and flags,
 * AnimationUtil the animation flags. Each file has one getter and, where written, one setter.
 */
public final class PrefsHelper {
    /**
     * These names pick the files; renaming one makes reads hit a different file, so values stored
     * under the old name are no longer seen.
     */
    static final String API = "ApplicationApi";
    static final String SETTINGS = "ApplicationSettings";
    static final String USER = "ApplicationUserData";
    static final String UTIL = "ApplicationUtil";
    static final String ANIMATION = "AnimationUtil";

    /**
     * MODE_PRIVATE keeps the file to this app; def is returned when the key is absent.
     */
    static String read(Context context, String file, String key, String def) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, def);
    }

    static void write(Context context, String file, String key, String value) {
        // apply() writes to disk in the background and returns at once. A read right after still
        // sees the new value in memory, but a crash before the write can lose it, whereas commit()
        // would block.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    // ApplicationApi
    public static String getEndpoint(Context context, String key) {
        // Endpoint reads take no caller-chosen default, unlike the other getters.
        return read(context, API, key, "");
    }

    // ApplicationSettings
    public static String getSettingString(Context context, String key, String def) {
        return read(context, SETTINGS, key, def);
    }

    // ApplicationUserData
    public static String getUserString(Context context, String key, String def) {
        return read(context, USER, key, def);
    }

    public static void putUserString(Context context, String key, String value) {
        write(context, USER, key, value);
    }

    // ApplicationUtil
    public static String getAppData(Context context, String key, String def) {
        return read(context, UTIL, key, def);
    }

    public static void putAppData(Context context, String key, String value) {
        write(context, UTIL, key, value);
    }

    // AnimationUtil
    public static void putAnimationValue(Context context, String key, String value) {
        write(context, ANIMATION, key, value);
    }
}
