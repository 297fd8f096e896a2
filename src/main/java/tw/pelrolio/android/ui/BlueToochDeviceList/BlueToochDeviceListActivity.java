/*
 * Lists the signed-in user's door keys for one project and opens a door over Bluetooth through
 * MiaodouKeyAgent. The activity is the passive view for BlueToothPresenterImpl: onCreate builds
 * the presenter, whose init calls back into the view's init methods, and loadDoorKeys then leads
 * to a network request through addRequest. Request results go back to the presenter
 * (onDoorKeysLoaded, onProjectsLoaded), which answers with setOpenDoorKeyList or showProjectList.
 * A tapped key goes through onDoorKeyClicked to openDoor, which hands a virtual key to the SDK,
 * and the SDK listener set in initMiaoDouSDK reports progress and the result. The SDK is
 * unregistered in onDestroy.
 */
package tw.pelrolio.android.ui.BlueToochDeviceList;

import android.databinding.DataBindingUtil;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.dalretec.miaodou.sdk.MiaodouKeyAgent;
import com.dalretec.miaodou.sdk.core.bluetooth.MDActionListener;
import com.dalretec.miaodou.sdk.core.model.BigSurprise;
import com.dalretec.miaodou.sdk.core.model.MDVirtualKey;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.door.OpenDoorKeyAdapter;
import tw.pelrolio.android.adapter.main.CommunityAdapter;
import tw.pelrolio.android.binding.MainBinding;
import tw.pelrolio.android.bean.BlueToothOpenDoor.ZdylOpenDoorKeyBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.BlueToochDeviceList.presenter.BlueToothPresenter;
import tw.pelrolio.android.ui.BlueToochDeviceList.presenter.impl.BlueToothPresenterImpl;
import tw.pelrolio.android.ui.BlueToochDeviceList.view.OpenDoorKeyView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 手机开门列表
 */
public class BlueToochDeviceListActivity extends BaseActivity implements OpenDoorKeyAdapter.OnItemClickListener, OpenDoorKeyView {

    /**
     * Set in onCreate before the presenter exists; the init callbacks read refreshLayout,
     * switchText, recyclerView and includedBinding from it.
     */
    private MainBinding binding;

    /**
     * Created in initRecyclerView; setOpenDoorKeyList assumes it exists, so that init step must
     * have run first.
     */
    private OpenDoorKeyAdapter keyAdapter;
    /**
     * Created on the first showProjectList and reused by later dialogs, which only swap its data.
     */
    private CommunityAdapter projectAdapter;

