/*
 * Lists the uncompleted points of the host's inspection plan inside InspectionPlanDetailActivity
 * and carries out the actions on each point. Row buttons in UncompletePointAdapter call the
 * OnPointActionListener methods, each of which forwards to an InspectionPlanPresenter built with
 * this fragment as its PlanPointView. The presenter calls back to open the scanner, camera,
 * picture editor, report screen or point screens. Their results return through onActivityResult by
 * request code: 1 and 2 carry scan text, 3 a photo, 4 an edited picture and 6 an incident.
 * loadStandardInfo turns failed standards into the text handed to presenter.toReport.
 */
package tw.pelrolio.android.ui.inspectionPlan.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.io.File;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.UncompletePointAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanIncidentBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;
import tw.pelrolio.android.binding.ScanResultBinding2;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Report.ReportAcceptActivity;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanDetailActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionShowActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.ui.inspectionPlan.contract.PlanPointView;
import tw.pelrolio.android.ui.inspectionPlan.presenter.PointOperatePresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.InspectionPlanPresenter;
import tw.pelrolio.android.util.ConfirmDialog;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.FileUtils;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.TopLayoutManager;

public class UnCompletePointFragment2 extends BaseNewFragment implements UncompletePointAdapter.OnPointActionListener, PlanPointView{
    /**
     * Assigned in onCreateView and read by initRecyclerView and initListener, so those need the
     * view to exist.
     */
    private ScanResultBinding2 binding;
    /**
     * Created in onActivityCreated; the click handlers, activity results and onResume all go
     * through it.
     */
    private PointOperatePresenter presenter;
    private InspectionPlanDetailActivity activity;
    /**
     * Only assigned in initRecyclerView, which setPointList relies on.
     */
    private UncompletePointAdapter adapter;

