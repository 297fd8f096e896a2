/*
 * Drives a visitor declaration screen: after setting up the view it requests the question list,
 * then collects a room, a person-type selection and per-question option picks, and validates them
 * before asking the view to save. State shared across calls lives in fields: onRoomSelected fills
 * roomSign, setClassesList fills purposeText, onQuestionsChanged fills questions, and
 * submitDeclare stores ownerName and idCard, which openUserQrCode reads later. The view does the
 * requests and navigation; this class decides what to show and when.
 */
package tw.pelrolio.android.ui.Declare.presenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.bean.Declare.UserDeclareBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.Declare.contract.UserDeclareContract;
import tw.pelrolio.android.util.CommonUtils;

public class DeclarePresenter implements UserDeclareContract.Presenter {
    private UserDeclareContract.View2 view;
    private RoomSignBean roomSign;
    private List<UserDeclareBean> questions;
    private String purposeText;
    /**
     * Sex code sent with the save request; 1 by default, then overwritten by a selected room and
     * by onSexChecked.
     */
    private int sex;
    private String ownerName;
    private String idCard;
    /**
     * Fixed four-entry list passed unchanged to the person-type dialog by onUserTypeClick.
     */
    private List<String> classOptions;

    public DeclarePresenter(UserDeclareContract.View2 view) {
        this.view = view;
        sex = 1;
        classOptions = new ArrayList<>();
        classOptions.add("");
        classOptions.add("");
        classOptions.add("");
        classOptions.add("");
    }

    @Override
    public void start() {
        view.initActionBar();
        view.initRecycleView();
        view.initListener();
        loadAdditionalInfo();
    }

    /**
     * 加载配置项
     */
    private void loadAdditionalInfo() {
        view.getAdditionalInfoList(1);
    }

    @Override
    public void setQuestions(List<UserDeclareBean> list) {
        // A list that CommonUtils.isListEmpty reports as empty is dropped, so the view keeps its
        // current questions.
        if (!CommonUtils.isListEmpty(list)) {
            view.setList(list);
        }
    }

    @Override
    public void onQuestionsChanged(List<UserDeclareBean> list) {
        // Keeps the reference that buildAnswers reads; option picks are taken from isClick on
        // these beans at submit time.
        questions = list;
    }

    @Override
    public void selectRoom() {
        view.toSelectRoom();
    }

    @Override
    public void onRoomSelected(RoomSignBean room) {
        roomSign = room;
        if (roomSign != null) {
            view.setTvRoomNumText(room.getRoomName());
            view.setTvUserNameText(room.getCustName());
            // Choosing a room clears any earlier person type, so submitDeclare needs a fresh type
            // selection for each room.
            purposeText = "";
            view.setTvUserTypeText(purposeText);
            view.setTvCallInUserText(room.getCustName());
            sex = room.getSex();
            // A sex code of 1 checks the first radio button and 0 the second; any other code
            // leaves both unchecked.
            view.setRbType1Check(1 == room.getSex());
            view.setRbType2Check(0 == room.getSex());
            view.setTvUserIdText(room.getPaperCode());
            view.setTvPhoneText(room.getMobilePhone());
        }
    }

    @Override
    public void onSexChecked(String sexLabel) {
        sex = "".equals(sexLabel) ? 1 : 0;

    }

    @Override
    public void onUserTypeClick() {
        view.showClassesDialog(classOptions);
    }

    @Override
    public void setClassesList(List<String> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Joins the chosen labels with commas, e.g. ["A","B","C"] gives "A,B,C" and a single label
        // gives no comma; null or empty input gives an empty string.
        StringBuilder purpose = new StringBuilder("");
        if (list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                purpose.append(list.get(i));
                if (i != size - 1) {
                    purpose.append(",");
                }
            }
        }
        purposeText = purpose.toString();
        // With a type chosen the caller field is blanked; with none it falls back to the room's
        // customer name, or blank when no room is selected.
        if (!purpose.toString().equals("")) {
            view.setTvCallInUserText("");
        } else {
            view.setTvCallInUserText(roomSign == null ? "" : roomSign.getCustName());
        }
        view.setTvUserTypeText(purpose.toString());
    }

    @Override
    public void submitDeclare(String ownerName, String name, String idCard, String phone, String address, String remark) {
        // Stored before validation, so even a rejected submit replaces the values openUserQrCode
        // will show.
        this.ownerName = ownerName;
        this.idCard = idCard;
        // Checks run in this order and only the first failing one shows its message.
        if (roomSign == null) {
            view.showMsg("");
        } else if (CommonUtils.isStringEmpty(ownerName)) {
            view.showMsg("请输入业主姓名");
        } else if (CommonUtils.isStringEmpty(name)) {
            view.showMsg("");
        } else if (CommonUtils.isStringEmpty(idCard)) {
            view.showMsg("");
        } else if (CommonUtils.isStringEmpty(phone)) {
            view.showMsg("");
        } else if (CommonUtils.isStringEmpty(purposeText)) {
            view.showMsg("请选择人员类型");
        } else if (CommonUtils.isStringEmpty(address)) {
            view.showMsg("");
        } else if (CommonUtils.isStringEmpty(buildAnswers())) {
            // 错误提示在方法中
        } else {
            // A null or empty remark is sent as an empty string.
            view.getSave(roomSign.getCustID(), roomSign.getRoomID(), ownerName, name, sex, idCard, phone, purposeText, address, CommonUtils.isStringEmpty(remark) ? "" : remark,
                    buildAnswers());
        }
    }

    @Override
    public void openUserQrCode(String passCardId) {
        // Uses the owner name and ID card saved by the latest submitDeclare, and the room chosen
        // by onRoomSelected.
        view.toUserQrCodeActivity(passCardId, this.ownerName, this.idCard, roomSign.getRoomName(), purposeText);
    }

    /**
     * 整理问题回答内容成json格式
     */
    private String buildAnswers() {
        // Every question needs at least one clicked option; each clicked option adds one object
        // holding the question's IID and, under "Value", the option's IID, so question 5 with
        // options 8 and 9 clicked yields two objects. The first question with nothing clicked
        // shows its title and returns empty, dropping entries already built.
        if (!CommonUtils.isListEmpty(questions)) {
            JSONArray options = new JSONArray();
            for (UserDeclareBean question : questions) {
                boolean isChosen = false;
                for (UserDeclareBean.OptionsBean item : question.getOptions()) {
                    if (item.isClick()) {
                        isChosen = true;
                        JSONObject js = new JSONObject();
                        try {
                            js.put("", question.getIID());
                            js.put("Value", item.getIID());
                            options.put(js);
                        } catch (JSONException e) {
                            // A failed put is only logged, and that option is left out of the
                            // array.
                            e.printStackTrace();
                        }
                    }
                }
                if (!isChosen) {
                    view.showMsg(question.getInfoTitle() + "");
                    return "";
                }
            }
            return options.toString();
        }
        view.showMsg("请对问题进行选择");
        return "";
    }
}
