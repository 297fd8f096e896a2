package tw.pelrolio.android.app;

/**
 * Key-value settings store; the OrDefault getters return the given value when the key is absent.
 */
public interface PreferenceStore {

    String getString(String key);

    String getStringOrDefault(String key, String defaultValue);

    /**
     * get the boolean value of the key, return false as default
     */
    boolean getBoolean(String key);

    boolean getBooleanOrDefault(String key, boolean defaultValue);

    void putString(String key, String value);

    void putBoolean(String key, boolean value);

}
