package tw.pelrolio.android.app;

import android.content.Context;

import java.io.File;

import org.xutils.x;

import tw.pelrolio.android.ui.Base.BaseActivity;

/**
 * Folders the app writes to, all under its external files folder (or its internal one when no
 * external storage is mounted). Each getter creates its folder and returns the path ending in "/".
 */
public class AppPaths {

    private static String dir(String name) {
        Context context = x.app();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = name.isEmpty() ? root : new File(root, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * 资源根目录：其下各目录可在个人中心清理
     */
    public static String getResourcePath() {
        return dir("");
    }

    /**
     * 下载的安装包与文档
     */
    public static String getSavePath() {
        return dir("save");
    }

    public static String getDownloadDir() {
        return dir("download");
    }

    public static String getFileDir() {
        return dir("file");
    }

    public static String getCameraDir() {
        return dir("camera");
    }

    public static String getCompressDir() {
        return dir("compress");
    }

    public static String getImageCache() {
        return dir("imageCache");
    }

    public static String getImageDir() {
        return dir("image");
    }

    public static String getImageSaveDir() {
        return dir("imageSave");
    }

    public static String getPhotoDir() {
        return dir("photo");
    }

    public static String getPictureDir() {
        return dir("picture");
    }

    public static String getTempImageDir() {
        return dir("temp");
    }

    public static String getVideoDir() {
        return dir("video");
    }

    /**
     * FileProvider authority declared in the manifest: package name plus ".provider".
     */
    public static String getFileProviderAuthority() {
        return BaseActivity.getFileProviderName(x.app());
    }
}
