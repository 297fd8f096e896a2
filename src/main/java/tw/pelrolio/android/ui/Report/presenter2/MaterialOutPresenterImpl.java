/*
 * Presenter for a material stock-out form tied to an incident. handleIntent reads commId,
 * incidentId and incidentNum and sets up the view. The user then picks a depot, materials from
 * that depot, an application type and a purpose, and submit turns the chosen materials into a JSON
 * array for view.submit. Chosen materials live in the nested list of the single row at index 0 of
 * materials, which every add, edit, remove and submit reads. Lists loaded by the view come back
 * through showPurposes and showAscriptions, and single picks come back through showPurpose,
 * showAscription and showDepot.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;
import android.util.Log;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.AscriptionBean;
import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.bean.Report.PurposeBean;
import tw.pelrolio.android.bean.Report.ReportDepotBean;
import tw.pelrolio.android.bean.Report.ReportLyLcBean;
import tw.pelrolio.android.ui.Report.contract.MaterialPurposeView;
import tw.pelrolio.android.ui.Report.presenter.PurposeDepotView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 描述：物料出库
 */

public class MaterialOutPresenterImpl implements PurposeDepotView {
    private ReportDepotBean depot;
    private int stockNum;
    /**
     * Index of the material being edited within materials.get(0).getList(); onQuantityEntered
     * writes the new quantity there.
     */
    private int selectedIndex;
    private String commId;
    private String incidentId;
    private String incidentNum;
    private PurposeBean purpose;
    private AscriptionBean ascription;
    private List<ReportLyLcBean> materials;
    private MaterialPurposeView view;
    private String applicationType;//申请类型

    public MaterialOutPresenterImpl(MaterialPurposeView view){
        this.view = view;
    }

