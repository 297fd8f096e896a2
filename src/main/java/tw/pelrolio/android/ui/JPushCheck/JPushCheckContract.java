/*
 * Pairs the push-check screen's view operations with its presenter's operations: the view runs
 * each of the five check steps and renders results, while the presenter receives every step's pass
 * or fail report and alias outcomes.
 */
package tw.pelrolio.android.ui.JPushCheck;

import tw.pelrolio.android.ui.Base.view.BaseView;

class JPushCheckContract {

    interface View2 extends BaseView {

        void initActionBar();

        void initListener();

        void setBtnPushCheckVisible(int visibility);

        void startCheckStep1();

        void startCheckStep2();

        void startCheckStep3();

        void startCheckStep4();

        void startCheckStep5();

        /**
         * The activity shows this text as the dialog message, and one exact message also opens
         * notification settings.
         */
        void showRepairMsg(String title);

        void setTvLoginUserText(String string);

        /**
         * step is the step number from 1 to 5, and the view ignores any other value. icon is a
         * drawable resource id.
         */
        void setStepStatus(int step, int icon);

        void initSystemInfo();
    }

    interface Presenter {

        void startCheck();

        void retryCheck();

        void handleAliasError(int errorCode);

        void saveAlias(String alias);

        void showStep1Ok();

        void showStep1Error();

        void showStep2Ok();

        void showStep3Ok();

        void showStep3Error();

        void showStep4Ok();

        void showStep4Error();

        /**
         * The activity only calls this with true.
         */
        void showStep5Ok(boolean isOpen);

        void showStep5Error();

        /**
         * Step 3's outcome in the activity depends entirely on this answer.
         */
        boolean isStep3Passed();
    }

}
