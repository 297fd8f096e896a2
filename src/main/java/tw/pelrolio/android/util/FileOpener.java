/*
 * Builds view intents for local files and checks which of a fixed list of office-viewer packages
 * is installed. createOpenIntent pairs a file URI with a MIME type guessed from the extension. The
 * createWps methods pass defaults down a chain until one of two builders fills a Bundle of viewer
 * options and targets the first installed package from a fixed priority list. The plain variants
 * look packages up through the app's PackageManager, obtained from xUtils' x.app(). The ForPackage
 * and On variants use a PackageManager, third-party package name and save path supplied by the
 * caller.
 */
package tw.pelrolio.android.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.io.File;

import org.xutils.x;

import tw.pelrolio.android.app.AppPaths;

/**
 * Holds no fields and every member is static, so no instance is ever needed.
 */
public class FileOpener {

    /**
     * 判断是否为Office文档
     */
    public static boolean isOfficeDocument(File file){
        // The extension is everything after the last dot, lower-cased, so "Report.DOCX" gives
        // "docx". With no dot, lastIndexOf returns -1, so the whole name is compared, and a name
        // ending in a dot yields an empty string that matches nothing.
        String end=file.getName().substring(file.getName().lastIndexOf(".") + 1,
                file.getName().length()).toLowerCase();

        // Only the final suffix is tested, so "a.docx.bak" yields "bak" and returns false.
        return (end.equals("doc")
                ||end.equals("docx")
                ||end.equals("wps")
                ||end.equals("dot")
                ||end.equals("wpt")

                ||end.equals("xls")
                ||end.equals("xlsx")
                ||end.equals("et")

                ||end.equals("ppt")
                ||end.equals("pptx")
                ||end.equals("dps")

                ||end.equals("txt")

                ||end.equals("pdf")
        );
    }

    /**
     * 创建打开文件Intent
     */
    public static Intent createOpenIntent(File file) {
        Intent openIntent=new Intent();
        // NEW_TASK lets the intent be started from a context that is not an activity.
        openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        openIntent.setAction(android.content.Intent.ACTION_VIEW);
        String type = getMimeType(file);
        // Data and type are set in one call because setData and setType each clear the other.
        openIntent.setDataAndType(Uri.fromFile(file), type);
        return  openIntent;
    }
    /**
     * 根据文件后缀名获得对应的MIME类型。
     */
    private static String getMimeType(File file) {

        // Starts as a wildcard; branches below either replace the major type or return a full type
        // early.
        String type="*";
        String fName = file.getName();

        String end=fName.substring(fName.lastIndexOf(".") + 1,
                fName.length()).toLowerCase();

        if(end.equals("mp3")
                || end.equals("aac")
                || end.equals("aac")
                || end.equals("amr")
                || end.equals("mpeg")){
            type = "audio";
        }
        else if(end.equals("mp4")){
            type = "video";
        }
        else if(end.equals("jpg")
                || end.equals("gif")
                || end.equals("png")
                || end.equals("jpeg")){
            type = "image";
        }
        else if(end.equals("doc")
                || end.equals("docx")){
            return "application/msword";
        }
        else if(end.equals("pdf")){
            return "application/pdf";
        }
        else if(end.equals("txt")){
            type = "text";
        }
        else{
            type = "*";
        }

        type += "/*";

        return type;
    }

    /**
     * Opens in "Normal" mode; the chain then adds no save broadcast and no close broadcast before
     * reaching createWpsIntentWithBroadcasts.
     */
    public static Intent createNormalIntent(File file) {
     return createWpsIntent(file,"Normal");
  }

  public static Intent createWpsIntent(File file,String openMode) {
    return createWpsIntentWithSaveBroad(file,openMode,false);
  }

  public static Intent createWpsIntentWithSaveBroad(File file,String openMode,boolean sendSaveBroad) {
    return createWpsIntentWithBroadcasts(file,openMode,sendSaveBroad,false);
  }

  /**
   * Same default chain as createNormalIntent, but ending in createWpsIntentForPackageBroadcasts
   * with the caller's PackageManager, package name and save path.
   */
  public static Intent createWpsIntentForPackage(PackageManager pm,String aThirdPackage,String savePath,File file) {
    return createWpsIntentForPackageMode(pm,aThirdPackage,savePath,file,"Normal");
  }

