/*
 * Runs a five-step push-notification diagnosis and paces how its results appear. retryCheck marks
 * all five steps yellow and calls beginCheck, which asks the view to run step 1. The view reports
 * each outcome through a showStepNOk or error method: each OK handler paints its step green and
 * starts the next step, and each error handler paints its step red, shows a hint and calls reset.
 * The checking flag blocks a second run until reset. lastStepTime holds the start of the current
 * step, so a result appears no sooner than one second after that start. alias is stored by
 * saveAlias for the step 3 comparison.
 */
package tw.pelrolio.android.ui.JPushCheck;

import android.view.View;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.util.CommonUtils;

public class JPushCheckPresenter implements JPushCheckContract.Presenter {

    /**
     * View that draws the step icons and messages and runs the step checks; every result handler
     * here posts its work back through it.
     */
    private JPushCheckContract.View2 view;
    private UserDao userManager;
    /**
     * True from retryCheck until reset; retryCheck does nothing while it is set.
     */
    private boolean checking = false;
    /**
     * Push alias handed in through saveAlias; it starts empty, so step 3 fails until one is saved.
     */
    private String alias = "";
    /**
     * Start time of the current step in milliseconds, or -1 when no run is active; -1 makes the
     * next result post with no delay.
     */
    private long lastStepTime = -1;

    public JPushCheckPresenter(JPushCheckContract.View2 view) {
        this.view = view;
        // Login and user records are read from the shared UserDao instance.
        userManager = UserDaoImpl.getInstance();
    }

    @Override
    public void startCheck() {
        // startCheck only prepares the screen: title bar, logged-in user name (with the fallback
        // text when there is no user), system info and listeners. It does not start a run.
        view.initActionBar();

        LoginUser user = userManager.findLoginUser();
        view.setTvLoginUserText(user == null ? "无" : user.getUsername());

        view.initSystemInfo();

        view.initListener();
    }

    @Override
    public void retryCheck() {
        // Ignored while a run is active, so repeated taps cannot start overlapping runs.
        if (!checking) {
            checking = true;
            // Hidden for the whole run; reset shows it again.
            view.setBtnPushCheckVisible(View.GONE);

            // Every step goes back to yellow so that results from a previous run do not linger.
            view.setStepStatus(1, R.mipmap.ic_yellow);
            view.setStepStatus(2, R.mipmap.ic_yellow);
            view.setStepStatus(3, R.mipmap.ic_yellow);
            view.setStepStatus(4, R.mipmap.ic_yellow);
            view.setStepStatus(5, R.mipmap.ic_yellow);
            beginCheck();
        }
    }

    @Override
    public void saveAlias(String alias) {
        this.alias = alias;
    }

    @Override
    public boolean isStep3Passed() {
        // Passes only when a UserInfo record exists, the saved alias is non-empty, and it equals
        // the record's mobile number exactly. The comparison does no trimming, so an alias "abc"
        // against a stored "abc " fails.
        UserInfo record = userManager.findUserInfo();
        return record != null
                && !CommonUtils.isStringEmpty(alias)
                && alias.equals(record.getMobileTel());
    }

