/*
 * Shows an organisation's statistics in views bound through ProjectOverviewBinding: counts of
 * communities, companies, buildings, houses, rooms and parking spaces, area figures and four rate
 * bars. onCreate inflates the layout and then gives the launching Intent to a
 * ResourceThemeIntentHandler built with this activity as its view. getResourceThemeData chooses
 * one of three endpoints from the length of the organisation code, parses the JSON reply with Gson
 * and returns the ResourceTheme to the presenter through onResourceTheme. setResourceThemeData and
 * the visibility setters then fill and arrange the views. All of these read the shared binding
 * field, so none may run before onCreate assigns it.
 */
package tw.pelrolio.android.ui.theme;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.MenuItem;
import android.view.View;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.ProjectOverviewBinding;
import tw.pelrolio.android.bean.theme.ResourceTheme;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.ui.theme.presenter.ResourceThemeHandler;
import tw.pelrolio.android.ui.theme.presenter.impl.ResourceThemeIntentHandler;
import tw.pelrolio.android.ui.theme.view.ResourceThemeView;
import tw.pelrolio.android.util.CommonUtils;

public class ResourceThemeActivity extends BaseActivity implements ResourceThemeView {

    /**
     * Built in onCreate with this activity as its view; each successful response is handed back to
     * it through onResourceTheme.
     */
    private ResourceThemeHandler presenter;

    /**
     * Assigned once in onCreate by DataBindingUtil; every view callback below dereferences it.
     */
    private ProjectOverviewBinding binding;

