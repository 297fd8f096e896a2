/*
 * Pairs the apply form's presenter and view: the activity forwards user events to ApplyPresenter,
 * and the presenter drives ApplyView back through its setters, messages and request methods.
 * loadIntent is the entry point and has to run before the other presenter calls, since they read
 * the values it stores.
 */
package tw.pelrolio.android.ui.apply.view;

import android.content.Intent;

public interface ApplyContract {
    interface ApplyPresenter{

        //获取intent携带的参数
        void loadIntent(Intent intent);

        //提交申请
        void submit(String deferCause, String deferHours, String deferTime, String helpCause, String helpCount,String closeCause);

        //修改延期时数
        void onDeferHourChanged(String hour);

        //修改延期时间
        void onDeferTimeChanged(String time);

        //延期时数点击
        void onDeferHourClick();
    }
    interface ApplyView{

        /**
         * Called from submit only after the presenter has checked that the reason, hours and time
         * are non-empty.
         */
        void getDelayApply(String incidentId,String delayHours,String delayTime, String reason);

        void getAssistApply(String incidentId,String reason, String sum);

        void getUnnormalClose(String name,String reason);

        void exit();

        void initListener();

        void initActionBar(String title);

        void showMsg(String msg);

        //修改标题
        void setTvTitleText(String text);

        //显示延迟输入框
        void setLlDeferCauseVisible(int visible);

        void setLlDeferHourVisible(int visible);

        void setLlDeferTimeVisible(int visible);

        void setLlHelpCauseVisible(int visible);

        void setLlHelpSumVisible(int visible);

        void setLlCloseCauseVisble(int visible);

        //显示dialog
        void showDialog();

        //修改延期时数和延期时间的内容
        void setEdDeferHourText(String deferHour);

        void setTvDeferTimeText(String deferTime);

        /**
         * The presenter uses this to close the screen one second after showing a parameter error.
         */
        void postDelayed(Runnable runnable,long delay);
    }

}
