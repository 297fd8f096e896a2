/*
 * Callbacks driven by the visitor presenter. The view owns the widgets, the scanner launch and
 * both network requests, while the presenter decides the text, visibility and dialogs to show.
 * showMsg, which the presenter also calls, comes through BaseView.
 */
package tw.pelrolio.android.ui.Visitor.view;

import tw.pelrolio.android.ui.Base.view.BaseView;

public interface VisitorView extends BaseView {

    void initActionBar();

    void initListener();

    void openScan(int requestCode);

    void getVisitorInfo(String scanResult);

    void setSlContainerVisible(int visible);

    void setTvCustNameText(String text);

    void setTvRoomSignText(String text);

    void setTvPhoneText(String text);

    void setTvVisitorNameText(String text);

    void setTvVisitorSexText(String text);

    void setTvScanDateText(String text);

    void setTvCarSignText(String text);

    void setBtnConfirmVisible(int visible);

    void setVisitorConfirm(String id);

    void showDialog(String content);
}
