package tw.pelrolio.android.ui.EquipmentNew.contract2;

public interface ItemActionView{
    void showNumber(String number);
    void showNumberAndName(String number, String name);
    void showOwner(String owner);
    void showCode(String code);
    void showName(String name);
    void showModel(String model);
    void showBrand(String brand);
    void showPlace(String place);
    void showDate(String date);
    /**
     * The parameter is named conclusion, and its text is shown as the remark.
     */
    void showRemark(String conclusion);
    void showPhoto(String photoUrl);
    void showVideo(String videoUrl);
}
