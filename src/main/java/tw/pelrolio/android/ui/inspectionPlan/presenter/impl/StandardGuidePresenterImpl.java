/*
 * Shows the guide for one inspection standard whose id comes from the launching Intent. The view
 * fetches the guide, and showGuide parses the JSON and fills the text fields. It then builds two
 * lists: attached files from comma-separated names and paths, and sample images whose paths end in
 * jpg or png. Each path is prefixed with a base taken from the URL stored in app preferences.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import tw.pelrolio.android.app.AppPreferences;
import tw.pelrolio.android.bean.InspectionPlan.FilesBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionObjectGuideBean;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.inspectionPlan.contract.PlanStandardSampleView;
import tw.pelrolio.android.ui.inspectionPlan.presenter.StandardGuidePresenter;
import tw.pelrolio.android.util.CommonUtils;

public class StandardGuidePresenterImpl implements StandardGuidePresenter {
    private UserDao repository;
    private PlanStandardSampleView view;
    private String standardId;
    public  StandardGuidePresenterImpl(PlanStandardSampleView view)
    {
        this.view=view;
        this.repository=UserDaoImpl.getInstance();
    }

    @Override
    public void initFromIntent( Intent intent){
        standardId=intent.getStringExtra("StandardId");
        // An empty id only schedules the exit one second later through the xUtils task handler;
        // setup and the guide request still run below with that id.
        if(CommonUtils.isStringEmpty(standardId)){
            view.showMsg("");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }

        view.initActionBar();
        view.initRecycleView();
        loadStandardGuide();
    }

    private void loadStandardGuide(){
        view.getStandardSampleGuide(standardId);
    }

    @Override
    public void showGuide( String standard){
        Gson gson=new Gson();
        // A null parse result leaves the view untouched.
        InspectionObjectGuideBean bean= gson.fromJson(standard,new TypeToken<InspectionObjectGuideBean>(){}.getType());
        if(null!=bean){
            view.setTvNumberText(bean.getStandardCode());
            view.setTvMajorText(bean.getProfessionalName());
            view.setTvCategoryText(bean.getTypeName());
            view.setTvContentText(bean.getCheckStandard());
            view.setTvMeansText(bean.getCheckWay());

            buildFileList(bean.getFilesName(), bean.getFiles());
            showSamplePics(bean.getSamplePic());
        }
    }

    private void buildFileList( String fileName, String filePath){

        String url = AppPreferences.getInstance().getUrl();
        if( !CommonUtils.isStringEmpty(url)){
            url=url.split("")[0];
        }

        if(!CommonUtils.isStringEmpty(fileName)){
            // Names and paths are paired by index, so filePath needs at least as many
            // comma-separated entries as fileName. For example, names a,b with paths p1,p2 give
            // two entries, each path prefixed with url. An empty fileName sets no list on the
            // view.
            String[] fileNames = fileName.split(",");
            String[] filePaths = filePath.split(",");

            List<FilesBean> list = new ArrayList<>();

            for (int i = 0; i < fileNames.length; i++) {
                FilesBean fileInfo = new FilesBean(fileNames[i], url + filePaths[i]);
                list.add(fileInfo);
            }

            view.setList(list);
        }
    }

    private void showSamplePics( String picUrl){
        String url = AppPreferences.getInstance().getUrl();
        if( !CommonUtils.isStringEmpty(url)){
            url=url.split("")[0];
        }
        Log.e("",url);
        List<String> list=new ArrayList<>();
        String[] picUrlStrings=picUrl.split(",");

        // Only image files are shown as samples
        for (int i = 0; i < picUrlStrings.length; i++) {
            // Empty entries are dropped. The extension test is case-sensitive, so from
            // a.jpg,,b.gif,c.PNG,d.png only a.jpg and d.png are kept.
            if(!CommonUtils.isStringEmpty(picUrlStrings[i])){
                if(picUrlStrings[i].endsWith("jpg")||picUrlStrings[i].endsWith("png")){
                    list.add(url + picUrlStrings[i]);
                }
            }
        }

        view.setFileList(list);
    }
}
