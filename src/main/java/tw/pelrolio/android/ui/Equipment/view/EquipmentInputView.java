package tw.pelrolio.android.ui.Equipment.view;

/**
 * Popup that either offers a choice or takes typed input. The two visibility setters switch
 * between those modes.
 */
public interface EquipmentInputView {
    void showMsg(String paramString);

    void setSelectViewVisible(int visible);

    void setInputViewVisible(int visible);

    void initWindow();

    void setBtnTrueText(String text);

    void setEtInputHintText(String text);

    void setTvTitleText(String text);

    void setBtnFalseText(String falseText);

    void setEtInputType(int type);

    /**
     * Returns the entered value together with the id of the line it belongs to.
     */
    void setResult(String lineId,String value);
}
