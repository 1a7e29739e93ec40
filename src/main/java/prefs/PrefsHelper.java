package prefs;

import android.content.Context;

/**
 * The app's SharedPreferences files: ApplicationApi holds the endpoint paths, ApplicationSettings the
 * server settings, ApplicationUserData the user's data, ApplicationUtil local timestamps and flags,
 * AnimationUtil the animation flags. Each method name reads or writes one file.
 */
public final class PrefsHelper {
    static final String API = "ApplicationApi";
    static final String SETTINGS = "ApplicationSettings";
    static final String USER = "ApplicationUserData";
    static final String UTIL = "ApplicationUtil";
    static final String ANIMATION = "AnimationUtil";

    static String read(Context context, String file, String key, String def) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, def);
    }

    static void write(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    // ApplicationApi
    public static String getEndpoint(Context context, String key) {
        return read(context, API, key, "");
    }

    public static String getApiPath(Context context, String key) {
        return read(context, API, key, "");
    }

    public static String getStoredValue(Context context, String key) {
        return read(context, API, key, "");
    }

    public static String getApiValue(Context context, String key) {
        return read(context, API, key, "");
    }

    public static String getString(Context context, String key) {
        return read(context, API, key, "");
    }

    // ApplicationSettings
    public static String getConfig(Context context, String key, String def) {
        return read(context, SETTINGS, key, def);
    }

    public static String getConfigString(Context context, String key, String def) {
        return read(context, SETTINGS, key, def);
    }

    public static String getConfigValue(Context context, String key, String def) {
        return read(context, SETTINGS, key, def);
    }

    public static String getSettingString(Context context, String key, String def) {
        return read(context, SETTINGS, key, def);
    }

    public static String getSettingValue(Context context, String key, String def) {
        return read(context, SETTINGS, key, def);
    }

    public static String getStringOrDefault(Context context, String key, String def) {
        return read(context, SETTINGS, key, def);
    }

    public static String getStringValue(Context context, String key, String def) {
        return read(context, SETTINGS, key, def);
    }

    public static String readString(Context context, String key, String def) {
        return read(context, SETTINGS, key, def);
    }

    // ApplicationUserData
    public static String getUserData(Context context, String key, String def) {
        return read(context, USER, key, def);
    }

    public static String getUserString(Context context, String key, String def) {
        return read(context, USER, key, def);
    }

    public static String getUserValue(Context context, String key, String def) {
        return read(context, USER, key, def);
    }

    public static String getStoredString(Context context, String key, String def) {
        return read(context, USER, key, def);
    }

    public static String getString(Context context, String key, String def) {
        return read(context, USER, key, def);
    }

    public static String getNotificationValue(Context context, String key, String def) {
        return read(context, USER, key, def);
    }

    public static String getPreference(Context context, String key, String def) {
        return read(context, USER, key, def);
    }

    public static void putUserData(Context context, String key, String value) {
        write(context, USER, key, value);
    }

    public static void putUserString(Context context, String key, String value) {
        write(context, USER, key, value);
    }

    public static void setUserValue(Context context, String key, String value) {
        write(context, USER, key, value);
    }

    public static void savePreference(Context context, String key, String value) {
        write(context, USER, key, value);
    }

    public static void putString(Context context, String key, String value) {
        write(context, USER, key, value);
    }

    // ApplicationUtil
    public static String getAppData(Context context, String key, String def) {
        return read(context, UTIL, key, def);
    }

    public static String getLocalString(Context context, String key, String def) {
        return read(context, UTIL, key, def);
    }

    public static String getCachedString(Context context, String key, String def) {
        return read(context, UTIL, key, def);
    }

    public static void putAppData(Context context, String key, String value) {
        write(context, UTIL, key, value);
    }

    public static void setLocalString(Context context, String key, String value) {
        write(context, UTIL, key, value);
    }

    public static void putCachedString(Context context, String key, String value) {
        write(context, UTIL, key, value);
    }

    // AnimationUtil
    public static void putAnimationValue(Context context, String key, String value) {
        write(context, ANIMATION, key, value);
    }
}
