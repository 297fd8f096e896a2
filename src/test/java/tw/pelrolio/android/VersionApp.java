package tw.pelrolio.android;

import android.content.res.Resources;

import tw.pelrolio.android.app.App;

/**
 * The app as another build: VERSION_TYPE reads the variant's value, so the home and the screens take that
 * build's branches. A test picks one with {@code @Config(application = VersionApp.Jh.class)}.
 */
public abstract class VersionApp extends App {
    private Resources resources;

    protected abstract String versionType();

    @Override
    public Resources getResources() {
        final Resources base = super.getResources();
        if (resources == null) resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == R.string.VERSION_TYPE ? versionType() : super.getString(id);
            }
        };
        return resources;
    }

    /** A jh build: the home shows 开门 and syncs door keys. */
    public static class Jh extends VersionApp {
        @Override
        protected String versionType() {
            return "jh";
        }
    }

    /** A hailiang build: the home's 我的工作 grid offers 回访/确认. */
    public static class Hailiang extends VersionApp {
        @Override
        protected String versionType() {
            return "hailiang";
        }
    }
}
