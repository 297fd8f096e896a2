package tw.pelrolio.android.bean.Quality;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "ToDayScanPoint")
public class ToDayScanPoint {
    /**
     * Generated on insert, so an unsaved instance holds 0.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "PointId")
    private String PointId;
    @Column(name = "AddTime")
    private String AddTime;
    @Column(name = "AddPId")
    private String AddPId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPointId() {
        return PointId;
    }

    public void setPointId(String pointId) {
        PointId = pointId;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getAddPId() {
        return AddPId;
    }

    public void setAddPId(String addPId) {
        AddPId = addPId;
    }
}
