package tw.pelrolio.android.bean.Other;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "Problem")
public class Problem implements Serializable {

    // 默认的序列化编号
    private static final long serialVersionUID = 1L;

    /**
     * The row id is separate from the ProblemId string; xUtils fills it on insert.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "ProblemId")
    private String ProblemId;
    @Column(name = "ProblemType")
    private String ProblemType;
    /**
     * The period is stored as text, and no number conversion happens here.
     */
    @Column(name = "RectificationPeriod")
    private String RectificationPeriod;
    @Column(name = "Major")
    private String Major;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProblemId() {
        return ProblemId;
    }


    public void setProblemId(String problemId) {
        ProblemId = problemId;
    }

    public String getProblemType() {
        return ProblemType;
    }

    public void setProblemType(String problemType) {
        ProblemType = problemType;
    }

    public String getRectificationPeriod() {
        return RectificationPeriod;
    }

    public void setRectificationPeriod(String rectificationPeriod) {
        RectificationPeriod = rectificationPeriod;
    }

    public String getMajor() {
        return Major;
    }

    public void setMajor(String major) {
        Major = major;
    }
}