    private BlueToothPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before presenter.init, because init calls initRefreshView and
        // the other setup methods, which touch the bound views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bluetooth_device);
        presenter = new BlueToothPresenterImpl(this);
        presenter.init();
        // Runs even when init found no user; in that case loadDoorKeys only repeats the login
        // message, and the delayed exit closes the screen.
        presenter.loadDoorKeys();
    }

    @Override
    public void initRefreshView() {
        binding.refreshLayout.setSunStyle(true);
        // Pull-to-refresh reloads the keys; getOpenDoorKey's onFinish calls finishRefresh to stop
        // the animation after either success or failure.
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.loadDoorKeys();
            }
        });
    }

    @Override
    public void initListener() {
        binding.switchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter calls back into getProject, so tapping the switch text always
                // fetches a fresh project list.
                presenter.loadProjects();
            }
        });
    }

    @Override
    public void initRecyclerView() {
        keyAdapter = new OpenDoorKeyAdapter(this, this);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        recyclerView.setAdapter(keyAdapter);
    }

    @Override
    public void getProject() {
        // The organisation list goes to the presenter, which opens the picker or reports that
        // nothing can be switched; a failure only shows the server message. The progress indicator
        // covers the time between onStart and onFinish.
        addRequest(PropertyApi.getOrganList(), new BaseObserver<BaseResponse<List<Community>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<Community>> response) {
                presenter.onProjectsLoaded(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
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
    public void showProjectList(List<Community> projects) {
        if (projectAdapter == null) {
            projectAdapter = new CommunityAdapter(this, projects);
        }else {
            projectAdapter.setCommunities(projects);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_switch_project, null);
        final EditText searchEdit = (EditText) customView.findViewById(R.id.et_text);
        final ImageView clearButton = (ImageView) customView.findViewById(R.id.iv_clean);
        ListView listView = (ListView) customView.findViewById(R.id.lv_list);
        builder.setView(customView);
        builder.setCancelable(true);
        // The dialog reference is final so the item click handler below can dismiss it after a
        // project is chosen.
        final AlertDialog dialog = builder.create();
        dialog.show();
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEdit.setText("");
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button shows only while there is text, and the adapter filters on the
                // full text after each edit, e.g. typing "ab" filters with "a" and then with "ab".
                if (CommonUtils.isStringEmpty(editable.toString())) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
                projectAdapter.filter(editable.toString());
            }
        });
        listView.setAdapter(projectAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Community community = projectAdapter.getCommunity(position);
                // The presenter stores the project and reloads the keys for it.
                presenter.selectProject(community);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void setOpenDoorKeyList(List<ZdylOpenDoorKeyBean> keyList) {
        keyAdapter.setKeys(keyList);
    }

    @Override
    public void setNoContentVisible(int visible) {
        // The presenter passes View.VISIBLE when the key list is empty and View.GONE otherwise.
        binding.includedBinding.rootLayout.setVisibility(visible);

    }

    @Override
    public void initMiaoDouSDK() {
        // The agent is initialised and registered for Bluetooth before the listener is set;
        // onDestroy undoes this registration.
        MiaodouKeyAgent.init(this);
        MiaodouKeyAgent.registerBluetooth(this);
        //  开门时不用传感器作为条件
        MiaodouKeyAgent.setNeedSensor(false);
        // The listener drives the opening flow: scanning shows progress, and a found key is opened
        // at once; each result path hides the progress again.
        MiaodouKeyAgent.setMDActionListener(new MDActionListener() {
            @Override
            public void scaningDevices() {
                showMsg("正在开门...");
                setProgressVisible(true);
            }

            @Override
            public void findAvaliableKey(MDVirtualKey key) {
                MiaodouKeyAgent.openDoor(key);
            }

            @Override
            public void onComplete(int type, MDVirtualKey key) {
                Log.e("onComplete", "dismiss because onComplete");
                showMsg("开门成功");
                setProgressVisible(false);
                // Builds an android.resource URI from the package name and the raw resource id,
                // then plays that sound as a ringtone after a successful opening.
                Uri notification = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ogg);
                Ringtone ringtone = RingtoneManager.getRingtone(getApplicationContext(), notification);
                ringtone.play();

            }

            @Override
            public void onError(int msg, int err) {
                // This overload only logs and hides the progress indicator, without telling the
                // user.
                Log.e("onError1", "msg " + msg + " err " + err);
                setProgressVisible(false);
            }

            @Override
            public void onError(int msg, int err, MDVirtualKey key) {
                Log.e("onError2", "msg " + msg + " err " + err);
                setProgressVisible(false);
                // Only the listed error codes show the retry message; any other code just hides
                // the progress indicator silently.
                switch (err) {
                    case 0:
                    case -2003:
                    case -2007:
                    case -2006:
                    case -2009:
                        showMsg("开门失败,请重试");
                        break;
                    case -2004:
                    case -2002:
                    case -2001:
                    case -2005:
                        showMsg("开门失败,请重试");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onOpendoorGetSurpirsed(List<BigSurprise> surprises) {
                // The surprise list is not used; the callback only ends the progress state.
                setProgressVisible(false);
            }

            @Override
            public void onDisconnect() {
            }
        });
    }

    @Override
    public void openDoor(@NonNull ZdylOpenDoorKeyBean key) {
        // Builds one virtual key from the bean's user, pid, KsId and lock id.
        List<MDVirtualKey> keyList = new ArrayList<>();
        MDVirtualKey virtualKey = MiaodouKeyAgent.makeVirtualKey(this,
                key.getUserID(),
                key.getPid(),
                key.getKsId(),
                key.getLockId());
        keyList.add(virtualKey);
        // The agent's static key list is replaced by this single key before openDoor is called
        // with it directly.
        MiaodouKeyAgent.keyList = keyList;
        MiaodouKeyAgent.openDoor(virtualKey);
    }

    @Override
    public void getOpenDoorKey(String popedom, String mobile) {
        // Keys are queried by the project's popedom and the user's mobile number. On failure the
        // presenter is told to read its stored copy instead, so an offline user still sees the
        // last saved keys.
        addRequest(PropertyApi.getZdylOpenDoorKeys(popedom, mobile), new BaseObserver<BaseResponse<List<ZdylOpenDoorKeyBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<ZdylOpenDoorKeyBean>> response) {
                presenter.onDoorKeysLoaded(response.getData(), false);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // Passing true selects the stored keys; the null list is ignored on that path.
                presenter.onDoorKeysLoaded(null, true);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void onItemClick(@Nullable ZdylOpenDoorKeyBean key) {
        // A null key is dropped by the presenter.
        presenter.onDoorKeyClicked(key);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled on ACTION_DOWN and consumed, so the screen closes the same way as the
        // home button.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    finish();
                    return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the agent that initMiaoDouSDK registered.
        MiaodouKeyAgent.unregisterMiaodouAgent();
    }
}
