/*
 * Gives typed access to app-wide settings kept in the "global" preference file, through one lazily
 * created shared instance. Each accessor maps to one fixed key string and passes straight to a
 * PreferenceStore, which is backed here by SharedPreferenceStore. getInstance must run after
 * xUtils is initialized, because the constructor gets the application context through x.app().
 */
package tw.pelrolio.android.app;

import org.xutils.x;

public class AppPreferences {

    /**
     * Lock for the double-checked creation in getInstance. Together with the volatile instance
     * field, it keeps two threads from building two instances and keeps any thread from seeing a
     * half-built one.
     */
    private static final Object lock = new Object();
    //单例
    private static volatile AppPreferences instance;

    private PreferenceStore store;

    private String qualityConfigKey = "QualityConfig";
    private String commNameKey = "CommName";
    private String urlKey = "url";
    private String isClickKey = "isClick";
    private String aliasesKey = "mAliases";
    private String playPushMusicKey = "isPlayPushMusic";
    private String lineStateKey = "lineState";
    private String errorKey = "mError";
    private String resultKey = "mResult";

    private AppPreferences() {
        this.store = new SharedPreferenceStore(x.app().getApplicationContext(), "global");
    }


    public static AppPreferences getInstance() {
        if (instance == null) {
            synchronized (lock) {
                // Checked again under the lock, because another thread may have created the
                // instance while this one waited.
                if (instance == null) {
                    instance = new AppPreferences();
                }
            }
        }

        return instance;
    }


    public boolean isQualityEnabled() {
        // A key that was never written reads as false.
        return this.store.getBoolean(this.qualityConfigKey);
    }

    public void setQualityEnabled(boolean enabled) {
        this.store.putBoolean(this.qualityConfigKey, enabled);
    }

    public String getCommName() {
        return this.store.getString(this.commNameKey);
    }

    public String getCommNameOrDefault(String def) {
        return this.store.getStringOrDefault(this.commNameKey, def);
    }

    public void setCommName(String value) {
        this.store.putString(this.commNameKey, value);
    }

    public void setUrl(String url) {
        this.store.putString(this.urlKey, url);
    }

    public String getUrl() {
        return this.store.getString(this.urlKey);
    }

    public void setClick(boolean click) {
        this.store.putBoolean(this.isClickKey, click);
    }

    public boolean isClick() {
        return this.store.getBoolean(this.isClickKey);
    }

    public void setAliases(String aliases) {
        this.store.putString(this.aliasesKey, aliases);
    }

    public String getAliases() {
        return this.store.getString(this.aliasesKey);
    }

    /**
     * Defaults to true, so push sounds play until they are turned off. The line state below
     * defaults to false instead.
     */
    public boolean isPlayPushMusic() {
        return this.store.getBooleanOrDefault(this.playPushMusicKey, true);
    }

    public void setPlayPushMusic(boolean playPushMusic) {
        this.store.putBoolean(this.playPushMusicKey, playPushMusic);
    }
    public boolean isLineStateOn() {
        return this.store.getBooleanOrDefault(this.lineStateKey, false);
    }

    public void setLineState(boolean lineState) {
        this.store.putBoolean(this.lineStateKey, lineState);
    }
}
