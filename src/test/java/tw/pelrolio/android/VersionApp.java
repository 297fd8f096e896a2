package tw.pelrolio.android;

import android.content.res.Resources;

import org.xutils.x;

import java.lang.reflect.Field;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.dao.impl.MainMenuProvider;

/**
 * The app as another build: VERSION_TYPE reads the variant's value, so the home and the screens take that
 * build's branches. A test picks one with {@code @Config(application = VersionApp.Jh.class)}.
 */
public abstract class VersionApp extends App {
    private Resources resources;

    protected abstract String versionType();

    @Override
    public void onCreate() {
        forgetBuild();
        super.onCreate();
    }

    @Override
    public void onTerminate() { // so the next test's app (another build perhaps) is the one read
        super.onTerminate();
        forgetBuild();
    }

    /** x.app() keeps the first app set up in the JVM, and MainMenuProvider the VERSION_TYPE read when it is first built. */
    private static void forgetBuild() {
        try {
            for (Field f : new Field[]{x.Ext.class.getDeclaredField("app"), MainMenuProvider.class.getDeclaredField("instance")}) {
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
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

    /** A hailiang build: the home's 我的工作 grid shows 基础信息. */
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
