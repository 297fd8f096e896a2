/*
 * A numeric stepper built from a minus image, an EditText and a plus image, inflated from a
 * layout. The EditText text drives everything. setValue and press-and-hold stepping only write
 * formatted text, and the TextWatcher parses that text into value. The watcher rewrites text
 * outside [minValue, maxValue] to the nearer bound; only for accepted text does it swap the
 * end-of-range images and notify OnChangeListeners. Holding a button starts a single-thread
 * scheduler that posts a message every 100 ms to a Handler. The Handler reads the current text and
 * writes it back one step up or down, and releasing the button shuts the scheduler down.
 */
package tw.pelrolio.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import tw.pelrolio.android.R;
import tw.pelrolio.android.util.CommonUtils;

public class AddSubtracterView extends LinearLayout {

    private ImageView ivSub;
    private ImageView ivAdd;
    private EditText etInput;
    /**
     * Created lazily by addOnChangeListener and set back to null by removeAllOnChangeListener(),
     * so every use checks for null first.
     */
    private List<OnChangeListener> mListeners;
    /**
     * Non-null only while a button is held. Each ACTION_DOWN replaces it with a fresh executor.
     */
    private ScheduledExecutorService mScheduledExecutorService;
    /**
     * View
     */
    private View mView;

    /**
     * 加或减的步长
     */
    private double increaseValue = 0.1;

    /**
     * 当前值
     */
    private double value = 1;

    /**
     * 设置默认最大值
     */
    private double maxValue = 9.99;

    /**
     * 最小值
     */
    private double minValue = 0;

    /**
     * The Handler binds to the looper of the constructing thread. Steps posted from the executor
     * thread therefore run setText on that thread. Each message moves the value by increaseValue,
     * and text that cannot be parsed counts as 0.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            // msg.what carries the id of the pressed image, set in updateAddOrSubtracter, so the
            // two cases below must match the layout ids.
            super.dispatchMessage(msg);
            double tempValue;
            switch (msg.what) {
                case R.id.iv_sub:
                    String subText = etInput.getText().toString();
                    try {
                        tempValue = Double.parseDouble(subText);
                    } catch (NumberFormatException e) {
                        tempValue = 0;
                    }

                    // Example: at minValue 0 with text "0.00", the step gives -0.1, which is shown
                    // as "-0.10" and then rewritten to "0.00" by the TextWatcher.
                    setValue(tempValue - increaseValue);
                    break;
                case R.id.iv_add:
                    String addText = etInput.getText().toString();
                    try {
                        tempValue = Double.parseDouble(addText);
                    } catch (NumberFormatException e) {
                        tempValue = 0;
                    }
                    // Example: with maxValue 9.99 and text "9.99", adding 0.1 shows "10.09", which
                    // the TextWatcher rewrites to "9.99". Holding at a bound therefore keeps the
                    // value there.
                    setValue(tempValue + increaseValue);
                    break;
            }
        }
    };

    public AddSubtracterView(Context context) {
        this(context, null);
    }

    public AddSubtracterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters here. The children must be found before listeners or attribute sizes use them.
     * The layout is inflated without a parent, so its root layout params are dropped, and addView
     * gives it default ones.
     */
    public AddSubtracterView(final Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        //1、加载布局
        mView = LayoutInflater.from(context).inflate(R.layout.layout_add_subtracter, null);
        //2、查找/孩子们
        addView(mView);
        //3、绑定布局
        initFindView();
        //4、注册监听
        initListener();
        //5、获取自定义属性的值(+/-图片大小)
        if (attrs != null) {//当使用代码new一个控件的时，没有属性值
            // This block runs only when the view is inflated from XML. Indices 0 and 1 are
            // positions in R.styleable.AddSubtracterView, and both default to 40 dp.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AddSubtracterView);
            //a、减的图片大小（属性下标 1）
            int subtracterSize = (int) ta.getDimension(R.styleable.AddSubtracterView_subImageSize, dip2px(context, 40));
            ViewGroup.LayoutParams subLps = ivSub.getLayoutParams();
            //设置px大小
            subLps.height = subtracterSize;
            // Example: the default of 40 at density 2.0 gives 80 px.
            subLps.width = subtracterSize;
            ivSub.setLayoutParams(subLps);
            //b、加的图片大小（属性下标 0）
            int addSize = (int) ta.getDimension(R.styleable.AddSubtracterView_addImageSize, dip2px(context, 40));
            ViewGroup.LayoutParams addLps = ivAdd.getLayoutParams();
            addLps.height = addSize;
            addLps.width = addSize;
            ivAdd.setLayoutParams(addLps);
            // Both sizes are read before recycling; the TypedArray must not be used after this
            // call.
            ta.recycle();
        }


        //6、初始化ui的显示
        setValue(this.value);
    }

