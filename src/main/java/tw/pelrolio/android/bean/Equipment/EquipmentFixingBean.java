/*
 * Holds an equipment Id and name and implements Parcelable, so instances can cross Android Intents
 * and Bundles. writeToParcel writes Id and then EquipmentName. The protected constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package tw.pelrolio.android.bean.Equipment;

import android.os.Parcel;
import android.os.Parcelable;

public class EquipmentFixingBean implements Parcelable {

    private String Id;
    private String EquipmentName;

    /**
     * The read order must mirror writeToParcel. Swapping either side would silently exchange Id
     * and EquipmentName.
     */
    protected EquipmentFixingBean(Parcel in) {
        Id = in.readString();
        EquipmentName = in.readString();
    }

    /**
     * Android locates this static field named CREATOR to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<EquipmentFixingBean> CREATOR = new Creator<EquipmentFixingBean>() {
        @Override
        public EquipmentFixingBean createFromParcel(Parcel in) {
            return new EquipmentFixingBean(in);
        }

        @Override
        public EquipmentFixingBean[] newArray(int size) {
            return new EquipmentFixingBean[size];
        }
    };

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getEquipmentName() {
        return EquipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        EquipmentName = equipmentName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(EquipmentName);
    }
}
