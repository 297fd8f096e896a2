/*
 * Every setter takes its value as ready-made text, so dates, numbers and status arrive already
 * formatted and an implementation only has to show them.
 */
package tw.pelrolio.android.ui.Search.view;

/**
 * View for one equipment's archive: each setter shows one field of the searched equipment.
 */
public interface EquipmentArchivesView {
    /**
     * The interface does no parsing or checking, so each implementation decides what a null or
     * empty value shows.
     */
    void setCommName(String value);

    void setRankName(String value);

    void setRankLevel(String value);

    void setMacRoName(String value);

    void setEquipmentName(String value);

    void setEquipmentNO(String value);

    void setEBrand(String value);

    void setEModel(String value);

    void setManufacturers(String value);

    void setManufacturingNumber(String value);

    void setManufacturingDate(String value);

    void setWarrantyPeriod(String value);

    void setInstallCompany(String value);

    void setCompletionDate(String value);

    void setCompletionPerson(String value);

    void setCompletionTel(String value);

    void setRunDate(String value);

    void setValueOfEquipment(String value);

    void setDepName(String value);

    void setStatue(String value);

    void setOutputPower(String value);

    void setInputPower(String value);

    void setPhysicalSize(String value);

    void setEnergyConsumption(String value);

    void setMotorPower(String value);

    void setKV(String value);

    void setRatedCurrent(String value);

    void setProductAddr(String value);

    /**
     * The four ControlCabinet setters mirror setPhysicalSize, setKV, setRatedCurrent and
     * setProductAddr above, for a second set of the same fields.
     */
    void setControlCabinetPhysicalSize(String value);

    void setControlCabinetKV(String value);

    void setControlCabinetRatedCurrent(String value);

    void setControlCabinetProductAddr(String value);
}