    /**
     * 注册监听
     */
    private void initListener() {
        //a、实现减
        ivSub.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN starts repeated stepping and ACTION_UP or ACTION_CANCEL stops it.
                // Returning true consumes the gesture so that ACTION_UP reaches this listener.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // v.getId() is R.id.iv_sub, which selects the decrement case in the Handler.
                    updateAddOrSubtracter(v.getId());
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    stopAddOrSubtracter();
                }
                return true;
            }
        });
        //b、实现加
        ivAdd.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Same press-and-hold handling as the minus button, passing R.id.iv_add.
                    updateAddOrSubtracter(v.getId());
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    stopAddOrSubtracter();
                }
                return true;
            }
        });
        //c、监听输入框输入的数据的变化-beforeTextChanged、onTextChanged、afterTextChanged
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //输入之前
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入过程中
            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入之后---更新EditText与Value的值
                DecimalFormat df = new DecimalFormat("#0.00");
                // An empty field is treated as 0 rather than left unparsed.
                String valueString = s.toString();
                if (CommonUtils.isStringEmpty(valueString)) {
                    valueString = "0";
                }
                double value;
                try {
                    // Partial input such as "-" or "." fails to parse and also counts as 0.
                    value = Double.parseDouble(valueString);
                } catch (NumberFormatException e) {
                    value = 0;
                }
                //解析过程可能会设置-Value的值，那么EditText同样也要
                AddSubtracterView.this.value = value;
                String val = df.format(AddSubtracterView.this.value);
                //超出范围时回写到边界值
                if (AddSubtracterView.this.value < minValue) {
                    // setText re-enters afterTextChanged with the bound's text. That pass takes
                    // the last branch, so listeners only ever see the clamped value. Example:
                    // typing "12" with maxValue 9.99 is rewritten to "9.99".
                    etInput.setText(df.format(minValue));
                } else if (AddSubtracterView.this.value > maxValue) {
                    etInput.setText(df.format(maxValue));
                } else if (!val.equals(df.format(value))) {
                    etInput.setText(df.format(value));
                } else {
                    //到达边界时切换+/-图片
                    if (AddSubtracterView.this.value == minValue) {
                        // Each end switches to its _2 image only when the parsed value exactly
                        // equals that bound, and back to _1 otherwise.
                        ivSub.setImageResource(R.mipmap.add_subtracter_sub_2);
                    } else {
                        ivSub.setImageResource(R.mipmap.add_subtracter_sub_1);
                    }
                    if (AddSubtracterView.this.value == maxValue) {
                        ivAdd.setImageResource(R.mipmap.add_subtracter_add_2);
                    } else {
                        ivAdd.setImageResource(R.mipmap.add_subtracter_add_1);
                    }

                    //数据有效才通知监听者
                    if (mListeners != null) {
                        for (OnChangeListener listener : mListeners) {
                            // Listeners run synchronously on the thread that changed the text, in
                            // the order they were added.
                            listener.onValueChange(AddSubtracterView.this.value);
                        }
                    }
                }
            }
        });
    }

    /**
     * 1、计算 2、显示减或加之后的结果
     *
     * @param viewId
     */
    private void updateAddOrSubtracter(final int viewId) {
        //停止持续加或减
        stopAddOrSubtracter();
        // stopAddOrSubtracter above shuts down any earlier executor, so only one scheduler steps
        // the value at a time.
        mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // A delay of 0 sends the first step immediately on press. Later steps follow 100 ms after
        // each run ends, about ten per second while held.
        mScheduledExecutorService.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = viewId;
                mHandler.sendMessage(msg);
            }
            //延时多长时间后执行delay，每个多经常执行一次
        }, 0, 100, TimeUnit.MILLISECONDS);
    }

    /**
     * 停止持续加或减
     */
    private void stopAddOrSubtracter() {
        if (mScheduledExecutorService != null) {
            //让空闲线程死掉
            mScheduledExecutorService.shutdown();
            mScheduledExecutorService = null;
        }
    }


    /**
     * 增加value改变监听者
     *
     * @param listener
     */
    public void addOnChangeListener(OnChangeListener listener) {
        if (mListeners == null) {
            mListeners = new ArrayList<>();
        }
        // Duplicates are allowed; a listener added twice is notified twice per change.
        mListeners.add(listener);
    }


    /**
     * 外界注册，VIew层不注册，防止内存泄漏(注销时，回收资源)
     */
    public void removeAllOnChangeListener() {
        if (mListeners != null) {
            mListeners.clear();
            // Nulling the list lets addOnChangeListener start a fresh one later.
            mListeners = null;
        }
    }

    /**
     * @param listeners
     */
    public void removeAllOnChangeListener(List<OnChangeListener> listeners) {
        if (mListeners != null) {
            // removeAll drops every occurrence of each listener in the given list.
            mListeners.removeAll(listeners);
        }
    }

    public void removeOnChangeListener(OnChangeListener listener) {
        if (mListeners != null) {
            // List.remove removes only the first occurrence of a listener added more than once.
            mListeners.remove(listener);
        }
    }


    /**
     * 获得当前值
     *
     */
    public double getValue() {
        // Holds the last text the TextWatcher parsed, including out-of-range text before it was
        // rewritten.
        return value;
    }

    /**
     * 设置默认显示值
     *
     * @param value
     */
    public void setValue(double value) {
        DecimalFormat df = new DecimalFormat("#0.00");
        // Only writes text; value, the images and the listeners update through the TextWatcher.
        // The text is rounded to two decimals, so 1 becomes "1.00".
        etInput.setText(df.format(value));
    }

    /**
     * 设置+/-的数值步长
     *
     * @param increase
     */
    public void setIncrease(double increase) {
        // Used from the next Handler step. A step of 0 makes holding a button change nothing.
        this.increaseValue = increase;
    }

    /**
     * 为了更好扩展,建议抽出去
     */
    private void initFindView() {
        // These ids must exist in layout_add_subtracter; the Handler switch also depends on iv_sub
        // and iv_add.
        ivSub = (ImageView) mView.findViewById(R.id.iv_sub);
        ivAdd = (ImageView) mView.findViewById(R.id.iv_add);
        etInput = (EditText) mView.findViewById(R.id.et_input);
    }

    /**
     * 获取最大值
     *
     * @return
     */
    public double getMaxValue() {
        return maxValue;
    }

    /**
     * 设置最大值，暴露出去
     *
     * @param maxValue
     */
    public void setMaxValue(double maxValue) {
        // The current text is not rechecked here; the new bound applies at the next text change.
        this.maxValue = maxValue;
    }

    public double getMinValue() {
        return minValue;
    }

    public void setMinValue(double minValue) {
        // Like setMaxValue, the new bound only applies when the text next changes.
        this.minValue = minValue;
    }

    /**
     * 根据手机的分辨率从 dp的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to the nearest pixel. Example: 40 dp
        // at density 3.0 gives 120.5, so 120 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: 100 px at density 2.0 gives 50.5, so 50 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 10、设置按钮是否可点击
     */
    public void setViewEnable(boolean isEnable) {
        // Android does not call an OnTouchListener for a disabled view, so this also stops
        // press-and-hold stepping from new touches.
        ivAdd.setClickable(isEnable);
        ivAdd.setEnabled(isEnable);
        ivSub.setClickable(isEnable);
        ivSub.setEnabled(isEnable);
        etInput.setEnabled(isEnable);
    }

    /**
     * 声明增加值改变监听者、点击对应的+/-时
     */
    public interface OnChangeListener {
        /**
         * Called with the accepted value, after any clamping to the bounds.
         */
        void onValueChange(double value);
    }

}
