/*
 * Shows the detail of one incident report that is open for grabbing and lets the user submit the
 * grab. The activity is a passive view. onCreate hands the launching intent to a
 * ReportRobDetailPresenter. The presenter then works through the view methods here:
 * getReportDetail and robSingle send PropertyApi requests through addRequest and pass their
 * results back to the presenter. User input from the radio groups, category field, call icon,
 * submit and delete buttons goes to the presenter, which fills the binding through the setters.
 * Category choice and deletion run as child activities whose results come back in onActivityResult
 * under request codes 7 and 15.
 */
package tw.pelrolio.android.ui.Report;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.quality.FileListAdapter;
import tw.pelrolio.android.binding.ReportEditBinding;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportRobSingleDetailBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.contract.ReportRobSingleView;
import tw.pelrolio.android.ui.Report.presenter.RobSingleView;
import tw.pelrolio.android.ui.Report.presenter2.ReportRobDetailPresenter;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

public class ReportRobSingleDetailActivity extends BaseActivity
        implements FileListAdapter.FileClickListener, ReportRobSingleView {
  /**
   * Public extra key names for starting this screen; none of them is read in this class.
   */
  public static final String IncidentID = "IncidentID";
  public static final String Commid = "Commid";
  public static final String Rob = "rob";
  /**
   * Held as the presenter interface and created once in onCreate; every listener and callback
   * below dereferences it.
   */
  private RobSingleView presenter;

  private ReportEditBinding binding;
  private FileListAdapter fileAdapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.e("onCreate", "onCreate");
    // The binding is assigned before the presenter gets the intent, since every view method here
    // writes through it.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_report_rob_single_detail);
    presenter = new ReportRobDetailPresenter(this);
    // The init methods below are overrides with no call site in this class.
    presenter.handleIntent(getIntent());
  }

  @Override public void initActionBar() {
    setSupportActionBar(binding.titleBar.toolbar);
    getSupportActionBar().setTitle("");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
    binding.titleBar.tvTitle.setText("报事抢单详情");

    // For the listed VERSION_TYPE values, the second responsible option is hidden and only the
    // first remains; any other value keeps both.
    switch (org.xutils.x.app().getString(R.string.VERSION_TYPE)) {
      case "lichuang":
      case "shidi_test":
      case "shidi":
        binding.responsibleRadio2.setVisibility(View.GONE);
        break;
    }
  }

  @Override public void initRecyclerView() {
    fileAdapter = new FileListAdapter(this, this);
    fileAdapter.setShowDelete(false);
    // Three columns; GridSpanSizeLookup is given both the adapter and the manager to work out
    // per-item spans.
    GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
    layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(fileAdapter, layoutManager));
    binding.mainRecycler.setLayoutManager(layoutManager);
    binding.mainRecycler.setHasFixedSize(true);
    // Nested scrolling is disabled, so the grid hands scrolling to its parent instead of consuming
    // it.
    binding.mainRecycler.setNestedScrollingEnabled(false);
    binding.mainRecycler.setItemAnimator(new DefaultItemAnimator());
    binding.mainRecycler.addItemDecoration(
        new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
    binding.mainRecycler.setAdapter(fileAdapter);
  }

  /**
   * Not an override; it passes the given string straight to presenter.openPicture.
   */
  public void onClick(String msg) {
    presenter.openPicture(msg);
  }

  /**
   * data must really be an ArrayList because it is cast for PictureConfig. position selects the
   * image the pager opens on, and type is unused.
   */
  @Override public void onListClick(int position, String type, List<String> data) {
    PictureConfig pictureConfig =
        new PictureConfig.Builder().setListData((ArrayList<String>) data)
            .setPosition(position)
            .setDownloadPath("pictureviewer")
            .setIsShowNumber(true)
            .needDownload(true)
            .setPlacrHolder(R.mipmap.sync_no_imgae)
            .build();
    ImagePagerActivity.startActivity(ReportRobSingleDetailActivity.this, pictureConfig);
  }

  /**
   * Empty because delete was switched off on the adapter in initRecyclerView.
   */
  @Override public void onDelClick(String path) {
  }

  @Override public void initListener() {
    // The presenter receives a category label. The first responsible radio maps to one label, and
    // any other checked id, including -1 when the group is cleared, maps to the other.
    binding.responsibleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        if (checkedId == binding.responsibleRadio1.getId()) {
          presenter.showTitle("物业类");
        } else {
          presenter.showTitle("地产类");
        }
      }
    });
    binding.categoryText.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        presenter.selectCategory();
      }
    });
    binding.callImage.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        presenter.callPhone();
      }
    });
    binding.okButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Sends the current text of the category and content fields; no checking is done here
        // before handing them over.
        presenter.submitRob(binding.categoryText.getText().toString(),
            binding.contentEditText.getText().toString());
      }
    });
    binding.deleteButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        presenter.deleteReport();
      }
    });
  }

  @Override public void setRbReportComplaints1Checked(boolean checked) {
    binding.complaintsRadio1.setChecked(checked);
  }

  @Override public void setRbReportComplaints2Checked(boolean checked) {
    binding.complaintsRadio2.setChecked(checked);
  }

  /**
   * Enabled follows checked, so an option the presenter unchecks is also disabled. For example,
   * radio1 with true and radio2 with false leaves only radio1 selectable, and the user cannot
   * switch.
   */
  @Override public void setRbReportResponsible1Checked(boolean checked) {
    binding.responsibleRadio1.setChecked(checked);
    binding.responsibleRadio1.setEnabled(checked);
  }

  @Override public void setRbReportResponsible2Checked(boolean checked) {
    binding.responsibleRadio2.setChecked(checked);
    binding.responsibleRadio2.setEnabled(checked);
  }

  /**
   * Request code 15 is matched in onActivityResult, where RESULT_OK from the delete screen closes
   * this screen too.
   */
  @Override public void toReportDelActivity(String commId, String incidentId) {
    Intent intent = new Intent();
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.setClass(this, ReportDelActivity.class);
    intent.putExtra("CommID", commId);
    intent.putExtra("IncidentID", incidentId);
    startActivityForResult(intent, 15);
  }

  /**
   * Fetches the incident's brief detail and passes the data list to presenter.showRobDetails;
   * onStart and onFinish show and hide the progress indicator around the request.
   */
  @Override public void getReportDetail(String commId, String incidentId) {
    addRequest(PropertyApi.fetchIncidentSimpleDetail(commId, incidentId),
        new BaseObserver<BaseResponse<List<ReportRobSingleDetailBean>>>() {
          @Override protected void onSuccess(BaseResponse<List<ReportRobSingleDetailBean>> response) {
            handleResponse(response);
          }

          protected void handleResponse(BaseResponse<List<ReportRobSingleDetailBean>> response) {
            presenter.showRobDetails(response.getData());
          }

          @Override protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
            // On failure the message is shown and the screen closes one second later, so the
            // message appears before finish.
            showMsg(msg);
            //如果获取简单详情出错，则退出界面
            x.task().postDelayed(new Runnable() {
              @Override public void run() {
                exit();
              }
            }, 1000);
          }

          @Override protected void onStart() {
            setProgressVisible(true);
          }

          @Override protected void onFinish() {
            setProgressVisible(false);
          }
        });
  }

  /**
   * level is passed to CommonUtils.buildStars together with the number.
   */
  @Override public void setTvReportNumText(String incidentNum, int level) {
    binding.reportNumText.setText(CommonUtils.buildStars(incidentNum, level));
  }

  @Override public void setTvReportUserNameText(String name) {
    binding.usernameText.setText(name);
  }

  @Override public void setTvReportRoomSignText(String roomSign) {
    binding.roomSignText.setVisibility(View.VISIBLE);
    // colorParenthesisPart is given a colour resource id, not a colour value. The room sign view
    // is made visible only once a sign arrives.
    binding.roomSignText.setText(CommonUtils.colorParenthesisPart(roomSign, R.color.text_red));
  }

  @Override public void setTvReportRoomNameText(String name) {
    binding.roomNameText.setText(CommonUtils.colorParenthesisPart(name, R.color.text_red));
  }

  @Override public void setTvReportCategoryText(String text) {
    binding.categoryText.setText(text);
  }

  @Override public void setEtReportContentText(String content) {
    binding.contentEditText.setText(content);
  }

  @Override public void setTvReserveTimeText(String reserveTime) {
    binding.reserveTimeText.setText(reserveTime);
  }

  @Override public void setTvReportContactText(String contactNumber) {
    // Only the masked form of the number reaches the screen; showCallDialog takes its number as a
    // separate argument.
    contactNumber = CommonUtils.maskPhone(contactNumber);
    binding.contactText.setText(contactNumber);
  }

  @Override public void showCallDialog(final String phone) {
    AlertDialog.Builder builder = new AlertDialog.Builder(ReportRobSingleDetailActivity.this);
    builder.setTitle("提示");
    builder.setMessage("拨打:" + phone + "?");
    builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        // Without CALL_PHONE granted, no call is placed: the number is copied to the clipboard as
        // plain text and a notice is shown. With the permission, ACTION_CALL dials at once and the
        // dialog closes.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        //动态检测拨打权限

        if (ActivityCompat.checkSelfPermission(ReportRobSingleDetailActivity.this,
            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
          //系统剪切板
          ClipboardManager clipboardManager =
              (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
          //数据
          ClipData clipData = ClipData.newPlainText("报事联系电话", phone);
          //把数据放到剪切板中
          clipboardManager.setPrimaryClip(clipData);
          showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
        } else {
          startActivity(intent);
          dialog.dismiss();
        }
      }
    });
    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    builder.create().show();
  }

  @Override
  public void robSingle(String commId, final String incidentId, String content, String duty,
      String corpTypeId, String reserveTime, String roomId, final int position) {
    // position and the trailing empty string are forwarded to PropertyApi.robSingle unchanged.
    addRequest(PropertyApi.robSingle(commId, incidentId, content, duty,
        corpTypeId, reserveTime, roomId,position, "" ),
        new BaseObserver<BaseResponse<String>>() {
          @Override protected void onSuccess(BaseResponse<String> response) {
            handleResponse(response);
          }

          protected void handleResponse(BaseResponse<String> response) {
            // A response whose result is false counts as a rejected grab with a fixed notice; only
            // onFailure shows a server-supplied message.
            if (response.isResult()) {
              showMsg("抢单成功");
              // After one second the deal detail screen for the same incident opens and this
              // screen finishes, so going back skips the grab page.
              x.task().postDelayed(new Runnable() {
                @Override public void run() {
                  toReportDealDetailActivity(incidentId);
                  exit();
                }
              }, 1000);
            } else {
              showMsg("抢单失败");
            }
          }

          @Override protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
            showMsg(msg);
          }

          @Override protected void onStart() {
            setProgressVisible(true);
          }

          @Override protected void onFinish() {
            setProgressVisible(false);
          }
        });
  }

  @Override public void setEquipmentVisible(int visibility) {
    binding.equipmentLayout.setVisibility(visibility);
  }

  @Override public void setTvEquipmentText(String equipment) {
    binding.equipmentNameText.setText(equipment);
  }

  @Override public void setTvSourceText(String source) {
    binding.sourceText.setText(source);
  }

  @Override
  public void getCanRobSinglePermission(int position) {
    // Only forwards the position to presenter.setRobMode; no request is made here.
    presenter.setRobMode(position);
  }

  @Override public void setLlRobSingleVisible(int visibility) {
    binding.robSingleLayout.setVisibility(visibility);
  }

  @Override public void toPictureView(String url) {
    Intent intent = new Intent();
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.setClass(this, PictureViewActivity.class);
    intent.putExtra("Path", url);
    startActivity(intent);
  }

  @Override public void setFileList(List<FileTypeBean> list) {
    fileAdapter.setGroups(list);
  }

  /**
   * Request code 7; the chosen JhReportTypeBean comes back in onActivityResult under the
   * ReportTypeBean extra.
   */
  @Override
  public void toSelectReportCategory(String place, int type, String commId, String duty) {
    Intent intent = new Intent();
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.setClass(this, ReportTypeSelectActivity.class);
    intent.putExtra("place", place);
    intent.putExtra("type", type);
    intent.putExtra("commid", commId);
    intent.putExtra("duty", duty);
    startActivityForResult(intent, 7);
  }

  @Override public void exit() {
    finish();
  }

  public void toReportDealDetailActivity(String incidentId) {
    Intent intent = new Intent();
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.setClass(this, ReportDealDetailActivity.class);
    intent.putExtra("IncidentID", incidentId);
    startActivity(intent);
  }

  /**
   * Results are acted on only with RESULT_OK. A cancelled category pick or a null intent leaves
   * the category untouched, and any other request code is ignored.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case 7:
        if (resultCode == RESULT_OK && data != null) {
          JhReportTypeBean reportTypeBean =
              data.getParcelableExtra("ReportTypeBean");
          presenter.showReportType(reportTypeBean);
        }
        break;
      case 15:
        //删除结束后退出此界面
        if (resultCode == RESULT_OK) {
          finish();
        }
        break;
      default:
        break;
    }
  }

  /**
   * The up arrow finishes through exit and reports the event as handled; other items go to the
   * superclass.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean result = true;
    switch (item.getItemId()) {
      case android.R.id.home:
        exit();
        break;
      default:
        result = super.onOptionsItemSelected(item);
        break;
    }
    return result;
  }

  /**
   * These lifecycle overrides only call super and then log the callback name as both tag and
   * message at error level.
   */
  @Override protected void onStart() {
    super.onStart();
    Log.e("onStart", "onStart");
  }

  @Override protected void onResume() {
    super.onResume();
    Log.e("onResume", "onResume");
  }

  @Override protected void onPause() {
    super.onPause();
    Log.e("onPause", "onPause");
  }

  @Override protected void onStop() {
    super.onStop();
    Log.e("onStop", "onStop");
  }

  @Override protected void onRestart() {
    super.onRestart();
    Log.e("onRestart", "onRestart");
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    Log.e("onDestroy", "onDestroy");
  }
}
