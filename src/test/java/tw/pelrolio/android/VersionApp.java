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
    public void onCreate() {
        forgetApp();
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        forgetApp();
    }

    /** xutils keeps the first app given to it and MainMenuProvider the VERSION_TYPE it read first; a test run makes many apps. */
    private static void forgetApp() {
        try {
            for (java.lang.reflect.Field f : new java.lang.reflect.Field[]{org.xutils.x.Ext.class.getDeclaredField("app"),
                    tw.pelrolio.android.dao.impl.MainMenuProvider.class.getDeclaredField("instance")}) {
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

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

    /** A jindi build: the home's grid offers 在线收费. */
    public static class Jindi extends VersionApp {
        @Override
        protected String versionType() {
            return "jindi";
        }
    }

    /** A huayu build: the home is MainNewActivity, its grid the server's modules. */
    public static class Huayu extends VersionApp {
        @Override
        protected String versionType() {
            return "huayu";
        }
    }

    /** A hailiang build: the home's 我的工作 grid offers 回访/确认 and 基础信息. */
    public static class Hailiang extends VersionApp {
        @Override
        protected String versionType() {
            return "hailiang";
        }
    }

    /** A lichuang build: the home's 门禁管理 grid shows 访客通行. */
    public static class Lichuang extends VersionApp {
        @Override
        protected String versionType() {
            return "lichuang";
        }
    }
}
