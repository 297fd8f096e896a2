/*
 * Presenter for the dialog that enters one task line's result. init reads an EquipmentLineBean
 * from the intent into taskLine. From the bean's input type and check type it derives the hint,
 * keyboard type, button texts, title and which area is visible, then pushes them all to the view
 * at the end. Input type 1 shows the select area, 2 a decimal input and any other value a text
 * input; with no bean, both areas stay hidden. onSubmit validates the result against the same
 * taskLine and then passes the line id and result to the view.
 */
package tw.pelrolio.android.ui.Equipment.presenter;

import android.content.Intent;
import android.text.InputType;
import android.view.View;

import tw.pelrolio.android.bean.Equipment.EquipmentLineBean;
import tw.pelrolio.android.ui.Equipment.contract.EquipmentTaskNavigator;
import tw.pelrolio.android.ui.Equipment.view.EquipmentInputView;
import tw.pelrolio.android.util.CommonUtils;

public class EquipmentLinePresenterImpl implements EquipmentTaskNavigator {
    private EquipmentInputView view;
    /**
     * Set in init and read by onSubmit, so init must run first; if it stays null, onSubmit rejects
     * every result.
     */
    private EquipmentLineBean taskLine;

    public EquipmentLinePresenterImpl(EquipmentInputView view) {
        this.view = view;
    }

    @Override
    public void init(Intent intent) {
        // Defaults for every view setting. Each branch below overwrites only what it needs, and
        // all seven values are applied together after the branches.
        int select_visible = View.GONE;
        int Input_visible = View.GONE;
        int input_type = InputType.TYPE_CLASS_TEXT;
        String hint = "";
        String title = "";
        String left_btn_text = "";
        String right_btn_text = "";

        view.initWindow();

        // Null when the extra is absent; a value that is not an EquipmentLineBean throws
        // ClassCastException on the cast.
        taskLine = (EquipmentLineBean) intent.getSerializableExtra("");

        if (taskLine == null) {
            select_visible = View.GONE;
            Input_visible = View.GONE;
            input_type  = InputType.TYPE_CLASS_TEXT;
            hint = "";
            title = "";
            left_btn_text = "";
            right_btn_text = "";
        } else if (taskLine.getInputType() == 1) {
            // Check types 1 to 4 set only the button texts and title. Any other check type keeps
            // the empty defaults but still shows the select area.
            if (taskLine.getCheckType() == 1) {
                left_btn_text = "";
                right_btn_text = "";
                title = "";
            } else if (taskLine.getCheckType() == 2) {
                left_btn_text = "";
                right_btn_text = "";
                title = "";
            } else if (taskLine.getCheckType() == 3) {
                left_btn_text = "";
                right_btn_text = "";
                title = "";
            } else if (taskLine.getCheckType() == 4) {
                left_btn_text = "";
                right_btn_text = "";
                title = "";
            }
            select_visible = View.VISIBLE;
            Input_visible = View.GONE;
        } else if (taskLine.getInputType() == 2) {
            String referenceValue = taskLine.getReferenceValue();
            // Replacing a null reference value keeps split from being called on null.
            referenceValue = CommonUtils.isStringEmpty(referenceValue) ? "" : referenceValue;
            String[] split = referenceValue.split("");
            // A hint is built only when the split gives exactly two parts. The first part picks
            // the format: 1 to 4 append the second part, while 5 and 6 split it again and join its
            // first one or two pieces. Any other type leaves the hint empty.
            if (split.length == 2) {
                String type = split[0];
                switch (type) {
                    case "1":
                        hint = "" + split[1];
                        break;
                    case "2":
                        hint = "" + split[1];
                        break;
                    case "3":
                        hint = "" + split[1];
                        break;
                    case "4":
                        hint = "" + split[1];
                        break;
                    case "5":
                        String[] value = split[1].split("");
                        // The second piece is optional; when there is only one piece, the hint
                        // ends after the joining text.
                        hint = value[0] + "" + (value.length > 1 ? value[1] : "");
                        break;
                    case "6":
                        String[] value2 = split[1].split("");
                        hint = value2[0] + "" + (value2.length > 1 ? value2[1] : "");
                        break;
                }
            }
            title = "";
            // The decimal flag allows fractional entry, which onSubmit checks with parseDouble.
            input_type = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            select_visible = View.GONE;
            Input_visible = View.VISIBLE;

        } else {
            // Every input type other than 1 or 2 ends up here as free text entry, and the select
            // area stays hidden.
            select_visible = View.GONE;
            Input_visible = View.VISIBLE;
            input_type = InputType.TYPE_CLASS_TEXT;
            hint = "";
            title = "";
            left_btn_text = "";
            right_btn_text = "";
        }
        view.setEtInputHintText(hint);
        view.setEtInputType(input_type);
        view.setBtnTrueText(left_btn_text);
        view.setBtnFalseText(right_btn_text);
        view.setSelectViewVisible(select_visible);
        view.setInputViewVisible(Input_visible);
        view.setTvTitleText(title);
    }

    @Override
    public void onSubmit(String result) {
        // An empty result is rejected before taskLine is even looked at.
        if (CommonUtils.isStringEmpty(result)) {
            view.showMsg("");
            return;
        }
        if (taskLine == null) {
            view.showMsg("");
            return;
        }
        // For select lines, check type 4 accepts any non-empty result, check types 1 to 3 compare
        // against fixed values, and any other check type is rejected.
        if (taskLine.getInputType() == 1) {
            if (taskLine.getCheckType() == 1) {
                if (!result.equals("") && !result.equals("")) {
                    view.showMsg("");
                    return;
                }
            } else if (taskLine.getCheckType() == 2) {
                if (!result.equals("") && !result.equals("")) {
                    view.showMsg("");
                    return;
                }
            } else if (taskLine.getCheckType() == 3) {
                if (!result.equals("") && !result.equals("")) {
                    view.showMsg("");
                    return;
                }
            } else if (taskLine.getCheckType() != 4) {
                view.showMsg("");
                return;
            }
        } else if (taskLine.getInputType() == 2) {
            // parseDouble is used only to test the format, and the parsed value is thrown away:
            // "12.5" passes, while "abc" shows a message and returns.
            try {
                Double.parseDouble(result);
            } catch (NumberFormatException e) {
                view.showMsg("");
                return;
            }
            String referenceValue = taskLine.getReferenceValue();
            referenceValue = CommonUtils.isStringEmpty(referenceValue) ? "" : referenceValue;
            String[] split = referenceValue.split("");
            if (split.length == 2) {
            }
        }
        // Reached by every result that no check above rejected, including text-input lines, which
        // have no further check.
        view.setResult(taskLine.getTaskLineId(), result);

    }
}