    public static Fragment newInstance() {
        return new UnCompletePointFragment2();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is attached before onCreate, so getActivity is set; any other host fails
        // here instead of at later calls such as getInspectionPlanBean or delayExit.
        if (!(getActivity() instanceof InspectionPlanDetailActivity)) {
            throw new IllegalArgumentException("only InspectionPlanDetailActivity can init UnCompletePointFragment");
        }
        activity = (InspectionPlanDetailActivity) getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new InspectionPlanPresenter(this);
        // The plan comes from the host, so the presenter holds the same plan the detail activity
        // shows.
        presenter.setPlan(activity.getInspectionPlanBean());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_uncomplete_point, container, false);
        return binding.getRoot();
    }

    @Override
    public void initRecyclerView() {
        adapter = new UncompletePointAdapter(getContext(), this);
        binding.recyclerView.setLayoutManager(new TopLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void setPointList(List<InspectionPlanPointBean> list) {
        adapter.setPoints(list);
    }

    /**
     * Opens the QR scanner. onActivityResult only reads scan text under request code 1 or code 2.
     */
    @Override
    public void toScanView(int requestCode) {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void delayExit(int delay) {
        activity.delayExit(delay);
    }

    @Override
    public void showPointDetail(String planId, String pointId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(activity, InspectionObjectActivity.class);
        intent.putExtra(InspectionObjectActivity.param_inspection_plan_task_id, planId);
        intent.putExtra(InspectionObjectActivity.param_inspection_plan_point_id, pointId);
        startActivity(intent);
    }

    @Override
    public void toCameraView(final int requestCode) {
        // From Android M on, a missing storage permission only shows a message and is not
        // requested, while a missing camera permission is requested with code 1; in both cases no
        // capture starts in this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The photo is always written to the same image.jpg, so each capture overwrites
                // the last; case 3 of onActivityResult reads it back from there.
                File file = new File(AppPaths.getImageDir(), "image.jpg");
                // The camera app gets a content URI from the FileProvider instead of a file URI;
                // the authority name comes from BaseActivity.
                Uri imageUri = FileProvider.getUriForFile(getActivity(), BaseActivity.getFileProviderName(getActivity()), file);
                // "output" is the value of MediaStore.EXTRA_OUTPUT, so the camera writes the full
                // image to that URI and the result Intent need not carry it.
                intent.putExtra("output", imageUri);
                startActivityForResult(intent, requestCode);
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Below Android M a plain file URI is passed.
            intent.putExtra("output", Uri.fromFile(new File(AppPaths.getImageDir(), "image.jpg")));
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void toPictureEditerView(String imagePath) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(activity, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", imagePath);
        // Request code 4 is read back in onActivityResult, which passes the returned
        // "key_image_path" to presenter.addFile.
        startActivityForResult(intent, 4);
    }

    @Override
    public void initListener() {
        binding.scanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 is the one onActivityResult checks for empty scan text before
                // handing it on.
                presenter.toScan(1);
            }
        });

        binding.cleanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only clears the text field; the presenter is not told.
                binding.scanResultEdit.setText("");
            }
        });
    }

    @Override
    public void toReportView(String regionalId, String regionalPlace, String planFile, String planContent) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(activity, ReportAcceptActivity.class);
        intent.putExtra("RegionalID", regionalId);
        intent.putExtra("RegionalPlace", regionalPlace);
        intent.putExtra("isPlan", true);
        intent.putExtra("planFile", planFile);
        intent.putExtra("PlanContent", planContent);
        // Request code 6 is read back in onActivityResult as the serialized
        // "InspectionPlanIncidentBean".
        startActivityForResult(intent, 6);
    }

    @Override
    public void refreshPoints() {
        // Reloads by calling the host's onResume directly rather than through a lifecycle change.
        activity.onResume();
    }

    @Override
    public void loadStandardInfo(String standardIds, final String standardNames) {
        // Every path through this observer ends in exactly one presenter.toReport call: success
        // with the built text, and a false Result, a parse error or a failed request with an empty
        // string.
        addRequest(InspectionPlanApi.getStandardInfo(standardIds),
                new BaseObserver() {
                    @Override
                    protected void onSuccess(Object data) {
                        handleResult((String) data);
                    }

                    // Expects "data" to look like ["a","b"]. With standardNames "S1,S2" this builds
                    // "综合巡查不合格项:\nS1-a;\nS2-b;". A false Result passes an empty description.
                    protected void handleResult(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            boolean result = json.getBoolean("Result");
                            String data = json.getString("data");
                            String failureDes = "";
                            if (result) {
                                // drop the enclosing first and last characters of the list and of each value
                                data = data.substring(1, data.length() - 1);
                                StringBuilder unqualifieds;
                                unqualifieds = new StringBuilder();
                                // An empty list such as "[]" becomes empty after the first trim,
                                // so failureDes stays "" and no header is written.
                                if (!CommonUtils.isStringEmpty(data)) {
                                    // Values are split on every comma, so a comma inside a value
                                    // splits it. standardNames needs at least as many
                                    // comma-separated names as there are values, or standards[i]
                                    // goes out of bounds.
                                    String[] results = data.split(",");
                                    String[] standards = standardNames.split(",");

                                    unqualifieds.append("综合巡查不合格项:\n");
                                    for (int i = 0; i < results.length; i++) {
                                        String value = results[i];
                                        // Each value loses its first and last characters, so "a"
                                        // in quotes becomes a; it is paired with the name at the
                                        // same position in standardNames.
                                        String realValue = value.substring(1, value.length() - 1);
                                        unqualifieds.append(standards[i]).append("-").append(realValue).append(";").append("\n");
                                    }
                                    String temp = unqualifieds.toString();
                                    if (!CommonUtils.isStringEmpty(temp)) {
                                        // Drops the final "\n" so the text ends in ";". temp
                                        // always holds at least the header, so this trim runs
                                        // whenever the list is non-empty.
                                        unqualifieds = new StringBuilder(unqualifieds.substring(0, unqualifieds.length() - 1));
                                    }
                                }
                                failureDes = unqualifieds.toString();
                            }
                            presenter.toReport(failureDes);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that cannot be parsed still opens the report, just with no
                            // prefilled description.
                            presenter.toReport("");
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWorkError, String msg) {
                        presenter.toReport("");
                    }

                    @Override
                    protected void onStart() {
                        // The progress indicator covers the request and is hidden in onFinish.
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                    }
                });
    }

    @Override
    public void showTooManyUnqualified() {
        // The dialog tells the user that more than five items failed and the report must be filled
        // in by hand; confirming opens the report with an empty description.
        ConfirmDialog.getInstance().showDialog(
                getContext(),  /*上下文*/
                new ConfirmDialog.ActionCallback() {
                    @Override
                    public void onAction() {
                        presenter.toReport("");
                    }
                }, "提示", "已超过5项为不合格，请手动填写报事内容",
                R.color.text_black, true);
    }

    @Override
    public void showPointInfo(InspectionPlanPointBean point) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), InspectionShowActivity.class);
        // Only the point id is passed; InspectionShowActivity gets nothing else from the bean.
        intent.putExtra("PointId", point.getPointId());
        startActivity(intent);
    }

    @Override
    public void onPointClicked(InspectionPlanPointBean point) {
        // Each row action below forwards the clicked point to the presenter unchanged.
        presenter.openPoint(point);
    }

    @Override
    public void onScanClicked(InspectionPlanPointBean point) {
        presenter.scanPoint(point);
    }

    @Override
    public void onCameraClicked(InspectionPlanPointBean point) {
        presenter.toCamera(point);
    }

    @Override
    public void onIncidentClicked(InspectionPlanPointBean point) {
        presenter.reportIncident(point);
    }

    @Override
    public void onCompleteClicked(InspectionPlanPointBean point) {
        presenter.completePoint(point);
    }

    @Override
    public void onShowClicked(InspectionPlanPointBean point) {
        presenter.showPointInfo(point);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    Bundle bundle = intent.getExtras();
                    // getExtras returns null when the Intent has no extras, in which case
                    // getString would throw here.
                    String result = bundle.getString("result");
                    // Empty scan text shows a message and stops, so the presenter sees only
                    // non-empty results under code 1.
                    if (CommonUtils.isStringEmpty(result)) {
                        showMsg("你扫描的似乎不是点位的二维码哦");
                        break;
                    }
                    presenter.onScanResult(result, true);
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    Bundle extras = intent.getExtras();
                    // Unlike code 1, the text here goes to the presenter without an emptiness
                    // check, even when it is null.
                    String message = extras.getString("result");

                    presenter.onPointScanResult(message);
                }
                break;
            case 3:
                // No Intent check here, because the photo is read from the file given to the
                // camera rather than from the result Intent.
                if (resultCode == Activity.RESULT_OK) {
                    // save the captured photo under a timestamped name
                    String imgPath = AppPaths.getImageDir() + File.separator + "image.jpg";
                    Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                    // The copy is named from the current time as yyyyMMddHHmmss plus five random
                    // digits, so quick repeated captures get distinct names while image.jpg is
                    // reused.
                    String compressPath = AppPaths.getCompressDir() +
                            DateUtils.formatNow("yyyyMMddHHmmss") +
                            DateUtils.randomDigits(5) +
                            ".jpg";
                    boolean compressResult = FileUtils.saveBitmapAsJpeg(compressPath, bitmap);
                    // On failure the bitmap is not recycled and the presenter gets no path.
                    if (!compressResult) {
                        showMsg("图片保存失败,请重试");
                    } else {
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        presenter.onImageTaken(compressPath);
                    }
                }
                break;
            case 4:
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    String resultPath = intent.getStringExtra("key_image_path");
                    presenter.addFile(resultPath);
                }
                break;
            case 6:
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    // The returned bean is handed to the presenter for saving; a result without
                    // the extra passes null.
                    InspectionPlanIncidentBean bean = (InspectionPlanIncidentBean) intent.getSerializableExtra("InspectionPlanIncidentBean");
                    presenter.saveIncident(bean);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When returning from a launched screen, onActivityResult is delivered before onResume, so
        // the result has already reached the presenter when init runs.
        presenter.init();
    }
}
