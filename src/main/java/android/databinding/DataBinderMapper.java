package android.databinding;

import android.view.View;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.*;

/**
 * Maps each binding layout to its binding class, as the data binding toolchain generates it into
 * the app. Add a layout with one line {@code case R.layout.NAME: return new NameBinding(bindingComponent, view);}
 * in your part's section below.
 */
class DataBinderMapper {

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
        // general: the existing bindings in tw.pelrolio.android.binding
        case R.layout.activity_amaount: return new RaiseKeepBinding(bindingComponent, view);
        case R.layout.activity_arrears_detail: return new ChargeListBinding(bindingComponent, view);
        case R.layout.activity_arrears_hurry: return new TabRefreshBinding3(bindingComponent, view);
        case R.layout.activity_arrears_search: return new SearchFormBinding(bindingComponent, view);
        case R.layout.activity_bluetooth_device: return new MainBinding(bindingComponent, view);
        case R.layout.activity_equipment_new: return new ScanResultBinding4(bindingComponent, view);
        case R.layout.activity_examination: return new TabPagerBinding2(bindingComponent, view);
        case R.layout.activity_inspection_object: return new TabPagerMainBinding(bindingComponent, view);
        case R.layout.activity_inspection_plan: return new RecyclerNoContentBinding(bindingComponent, view);
        case R.layout.activity_inspection_plan_detail: return new CheckPointBinding(bindingComponent, view);
        case R.layout.activity_inspection_plan_object_guide: return new DetailListBinding(bindingComponent, view);
        case R.layout.activity_inspection_reform: return new TabRefreshBinding4(bindingComponent, view);
        case R.layout.activity_inspection_reform_detail: return new IncidentDetailBinding3(bindingComponent, view);
        case R.layout.activity_inspection_search: return new PointSearchBinding(bindingComponent, view);
        case R.layout.activity_inspection_show: return new NameListBinding(bindingComponent, view);
        case R.layout.activity_inspection_track: return new TrackTabBinding(bindingComponent, view);
        case R.layout.activity_line_payment: return new PaymentViewPagerBinding(bindingComponent, view);
        case R.layout.activity_login: return new LoginBinding2(bindingComponent, view);
        case R.layout.activity_meter_area: return new MeterReadingBinding(bindingComponent, view);
        case R.layout.activity_meter_reader_room: return new RoomMeterBinding(bindingComponent, view);
        case R.layout.activity_newspaper_inuirt_detail: return new DealInfoBinding(bindingComponent, view);
        case R.layout.activity_oa_work: return new RecyclerListBinding(bindingComponent, view);
        case R.layout.activity_online_sms: return new TabRefreshBinding(bindingComponent, view);
        case R.layout.activity_online_sms_person_select: return new NoContentListBinding(bindingComponent, view);
        case R.layout.activity_open_door: return new WaterWaveBinding(bindingComponent, view);
        case R.layout.activity_payment: return new PaymentBinding(bindingComponent, view);
        case R.layout.activity_qr_code: return new PayCodeBinding(bindingComponent, view);
        case R.layout.activity_report_accomplish: return new WorkOrderDetailBinding(bindingComponent, view);
        case R.layout.activity_report_apply: return new DeferHelpBinding(bindingComponent, view);
        case R.layout.activity_report_cancel_complete: return new RetreatBinding(bindingComponent, view);
        case R.layout.activity_report_close: return new TabRefreshBinding2(bindingComponent, view);
        case R.layout.activity_report_close_detail: return new ReportTabBinding(bindingComponent, view);
        case R.layout.activity_report_complete: return new ReportCompletionBinding(bindingComponent, view);
        case R.layout.activity_report_deal: return new MyTabRefreshBinding(bindingComponent, view);
        case R.layout.activity_report_deal_detail: return new DealInfoBinding2(bindingComponent, view);
        case R.layout.activity_report_depot: return new RecyclerViewBinding(bindingComponent, view);
        case R.layout.activity_report_dispatch_single_detail: return new ReportDetailBinding(bindingComponent, view);
        case R.layout.activity_report_lylc: return new DepotReportBinding(bindingComponent, view);
        case R.layout.activity_report_materiel_genre: return new ToolbarRecyclerBinding(bindingComponent, view);
        case R.layout.activity_report_order_pool: return new RefreshListBinding(bindingComponent, view);
        case R.layout.activity_report_reply: return new RefreshRecyclerBinding2(bindingComponent, view);
        case R.layout.activity_report_reply_back: return new BackInfoBinding(bindingComponent, view);
        case R.layout.activity_report_reply_commit: return new ReplyBinding(bindingComponent, view);
        case R.layout.activity_report_reply_detail: return new ReportDetailBinding2(bindingComponent, view);
        case R.layout.activity_report_rob_single_detail: return new ReportEditBinding(bindingComponent, view);
        case R.layout.activity_report_room_sign_select: return new HomeListBinding(bindingComponent, view);
        case R.layout.activity_report_search_detail: return new RecyclerListBinding2(bindingComponent, view);
        case R.layout.activity_report_service_fee_project_select: return new RecyclerPageBinding(bindingComponent, view);
        case R.layout.activity_report_type_select: return new ListWithNoContentBinding(bindingComponent, view);
        case R.layout.activity_report_warning: return new TaskListBinding(bindingComponent, view);
        case R.layout.activity_resource_theme: return new ProjectOverviewBinding(bindingComponent, view);
        case R.layout.activity_resource_theme_for_hl: return new SiteOverviewBinding(bindingComponent, view);
        case R.layout.activity_select_goal: return new RefreshTabBinding(bindingComponent, view);
        case R.layout.activity_select_materiel: return new RefreshListBinding2(bindingComponent, view);
        case R.layout.activity_self_examination: return new EmployeeInfoBinding(bindingComponent, view);
        case R.layout.activity_table_room: return new MeterEntryBinding(bindingComponent, view);
        case R.layout.activity_th_visitor: return new VisitorRegistrationBinding(bindingComponent, view);
        case R.layout.activity_third_push: return new LinearContainerBinding(bindingComponent, view);
        case R.layout.activity_user_check: return new TabPagerBinding(bindingComponent, view);
        case R.layout.activity_user_declare: return new ResidentFormBinding(bindingComponent, view);
        case R.layout.activity_user_qrcode: return new UserCardBinding(bindingComponent, view);
        case R.layout.dialog_inspection: return new DownloadTaskBinding(bindingComponent, view);
        case R.layout.dialog_number: return new InputDialogBinding(bindingComponent, view);
        case R.layout.dialog_phone: return new PhoneBinding(bindingComponent, view);
        case R.layout.dialog_phone_list: return new RecyclerBinding(bindingComponent, view);
        case R.layout.dialog_purpose: return new SearchListBinding(bindingComponent, view);
        case R.layout.dialog_select: return new StateInputBinding(bindingComponent, view);
        case R.layout.fragment_basic_info: return new PersonInfoBinding(bindingComponent, view);
        case R.layout.fragment_car: return new FeePaymentBinding(bindingComponent, view);
        case R.layout.fragment_else: return new FeeChargeBinding(bindingComponent, view);
        case R.layout.fragment_equiment_state: return new FabRecyclerBinding(bindingComponent, view);
        case R.layout.fragment_equipment_deeds: return new RecyclerBinding2(bindingComponent, view);
        case R.layout.fragment_equipment_maintenance_record: return new RootListBinding(bindingComponent, view);
        case R.layout.fragment_equipment_new_detail_task: return new TaskDetailBinding(bindingComponent, view);
        case R.layout.fragment_equipment_patrol_detail_new: return new ResultListBinding(bindingComponent, view);
        case R.layout.fragment_equipment_repair_record: return new ListItemBinding(bindingComponent, view);
        case R.layout.fragment_equipment_routing: return new FabTypeListBinding(bindingComponent, view);
        case R.layout.fragment_examination_complete: return new RefreshListBinding3(bindingComponent, view);
        case R.layout.fragment_examination_not_pass: return new RefreshRecyclerBinding3(bindingComponent, view);
        case R.layout.fragment_examination_processing: return new RefreshListItemBinding(bindingComponent, view);
        case R.layout.fragment_examination_reject: return new RefreshRecyclerBinding4(bindingComponent, view);
        case R.layout.fragment_history: return new HouseSearchBinding(bindingComponent, view);
        case R.layout.fragment_inspection_plan_camera: return new PictureCameraBinding(bindingComponent, view);
        case R.layout.fragment_inspection_plan_complete_point: return new FabRecyclerBinding2(bindingComponent, view);
        case R.layout.fragment_inspection_plan_incident: return new FabAddRecyclerBinding(bindingComponent, view);
        case R.layout.fragment_inspection_plan_object: return new ToolBarSelectBinding(bindingComponent, view);
        case R.layout.fragment_inspection_plan_uncomplete_point: return new ScanResultBinding2(bindingComponent, view);
        case R.layout.fragment_inspection_plan_visitor: return new FreshRecyclerBinding(bindingComponent, view);
        case R.layout.fragment_leave_record: return new RefreshFrameBinding(bindingComponent, view);
        case R.layout.fragment_material: return new FreshFabBinding(bindingComponent, view);
        case R.layout.fragment_newspaper_inquiry_detail: return new IncidentDetailBinding(bindingComponent, view);
        case R.layout.fragment_report_deal_follow_up: return new FabRefreshListBinding(bindingComponent, view);
        case R.layout.fragment_report_deal_forward: return new FabRefreshListAltBinding(bindingComponent, view);
        case R.layout.fragment_report_deal_info: return new ReportFormBinding2(bindingComponent, view);
        case R.layout.fragment_salary_info: return new SalaryDetailBinding(bindingComponent, view);
        case R.layout.fragment_server: return new PayListBinding(bindingComponent, view);
        case R.layout.fragment_shu: return new ReportDetailBinding3(bindingComponent, view);
        case R.layout.fragment_task_line: return new PlanFactBinding(bindingComponent, view);
        case R.layout.fragment_user_history: return new RefreshRecyclerBinding5(bindingComponent, view);
        case R.layout.fragment_user_register: return new VisitorFormBinding(bindingComponent, view);
        case R.layout.include_no_content: return new EmptyContentBinding(bindingComponent, view);
        case R.layout.include_reload: return new ReloadBinding(bindingComponent, view);
        case R.layout.include_title_bar: return new ToolbarBinding(bindingComponent, view);
        case R.layout.item_blue_tooth_open_door: return new ItemButtonBinding(bindingComponent, view);
        case R.layout.item_download_footer: return new SingleTextBinding(bindingComponent, view);
        case R.layout.item_download_group: return new PlainTextBinding(bindingComponent, view);
        case R.layout.item_download_item: return new TaskItemBinding(bindingComponent, view);
        case R.layout.item_equipment_event_info: return new EventItemBinding(bindingComponent, view);
        case R.layout.item_equipment_line_input_num: return new AddSubtracterItemBinding(bindingComponent, view);
        case R.layout.item_equipment_line_input_text: return new EditTextItemBinding(bindingComponent, view);
        case R.layout.item_equipment_line_switch: return new SwitchItemBinding(bindingComponent, view);
        case R.layout.item_equipment_main: return new TaskDetailBinding2(bindingComponent, view);
        case R.layout.item_equipment_maintenance: return new TaskCardBinding(bindingComponent, view);
        case R.layout.item_equipment_new_num: return new TrackerItemBinding(bindingComponent, view);
        case R.layout.item_equipment_new_patrol: return new TaskOverviewBinding(bindingComponent, view);
        case R.layout.item_equipment_new_switch: return new SwitchResultBinding(bindingComponent, view);
        case R.layout.item_equipment_patrol: return new TaskItemBinding2(bindingComponent, view);
        case R.layout.item_equipment_repair: return new RecordItemBinding(bindingComponent, view);
        case R.layout.item_equipmentfixing: return new ItemLabelBinding(bindingComponent, view);
        case R.layout.item_equipmentname: return new ItemAddressBinding(bindingComponent, view);
        case R.layout.item_equipmentstate: return new ItemStatusBinding(bindingComponent, view);
        case R.layout.item_examination: return new ExaminationItemBinding(bindingComponent, view);
        case R.layout.item_file: return new ItemImageBinding(bindingComponent, view);
        case R.layout.item_files: return new ItemFileBinding(bindingComponent, view);
        case R.layout.item_history: return new ItemCostBinding(bindingComponent, view);
        case R.layout.item_history_footer: return new ItemDueAmountBinding(bindingComponent, view);
        case R.layout.item_inspection_plan: return new PlanItemBinding(bindingComponent, view);
        case R.layout.item_inspection_plan_complete_point: return new IncidentSummaryBinding(bindingComponent, view);
        case R.layout.item_inspection_plan_incident: return new IncidentListItemBinding(bindingComponent, view);
        case R.layout.item_inspection_plan_uncomplete_point: return new PointInspectBinding(bindingComponent, view);
        case R.layout.item_inspection_reform: return new PlanItemBinding2(bindingComponent, view);
        case R.layout.item_inspection_track: return new ScanItemBinding(bindingComponent, view);
        case R.layout.item_leave_record: return new HolidayDetailBinding(bindingComponent, view);
        case R.layout.item_material: return new IncidentRecordBinding(bindingComponent, view);
        case R.layout.item_oa_work: return new PlanCardBinding(bindingComponent, view);
        case R.layout.item_online_sms: return new TitleTimeItemBinding(bindingComponent, view);
        case R.layout.item_online_sms_person_select: return new ItemButtonBinding(bindingComponent, view);
        case R.layout.item_open_list: return new NameItemBinding(bindingComponent, view);
        case R.layout.item_payment_history: return new ItemTimeModeBinding(bindingComponent, view);
        case R.layout.item_plan_object: return new ItemPlanObjectBinding(bindingComponent, view);
        case R.layout.item_plan_visitor: return new ItemIncidentBinding(bindingComponent, view);
        case R.layout.item_query_count_report: return new ItemOrganReportBinding(bindingComponent, view);
        case R.layout.item_report_build_select: return new ItemTextBinding(bindingComponent, view);
        case R.layout.item_report_close: return new ItemReportDetailBinding(bindingComponent, view);
        case R.layout.item_report_deal: return new ReportHandleBinding(bindingComponent, view);
        case R.layout.item_report_deal_follow_up: return new ItemFollowBinding(bindingComponent, view);
        case R.layout.item_report_deal_forward: return new ItemForwardBinding(bindingComponent, view);
        case R.layout.item_report_deal_service_fee: return new ItemFeeBinding(bindingComponent, view);
        case R.layout.item_report_order_pool: return new ReportItemBinding(bindingComponent, view);
        case R.layout.item_report_reply: return new ReportComplainBinding(bindingComponent, view);
        case R.layout.item_report_warning: return new TaskDetailBinding3(bindingComponent, view);
        case R.layout.item_reportlylc: return new MaterialReceiptBinding(bindingComponent, view);
        case R.layout.item_reportlylc_foot: return new EmptyLayoutBinding(bindingComponent, view);
        case R.layout.item_reportlylc_header: return new TitleBinding(bindingComponent, view);
        case R.layout.item_retreat_close: return new RetreatRecordBinding(bindingComponent, view);
        case R.layout.item_retreat_visit: return new RetreatSummaryBinding(bindingComponent, view);
        case R.layout.item_schedule: return new ScheduleItemBinding2(bindingComponent, view);
        case R.layout.item_search_report: return new IncidentDetailBinding2(bindingComponent, view);
        case R.layout.item_select: return new FrameTextBinding(bindingComponent, view);
        case R.layout.item_select_area_name: return new SelectTextBinding(bindingComponent, view);
        case R.layout.item_select_goal: return new ContentTextBinding(bindingComponent, view);
        case R.layout.item_select_materiel: return new ReceiptItemBinding(bindingComponent, view);
        case R.layout.item_select_room: return new TextItemBinding2(bindingComponent, view);
        case R.layout.item_select_username: return new TitleTextBinding(bindingComponent, view);
        case R.layout.item_server: return new RoomStatusBinding(bindingComponent, view);
        case R.layout.item_server_title: return new RoomSelectBinding(bindingComponent, view);
        case R.layout.item_task_line: return new ScheduleCheckBinding(bindingComponent, view);
        case R.layout.item_task_line_fact: return new ScheduleListItemBinding(bindingComponent, view);
        case R.layout.item_upload_footer: return new PlainTextBinding2(bindingComponent, view);
        case R.layout.item_upload_group: return new PlainTextViewBinding(bindingComponent, view);
        case R.layout.item_upload_item_new: return new CoverItemBinding(bindingComponent, view);
        case R.layout.item_user_declare: return new SelectOptionBinding(bindingComponent, view);
        case R.layout.item_user_declare_select: return new CheckBoxItemBinding(bindingComponent, view);
        case R.layout.item_user_history: return new PropertyItemBinding(bindingComponent, view);
        case R.layout.item_user_role: return new DeptRoleItemBinding(bindingComponent, view);
        case R.layout.layout_download_new: return new ListPageBinding(bindingComponent, view);
        case R.layout.layout_equipment_line_new: return new EquipmentVideoCheckBinding(bindingComponent, view);
        case R.layout.layout_equipment_patrol_detail_new: return new TaskTabBinding(bindingComponent, view);
        case R.layout.layout_equipment_patrol_new: return new ScanResultBinding3(bindingComponent, view);
        case R.layout.layout_jpush_check: return new PushCheckBinding(bindingComponent, view);
        case R.layout.layout_main: return new ReportHomeBinding(bindingComponent, view);
        case R.layout.layout_query_count_report: return new ReportSearchBinding(bindingComponent, view);
        case R.layout.layout_reportwarning_details: return new ScheduleListBinding(bindingComponent, view);
        case R.layout.layout_search_report: return new ReportFilterBinding(bindingComponent, view);
        case R.layout.layout_splash: return new LinearRootBinding(bindingComponent, view);
        // part report
        case R.layout.activity_retreat_close: return new TitleBarListBinding(bindingComponent, view);
        case R.layout.activity_retreat_visit: return new ListTitleBarBinding(bindingComponent, view);
        case R.layout.activity_report_del: return new DeleteReportBinding(bindingComponent, view);
        case R.layout.activity_report_sign_user: return new SignatureBinding(bindingComponent, view);
        case R.layout.activity_report_shut: return new ReportCloseBinding(bindingComponent, view);
        case R.layout.activity_report_follow: return new FollowUpBinding(bindingComponent, view);
        case R.layout.activity_report_forward: return new ResponsibleReportBinding(bindingComponent, view);
        case R.layout.activity_report_written: return new ReportRelayBinding(bindingComponent, view);
        case R.layout.item_deport: return new StoreNameBinding(bindingComponent, view);
        case R.layout.activity_report_house_select: return new ListSelectBinding(bindingComponent, view);
        case R.layout.activity_report_service_fee_add: return new AddFeeBinding(bindingComponent, view);
        case R.layout.activity_report_accept: return new ReportFormBinding(bindingComponent, view);
        // end report
        // part search
        case R.layout.item_deeds: return new ScheduleItemBinding(bindingComponent, view);
        // end search
        // part equipment
        // end equipment
        // part quality
        // end quality
        // part office
        // end office
        // part payment
        case R.layout.activity_arrears_search_fruit: return new StatisticsFragmentBinding(bindingComponent, view);
        case R.layout.item_arrears_detail_title: return new RoomSignItemBinding(bindingComponent, view);
        case R.layout.item_arrears_detail: return new FeeItemBinding(bindingComponent, view);
        case R.layout.item_arrears_hurry: return new CaseCardBinding(bindingComponent, view);
        case R.layout.item_arrears_send: return new ResultCardBinding(bindingComponent, view);
        case R.layout.item_arrears_search_fruit: return new ArrearsCardBinding(bindingComponent, view);
        case R.layout.activity_arrears_register: return new ReasonEditBinding(bindingComponent, view);
        // end payment
        // part door
        case R.layout.item_base_select: return new com.taltarix.baseview.databinding.ItemBaseSelectBinding(bindingComponent, view);
        // end door

        // part core
        case R.layout.include_no_data: return new NoDataBinding(bindingComponent, view);
        case R.layout.layout_main_new: return new LayoutMainNewBinding(bindingComponent, view);
        case R.layout.view_alertdialog: return new ConfirmDialogBinding(bindingComponent, view);
        case R.layout.dialog_confirm: return new ConfirmDialogBinding2(bindingComponent, view);
        case R.layout.activity_my_web_view: return new OnlineSmsBinding(bindingComponent, view);
        case R.layout.item_auto_down_item: return new TitleStatusBinding(bindingComponent, view);
        case R.layout.item_auto_upload_item: return new TitleStatusRowBinding(bindingComponent, view);
        case R.layout.item_community: return new TextItemBinding(bindingComponent, view);
        // end core
        }
        return null;
    }
}
