package tw.pelrolio.android.ui.Equipment.contract;

/**
 * Fields are addressed by name strings. Only isValid and hasChanged return state; all other
 * methods return nothing.
 */
public interface EquipmentFormView {

    public void showHint(String tip);

    public void setCount(int selected);

    public boolean isValid(String field);

    public void setValue(String field);

    public void reset();

    public void setChecked(String field, boolean ok);

    public void clearForm();

    public boolean hasChanged();

    public void showError(String tip);

    public void setDefault(String field);

    public void save();

    public void setSelection(int index);

    public void setLabel(String field);

    public void showProgress();

    public void hideProgress();
}
