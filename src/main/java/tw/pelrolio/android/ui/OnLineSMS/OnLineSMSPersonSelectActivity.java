/*
 * Lets the user pick a person in two steps, a department and then one of its users, and returns
 * that user to the caller as an activity result. onCreate binds the layout, calls presenter.init()
 * and then loadDeps(). getDepList and getDepUserList send the requests and pass the reply data, or
 * null on failure, to the presenter. One adapter shows both levels, chosen by a level argument of
 * 1 or 2. Adapter selections and back presses go to the presenter. setSelectDepUser ends the
 * screen with RESULT_OK and the user, and exit() ends it with RESULT_CANCELED.
 */
package tw.pelrolio.android.ui.OnLineSMS;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.onlinesms.OnLineSmsPersonAdapter;
import tw.pelrolio.android.binding.NoContentListBinding;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepBean;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepUserBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.OnLineSMS.presenter.DepPresenter;
import tw.pelrolio.android.ui.OnLineSMS.presenter.impl.DepPresenterImpl;
import tw.pelrolio.android.ui.OnLineSMS.view.DepView;

public class OnLineSMSPersonSelectActivity extends BaseActivity implements OnLineSmsPersonAdapter.OnPersonSelectListener,DepView {
    /**
     * Key for the chosen OnLineSMSDepUserBean in the result intent; the caller reads the user
     * under this key when the result is RESULT_OK.
     */
    public static final String result_online_sms_dep_user = "result_online_sms_dep_user";

    /**
     * Assigned in onCreate before the presenter is created, because the callbacks read the
     * toolbar, list and no-content layout through it.
     */
    private NoContentListBinding binding;
    private OnLineSmsPersonAdapter adapter;
    private DepPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_online_sms_person_select);

        presenter = new DepPresenterImpl(this);
        presenter.init();

        // Departments are requested here, after init(); nothing else in this class asks for them.
        presenter.loadDeps();

    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);

        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);

        // Default heading, which initTitle can replace with other text.
        binding.titleBar.tvTitle.setText("请选择");
    }

    @Override
    public void initRecyclerView() {
        // One adapter serves both levels; setItems below passes 1 for departments and 2 for users.
        adapter = new OnLineSmsPersonAdapter<>(this, this);

        binding.rvMain.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMain.setHasFixedSize(true);
        binding.rvMain.setItemAnimator(new DefaultItemAnimator());
        binding.rvMain.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        binding.rvMain.setAdapter(adapter);
    }

    @Override
    public void initTitle(String title) {
        binding.titleBar.tvTitle.setText(title);
    }

    @Override
    public void getDepList() {
        addRequest(PropertyApi.getDepartments(), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleDepList((BaseResponse<List<OnLineSMSDepBean>>) o);
            }

            protected void handleDepList(BaseResponse<List<OnLineSMSDepBean>> response) {
                // Only the data part reaches the presenter; on failure null is sent instead, so
                // setDepList is called either way.
                presenter.setDepList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);

                presenter.setDepList(null);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void exit() {
        // The cancel result carries no intent, so the caller finds no user under
        // result_online_sms_dep_user.
        setResult(RESULT_CANCELED);

        finish();
    }

    @Override
    public void setDepList(List<OnLineSMSDepBean> list) {
        // Level 1 marks department rows, and the same adapter shows users at level 2.
        adapter.setItems(list,1);
    }

    @Override
    public void setDepUserList(@Nullable List<OnLineSMSDepUserBean> list) {
        adapter.setItems(list,2);
    }

    @Override
    public void setSelectDepUser(@NonNull OnLineSMSDepUserBean bean) {
        Intent result = new Intent();
        // The bean goes into the intent whole, so its class must be one that putExtra accepts.
        result.putExtra(result_online_sms_dep_user, bean);

        // The result is set before finish() so that the caller receives it along with the chosen
        // user.
        setResult(RESULT_OK, result);

        finish();
    }

    @Override
    public void setNoContentVisible(int visibility) {
        binding.includeNoContent.rootLayout.setVisibility(visibility);
    }

    @Override
    public void getDepUserList(String depCode) {
        // depCode goes to getUsersByDepartment unchanged.
        addRequest(PropertyApi.getUsersByDepartment(depCode), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleDepUserList((BaseResponse<List<OnLineSMSDepUserBean>>) o);
            }

            protected void handleDepUserList(BaseResponse<List<OnLineSMSDepUserBean>> response) {
                presenter.setDepUserList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);

                // Null is passed on after the message, so the presenter also hears about a failed
                // user load.
                presenter.setDepUserList(null);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                // Up is handed to presenter.onBack() rather than finishing here; closing with a
                // cancel result goes through exit().
                presenter.onBack();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;

        // Acts only on ACTION_DOWN; back then goes to presenter.onBack(), and returning true keeps
        // the default back handling from closing the activity.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        presenter.onBack();
                        break;
                    default:
                        result = super.onKeyDown(keyCode, event);
                        break;
                }
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }

        return result;
    }

    @Override
    public void onDepSelect(@NonNull OnLineSMSDepBean bean) {
        // Department taps are passed to the presenter as the bean; getDepUserList, in contrast,
        // takes a department code.
        presenter.selectDep(bean);
    }

    @Override
    public void onDepUserSelect(@NonNull OnLineSMSDepUserBean bean) {
        // User taps are passed on to the presenter; setSelectDepUser is the callback that returns
        // a user to the caller.
        presenter.selectDepUser(bean);
    }
}