    @Override
    public void handleIntent(Intent intent) {
        this.commId = intent.getStringExtra("commId");
        this.incidentId = intent.getStringExtra("incidentId");
        this.incidentNum = intent.getStringExtra("incidentNum");
        // When either incident value is missing, a message and exit are posted for one second
        // later; the setup below still runs in the meantime.
        if(CommonUtils.isStringEmpty(this.incidentId) || CommonUtils.isStringEmpty(this.incidentNum)){
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.showMsg("数据错误");
                    view.exit();
                }
            }, 1000);
        }
        this.view.initActionBar();
        this.view.initRecycleView();
        this.view.initOnclick();
        this.showMaterialList();
    }

    public void showMaterialList() {
        // The list is built only once, holding a single header row whose nested list will hold the
        // chosen materials; later calls just redisplay it.
        if(this.materials == null){
            this.materials = new ArrayList<>();
            ReportLyLcBean bean1 = new ReportLyLcBean();
            bean1.setTitle("添加物资");
            this.materials.add(bean1);
        }
        this.view.seList(this.materials);
    }

    @Override
    public void showPurposes(List<PurposeBean> purposes) {
        if(purposes == null)
            purposes = new ArrayList<>();
        this.view.showPurposeDialog(purposes);
    }


    @Override
    public void showAscriptions(List<AscriptionBean> ascriptions) {
        if(ascriptions == null)
            ascriptions = new ArrayList<>();
        this.view.showAscriptionDialog(ascriptions);
    }

    @Override
    public void selectDepot() {
        this.view.toReportDepotActivity(commId, incidentId);
    }

    @Override
    public void showDepot(ReportDepotBean bean) {
        if(bean != null){
            this.depot = bean;
            this.view.setTvDeportText(depot.getName());
        }
    }

    @Override
    public void selectMaterial() {
        // Materials can be picked only after a depot is chosen, because the depot id is passed to
        // the category screen.
        if(this.depot == null)
            this.view.showMsg("请选择仓库");
        else{
            this.view.toReportMaterielGenreActivity(commId, this.depot.getId());
        }
    }

    /***
     * 描述: 物料选择处理
     */
    @Override
    public void addMaterial(MaterialTypeBean bean, int number) {
        if(bean != null){
            // The passed number is stored on the bean and later becomes the stock limit in
            // onMaterialClick.
            bean.setNumber(number);
            if(materials.size()>0 ){
                if(materials.get(0).getList()!=null){
                    boolean isRepeat = false;
                    // Duplicates are matched by id; a repeat shows a message and returns without
                    // refreshing the list.
                    for (MaterialTypeBean temp:materials.get(0).getList()) {
                        if(bean.getId().equals(temp.getId())){
                            this.view.showMsg("该物资已添加,不能重复添加");
                            isRepeat = true;
                            break;
                        }
                    }
                    if(!isRepeat)materials.get(0).getList().add(bean); else return;
                }else {
                    // For the first material the nested list does not exist yet, so one is created
                    // holding this bean.
                    List<MaterialTypeBean> list = new ArrayList<>();
                    list.add(bean);
                    materials.get(0).setList(list);
                }
                this.view.showMsg("出库成功");
                this.view.seList(materials);
            }
        }
    }

    @Override
    public void onMaterialClick(MaterialTypeBean bean, int position) {
        if(bean != null){
            // stockNum is the number set on the bean in addMaterial. It caps the quantity
            // entered in onQuantityEntered.
            this.stockNum = bean.getNumber();
            this.selectedIndex = position;
            this.view.showNumberDialog(bean.getNumber());
        }
    }

    @Override
    public void onQuantityEntered(String message) {
        if(CommonUtils.isStringEmpty(message))
            this.view.showMsg("请输入数量");
        else{
            // The entered quantity may equal stockNum but not exceed it: with a limit of 10, 10 is
            // accepted and 11 is refused.
            int quantity = Integer.valueOf(message);
            if(quantity > this.stockNum)
                this.view.showMsg("库存不足");
            else{
                this.materials.get(0).getList().get(this.selectedIndex).setQuantity(Integer.valueOf(message));
                this.view.seList(this.materials);
                this.view.dialogDisMiss();
            }
        }
    }

    @Override
    public void removeMaterial(int position) {
        // Removal indexes the nested list of row 0, so position must lie within that list.
        if(this.materials == null || this.materials.size() == 0)
            return;
        this.materials.get(0).getList().remove(position);
        this.view.seList(this.materials);
    }

    @Override
    public void loadPurposes() {
        this.view.getMaterialPurpose(commId);
    }

    @Override
    public void loadAscriptions() {
        this.view.getAscription(commId);
    }

    @Override
    public void showPurpose(PurposeBean bean) {
        this.purpose = bean;
        this.view.tvPurposeText(purpose.getName());
    }

    @Override
    public void showAscription(AscriptionBean bean) {
        this.ascription = bean;
        this.view.tvAscriptionText(ascription.getName());
    }

    @Override
    public void submit(String memo) {
        // Checks run in order: materials present, application type chosen, purpose chosen. The
        // first failure shows its message and stops.
        if(this.materials == null || this.materials.size() == 0) return;
        List<MaterialTypeBean> list = this.materials.get(0).getList();
        if(list == null || list.size() == 0){
            this.view.showMsg("请添加物料");
            return;
        }
        if(CommonUtils.isStringEmpty(applicationType)) {
            this.view.showMsg("请选择出库类型");
            return;
        }
        if(purpose == null){
            this.view.showMsg("请选择出库用途");
            return;
        }
        String temp = "";
        // Each material becomes one JSON object with its id as a string and its quantity as a
        // number, followed by a comma that is trimmed after the loop. Items with ids A and B and
        // quantities 2 and 5 give [{"Id":"A","Count":2},{"Id":"B","Count":5}].
        for (MaterialTypeBean bean : list) {
            temp += "{\"Id\":\"" + bean.getId() + "\",\"Count\":" + bean.getQuantity() + "}" + ",";
        }

        if(!CommonUtils.isStringEmpty(temp))
            temp = temp.substring(0,temp.length() - 1);
        String json = "[" + temp + "]";
        Log.e("查看物资领料数据",json);
        // The purpose is sent by name, and an empty string fills the slot between the purpose and
        // the incident id.
        this.view.submit(this.commId, this.depot.getId(), applicationType, this.incidentNum, this.purpose.getName() ,"", this.incidentId, json);
    }

    @Override
    public void selectApplicationType() {
        view.showApplicationDialog();
    }

    @Override
    public void setApplicationType(String applicationType) {
        // The type is stored for submit's check and also shown on the view.
        this.applicationType=applicationType;
        view.setTvAppLicationText(applicationType);
        this.applicationType=applicationType;
    }
}
