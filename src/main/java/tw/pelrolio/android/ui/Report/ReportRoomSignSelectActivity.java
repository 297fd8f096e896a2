/*
 * Lets the user pick one room and returns it to the caller as an activity result.
 * RoomSignPresenter receives the intent. getRoomSign loads the rooms for a building, unit and
 * floor, and the list is shown through setRoomSignList. A tapped row goes to
 * presenter.showRoomSign, and setRoomSignBean sends the chosen bean back and finishes.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.RoomSignAdapter2;
import tw.pelrolio.android.binding.HomeListBinding;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.contract.RoomSignView;
import tw.pelrolio.android.ui.Report.presenter2.RoomSignPresenter;

public class ReportRoomSignSelectActivity extends BaseActivity implements RoomSignView {

  /**
   * Extra key names; BuildSum, UnitSum and FloorSum are not read in this class.
   */
  public static final String BuildSum = "BuildSum";
  public static final String UnitSum = "UnitSum";
  public static final String FloorSum = "FloorSum";
  /**
   * Key for the returned bean. Inside this class the bare name RoomSignBean in an expression means
   * this string, while as a type it still means the bean class.
   */
  public static final String RoomSignBean = "JhRoomSignBean";
  private HomeListBinding binding;
  private RoomSignAdapter2 adapter;
  /**
   * Fully qualified because the contract's RoomSignView, which this class implements, is already
   * imported under the same simple name.
   */
  private tw.pelrolio.android.ui.Report.presenter.RoomSignView presenter;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_report_room_sign_select);
    presenter = new RoomSignPresenter(this);
    presenter.handleIntent(getIntent());
  }

  @Override public void initActionBar() {
    setSupportActionBar(binding.titleBar.toolbar);
    getSupportActionBar().setTitle("");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
    binding.titleBar.tvTitle.setText("选择房屋");
  }

  @Override public void initListView() {
    adapter = new RoomSignAdapter2(this);
    binding.homeList.setAdapter(adapter);
    binding.homeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(
          AdapterView<?> parent,
          View view,
          int position,
          long id) {
        RoomSignBean item = adapter.itemAt(position);
        presenter.showRoomSign(item);
      }
    });
  }

  /**
   * 获取房屋信息
   */
  @Override public void getRoomSign(int buildId, int unitId, int floor) {
    addRequest(PropertyApi.getFloorRooms(buildId,unitId,floor),
        new BaseObserver<BaseResponse<List<RoomSignBean>>>() {
          @Override
          protected void onSuccess(BaseResponse<List<RoomSignBean>> response) {
            handleResponse(response);
          }

          protected void handleResponse(BaseResponse<List<RoomSignBean>> response) {
            presenter.showRoomSigns(response.getData());
          }

          @Override
          protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
            // The presenter is called with null on failure too, so it is reached on both paths
            // before the message shows.
            presenter.showRoomSigns(null);
            showMsg(msg);
          }

          @Override
          protected void onStart() {
            setProgressVisible(true);
          }

          @Override protected void onFinish() {
            setProgressVisible(false);
          }
        });
  }

  @Override public void setRoomSignList(@NonNull List<RoomSignBean> roomSigns) {
    adapter.setItems(roomSigns);
  }

  /**
   * 将房屋信息返回给上一个界面
   */
  @Override public void setRoomSignBean(RoomSignBean roomSign) {
    Intent intent = new Intent();
    intent.putExtra(RoomSignBean, roomSign);
    // RESULT_OK is set only for a selection; leaving through the up arrow finishes with no result
    // set, which the caller sees as RESULT_CANCELED.
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean result = true;
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        break;
      default:
        result = super.onOptionsItemSelected(item);
        break;
    }
    return result;
  }
}
