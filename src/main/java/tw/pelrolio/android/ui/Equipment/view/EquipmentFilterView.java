package tw.pelrolio.android.ui.Equipment.view;

/**
 * Twelve filter setters, A to L, one for each filter slot. Each one takes that slot's value as a
 * string.
 */
public interface EquipmentFilterView {

    void setFilterA(String mFilterA);

    void setFilterB(String mFilterB);

    void setFilterC(String mFilterC);

    void setFilterD(String mFilterD);

    void setFilterE(String mFilterE);

    void setFilterF(String mFilterF);

    void setFilterG(String mFilterG);

    void setFilterH(String mFilterH);

    void setFilterI(String mFilterI);

    void setFilterJ(String mFilterJ);

    void setFilterK(String mFilterK);

    void setFilterL(String mFilterL);
}
