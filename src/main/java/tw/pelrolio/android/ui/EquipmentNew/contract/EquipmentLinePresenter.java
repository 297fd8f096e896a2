/*
 * Declares the calls for editing one equipment item's lines: set up from an Intent, manage picture
 * and video attachments by file path, and take the result, fault description, state text and line
 * values. The screen then saves, submits, reports or exits through it. EquipmentLinePresenterImpl
 * is its implementation.
 */
package tw.pelrolio.android.ui.EquipmentNew.contract;

import android.content.Intent;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.EquipmentNew.EquipmentLineBean;

public interface EquipmentLinePresenter {
    void init(Intent intent);            //初始化
    void loadFiles();                    //初始化附件列表
    void onAddPicture();                 //添加图片
    void onAddVideo();                   //添加视频
    /**
     * The implementation keeps type for later preview and add calls; isVideo chooses recording
     * over the camera path.
     */
    void chooseMedia(String type, int requestCode, boolean isVideo); //选择拍照或录像
    void previewPicture(String filePath);
    void addFile(String filePath, String shootingTime);
    void openFile(String filePath);              //查看文件
    void deleteFile(String filePath);             //删除文件
    void setResult(String result);                 //结果
    void report();                              //报修
    void setLines(List<EquipmentLineBean> lines);     //设置工艺路线
    void save();                  //保存
    void setFaultDescribe(@Nullable String faultDescribe); //设置异常描述
    void submitResult(String resultDescribe);               //提交结果
    void exit();                              //退出页面
    void showChoiceDialog();                   //选择弹框
    void setStateText(String stateText);          //设置状态文本
}
