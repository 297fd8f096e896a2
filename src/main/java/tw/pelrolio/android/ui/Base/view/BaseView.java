package tw.pelrolio.android.ui.Base.view;

/**
 * Minimal UI contract shared by views: messages, delayed tasks and permission checks.
 */
public interface BaseView {

    /**
     * 显示提示信息
     */
    void showMsg(String msg);

    /**
     * 延迟执行
     * @param delayMillis 延迟时间（单位：毫秒）
     */
    void postDelayed(Runnable runnable, long delayMillis);

    /**
     * 检测权限
     * @param permissions 权限,相关参数请参考{@link android.Manifest.permission}
     * @return 如果存在，返回true,否则返回false
     */
    boolean checkPermission(final String permissions);

}
