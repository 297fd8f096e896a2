/*
 * Six int counters and flags for downloaded work, each with a plain getter and setter. No field is
 * derived from another.
 */
package tw.pelrolio.android.bean.Download;

public class DownloadWorkInfoBean
{

    /**
     * TaskQualityCount : 0
     * RectificationCount : 0
     * MaintenanceTaskCount : 0
     * PatrolTaskExec : 1
     * ConfigState : 1
     * CPCount : 6
     */

    private int TaskQualityCount;
    private int RectificationCount;
    private int MaintenanceTaskCount;
    /**
     * PatrolTaskExec and ConfigState are int codes whose meanings are not defined in this class.
     */
    private int PatrolTaskExec;
    private int ConfigState;
    private int CPCount;

    /**
     * The getters return primitives, so they never yield null. A field that was never set reads as
     * 0 and cannot be told apart from a real zero.
     */
    public int getTaskQualityCount()
    {
        return TaskQualityCount;
    }

    public void setTaskQualityCount(int TaskQualityCount)
    {
        this.TaskQualityCount = TaskQualityCount;
    }

    public int getRectificationCount()
    {
        return RectificationCount;
    }

    public void setRectificationCount(int RectificationCount)
    {
        this.RectificationCount = RectificationCount;
    }

    public int getMaintenanceTaskCount()
    {
        return MaintenanceTaskCount;
    }

    public void setMaintenanceTaskCount(int MaintenanceTaskCount)
    {
        this.MaintenanceTaskCount = MaintenanceTaskCount;
    }

    public int getPatrolTaskExec()
    {
        return PatrolTaskExec;
    }

    public void setPatrolTaskExec(int PatrolTaskExec)
    {
        this.PatrolTaskExec = PatrolTaskExec;
    }

    public int getConfigState()
    {
        return ConfigState;
    }

    public void setConfigState(int ConfigState)
    {
        this.ConfigState = ConfigState;
    }

    public int getCPCount()
    {
        return CPCount;
    }

    public void setCPCount(int CPCount)
    {
        this.CPCount = CPCount;
    }
}
