/*
 * Row type for the xUtils "QualityApproved" table. It pairs an originator and an undertaker, each
 * by id and by display name, with a task, a task-rectification id and an add time. All business
 * fields are strings with plain getters and setters.
 */
package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "QualityApproved")
public class QualityApproved implements Serializable {
    /**
     * This is the xUtils id column, but autoGen is not set and the class has no accessor for it.
     * Its value is whatever the int field holds when the row is written.
     */
    @Column(name = "dbid", isId = true)
    private int dbid;
    /**
     * The record's own string id, separate from the dbid row key.
     */
    @Column(name = "Id")
    private String Id;
    @Column(name = "OriginatorId")
    private String OriginatorId;
    @Column(name = "UndertakingId")
    private String UndertakingId;
    /**
     * The time is kept as a raw string; nothing here parses it.
     */
    @Column(name = "AddTime")
    private String AddTime;

    @Column(name = "TaskId")
    private String TaskId;
    @Column(name = "TaskAbarbeitungId")
    private String TaskAbarbeitungId;

    /**
     * Display names are stored next to their ids, so showing a row does not need a second lookup.
     */
    @Column(name = "OriginatorIdName")
    private String OriginatorIdName;
    @Column(name = "UndertakingIdName")
    private String UndertakingIdName;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getOriginatorId() {
        return OriginatorId;
    }

    public void setOriginatorId(String originatorId) {
        OriginatorId = originatorId;
    }

    public String getUndertakingId() {
        return UndertakingId;
    }

    public void setUndertakingId(String undertakingId) {
        UndertakingId = undertakingId;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getTaskAbarbeitungId() {
        return TaskAbarbeitungId;
    }

    public void setTaskAbarbeitungId(String taskAbarbeitungId) {
        TaskAbarbeitungId = taskAbarbeitungId;
    }

    public String getOriginatorIdName() {
        return OriginatorIdName;
    }

    public void setOriginatorIdName(String originatorIdName) {
        OriginatorIdName = originatorIdName;
    }

    public String getUndertakingIdName() {
        return UndertakingIdName;
    }

    public void setUndertakingIdName(String undertakingIdName) {
        UndertakingIdName = undertakingIdName;
    }
}
