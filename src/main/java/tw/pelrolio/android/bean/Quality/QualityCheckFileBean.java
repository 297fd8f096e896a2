/*
 * Maps one downloaded file of a quality check task to the xUtils "QualityCheckFileBean" table.
 * TaskId ties the row to its task and FilePath holds the file's location. The database generates
 * the id, which has no accessor here.
 */
package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * xUtils table of the files of a quality check task, as downloaded in its Files.
 */
@Table(name = "QualityCheckFileBean")
public class QualityCheckFileBean implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "TaskId")
    private String TaskId;
    @Column(name = "FilePath")
    private String FilePath;

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }
}
