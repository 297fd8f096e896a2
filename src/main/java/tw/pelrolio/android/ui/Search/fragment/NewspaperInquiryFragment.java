/*
 * Shows the details of one historical incident report, with text fields and two three-column image
 * grids, one for incident photos and one for processing photos. The host calls loadDetail with an
 * id and a ReportDealDetailBean, which go to IncidentDetailPresenter. The presenter then fills the
 * screen through the ReportDealView setters. Image taps arrive through
 * FileListAdapter.FileClickListener and open a full-screen pager. Empty values are mostly shown as
 * "无", and some labels change with the VERSION_TYPE string resource.
 */
package tw.pelrolio.android.ui.Search.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.quality.FileListAdapter;
import tw.pelrolio.android.binding.IncidentDetailBinding;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.presenter2.IncidentDetailPresenter;
import tw.pelrolio.android.ui.Search.view.ReportDealView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * 功能：历史报事的查询
 */


public class NewspaperInquiryFragment extends BaseFragment implements FileListAdapter.FileClickListener,ReportDealView{

    private IncidentDetailBinding binding;
    private IncidentDetailPresenter presenter;
    private FileListAdapter leftAdapter;
    private FileListAdapter rightAdapter;


    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        binding=DataBindingUtil.inflate(inflater, R.layout.fragment_newspaper_inquiry_detail,container,false);
        // Created here with the binding, so the presenter exists when initArguments calls init and
        // when loadDetail runs.
        presenter = new IncidentDetailPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        presenter.init();
    }

    /**
     * Hands both values to the presenter unchanged. The screen is filled later through the setter
     * callbacks.
     */
    public void loadDetail(String id,ReportDealDetailBean bean){
        presenter.setReportDealDetail(id,bean);
    }

    /**
     * Both grid adapters are created only here, so setIncidentImages and setProcessImages need
     * this to have run first.
     */
    @Override
    public void initView() {
        //创建左侧图片显示列表
        leftAdapter = new FileListAdapter(getContext(),this);
        //创建右侧图片显示列表
        rightAdapter = new FileListAdapter(getContext(),this);
        // Delete buttons are hidden because this screen only shows images, which also leaves
        // onDelClick empty.
        leftAdapter.setShowDelete(false);
        rightAdapter.setShowDelete(false);
        //左侧用于显示事件详情图片的网格布局
        GridLayoutManager leftManager = new GridLayoutManager(getContext(),3);
        // GridSpanSizeLookup receives both the adapter and its manager, so it can decide each
        // cell's span inside the three columns.
        leftManager.setSpanSizeLookup(new GridSpanSizeLookup(leftAdapter,leftManager));
        //右侧用于显示事件处理图片的网格布局
        GridLayoutManager rightManager = new GridLayoutManager(getContext(),3);
        rightManager.setSpanSizeLookup(new GridSpanSizeLookup(rightAdapter,rightManager));
        binding.incidentView.setLayoutManager(leftManager);
        binding.disposeView.setLayoutManager(rightManager);
        binding.incidentView.setAdapter(leftAdapter);//设置数据
        binding.disposeView.setAdapter(rightAdapter);//设置数据
    }

    @Override
    public void setCommName(String commName) {
        binding.name.setText(commName);
    }

    @Override
    public void setIncidentNum(String incidentNum, int incidentLevel) {
        // The incident number is combined with the level, shown as stars, before display.
        binding.reportNumber.setText(CommonUtils.buildStars(incidentNum,incidentLevel));
    }

    @Override
    public void setPhone(String phone) {
        binding.phone.setText(phone);
    }

    @Override
    public void setIncidentMan(String incidentMan) {
        // The person who reported the incident is written into the reportName view.
        binding.reportName.setText(incidentMan);
    }

    @Override
    public void setIncidentContent(String incidentContent) {
        binding.incidentContent.setText(incidentContent);
    }

    @Override
    public void setReserveDate(String reserveDate) {
        // The reserve date is shown in the incidentTime view, and an empty value shows "无".
        binding.incidentTime.setText(CommonUtils.isStringEmpty(reserveDate) ? "无" : reserveDate);
        // The title above the time field reads "预约处理时间：" only when VERSION_TYPE is "huayu" or
        // "huayu_test". Every other value gets "要求处理时间：".
        if (x.app().getString(R.string.VERSION_TYPE).equals("huayu") || x.app().getString(R.string.VERSION_TYPE).equals("huayu_test")){
            binding.titleTime.setText("预约处理时间：");
        }else {
            binding.titleTime.setText("要求处理时间：");

        }
    }

    /**
     * Appends the hour unit to the limit. For example, "24" is shown as "24小时", and an empty value
     * is shown as "无".
     */
    @Override
    public void setDealLimit(String hour) {
        //超时时间
        binding.overtime.setText(CommonUtils.isStringEmpty(hour) ? "无" : hour+"小时");
    }

    /**
     * Replaces the grouped incident images in the left grid.
     */
    @Override
    public void setIncidentImages(List<FileTypeBean> fileTypeBeen) {
        //事件图片列表
        leftAdapter.setGroups(fileTypeBeen);
    }

    @Override
    public void setProcessImages(List<FileTypeBean> fileTypeBeen) {
        //处理图片列表
        rightAdapter.setGroups(fileTypeBeen);
    }

    /**
     * Opens ImagePagerActivity at the tapped position, with numbering and downloads into
     * "pictureviewer" turned on. The cast requires allPictures to be an ArrayList.
     */
    @Override
    public void onListClick(int position, String data, List<String> allPictures) {
        PictureConfig config =new PictureConfig.Builder().setListData((ArrayList<String>) allPictures)
                .setPosition(position).setDownloadPath("pictureviewer")
                .setIsShowNumber(true).needDownload(true).setPlacrHolder(R.mipmap.sync_no_imgae)
                .build();
        ImagePagerActivity.startActivity(getActivity(), config);
    }

    /**
     * Left empty because delete buttons are hidden on both grids.
     */
    @Override
    public void onDelClick(String localpath) {

    }

    /**
     * Nothing is changed when detailBean is null. Complaint is "是" only when isTouSu equals 1, and
     * any other value gives "否". Report type and deal situation fall back to an empty string
     * rather than "无".
     */
    @Override
    public void setReportDealDetailBean(ReportDealDetailBean detailBean) {
        if (detailBean != null){
            // 是否投诉
            binding.isComplain.setText(detailBean.getIsTouSu() == 1 ? "是" : "否");
            // 来源
            binding.reportSource.setText(CommonUtils.isStringEmpty(detailBean.getIncidentSource()) ? "无" : detailBean.getIncidentSource());
            // 报事责任
            binding.reportDuty.setText(CommonUtils.isStringEmpty(detailBean.getDuty()) ? "无" : detailBean.getDuty());
            // 报事类型
            binding.reportType.setText(CommonUtils.isStringEmpty(detailBean.getBigTypeName()) ? "" : detailBean.getBigTypeName());
            // Text for the room or public area field, chosen by whether the incident place is
            // "户内".
            String isPublic;
            // 区域
            if ("户内".equals(detailBean.getIncidentPlace())) {
                // Indoor incidents append the paid service type in full-width brackets. For
                // example, roomSign "3-201" with type "X" gives "3-201（X）". An empty roomSign
                // gives "无" whatever the type is.
                isPublic = CommonUtils.isStringEmpty(detailBean.getRoomSign())?"无": detailBean.getRoomSign()+ "（" + detailBean.getPaidServiceType() + "）";
                binding.titleRoom.setText("房屋编号：");
            } else {
                // Any other place, including null, shows the regional place under the "公区名称："
                // label.
                isPublic = CommonUtils.isStringEmpty(detailBean.getRegionalPlace())?"无":detailBean.getRegionalPlace();
                binding.titleRoom.setText("公区名称：");
            }
            // The same text goes through colorParenthesisPart with the text_red colour, whichever
            // branch built it.
            binding.roomSign.setText(CommonUtils.colorParenthesisPart(isPublic, R.color.text_red));
            // 派单时间
            binding.dispatchTime.setText(CommonUtils.isStringEmpty(detailBean.getDispDate()) ? "无" : detailBean.getDispDate());
            // 接单时间
            binding.receivingTime.setText(CommonUtils.isStringEmpty(detailBean.getReceivingDate()) ? "无" : detailBean.getReceivingDate());
            // 到达时间
            binding.arriveTime.setText(CommonUtils.isStringEmpty(detailBean.getArriveData()) ? "无" : detailBean.getArriveData());
            // 接单人
            binding.liableUser.setText(CommonUtils.isStringEmpty(detailBean.getDealMan()) ? "无" : detailBean.getDealMan());
            // 判定类型
            binding.reportSmallType.setText(CommonUtils.isStringEmpty(detailBean.getFineTypeName()) ? "无" : detailBean.getFineTypeName());
            //维修情况
            binding.dealInfo.setText(CommonUtils.isStringEmpty(detailBean.getDealSituation()) ? "" : detailBean.getDealSituation());
        }
    }
}