    /**
     * 机构Code的Intent键
     */
    public static final String OrganCode = "organCode";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the presenter sees the Intent, because any view callback
        // it triggers, such as initActionBar or the setters, dereferences binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_resource_theme);
        presenter = new ResourceThemeIntentHandler(this);
        presenter.handleIntent(getIntent());
    }

    @Override
    public void initActionBar() {
        // setSupportActionBar has to come first, since getSupportActionBar returns the toolbar's
        // action bar only once it is installed and the next calls dereference it.
        setSupportActionBar(binding.titleBar.toolbar);
        //去掉标题
        getSupportActionBar().setTitle("");
        //显示返回键
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //修改返回键的显示的图标
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        // The action bar title is blanked above, so this text view inside the toolbar layout
        // carries the visible title instead.
        binding.titleBar.tvTitle.setText("基础信息");

    }

    @Override
    public void getResourceThemeData(String organ) {
        // The code's length selects the endpoint: 2 characters queries by group without passing
        // the code, 4 queries by company and 6 or more by community, both with the code. For
        // example "A1B2" has length 4 and goes to getResourceByCorp. Lengths 0, 1, 3 and 5 match
        // no branch, so no request is sent and the views keep what they showed; a null code throws
        // before any branch.
        if (organ.length() == 2) {
            addRequest(InspectionPlanApi.getResourceByGroup(), new BaseObserver() {
                @Override
                protected void onSuccess(Object response) {
                    // The body arrives as an Object and is cast to String, so this request is
                    // expected to deliver the raw JSON text.
                    handleResponse((String) response);
                }

                protected void handleResponse(String res) {
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        // data is read before Result is checked because, on failure, it holds the
                        // message shown to the user. A missing data or Result key throws
                        // JSONException, which is logged and reported to the user with a message.
                        String data = jsonObject.getString("data");
                        if (jsonObject.getBoolean("Result")) {
                            Gson gson = new Gson();
                            // On a true Result, data is parsed again as JSON into ResourceTheme,
                            // so there it must hold an object; on a false Result the same string
                            // is shown verbatim as a message.
                            ResourceTheme resourceTheme = gson.fromJson(data, new TypeToken<ResourceTheme>() {
                            }.getType());
                            // The parsed result is not bound here; what reaches the screen depends
                            // on the presenter's onResourceTheme.
                            presenter.onResourceTheme(resourceTheme);
                        } else {
                            showMsg(data);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showMsg("数据解析失败");
                    }
                }

                @Override
                protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                    // A failed request only shows the message supplied by BaseObserver; no view is
                    // changed, so earlier values stay on screen.
                    showMsg(msg);
                }

                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                protected void onStart() {
                    // Shows the progress indicator as the request starts; onFinish hides it again.
                    setProgressVisible(true);
                }

                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                protected void onFinish() {
                    setProgressVisible(false);
                }
            });
        } else if (organ.length() == 4) {
            // Same handling as the group branch; only the endpoint differs, and the organisation
            // code is passed to it.
            addRequest(InspectionPlanApi.getResourceByCorp(organ), new BaseObserver() {
                @Override
                protected void onSuccess(Object response) {
                    handleResponse((String) response);
                }

                protected void handleResponse(String res) {
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        String data = jsonObject.getString("data");
                        if (jsonObject.getBoolean("Result")) {
                            Gson gson = new Gson();
                            ResourceTheme resourceTheme = gson.fromJson(data, new TypeToken<ResourceTheme>() {
                            }.getType());
                            presenter.onResourceTheme(resourceTheme);
                        } else {
                            showMsg(data);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showMsg("数据解析失败");
                    }
                }

                @Override
                protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                    showMsg(msg);
                }

                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                protected void onStart() {
                    setProgressVisible(true);
                }

                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                protected void onFinish() {
                    setProgressVisible(false);
                }
            });
        } else if (organ.length() >= 6) {
            // Every code of 6 or more characters takes this branch, so an 8-character code also
            // queries by community.
            addRequest(InspectionPlanApi.getResourceByComm(organ), new BaseObserver() {
                @Override
                protected void onSuccess(Object response) {
                    handleResponse((String) response);
                }

                protected void handleResponse(String res) {
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        String data = jsonObject.getString("data");
                        if (jsonObject.getBoolean("Result")) {
                            Gson gson = new Gson();
                            ResourceTheme resourceTheme = gson.fromJson(data, new TypeToken<ResourceTheme>() {
                            }.getType());
                            presenter.onResourceTheme(resourceTheme);
                        } else {
                            showMsg(data);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showMsg("数据解析失败");
                    }
                }

                @Override
                protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                    showMsg(msg);
                }

                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                protected void onStart() {
                    setProgressVisible(true);
                }

                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                protected void onFinish() {
                    setProgressVisible(false);
                }
            });
        }

    }

    /**
     * 是否显示管理项目的
     *
     * @param visibility
     */
    @Override
    public void setLLManageProjectVisible(int visibility) {
        // visibility goes straight to setVisibility, so it takes View.VISIBLE, View.INVISIBLE or
        // View.GONE; the other setters below follow the same rule.
        binding.manageProjectLayout.setVisibility(visibility);
    }

    @Override
    public void setLLManageAreaVisible(int visibility) {
        binding.manageAreaLayout.setVisibility(visibility);
    }

    @Override
    public void setLLResidenceProjectVisible(int visibility) {
        binding.residenceProjectLayout.setVisibility(visibility);
    }

    @Override
    public void setLLBuildingCountVisible(int visibility) {
        binding.buildingCountLayout.setVisibility(visibility);
        // Hiding the building-count row moves that figure into the public-project slot: its title
        // and icon switch to building count. This matches setResourceThemeData, which puts
        // getBuildCount into publicProjectText when the code has 6 or more characters. Other
        // visibility values leave the title and icon unchanged.
        if (visibility == View.GONE) {
            binding.titlePublicProjectText.setText("楼宇数量");
            binding.publicProjectIcon.setImageResource(R.mipmap.icon_resource_building_count);
        }

    }

    /**
     * 根据组织机构code的长度展示楼宇数量或公共户数，并展示其余各类数据
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void setResourceThemeData(ResourceTheme resourceTheme, String code) {
        // Example: code "010203" has length 6, so publicProjectText shows the building count,
        // while code "0102" has length 4 and shows the public house count there instead.
        if (code.length() >= 6) {//根据组织机构的code来区分
            binding.publicProjectText.setText(CommonUtils.formatNumber(String.valueOf(resourceTheme.getBuildCount()))); //楼宇数量
        } else {
            binding.publicProjectText.setText(CommonUtils.formatNumber(String.valueOf(resourceTheme.getHousePublicCount())));

        }
        binding.manageProjectText.setText(CommonUtils.formatNumber(String.valueOf(resourceTheme.getCommCount())));    //小区数量
        binding.manageAreaText.setText(CommonUtils.formatNumber(String.valueOf(resourceTheme.getCorpCount())));//公司数量

        binding.residenceProjectText.setText(CommonUtils.formatNumber(String.valueOf(resourceTheme.getHousePrivateCount())));
        // buildingCountText is filled for every code, so with a long code the building count is
        // set in two views, and setLLBuildingCountVisible can hide this one.
        binding.buildingCountText.setText(CommonUtils.formatNumber(String.valueOf(resourceTheme.getBuildCount()))); //楼宇数量
        binding.houseCountText.setText(CommonUtils.formatNumber(String.valueOf(resourceTheme.getHouseCount())));//户数
        // Area figures are formatted as numbers first and then wrapped by buildSquareMeterText,
        // unlike the plain counts around them.
        binding.builtupAreaText.setText(CommonUtils.buildSquareMeterText(CommonUtils.formatNumber(String.valueOf(resourceTheme.getBuildArea()))));    //建面
        binding.receiveControlAreaText.setText(CommonUtils.buildSquareMeterText(CommonUtils.formatNumber(String.valueOf(resourceTheme.getManageArea()))));    //管理面积
        binding.receiveHouseAreaText.setText(CommonUtils.buildSquareMeterText(CommonUtils.formatNumber(String.valueOf(resourceTheme.getPayArea()))));  //收费面积
        binding.unReceiveHouseAreaText.setText(CommonUtils.buildSquareMeterText(CommonUtils.formatNumber(String.valueOf(resourceTheme.getUnPayArea())))); //非收费面积
        binding.accountNumText.setText(CommonUtils.formatNumber(String.valueOf(resourceTheme.getManageRoomCount()))); //管理房屋总数
        binding.accountHouseNumText.setText(CommonUtils.formatNumber(String.valueOf(resourceTheme.getPayRoomCount()))); //收费房屋总数
        binding.accountHouseNumUnText.setText(CommonUtils.formatNumber(String.valueOf(resourceTheme.getUnPayRoomCount()))); //非收费房屋总数
        binding.accountCheckinText.setText(CommonUtils.formatNumber(String.valueOf(resourceTheme.getStayInRoomCount())));    //入住房屋数
        binding.accountRenovationText.setText(CommonUtils.formatNumber(String.valueOf(resourceTheme.getDecorateRoomCount())));    //装修房屋数
        binding.accountLeaseText.setText(CommonUtils.formatNumber(String.valueOf(resourceTheme.getLeaseRoomCount())));  //租赁房屋数
        binding.accountEmptyText.setText(CommonUtils.formatNumber(String.valueOf(resourceTheme.getVacancyRoomCount()))); //空置房屋数
        // Each rate goes through formatDecimal and is parsed back with Float.parseFloat for the
        // bar, so formatDecimal must return text parseFloat accepts or a NumberFormatException is
        // thrown. The matching label below uses the same formatDecimal output with "%" appended,
        // so bar and label show one value.
        binding.decorationRateLine.setPercentage(Float.parseFloat(CommonUtils.formatDecimal(resourceTheme.getDecorateRate())));
        binding.checkinRateLine.setPercentage(Float.parseFloat(CommonUtils.formatDecimal(resourceTheme.getStayInRate())));
        binding.leaseRateLine.setPercentage(Float.parseFloat(CommonUtils.formatDecimal(resourceTheme.getLeaseRate())));
        binding.emptyRateLine.setPercentage(Float.parseFloat(CommonUtils.formatDecimal(resourceTheme.getVacancyRate())));
        binding.decorationRateText.setText(CommonUtils.formatDecimal(resourceTheme.getDecorateRate()) + "%"); //装修进展
        binding.checkinRateText.setText(CommonUtils.formatDecimal(resourceTheme.getStayInRate()) + "%");  // 入住进展
        binding.leaseRateText.setText(CommonUtils.formatDecimal(resourceTheme.getLeaseRate()) + "%");   //租赁占比
        binding.emptyRateText.setText(CommonUtils.formatDecimal(resourceTheme.getVacancyRate()) + "%");  //空置占比
        // Parking counts are shown as formatted whole numbers, like the room counts.
        binding.parkingLotNumText.setText(CommonUtils.formatNumber(String.valueOf(resourceTheme.getParkCount()))); //停车位
        binding.usedParkingLotNumText.setText(CommonUtils.formatNumber(String.valueOf(resourceTheme.getUsedParkCount()))); // 占用车位
        binding.emptyParkingLotNumText.setText(CommonUtils.formatNumber(String.valueOf(resourceTheme.getUnusedParkCount()))); //闲置车位
    }

    @Override
    public void exit() {
        // Lets the presenter close the screen through the view contract without touching the
        // Activity.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean flag;
        switch (id) {
            case android.R.id.home: //点击左上角默认是id=android.R.id.home;
                // The toolbar's up arrow acts as back: the activity finishes and true marks the
                // event as consumed, while every other item falls through to the superclass.
                finish();
                flag = true;
                break;
            default:
                flag = super.onOptionsItemSelected(item);
                break;
        }
        return flag;
    }
}
