/*
 * Fills an equipment detail screen from one EquipmentSearchBean. showSearch() copies each of 32
 * fields from the bean's getter to the view setter of the same name, or writes an empty string to
 * all of them when the bean is null. The presenter keeps no state of its own and sends no query,
 * so the screen shows only what the caller passes in.
 */
package tw.pelrolio.android.ui.Search.presenter2;

import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.ui.Search.contract.EquipmentSearchView;

public class EquipmentDetailPresenter implements EquipmentSearchView {
    private tw.pelrolio.android.ui.Search.view.EquipmentArchivesView view;
    public EquipmentDetailPresenter(tw.pelrolio.android.ui.Search.view.EquipmentArchivesView view) {
        this.view = view;
    }

    /**
     * There is nothing to set up here. The screen is filled only by showSearch().
     */
    @Override
    public void init() {

    }
    @Override
    public void showSearch(EquipmentSearchBean bean) {
        // A null bean blanks every field, so values from earlier equipment do not stay on screen.
        // This list must match the else branch field for field. A field added to only one branch
        // would keep stale text, or never be filled.
        if(bean==null){
            view.setCommName("");
            view.setRankName("");
            view.setRankLevel("");
            view.setMacRoName("");
            view.setEquipmentName("");
            view.setEquipmentNO("");
            view.setEBrand("");
            view.setEModel("");
            view.setManufacturers("");
            view.setManufacturingNumber("");
            view.setManufacturingDate("");
            view.setWarrantyPeriod("");
            view.setInstallCompany("");
            view.setCompletionDate("");
            view.setCompletionPerson("");
            view.setCompletionTel("");
            view.setRunDate("");
            view.setValueOfEquipment("");
            view.setDepName("");
            view.setStatue("");
            view.setOutputPower("");
            view.setInputPower("");
            view.setPhysicalSize("");
            view.setEnergyConsumption("");
            view.setMotorPower("");
            view.setKV("");
            view.setRatedCurrent("");
            view.setProductAddr("");
            // The last four setters hold the control cabinet values, which are separate from the
            // equipment's own size, voltage, current and address set just above.
            view.setControlCabinetPhysicalSize("");
            view.setControlCabinetKV("");
            view.setControlCabinetRatedCurrent("");
            view.setControlCabinetProductAddr("");

        }else{
            // Each getter's value goes to its setter as returned. No null check or formatting is
            // applied here.
            view.setCommName(bean.getCommName());
            view.setRankName(bean.getRankName());
            view.setRankLevel(bean.getRankLevel());
            view.setMacRoName(bean.getMacRoName());
            view.setEquipmentName(bean.getEquipmentName());
            view.setEquipmentNO(bean.getEquipmentNO());
            view.setEBrand(bean.getEBrand());
            view.setEModel(bean.getEModel());
            view.setManufacturers(bean.getManufacturers());
            view.setManufacturingNumber(bean.getManufacturingNumber());
            view.setManufacturingDate(bean.getManufacturingDate());
            view.setWarrantyPeriod(bean.getWarrantyPeriod());
            view.setInstallCompany(bean.getInstallCompany());
            view.setCompletionDate(bean.getCompletionDate());
            view.setCompletionPerson(bean.getCompletionPerson());
            view.setCompletionTel(bean.getCompletionTel());
            view.setRunDate(bean.getRunDate());
            view.setValueOfEquipment(bean.getValueOfEquipment());
            view.setDepName(bean.getDepName());
            view.setStatue(bean.getStatue());
            view.setOutputPower(bean.getOutputPower());
            view.setInputPower(bean.getInputPower());
            view.setPhysicalSize(bean.getPhysicalSize());
            view.setEnergyConsumption(bean.getEnergyConsumption());
            view.setMotorPower(bean.getMotorPower());
            view.setKV(bean.getKV());
            view.setRatedCurrent(bean.getRatedCurrent());
            view.setProductAddr(bean.getProductAddr());
            view.setControlCabinetPhysicalSize(bean.getControlCabinetPhysicalSize());
            view.setControlCabinetKV(bean.getControlCabinetKV());
            view.setControlCabinetRatedCurrent(bean.getControlCabinetRatedCurrent());
            view.setControlCabinetProductAddr(bean.getControlCabinetProductAddr());
        }
    }
}
