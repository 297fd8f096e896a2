/*
 * Implements PreferenceStore over one private SharedPreferences file. Reads fall back to the given
 * defaults, and every write is committed synchronously.
 */
package tw.pelrolio.android.app;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceStore implements PreferenceStore {

    private SharedPreferences preferences;
    /**
     * One editor is reused for every write. Each put commits at once, so the value is on disk when
     * the call returns.
     */
    private SharedPreferences.Editor editor;

    /**
     * @param appContext android的上下文，一般为application的Context
     */
    public SharedPreferenceStore(Context appContext, String prefName) {
        // The application context is used so the store never holds an activity context, even if
        // one is passed in.
        this.preferences = appContext.getApplicationContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();
    }

    @Override
    public String getString(String key) {
        return this.getStringOrDefault(key, "");
    }

    @Override
    public String getStringOrDefault(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public void putString(String key, String value) {
        this.editor.putString(key, value);
        this.editor.commit();
    }

    @Override
    public boolean getBoolean(String key) {
        // A key that was never written reads as false.
        return this.getBooleanOrDefault(key, false);
    }

    @Override
    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return this.preferences.getBoolean(key, defaultValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        this.editor.putBoolean(key, value);
        this.editor.commit();
    }

}
