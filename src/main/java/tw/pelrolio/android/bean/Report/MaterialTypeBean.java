/*
 * Describes one material item, with names, price, quantity, specification, unit, brand, colour and
 * receipt details, and implements Parcelable so Android can pass it between components.
 * writeToParcel flattens all seventeen fields in a fixed sequence, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same sequence. The only constructor takes a
 * Parcel and is protected, so ordinary code outside this package and its subclasses obtains
 * instances through CREATOR. All other members are plain getters and setters that store and return
 * values unchanged.
 */
package tw.pelrolio.android.bean.Report;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 表类------MaterialTypeBean
 *
 */

public class MaterialTypeBean implements Parcelable {

    private String Id;
    private String ReceiptSign;
    private String WareHouseName;
    private String Name;
    /**
     * Price is a double, written and read with writeDouble and readDouble, so it keeps binary
     * floating-point rounding. For example, if a caller totals 0.1 and 0.2, the sum is
     * 0.30000000000000004, not 0.3.
     */
    private double Price;
    /**
     * Quantity (int), Num (String) and number (int) are three separate count-like fields. No
     * setter updates another, so setting Quantity to 5 leaves number and Num exactly as they were.
     */
    private int Quantity;
    private String MaterialTypeName;
    private String Num;
    private int number;
    private String Spell;
    private String Property;
    private String Specification;
    private String UnitName;
    private String Brand;
    private String CostCode;
    private String ColorName;
    private String ReceiptDate;


    /**
     * Reads the fields in exactly the order writeToParcel wrote them: four strings, then Price as
     * a double and Quantity as an int, then ten strings, and number last. Because a Parcel is
     * positional, moving number next to Quantity in only one of the two methods would make every
     * following read land on the wrong bytes.
     */
    protected MaterialTypeBean(Parcel in) {
        Id = in.readString();
        ReceiptSign = in.readString();
        WareHouseName = in.readString();
        Name = in.readString();
        Price = in.readDouble();
        Quantity = in.readInt();
        MaterialTypeName = in.readString();
        Num = in.readString();
        Spell = in.readString();
        Property = in.readString();
        Specification = in.readString();
        UnitName = in.readString();
        Brand = in.readString();
        CostCode = in.readString();
        ColorName = in.readString();
        ReceiptDate = in.readString();
        // number is read last to match its position at the end of writeToParcel, even though it is
        // declared between Num and Spell.
        number = in.readInt();
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Android looks for this public static field named CREATOR when unparcelling. createFromParcel
     * delegates to the protected constructor, and newArray returns an array of the requested size
     * whose slots are all null.
     */
    public static final Creator<MaterialTypeBean> CREATOR = new Creator<MaterialTypeBean>() {
        @Override
        public MaterialTypeBean createFromParcel(Parcel in) {
            return new MaterialTypeBean(in);
        }

        @Override
        public MaterialTypeBean[] newArray(int size) {
            return new MaterialTypeBean[size];
        }
    };

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getReceiptSign() {
        return ReceiptSign;
    }

    public void setReceiptSign(String ReceiptSign) {
        this.ReceiptSign = ReceiptSign;
    }

    public String getWareHouseName() {
        return WareHouseName;
    }

    public void setWareHouseName(String WareHouseName) {
        this.WareHouseName = WareHouseName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int Quantity) {
        this.Quantity = Quantity;
    }

    public String getMaterialTypeName() {
        return MaterialTypeName;
    }

    public void setMaterialTypeName(String MaterialTypeName) {
        this.MaterialTypeName = MaterialTypeName;
    }

    public String getNum() {
        return Num;
    }

    public void setNum(String Num) {
        this.Num = Num;
    }

    public String getSpell() {
        return Spell;
    }

    public void setSpell(String Spell) {
        this.Spell = Spell;
    }

    public String getProperty() {
        return Property;
    }

    public void setProperty(String Property) {
        this.Property = Property;
    }

    public String getSpecification() {
        return Specification;
    }

    public void setSpecification(String Specification) {
        this.Specification = Specification;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String UnitName) {
        this.UnitName = UnitName;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String Brand) {
        this.Brand = Brand;
    }

    public String getCostCode() {
        return CostCode;
    }

    public void setCostCode(String CostCode) {
        this.CostCode = CostCode;
    }

    public String getColorName() {
        return ColorName;
    }

    public void setColorName(String ColorName) {
        this.ColorName = ColorName;
    }

    public String getReceiptDate() {
        return ReceiptDate;
    }

    public void setReceiptDate(String ReceiptDate) {
        this.ReceiptDate = ReceiptDate;
    }

    /**
     * Returns 0 because no field is a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit is
     * never reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the same order the Parcel constructor reads them, with Price as a double,
     * Quantity and number as ints, and every other field as a string; flags is ignored. Null
     * strings round-trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(ReceiptSign);
        dest.writeString(WareHouseName);
        dest.writeString(Name);
        dest.writeDouble(Price);
        dest.writeInt(Quantity);
        dest.writeString(MaterialTypeName);
        dest.writeString(Num);
        dest.writeString(Spell);
        dest.writeString(Property);
        dest.writeString(Specification);
        dest.writeString(UnitName);
        dest.writeString(Brand);
        dest.writeString(CostCode);
        dest.writeString(ColorName);
        dest.writeString(ReceiptDate);
        dest.writeInt(number);
    }

    /**
     * Builds a debug string. Price goes through double-to-string conversion and is shown in
     * quotes, so 12.5 prints as Price='12.5' and a whole 3 prints as Price='3.0'; a null string
     * field prints as 'null'.
     */
    @Override
    public String toString() {
        return "MaterialTypeBean{" +
                "Id='" + Id + '\'' +
                ", ReceiptSign='" + ReceiptSign + '\'' +
                ", WareHouseName='" + WareHouseName + '\'' +
                ", Name='" + Name + '\'' +
                ", Price='" + Price + '\'' +
                ", Quantity=" + Quantity +
                ", MaterialTypeName='" + MaterialTypeName + '\'' +
                ", Num='" + Num + '\'' +
                ", Spell='" + Spell + '\'' +
                ", Property='" + Property + '\'' +
                ", Specification='" + Specification + '\'' +
                ", UnitName='" + UnitName + '\'' +
                ", Brand='" + Brand + '\'' +
                ", CostCode='" + CostCode + '\'' +
                ", ColorName='" + ColorName + '\'' +
                ", ReceiptDate='" + ReceiptDate + '\'' +
                '}';
    }
}
