/*
 * Defines the contract for the arrears reason entry screen. The presenter reads Intent extras and
 * asks the view for reason types, receives them back through onReasonsLoaded, and validates the
 * form in onSubmit before calling the view's saveData.
 */
package tw.pelrolio.android.ui.ArrearsSearch.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsReasonBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface ArrearsReasonContract {
    interface View2 extends BaseView{
        void initActionBar();

        void initListener();

        void getReason();

        void setReasonList(List<ArrearsReasonBean> list);

        void saveData(String custId,String feesId, String roomId, String content,String planDate,String reason);

        void exit();
    }

    interface Presenter{
        void initFromIntent(Intent intent);

        void onReasonsLoaded(List<ArrearsReasonBean> list);

        void onSubmit(Object reasonBean, String date, String content, String measure, String remark);

    }
}
