/*
 * Drives the quality check-in form. The form collects a check result, sample and check text,
 * problem type, points, responsible person, deadline and penalty, and hands each user action to a
 * presenter built from the launching intent. The activity holds no form logic of its own: clicks
 * and the radio group call into the presenter, and the view-interface methods fill texts, hints
 * and visibility or open a picker dialog. Each picker kind reuses one adapter across openings and
 * reports the pick back to the presenter. Saving and leaving both can pass through confirmation
 * dialogs that end in presenter.saveCheckIn or finish().
 */
package tw.pelrolio.android.ui.Quality;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.quality.PersonListAdapter;
import tw.pelrolio.android.adapter.quality.ProblemListAdapter;
import tw.pelrolio.android.adapter.quality.QualityPointAdapter;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.checkdetail.contract.CheckDetailView;
import tw.pelrolio.android.ui.Quality.checkin.presenter.QualityCheckInEditPresenter;
import tw.pelrolio.android.ui.Quality.view.QualityTaskEditView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 品质登记Activity
 */
@ContentView(R.layout.layout_quality_checkin)
public class QualityCheckInActivity extends BaseActivity implements QualityTaskEditView {

    /**
     * Public string constants; no code in this class reads them.
     */
    public static final String param_taskId = "TaskId";
    public static final String param_pointId = "PointId";

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;

    @ViewInject(R.id.rb_conclusion_true)
    private RadioButton rbConclusionTrue;
    @ViewInject(R.id.rb_conclusion_false)
    private RadioButton rbConclusionFalse;
    @ViewInject(R.id.rb_conclusion_none)
    private RadioButton rbConclusionNone;

    @ViewInject(R.id.ll_detail_more)
    private LinearLayout llDetailMore;

    @ViewInject(R.id.et_content_sample)
    private EditText etContentSample;
    @ViewInject(R.id.et_content_check)
    private EditText etContentCheck;
    @ViewInject(R.id.tv_content_type)
    private TextView tvContentType;
    @ViewInject(R.id.tv_content_point)
    private TextView tvContentPoint;
    @ViewInject(R.id.et_content_advice)
    private EditText etContentAdvice;
    @ViewInject(R.id.tv_content_person)
    private TextView tvContentPerson;
    @ViewInject(R.id.et_content_term)
    private EditText etContentTerm;
    @ViewInject(R.id.tv_content_penalty_person)
    private TextView tvContentPenaltyPerson;
    @ViewInject(R.id.et_content_penalty)
    private EditText etContentPenalty;

    /**
     * Typed as the CheckDetailView interface but created as QualityCheckInEditPresenter in
     * initPresenter. Every user action in this class goes through it, so it must be set before any
     * click or radio event arrives.
     */
    private CheckDetailView presenter;

