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

        void saveData(String custID,String roomId, String optType, String content,String sendType,String typeCode);

        void exit();
    }

    interface Presenter{
        void initFromIntent(Intent intent);

        void onReasonsLoaded(List<ArrearsReasonBean> list);

        void onSubmit(Object reasonBean, String roomId, String content, String sendType, String typeCode);

    }
}