    public static Intent createWpsIntentForPackageMode(PackageManager pm,String aThirdPackage,String savePath,File file,String openMode) {
    return createWpsIntentForPackageSaveBroad(pm, aThirdPackage, savePath, file, openMode, false);
  }

  public static Intent createWpsIntentForPackageSaveBroad(PackageManager pm,String aThirdPackage,String savePath,File file,String openMode,boolean sendSaveBroad) {
    return createWpsIntentForPackageBroadcasts(pm, aThirdPackage, savePath, file, openMode, sendSaveBroad, false);
  }

  public static Intent createWpsIntentWithBroadcasts(File file,String openMode,boolean sendSaveBroad,boolean sendCloseBroad) {

    Intent intent = new Intent();

    Bundle bundle = new Bundle();
    // OpenMode and both broadcast flags come from the caller; every other option below is fixed.
    bundle.putString("OpenMode",openMode);
    bundle.putBoolean("SendCloseBroad",sendCloseBroad);
    bundle.putBoolean("SendSaveBroad",sendSaveBroad);

    bundle.putBoolean("IsClearBuffer",true);
    bundle.putBoolean("IsClearTrace",false);
    bundle.putBoolean("IsClearFile",false);

    bundle.putBoolean("AutoJump",false);
    // Reports this app's own package name and the AppPaths save path; the ForPackage variant takes
    // both from its arguments instead.
    bundle.putString("ThirdPackage",x.app().getPackageName());
    bundle.putString("SavePath", AppPaths.getSavePath());
    bundle.putBoolean("CacheFileInvisible",false);
    bundle.putBoolean("EnterReviseMode",false);
    bundle.putFloat("ViewScale",1.0f);

    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setAction(android.content.Intent.ACTION_VIEW);

	// The first package found in this order wins. If none is installed, no component is set and
	// the intent stays an implicit ACTION_VIEW carrying only the file URI, with no MIME type.
	if(isPackageInstalled("cn.wps.moffice_ent")) {
		intent.setClassName("cn.wps.moffice_ent", "cn.wps.moffice.documentmanager.PreStartActivity2");
	}else if(isPackageInstalled("cn.wps.moffice")) {
		intent.setClassName("cn.wps.moffice", "cn.wps.moffice.documentmanager.PreStartActivity2");
	} else if(isPackageInstalled("cn.wps.moffice_eng")) {
      intent.setClassName("cn.wps.moffice_eng", "cn.wps.moffice.documentmanager.PreStartActivity2");
    } else if(isPackageInstalled("com.kingsoft.moffice_ent")) {
      intent.setClassName("com.kingsoft.moffice_ent", "cn.wps.moffice.documentmanager.PreStartActivity2");
    } else if(isPackageInstalled("com.kingsoft.moffice_pro")) {
      intent.setClassName("com.kingsoft.moffice_pro", "cn.wps.moffice.documentmanager.PreStartActivity2");
    } else if(isPackageInstalled("com.kingsoft.moffice_pro_hw")) {
      intent.setClassName("com.kingsoft.moffice_pro_hw", "cn.wps.moffice.documentmanager.PreStartActivity2");
    }
    intent.setData(Uri.fromFile(file));
    // Added last, so every key filled above travels with the intent.
    intent.putExtras(bundle);

    return intent;
  }

