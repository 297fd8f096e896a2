/*
 * Declares display callbacks, one per task field, each taking its value as a string;
 * showExecuteTime also receives the task type alongside the time.
 */
package tw.pelrolio.android.ui.EquipmentNew.contract2;

public interface ItemActionView{
    void showTaskNo(String taskNo);
    void showExecuteTime(String executeTime, String taskType);
    void showSystem(String system);
    void showStatus(String status);
    void showCommName(String commName);
    void showContent(String content);
    void showSpaceName(String spaceName);
    void showRoleName(String roleName);
    void showBeginTime(String beginTime);
    void showEndTime(String endTime);
    void showRemark(String remark);
    void showUserName(String userName);
}
