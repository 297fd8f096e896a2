/*
 * Binds one group's function buttons in a draggable grid. Each row gets a label, an icon, a text
 * colour and a badge with the item's count. Rows whose funName is set are styled by isClick, and
 * rows with an empty funName get the normal style.
 */
package tw.pelrolio.android.adapter.main;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.view.BadgeView;

/**
 * <p>
 * 分组内功能按钮的adapter
 */
public class FunAdapter extends BaseItemDraggableAdapter<MainInfoBean, BaseViewHolder> {

    private FunClickListener listener;

    FunAdapter(List<MainInfoBean> data, FunClickListener listener) {
        super(R.layout.item_main_item_second_new, data);
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MainInfoBean item) {
        Button button = (Button) helper.getView(R.id.btn_fun);
        TextView tvBageView = (TextView) helper.getView(R.id.tv_bage_view);
        // One BadgeView is kept per tv_bage_view and reused on every bind.
        BadgeView badgeView = (BadgeView) tvBageView.getTag(R.id.tv_bage_view);
        if (badgeView == null) {
            badgeView = new BadgeView(mContext);
            tvBageView.setTag(R.id.tv_bage_view, badgeView);
        }
        if (item != null) {
            if (!CommonUtils.isStringEmpty(item.funName)) {
                // setTargetView is called only while the badge has no parent; later binds just
                // update its count.
                if (badgeView.getParent() == null) {
                    badgeView.setTargetView(tvBageView);
                }
                // The ternary yields "99+" for counts over 99; otherwise it yields the count
                // itself. For example, 120 gives "99+" and 5 gives "5".
                badgeView.setBadgeCount(String.valueOf(item.count > 99 ? "99+" : item.count));
                badgeView.setBadgeMargin(4);
                button.setText(item.funName);
                // A true isClick gives full colour and an opaque icon. The else branch gives the
                // grey line colour and alpha 77 of 255, about 30% opacity. Both branches leave the
                // button disabled and not clickable.
                if (item.isClick) {
                    // A colorId of 0 means no custom colour, so the shared text colour is used
                    // instead.
                    if (item.colorId != 0) {
                        button.setTextColor(ContextCompat.getColor(mContext, item.colorId));
                    } else {
                        button.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                    }
                    Drawable drawable = ContextCompat.getDrawable(mContext, item.resId);
                    //可控制图片的透明度
                    drawable.setAlpha(255);
                    button.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    button.setEnabled(false);
                    button.setClickable(false);
                } else {
                    button.setTextColor(ContextCompat.getColor(mContext, R.color.line));
                    Drawable drawable = ContextCompat.getDrawable(mContext, item.resId);
                    //可控制图片的透明度
                    drawable.setAlpha(77);
                    button.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    button.setOnClickListener(null);
                    button.setEnabled(false);
                    button.setClickable(false);
                }
            } else {
                if (badgeView.getParent() == null) {
                    badgeView.setTargetView(tvBageView);
                }
                badgeView.setBadgeCount(String.valueOf(item.count > 99 ? "99+" : item.count));
                badgeView.setBadgeMargin(4);
                if (item.colorId != 0) {
                    button.setTextColor(ContextCompat.getColor(mContext, item.colorId));
                } else {
                    button.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                }
                button.setText(item.funName);
                Drawable drawable = ContextCompat.getDrawable(mContext, item.resId);
                //可控制图片的透明度
                drawable.setAlpha(255);
                button.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                button.setEnabled(false);
                button.setClickable(false);
            }
        }
    }

    /**
     * 按钮点击事件接口
     */
    public interface FunClickListener {
    }
}