  /**
   * Matches createWpsIntentWithBroadcasts except for the source of ThirdPackage, SavePath and the
   * install checks. A null pm makes every check false, so no component is set.
   */
  public static Intent createWpsIntentForPackageBroadcasts(PackageManager pm,String aThirdPackage,String savePath,File file,String openMode,boolean sendSaveBroad,boolean sendCloseBroad) {

    Intent intent = new Intent();

    Bundle bundle = new Bundle();
    bundle.putString("OpenMode",openMode);
    bundle.putBoolean("SendCloseBroad",sendCloseBroad);
    bundle.putBoolean("SendSaveBroad",sendSaveBroad);

    bundle.putBoolean("IsClearBuffer",true);
    bundle.putBoolean("IsClearTrace",false);
    bundle.putBoolean("IsClearFile",false);

    bundle.putBoolean("AutoJump",false);
    bundle.putString("ThirdPackage", aThirdPackage);
    bundle.putString("SavePath", savePath);
    bundle.putBoolean("CacheFileInvisible",false);
    bundle.putBoolean("EnterReviseMode",false);
    bundle.putFloat("ViewScale",1.0f);

    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setAction(android.content.Intent.ACTION_VIEW);

	if(isPackageInstalledOn(pm,"cn.wps.moffice_ent")) {
		intent.setClassName("cn.wps.moffice_ent", "cn.wps.moffice.documentmanager.PreStartActivity2");
	}else if(isPackageInstalledOn(pm,"cn.wps.moffice")) {
		intent.setClassName("cn.wps.moffice", "cn.wps.moffice.documentmanager.PreStartActivity2");
	} else if(isPackageInstalledOn(pm,"cn.wps.moffice_eng")) {
      intent.setClassName("cn.wps.moffice_eng", "cn.wps.moffice.documentmanager.PreStartActivity2");
    } else if(isPackageInstalledOn(pm,"com.kingsoft.moffice_ent")) {
      intent.setClassName("com.kingsoft.moffice_ent", "cn.wps.moffice.documentmanager.PreStartActivity2");
    } else if(isPackageInstalledOn(pm,"com.kingsoft.moffice_pro")) {
      intent.setClassName("com.kingsoft.moffice_pro", "cn.wps.moffice.documentmanager.PreStartActivity2");
    } else if(isPackageInstalledOn(pm,"com.kingsoft.moffice_pro_hw")) {
      intent.setClassName("com.kingsoft.moffice_pro_hw", "cn.wps.moffice.documentmanager.PreStartActivity2");
    }
    intent.setData(Uri.fromFile(file));
    intent.putExtras(bundle);

    return intent;
  }

  public static boolean isWpsInstalled() {
    // Short-circuits at the first installed package, checking them in the same order the intent
    // builders use.
    return (isPackageInstalled("cn.wps.moffice_ent")||
            isPackageInstalled("cn.wps.moffice")||
            isPackageInstalled("cn.wps.moffice_eng") ||
            isPackageInstalled("com.kingsoft.moffice_ent")||
            isPackageInstalled("com.kingsoft.moffice_pro")||
            isPackageInstalled("com.kingsoft.moffice_pro_hw")
           );
  }

  public static boolean isPackageInstalled(String packagename) {


    // A null or empty name returns false without a lookup.
    if (null == packagename || "".equals(packagename))
      return false;
    try {
		// getApplicationInfo throws NameNotFoundException for an unknown package, so reaching the
		// return below means the package was found.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
		x.app().getPackageManager().getApplicationInfo(packagename,
				PackageManager.GET_UNINSTALLED_PACKAGES);
	  } else {
		x.app().getPackageManager().getApplicationInfo(packagename,
				PackageManager.GET_UNINSTALLED_PACKAGES);
	  }
      return true;	
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  public static boolean isWpsInstalledOn(PackageManager pm) {
    return (isPackageInstalledOn(pm,"cn.wps.moffice_ent")||
            isPackageInstalledOn(pm,"cn.wps.moffice")||
            isPackageInstalledOn(pm,"cn.wps.moffice_eng") ||
            isPackageInstalledOn(pm,"com.kingsoft.moffice_ent")||
            isPackageInstalledOn(pm, "com.kingsoft.moffice_pro") ||
            isPackageInstalledOn(pm, "com.kingsoft.moffice_pro_hw"));
  }

  public static boolean isPackageInstalledOn(PackageManager pm,String packagename) {

    // A null PackageManager returns false, the same as a missing package.
    if ( null == pm || null == packagename || "".equals(packagename))
      return false;
    try {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
		pm.getApplicationInfo(packagename,
				PackageManager.GET_UNINSTALLED_PACKAGES);
	  } else {
		pm.getApplicationInfo(packagename,
				PackageManager.GET_UNINSTALLED_PACKAGES);
	  }
      return true;
    } catch (PackageManager.NameNotFoundException e) {

      return false;
    }
  }
}
