/*
 * Shows the archive record of one piece of equipment as a column of captioned text rows on
 * EquipmentSearchActivity. initArguments creates an EquipmentDetailPresenter and calls its init,
 * and loadData passes a search bean to its showSearch. The set… methods are the
 * EquipmentArchivesView callbacks that each write one row: a fixed caption followed by the value,
 * or "无" when CommonUtils.isStringEmpty reports the value empty. Rows need the views injected in
 * createContentView, and loadData needs the presenter from initArguments.
 */
package tw.pelrolio.android.ui.Search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.EquipmentSearchActivity;
import tw.pelrolio.android.ui.Search.contract.EquipmentSearchView;
import tw.pelrolio.android.ui.Search.presenter2.EquipmentDetailPresenter;
import tw.pelrolio.android.ui.Search.view.EquipmentArchivesView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * xUtils inflates this layout in createContentView and binds each TextView field below to its id.
 */
@ContentView(R.layout.fragment_equipment_archives)
public class EquipmentArchivesFragment extends BaseFragment
        implements EquipmentArchivesView {
    private EquipmentSearchActivity activity;
    /**
     * Declared with the EquipmentSearchView type but holds an EquipmentDetailPresenter; only init
     * and showSearch are called on it here.
     */
    private EquipmentSearchView presenter;
    @ViewInject(R.id.tv_archives_inputpower)
    private TextView inputPower;
    @ViewInject(R.id.tv_archives_physicalsize)
    private TextView physicalSize;
    @ViewInject(R.id.tv_archives_energyconsumption)
    private TextView energyConsumption;
    @ViewInject(R.id.tv_archives_motorpower)
    private TextView motorPower;
    /**
     * The id is tv_archives_kv, and setKV writes the rated voltage into this view.
     */
    @ViewInject(R.id.tv_archives_kv)
    private TextView ratedVoltage;
    @ViewInject(R.id.tv_archives_ratedcurrent)
    private TextView ratedCurrent;
    @ViewInject(R.id.tv_archives_productaddr)
    private TextView productAddr;
    /**
     * The cabinet fields make up the control-cabinet section; their captions repeat those of the
     * equipment's own size, voltage, current and origin rows.
     */
    @ViewInject(R.id.tv_archives_controlcabinetphysicalsize)
    private TextView cabinetPhysicalSize;
    @ViewInject(R.id.tv_archives_controlcabinetkv)
    private TextView cabinetVoltage;
    @ViewInject(R.id.tv_archives_controlcabinetratedcurrent)
    private TextView cabinetCurrent;
    @ViewInject(R.id.tv_archives_controlcabinetproductaddr)
    private TextView cabinetProductAddr;
    @ViewInject(R.id.tv_archives_commname)
    private TextView commName;
    @ViewInject(R.id.tv_archives_rankname)
    private TextView rankName;
    @ViewInject(R.id.tv_archives_ranklevel)
    private TextView rankLevel;
    @ViewInject(R.id.tv_archives_macroname)
    private TextView macroName;
    @ViewInject(R.id.tv_archives_equipmentname)
    private TextView equipmentName;
    @ViewInject(R.id.tv_archives_equipmentno)
    private TextView equipmentNo;
    @ViewInject(R.id.tv_archives_ebrand)
    private TextView brand;
    @ViewInject(R.id.tv_archives_emodel)
    private TextView model;
    @ViewInject(R.id.tv_archives_manufacturers)
    private TextView manufacturers;
    @ViewInject(R.id.tv_archives_manufacturingnumber)
    private TextView manufacturingNumber;
    @ViewInject(R.id.tv_archives_manufacturingdate)
    private TextView manufacturingDate;
    @ViewInject(R.id.tv_archives_warrantyperiod)
    private TextView warrantyPeriod;
    @ViewInject(R.id.tv_archives_installcompany)
    private TextView installCompany;
    @ViewInject(R.id.tv_archives_completiondate)
    private TextView completionDate;
    /**
     * The manufacturersPerson and manufacturersTel views are written by setCompletionPerson and
     * setCompletionTel, not by setManufacturers.
     */
    @ViewInject(R.id.tv_archives_manufacturersmperson)
    private TextView manufacturersPerson;
    @ViewInject(R.id.tv_archives_manufacturerstel)
    private TextView manufacturersTel;
    @ViewInject(R.id.tv_archives_rundate)
    private TextView runDate;
    @ViewInject(R.id.tv_archives_valueofequipment)
    private TextView equipmentValue;
    /**
     * department is written by setDepName, and status by setStatue.
     */
    @ViewInject(R.id.tv_archives_depcode)
    private TextView department;
    @ViewInject(R.id.tv_archives_statue)
    private TextView status;
    @ViewInject(R.id.tv_archives_outputpower)
    private TextView outputPower;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // Inflates the annotated layout into container and assigns every @ViewInject TextView
        // before returning the root view; the setters below depend on these views.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        // The cast throws ClassCastException unless the host is EquipmentSearchActivity.
        activity = (EquipmentSearchActivity) getActivity();
        // The presenter receives this fragment as its EquipmentArchivesView.
        presenter = new EquipmentDetailPresenter(this);
        presenter.init();
    }

    public void loadData(EquipmentSearchBean esb) {
        // Precondition: initArguments must have run first, otherwise presenter is null and this
        // call throws NullPointerException.
        presenter.showSearch(esb);
    }

    @Override
    public void setCommName(String value) {
        // Every setter in this class follows this form: a caption and then either the value or
        // "无", chosen by CommonUtils.isStringEmpty(value).
        commName.setText("所属项目：" + (CommonUtils.isStringEmpty(value) ? "无" : value));
    }

    @Override
    public void setRankName(String value) {
        rankName.setText("设备系统：" + (CommonUtils.isStringEmpty(value) ? "无" : value));
    }

    @Override
    public void setRankLevel(String value) {
        rankLevel.setText("设备级别：" + (CommonUtils.isStringEmpty(value) ? "无" : value));
    }

    @Override
    public void setMacRoName(String value) {
        macroName.setText("机房名称：" + (CommonUtils.isStringEmpty(value) ? "无" : value));
    }

    @Override
    public void setEquipmentName(String value) {
        equipmentName.setText("设备名称：" + (CommonUtils.isStringEmpty(value) ? "无" : value));
    }

    @Override
    public void setEquipmentNO(String value) {
        equipmentNo.setText("设备编号：" + (CommonUtils.isStringEmpty(value) ? "无" : value));
    }

    @Override
    public void setEBrand(String value) {
        brand.setText("设备品牌：" + (CommonUtils.isStringEmpty(value) ? "无" : value));
    }

    @Override
    public void setEModel(String value) {
        model.setText("设备型号：" + (CommonUtils.isStringEmpty(value) ? "无" : value));
    }

    @Override
    public void setManufacturers(String value) {
        manufacturers.setText("生产厂家：" + (CommonUtils.isStringEmpty(value) ? "无" : value));
    }

    @Override
    public void setManufacturingNumber(String value) {
        manufacturingNumber.setText("出厂编号：" + (CommonUtils.isStringEmpty(value) ? "无" : value));
    }

    @Override
    public void setManufacturingDate(String value) {
        manufacturingDate.setText("出厂日期：" + (CommonUtils.isStringEmpty(value) ? "无" : value));
    }

    @Override
    public void setWarrantyPeriod(String value) {
        // The unit (years) appears only in the caption; the value is shown exactly as passed.
        warrantyPeriod.setText("质保期限(年)：" + (CommonUtils.isStringEmpty(value) ? "无" : value));
    }

    @Override
    public void setInstallCompany(String value) {
        installCompany.setText("安装单位：" + (CommonUtils.isStringEmpty(value) ? "无" : value));
    }

    @Override
    public void setCompletionDate(String value) {
        completionDate.setText("竣工验收日期：" + (CommonUtils.isStringEmpty(value) ? "无" : value));
    }

    @Override
    public void setCompletionTel(String value) {
        // Fills manufacturersTel under the caption for the unit contact's phone number.
        manufacturersTel.setText("单位联系人电话：" + (CommonUtils.isStringEmpty(value) ? "无" : value));
    }

    @Override
    public void setCompletionPerson(String value) {
        // Fills manufacturersPerson under the caption for the unit contact.
        manufacturersPerson.setText("单位联系人：" + (CommonUtils.isStringEmpty(value) ? "无" : value));
    }

    @Override
    public void setRunDate(String value) {
        runDate.setText("投运日期：" + (CommonUtils.isStringEmpty(value) ? "无" : value));
    }

    @Override
    public void setValueOfEquipment(String value) {
        // The value is shown as given, with no number formatting or currency added.
        equipmentValue.setText("设备原值：" + (CommonUtils.isStringEmpty(value) ? "无" : value));
    }

    @Override
    public void setDepName(String value) {
        department.setText("责任部门：" + (CommonUtils.isStringEmpty(value) ? "无" : value));
    }

    @Override
    public void setStatue(String value) {
        status.setText("设备状态：" + (CommonUtils.isStringEmpty(value) ? "无" : value));
    }

    @Override
    public void setOutputPower(String value) {
        // Units for output power, input power, motor power, voltage and current appear only in the
        // captions; values are shown as passed and never converted.
        outputPower.setText("输出功率(W)：" + (CommonUtils.isStringEmpty(value) ? "无" : value));
    }

    @Override
    public void setInputPower(String value) {
        inputPower.setText("输入功率(W)：" + (CommonUtils.isStringEmpty(value) ? "无" : value));
    }

    @Override
    public void setPhysicalSize(String value) {
        physicalSize.setText("几何尺寸：" + (CommonUtils.isStringEmpty(value) ? "无" : value));
    }

    @Override
    public void setEnergyConsumption(String value) {
        energyConsumption.setText("能耗指标：" + (CommonUtils.isStringEmpty(value) ? "无" : value));
    }

    @Override
    public void setMotorPower(String value) {
        motorPower.setText("电机功率(W)：" + (CommonUtils.isStringEmpty(value) ? "无" : value));
    }

    @Override
    public void setKV(String value) {
        // Example: setKV("380") shows 额定电压(V)：380 in ratedVoltage; setControlCabinetKV("380")
        // writes the same text into cabinetVoltage.
        ratedVoltage.setText("额定电压(V)：" + (CommonUtils.isStringEmpty(value) ? "无" : value));
    }

    @Override
    public void setRatedCurrent(String value) {
        ratedCurrent.setText("额定电流(A)：" + (CommonUtils.isStringEmpty(value) ? "无" : value));
    }

    @Override
    public void setProductAddr(String value) {
        productAddr.setText("产地：" + (CommonUtils.isStringEmpty(value) ? "无" : value));
    }

    @Override
    public void setControlCabinetPhysicalSize(String value) {
        // This caption is the same as setPhysicalSize's; only the target view, in the
        // control-cabinet section, differs.
        cabinetPhysicalSize.setText("几何尺寸：" + (CommonUtils.isStringEmpty(value) ? "无" : value));
    }

    @Override
    public void setControlCabinetKV(String value) {
        cabinetVoltage.setText("额定电压(V)：" + (CommonUtils.isStringEmpty(value) ? "无" : value));
    }

    @Override
    public void setControlCabinetRatedCurrent(String value) {
        cabinetCurrent.setText("额定电流(A)：" + (CommonUtils.isStringEmpty(value) ? "无" : value));
    }

    @Override
    public void setControlCabinetProductAddr(String value) {
        cabinetProductAddr.setText("产地：" + (CommonUtils.isStringEmpty(value) ? "无" : value));
    }
}