    /**
     * One adapter per picker kind. Each is created on the first show and refreshed on later shows,
     * so the same instance backs every dialog of that kind.
     */
    private ProblemListAdapter problemAdapter;
    private QualityPointAdapter pointAdapter;
    private PersonListAdapter personAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("onCreate", "onCreate");
        // Binds the @ViewInject fields, @Event handlers and @ContentView layout through xUtils. It
        // runs before initPresenter so the widgets are in place once the presenter, which is given
        // this activity, starts calling back into it.
        x.view().inject(this);
        initPresenter();
    }

    private void initPresenter() {

        presenter = new QualityCheckInEditPresenter(this);

        // The presenter receives the launching intent and sets itself up from it; this activity
        // reads nothing from the intent directly.
        presenter.init(getIntent());

    }

    @Override
    public void initActionBar() {
        // Installs the toolbar as the action bar and blanks the built-in title so only
        // toolbarTitle shows text. It also turns on the home arrow, whose press lands in
        // onOptionsItemSelected.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        toolbarTitle.setText("品质核查登记");
    }


    /**
     * One handler for all five clickable ids. The two person fields share presenter.selectPerson
     * and differ only in the flag passed: false from the person field, true from the
     * penalty-person field.
     */
    @Event(value = {R.id.tv_content_type, R.id.tv_content_point, R.id.tv_content_person, R.id.tv_content_penalty_person, R.id.btn_checkin})
    private void click(View view) {
        switch (view.getId()) {
            case R.id.tv_content_type:
                presenter.selectProblem();
                break;
            case R.id.tv_content_point:
                presenter.selectPoints();
                break;
            case R.id.tv_content_person:
                presenter.selectPerson(false);
                break;
            case R.id.tv_content_penalty_person:
                presenter.selectPerson(true);
                break;
            case R.id.btn_checkin:
                presenter.checkIn();
                break;
        }
    }

    @Event(value = {R.id.rg_conculsion}, type = RadioGroup.OnCheckedChangeListener.class)
    private void onCheckedChanged(RadioGroup group, int checkedId) {
        if (rbConclusionTrue.getId() == checkedId) {
            presenter.setCheckResult("合格");
        } else if (rbConclusionFalse.getId() == checkedId) {
            presenter.setCheckResult("整改");
        } else if (rbConclusionNone.getId() == checkedId) {
            presenter.setCheckResult("不涉及");
        } else {
            presenter.setCheckResult("");
        }
    }

    @Override
    public void showProblemList(List<Problem> list) {

        // The first call builds the adapter with list; later calls refresh that same instance,
        // which the ListView in each new dialog then uses.
        if (problemAdapter == null) {
            problemAdapter = new ProblemListAdapter(QualityCheckInActivity.this, list);
        } else {
            problemAdapter.refresh(list);
        }

        AlertDialog.Builder problemDialog = new AlertDialog.Builder(QualityCheckInActivity.this);
        // A fresh dialog view is inflated on every call, so the search box and clear icon come
        // from the layout each time the picker opens.
        View problemViewPop = LayoutInflater.from(QualityCheckInActivity.this).inflate(R.layout.dialog_switch_problem, null);

        final EditText etText = (EditText) problemViewPop.findViewById(R.id.et_text);
        final ImageView clearView = (ImageView) problemViewPop.findViewById(R.id.iv_clean);
        ListView lvList = (ListView) problemViewPop.findViewById(R.id.lv_list);

        problemDialog.setView(problemViewPop);
        // Cancelable, so back or a tap outside closes the picker without a choice and the
        // presenter is not called.
        problemDialog.setCancelable(true);


        final AlertDialog dialog = problemDialog.create();
        dialog.show();

        // Clearing the text fires afterTextChanged with an empty string, which hides this icon and
        // re-filters with "".
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etText.setText("");
            }
        });

        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while there is search text. The filter runs on
                // every edit, e.g. typing "a" filters by "a", and deleting it filters by "".
                if (CommonUtils.isStringEmpty(s.toString())) {
                    clearView.setVisibility(View.GONE);
                } else {
                    clearView.setVisibility(View.VISIBLE);
                }
                problemAdapter.filter(s.toString());
            }
        });

        lvList.setAdapter(problemAdapter);

        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row is resolved through problemAdapter.getProblem and handed to the
                // presenter, and then the dialog is closed; dialog is final so this listener can
                // reach it.
                presenter.showProblem(problemAdapter.getProblem(position));
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showPointList(List<QualityDetailPoint> qualityDetailPointAList, List<QualityDetailPoint> qualityDetailPointBList) {
        // Uses the same create-once, refresh-later rule as the problem adapter, here with two
        // point lists that always travel to the adapter together.
        if (pointAdapter == null) {
            pointAdapter = new QualityPointAdapter(QualityCheckInActivity.this, qualityDetailPointAList, qualityDetailPointBList);
        } else {
            pointAdapter.refresh(qualityDetailPointAList, qualityDetailPointBList);
        }

        AlertDialog.Builder pointDialog = new AlertDialog.Builder(QualityCheckInActivity.this);
        View pointViewPop = LayoutInflater.from(QualityCheckInActivity.this).inflate(R.layout.dialog_switch_point, null);

        final EditText etText = (EditText) pointViewPop.findViewById(R.id.et_text);
        final ImageView clearView = (ImageView) pointViewPop.findViewById(R.id.iv_clean);
        final ListView lvList = (ListView) pointViewPop.findViewById(R.id.lv_list);

        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etText.setText("");
            }
        });

        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CommonUtils.isStringEmpty(s.toString())) {
                    clearView.setVisibility(View.GONE);
                } else {
                    clearView.setVisibility(View.VISIBLE);
                }
                pointAdapter.filter(s.toString());
            }
        });

        lvList.setAdapter(pointAdapter);

        pointDialog.setView(pointViewPop);
        // Not cancelable and without an item-click listener, so the only way out is the confirm
        // button. That button hands pointAdapter.getSelected() to the presenter, so points are
        // picked as a set rather than one tap per point.
        pointDialog.setCancelable(false);
        pointDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.showPoints(pointAdapter.getSelected());
                dialog.dismiss();
            }
        });
        final AlertDialog dialog = pointDialog.create();
        dialog.show();

    }

    @Override
    public void showPersonList(List<Person> personList, final boolean choose) {
        // personAdapter serves both person fields, so opening one picker refreshes the same
        // adapter the other one used.
        if (personAdapter == null) {
            personAdapter = new PersonListAdapter(QualityCheckInActivity.this, personList);
        } else {
            personAdapter.refresh(personList);
        }

        AlertDialog.Builder personDialog = new AlertDialog.Builder(QualityCheckInActivity.this);
        View personViewPop = LayoutInflater.from(QualityCheckInActivity.this).inflate(R.layout.dialog_switch_person, null);

        final EditText etText = (EditText) personViewPop.findViewById(R.id.et_text);
        final ImageView clearView = (ImageView) personViewPop.findViewById(R.id.iv_clean);
        ListView lvList = (ListView) personViewPop.findViewById(R.id.lv_list);
        personDialog.setView(personViewPop);
        // Not cancelable and with no buttons, so this dialog closes only when a person row is
        // tapped.
        personDialog.setCancelable(false);
        final AlertDialog dialog = personDialog.create();
        dialog.show();

        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etText.setText("");
            }
        });

        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CommonUtils.isStringEmpty(s.toString())) {
                    clearView.setVisibility(View.GONE);
                } else {
                    clearView.setVisibility(View.VISIBLE);
                }
                personAdapter.filter(s.toString());
            }
        });

        lvList.setAdapter(personAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // choose is forwarded unchanged with the picked person, carrying back the flag
                // this dialog was opened with.
                presenter.showPerson(personAdapter.getPerson(position), choose);
                dialog.dismiss();
            }
        });
    }

    /**
     * The view-interface methods from here to setEtContentPenaltyTextHint only write text or hints
     * into the injected widgets and keep no state of their own.
     */
    @Override
    public void setTvContentPersonText(String s) {
        tvContentPerson.setText(s);
    }

    @Override
    public void setTvContentPenaltyPersonText(String s) {
        tvContentPenaltyPerson.setText(s);
    }

    @Override
    public void setTvContentPointText(String s) {
        tvContentPoint.setText(s);
    }

    @Override
    public void setTvContentTypeText(String s) {
        tvContentType.setText(s);
    }

    @Override
    public void setEtContentTermText(String s) {
        etContentTerm.setText(s);
    }

    /**
     * visibility is a View constant such as View.VISIBLE or View.GONE and is applied as is to the
     * extra-detail block.
     */
    @Override
    public void setMoreViewVisible(int visibility) {
        llDetailMore.setVisibility(visibility);
    }

    @Override
    public void setEtContentSampleTextHint(String s) {
        etContentSample.setHint(s);
    }

    @Override
    public void setEtContentCheckTextHint(String s) {
        etContentCheck.setHint(s);
    }

    @Override
    public void setTvContentTypeTextHint(String s) {
        tvContentType.setHint(s);
    }

    @Override
    public void setTvContentPointTextHint(String s) {
        tvContentPoint.setHint(s);
    }

    @Override
    public void setEtContentAdviceTextHint(String s) {
        etContentAdvice.setHint(s);
    }

    @Override
    public void setTvContentPersonTextHint(String s) {
        tvContentPerson.setHint(s);
    }

    @Override
    public void setEtContentTermTextHint(String s) {
        etContentTerm.setHint(s);
    }

    @Override
    public void setTvContentPenaltyPersonTextHint(String s) {
        tvContentPenaltyPerson.setHint(s);
    }

    @Override
    public void setEtContentPenaltyText(String s) {
        etContentPenalty.setText(s);
    }

    @Override
    public void setEtContentPenaltyTextHint(String s) {
        etContentPenalty.setHint(s);
    }

    @Override
    public void exit(boolean backForResult) {
        // With backForResult true the screen closes at once. With false the user is first asked
        // whether to abandon the form, and only the confirm button finishes the activity. The
        // prompt is not cancelable, so back cannot dismiss it.
        if (backForResult) {
            finish();
        } else {
            AlertDialog.Builder cleanDialog = new AlertDialog.Builder(QualityCheckInActivity.this);
            cleanDialog.setMessage("要放弃填写吗?");
            cleanDialog.setTitle("提示");
            cleanDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            cleanDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    QualityCheckInActivity.this.finish();
                }
            });
            cleanDialog.setCancelable(false);
            AlertDialog alertDialog = cleanDialog.create();
            alertDialog.show();
        }
    }

    @Override
    public void showConfirmCheckIn(boolean askFirst) {
        // With askFirst true, a warning says that a 合格 or 不涉及 record removes an earlier 整改 record
        // and the reverse, and the save happens only on confirm; with false the save happens
        // straight away. Both paths send the five texts in the order sample, check, advice, term,
        // penalty, read at the moment of saving.
        if (askFirst) {
            AlertDialog.Builder confirmCheckIn = new AlertDialog.Builder(QualityCheckInActivity.this);
            confirmCheckIn.setMessage("添加\"合格\"或\"不涉及\"记录将会删除之前登记的\"整改\"记录(添加\"整改\"记录会删除之前登记的\"合格\"或\"不涉及\"记录)，是否继续?");
            confirmCheckIn.setTitle("提示");
            confirmCheckIn.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            confirmCheckIn.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {


                    presenter.saveCheckIn(etContentSample.getText().toString(), etContentCheck.getText().toString(), etContentAdvice.getText().toString(), etContentTerm.getText().toString(), etContentPenalty.getText().toString());

                    dialog.dismiss();
                }
            });
            confirmCheckIn.setCancelable(false);
            confirmCheckIn.create().show();
        } else {

            presenter.saveCheckIn(etContentSample.getText().toString(), etContentCheck.getText().toString(), etContentAdvice.getText().toString(), etContentTerm.getText().toString(), etContentPenalty.getText().toString());

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean flag = true;

        int itemId = item.getItemId();
        // The toolbar home arrow goes through exit(false) so the user is asked before leaving, and
        // the event is reported as consumed.
        if (itemId == android.R.id.home) {
            exit(false);
        } else {
            flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean flag = false;

        // Only the ACTION_DOWN of the back key is caught. Returning true stops the default back
        // handling, so the back key can close the activity only through the dialog in exit(false).
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exit(false);
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }

        return flag;
    }
}