    @Override
    public void showStep1Error() {
        // The delay tops up the time since lastStepTime to one second. If the step started 300 ms
        // ago, the runnable waits 700 ms; after more than 1000 ms, or with lastStepTime at -1, it
        // runs at once. Every result handler below uses the same expression.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setStepStatus(1, R.mipmap.ic_red);
                view.showRepairMsg("未能链接到极光推送服务器,请检查网络状态后重试");
                // Ends the run, so the button reappears and retryCheck works again.
                reset();
            }
        }, lastStepTime != -1 && (System.currentTimeMillis() - lastStepTime) <= 1000 ? 1000 - (System.currentTimeMillis() - lastStepTime) : 0);
    }

    @Override
    public void handleAliasError(final int errorCode) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setStepStatus(2, R.mipmap.ic_red);
                String aliasErrorMsg;
                // Codes missing from the table fall to default and get the generic unknown-code
                // text.
                switch (errorCode) {
                    default:
                        aliasErrorMsg = "未知错误代码";
                        break;
                    case 6001:
                        aliasErrorMsg = "无效的设置";
                        break;
                    case 6002:
                        aliasErrorMsg = "设置超时";
                        break;
                    case 6003:
                        aliasErrorMsg = "alias不合法";
                        break;
                    case 6004:
                        aliasErrorMsg = "alias 超长";
                        break;
                    case 6005:
                        aliasErrorMsg = "某一个 tag 字符串不合法";
                        break;
                    case 6006:
                        aliasErrorMsg = "某一个 tag 超长";
                        break;
                    case 6007:
                        aliasErrorMsg = "tags 数量超出限制";
                        break;
                    case 6008:
                        aliasErrorMsg = "tag 超出总长度限制";
                        break;
                    case 6009:
                        aliasErrorMsg = "未知错误";
                        break;
                    case 6011:
                        aliasErrorMsg = "短时间内操作过于频繁";
                        break;
                    case 6012:
                        aliasErrorMsg = "在 JPush 服务 stop 状态下设置了 tag 或 alias 或手机号码";
                        break;
                    case 6013:
                        aliasErrorMsg = "用户设备时间轴异常";
                        break;
                    case 6014:
                        aliasErrorMsg = "服务器繁忙,建议重试";
                        break;
                    case 6015:
                        aliasErrorMsg = "appkey 在黑名单中";
                        break;
                    case 6016:
                        aliasErrorMsg = "无效用户";
                        break;
                    case 6017:
                        aliasErrorMsg = "无效请求";
                        break;
                    case 6018:
                        aliasErrorMsg = "Tags 过多";
                        break;
                    case 6019:
                        aliasErrorMsg = "查询请求已过期";
                        break;
                    case 6020:
                        aliasErrorMsg = "tag/alias 操作暂停";
                        break;
                    case 6021:
                        aliasErrorMsg = "tags 操作正在进行中，暂时不能进行其他 tags 操作";
                        break;
                    case 6022:
                        aliasErrorMsg = "alias 操作正在进行中，暂时不能进行其他 alias 操作";
                        break;
                    case 6023:
                        aliasErrorMsg = "手机号码不合法";
                        break;
                    case 6024:
                        aliasErrorMsg = "服务器内部错误";
                        break;
                    case 6025:
                        aliasErrorMsg = "手机号码太长";
                        break;
                    case 6026:
                        aliasErrorMsg = "数据包体过大";
                        break;
                    case 1005:
                        aliasErrorMsg = "包名和 AppKey 不匹配";
                        break;
                    case 1008:
                        aliasErrorMsg = "AppKey 非法";
                        break;
                    case 1009:
                        aliasErrorMsg = "推送SDK版本过低或未找到当前应用";
                        break;


                    case -997:
                        aliasErrorMsg = "注册失败/登录失败";
                        break;
                    case -996:
                        aliasErrorMsg = "网络连接断开";
                        break;
                    case -994:
                        aliasErrorMsg = "网络连接超时";
                        break;
                }
                // The raw code is appended in parentheses, so code 6002 shows its message followed
                // by "(6002)", and an unlisted code such as 42 shows the generic text followed by
                // "(42)".
                aliasErrorMsg += "(" + errorCode + ")";
                view.showRepairMsg(aliasErrorMsg);
                reset();
            }
        }, lastStepTime != -1 && (System.currentTimeMillis() - lastStepTime) <= 1000 ? 1000 - (System.currentTimeMillis() - lastStepTime) : 0);
    }

    @Override
    public void showStep3Error() {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setStepStatus(3, R.mipmap.ic_red);
                // Re-reads the user record when the delayed runnable runs, then reports the first
                // failing condition, in the same order isStep3Passed checks them.
                UserInfo record = userManager.findUserInfo();
                if (record == null) {
                    view.showRepairMsg("用户信息不存在");
                    reset();
                } else if (CommonUtils.isStringEmpty(alias)) {
                    view.showRepairMsg("推送别名未设置");
                    reset();
                } else if (!alias.equals(record.getMobileTel())) {
                    view.showRepairMsg("推送别名与用户预留手机号不一致,请检查手机号设置是否存在空格等特殊字符");
                    reset();
                } else {
                    // If all three conditions hold at this point, no message is shown; the icon
                    // stays red and the run still ends.
                    reset();
                }
            }
        }, lastStepTime != -1 && (System.currentTimeMillis() - lastStepTime) <= 1000 ? 1000 - (System.currentTimeMillis() - lastStepTime) : 0);
    }

    @Override
    public void showStep4Error() {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setStepStatus(4, R.mipmap.ic_red);
                view.showRepairMsg("检测到推送通知已被关闭,请到系统设置中打开");
                reset();
            }
        }, lastStepTime != -1 && (System.currentTimeMillis() - lastStepTime) <= 1000 ? 1000 - (System.currentTimeMillis() - lastStepTime) : 0);
    }

    @Override
    public void showStep5Error() {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setStepStatus(5, R.mipmap.ic_red);
                view.showRepairMsg("请到个人中心打开推送语音提示音");
                reset();
            }
        }, lastStepTime != -1 && (System.currentTimeMillis() - lastStepTime) <= 1000 ? 1000 - (System.currentTimeMillis() - lastStepTime) : 0);
    }

    public void beginCheck() {
        // Stamps the start of step 1 so that its result is paced from this moment.
        lastStepTime = System.currentTimeMillis();
        view.startCheckStep1(); // 步骤1 检查网络 是否能连接到极光
    }

    @Override
    public void showStep1Ok() {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each OK handler stamps the time before starting the next step, so each step's
                // result is paced from that step's own start, not from the start of the run.
                lastStepTime = System.currentTimeMillis();
                view.setStepStatus(1, R.mipmap.ic_green);
                view.startCheckStep2(); // 步骤2 是否能够注册极光别名
            }
        }, lastStepTime != -1 && (System.currentTimeMillis() - lastStepTime) <= 1000 ? 1000 - (System.currentTimeMillis() - lastStepTime) : 0);
    }

    @Override
    public void showStep2Ok() {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                lastStepTime = System.currentTimeMillis();
                view.setStepStatus(2, R.mipmap.ic_green);
                view.startCheckStep3(); // 步骤3 本地手机号是否和注册的极光别名相同
            }
        }, lastStepTime != -1 && (System.currentTimeMillis() - lastStepTime) <= 1000 ? 1000 - (System.currentTimeMillis() - lastStepTime) : 0);
    }

    @Override
    public void showStep3Ok() {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                lastStepTime = System.currentTimeMillis();
                view.setStepStatus(3, R.mipmap.ic_green);
                view.startCheckStep4(); // 步骤4 通知权限是否打开
            }
        }, lastStepTime != -1 && (System.currentTimeMillis() - lastStepTime) <= 1000 ? 1000 - (System.currentTimeMillis() - lastStepTime) : 0);
    }

    @Override
    public void showStep4Ok() {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                lastStepTime = System.currentTimeMillis();
                view.setStepStatus(4, R.mipmap.ic_green);
                view.startCheckStep5(); // 步骤5 推送语音播放提示开关是否打开
            }
        }, lastStepTime != -1 && (System.currentTimeMillis() - lastStepTime) <= 1000 ? 1000 - (System.currentTimeMillis() - lastStepTime) : 0);
    }

    public void reset() {
        // Setting -1 removes pacing for the next result, and clearing checking re-enables
        // retryCheck.
        lastStepTime = -1;
        checking = false;
        view.setBtnPushCheckVisible(View.VISIBLE);
    }

    @Override
    public void showStep5Ok(final boolean success) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This stamp is cleared again at once by the reset call below.
                lastStepTime = System.currentTimeMillis();
                if (success) view.setStepStatus(5, R.mipmap.ic_green); // 如果步骤5错误,则不把步骤5状态设定为正确
                reset();
            }
        }, lastStepTime != -1 && (System.currentTimeMillis() - lastStepTime) <= 1000 ? 1000 - (System.currentTimeMillis() - lastStepTime) : 0);
    }
}
