/*
 * Lets the user pick a report category by walking a tree encoded in type codes, where each level
 * adds four characters. handleIntent checks the type, place and duty extras and closes the screen
 * one second after a message if any is missing. It then asks the view for the full list or, when a
 * big-type code is given, for that type's small types. showReportTypes keeps the returned list and
 * shows level 1. showReportTypeSelection moves one level in or out, filters the list by code
 * length and prefix, and hands the chosen type to the view once no deeper codes exist.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import org.xutils.x;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.ui.Report.contract.JhReportTypeView;
import tw.pelrolio.android.ui.Report.presenter.ReportTypeView;
import tw.pelrolio.android.util.CommonUtils;

public class ReportTypePresenter implements ReportTypeView {

    private JhReportTypeView view;

    private int reportType;

    private String place;

    private boolean smallType;

    private String bigTypeCode;

    private String duty;

    private String commId;

    private int isTousu;

    private boolean firstLoad;

    private List<JhReportTypeBean> typeList;

    /**
     * 0 before any list is shown; 1 is the top level, and back exits from there.
     */
    private int level = 0;

    /**
     * The type whose children are on screen, or null at the top level; back reuses it.
     */
    private JhReportTypeBean parentType;

    public ReportTypePresenter(JhReportTypeView view) {
        this.view = view;
    }

    @Override
    public void handleIntent(Intent intent) {
        firstLoad = true;
        reportType = intent.getIntExtra("type", 0);
        // An absent extra reads as 0 and is treated as an invalid type.
        if (reportType == 0) {
            view.showMsg("报事类别选择错误");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }
        place = intent.getStringExtra("place");

        if (CommonUtils.isStringEmpty(place)) {
            view.showMsg("报事区域不能为空");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }
        duty = intent.getStringExtra("duty");

        if (CommonUtils.isStringEmpty(duty)) {
            view.showMsg("报事责任不能为空");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }

        bigTypeCode = intent.getStringExtra("ReportBigTypeCode");

        commId = intent.getStringExtra("commid");
        isTousu = intent.getIntExtra("IsTousu", 0);

        view.initActionBar();
        view.initRecyclerView();
        // Without a big-type code the full list is loaded; otherwise codes are matched after the
        // big-type prefix length.
        if (CommonUtils.isStringEmpty(bigTypeCode)) {
            smallType = false;
            view.getReportType(duty, reportType, place, commId, isTousu);
        } else {
            smallType = true;
            view.getSmallReportType(commId, reportType, place, bigTypeCode, duty, isTousu);
        }

    }

    @Override
    public void back() {
        if (level <= 1) {
            view.exit();
        } else {
            // Stepping back reuses parentType with isNext false, which lowers level and cuts the
            // prefix down by one level.
            if (parentType == null) return;
            showReportTypeSelection(parentType,false);

        }
    }

    @Override
    public void showReportTypes(List<JhReportTypeBean> list) {
        if (list == null || list.size() == 0) {
            view.showMsg("没有报事类别可以选择!");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }
        typeList = list;
        showReportTypeSelection(null, true);
    }

    @Override
    public void showReportTypeSelection(@Nullable JhReportTypeBean type, boolean isNext) {
        parentType = type;
        String codePrefix = "";
        if (type != null) {
            codePrefix = type.getTypeCode();
        }
        // 选择报事类型
        List<JhReportTypeBean> choices = null;

        if (isNext) {
            level = level + 1;
        }else {
            level = level - 1;
        }
        // Codes at least as long as the new level are cut back to the parent level's length. Going
        // forward from "0001" to level 2 keeps the prefix whole, so 8-character codes starting
        // with 0001 are shown. Going back from level 3 with parent "00010002" cuts the prefix to
        // "0001", which lists its siblings at level 2.
        int offset = smallType ? bigTypeCode.length() : 0;
        if (codePrefix.length() >= level * 4 + offset) {
            codePrefix = codePrefix.substring(0, (level - 1) * 4 + offset);
        }
        if (smallType) {
            choices = filterBySmallType(codePrefix, typeList, level, bigTypeCode);
        } else {
            choices = filterByLevel(codePrefix, typeList, level);
        }

        // When nothing matches, the picked type is final and goes to the view.
        if (!CommonUtils.isListEmpty(choices)) {
            if (!smallType) {
                showReportTypeChoices(choices);
            } else {
                showReportTypeChoices(choices);
            }
        } else {
            // 没有细类
            view.setReportTypeBean(type);
        }
    }

    @Override
    public void showReportTypeChoices(List<JhReportTypeBean> list) {
        view.setTitle("报事类别选择(第" + level + "级)");
        view.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
        view.setReportList(list);
    }

    /**
     * Keeps beans whose code is exactly level × 4 characters long and starts with typeCode; an
     * empty typeCode keeps every code of that length, so level 1 yields all 4-character codes.
     */
    private List<JhReportTypeBean> filterByLevel(String typeCode, List<JhReportTypeBean> reportTypeBeans, int level) {
        if (CommonUtils.isListEmpty(reportTypeBeans)) {
            return Collections.emptyList();
        }
        List<JhReportTypeBean> result = new ArrayList<>();
        for (JhReportTypeBean bean : reportTypeBeans) {
            String payTypeCode = bean.getTypeCode();

            if (payTypeCode.length() != level * 4) continue;

            if (CommonUtils.isStringEmpty(typeCode)) {
                result.add(bean);
            } else {
                if (payTypeCode.startsWith(typeCode)) {
                    result.add(bean);
                }
            }
        }
        return result;
    }

    /**
     * Works like filterByLevel with the big-type code length added, so with a 2-character big
     * code, level 1 keeps 6-character codes.
     */
    private List<JhReportTypeBean> filterBySmallType(String typeCode, List<JhReportTypeBean> reportTypeBeans, int level, String bigcode) {
        if (CommonUtils.isListEmpty(reportTypeBeans)) {
            return Collections.emptyList();
        }
        List<JhReportTypeBean> result = new ArrayList<>();
        for (JhReportTypeBean bean : reportTypeBeans) {
            String payTypeCode = bean.getTypeCode();

            if (payTypeCode.length() != level * 4 + bigcode.length()) continue;

            if (CommonUtils.isStringEmpty(typeCode)) {
                result.add(bean);
            } else {
                if (payTypeCode.startsWith(typeCode)) {
                    result.add(bean);
                }
            }
        }
        return result;
    }

}
