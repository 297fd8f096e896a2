package tw.pelrolio.android.ui.Equipment.view;

/**
 * Twelve text setters, A to L, that mirror the filter slots of EquipmentFilterView.
 */
public interface EquipmentFilterTextView {
    void setValueA(String mValueA);

    void setValueB(String mValueB);

    void setValueC(String mValueC);

    void setValueD(String mValueD);

    void setValueE(String mValueE);

    void setValueF(String mValueF);

    void setValueG(String mValueG);

    void setValueH(String mValueH);

    void setValueI(String mValueI);

    void setValueJ(String mValueJ);

    void setValueK(String mValueK);

    void setValueL(String mValueL);
}
