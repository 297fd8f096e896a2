package tw.pelrolio.android.ui.Search.presenter2;

import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.CustomerPopWindowBean;
import tw.pelrolio.android.dao.MainDao;
import tw.pelrolio.android.dao.impl.MainMenuProvider;
import tw.pelrolio.android.ui.Search.contract.CustomerPopWindowView;

/**
 * Presenter for the customer-info popup menu. It toggles the popup and maps a chosen menu item to
 * a pager page.
 */
public class CustomerInfoPopPresenter implements CustomerPopWindowView {
    private tw.pelrolio.android.ui.Search.customer.CustomerPopWindowView initView;
    private MainDao dataSource;
    /**
     * True while the popup is shown. refresh() uses it to decide between showing and dismissing.
     */
    private boolean popShown;

    public CustomerInfoPopPresenter(tw.pelrolio.android.ui.Search.customer.CustomerPopWindowView view) {
        initView = view;
        dataSource = MainMenuProvider.getInstance();
    }
    @Override
    public void init() {
        initView.initActionBar();
        initView.initViewpager();
    }

    @Override
    public void refresh() {
        // A second refresh() while the popup is open closes it instead of rebuilding it.
        if (popShown) {
            initView.dismissPop();
            popShown = false;
        } else {
            // The item order here matches the page indexes in showPopWindow: basis is 0 and
            // advance is 11. Keep both in step when adding or moving an item.
            List<CustomerPopWindowBean> menuItems = new ArrayList<CustomerPopWindowBean>();
            menuItems.add(new CustomerPopWindowBean(initView.getbasis(), R.mipmap.customerinfo_basis, "基础信息"));
            menuItems.add(new CustomerPopWindowBean(initView.gethouses(), R.mipmap.customerinfo_houses, "房屋信息"));
            menuItems.add(new CustomerPopWindowBean(initView.getparking(), R.mipmap.customerinfo_parking, "车位信息"));
            menuItems.add(new CustomerPopWindowBean(initView.getfamily(), R.mipmap.customerinfo_family, "家庭信息"));
            menuItems.add(new CustomerPopWindowBean(initView.getcard(), R.mipmap.customerinfo_card, "办卡信息"));
            menuItems.add(new CustomerPopWindowBean(initView.getkey(), R.mipmap.customerinfo_key, "钥匙信息"));
            menuItems.add(new CustomerPopWindowBean(initView.getdecorate(), R.mipmap.customerinfo_decorate, "装修信息"));
            menuItems.add(new CustomerPopWindowBean(initView.getporting(), R.mipmap.customerinfo_porting, "报事信息"));
            menuItems.add(new CustomerPopWindowBean(initView.getcomplaint(), R.mipmap.customerinfo_complaint, "投诉信息"));
            menuItems.add(new CustomerPopWindowBean(initView.getdelegate(), R.mipmap.customerinfo_delegate, "委托信息"));
            menuItems.add(new CustomerPopWindowBean(initView.getarrears(), R.mipmap.customerinfo_arrears, "欠费信息"));
            menuItems.add(new CustomerPopWindowBean(initView.getadvance(), R.mipmap.customerinfo_advance, "预交信息"));

            // The flag is set only after the popup has been asked to show.
            initView.showMorePopWindow(menuItems);
            popShown = true;
        }
    }

    @Override
    public void loadMore() {
        // This only clears the flag. It does not dismiss the popup, so the next refresh() builds
        // and shows it again.
        popShown = false;
    }

    @Override
    public boolean hasMore() {
        // Reports whether the popup is currently shown, not whether more data exists.
        return popShown;
    }

    @Override
    public void showPopWindow(CustomerPopWindowBean bean , ViewPager viewPager) {
        // A null bean, or a label that matches no case, leaves the current page unchanged.
        if(bean!=null){
            // Matching is on the exact label text given in refresh(). Renaming a label there
            // breaks the jump to its page.
            switch (bean.funName){
                case "基础信息":
                    initView.setCusrrentItem(0);
                    break;
                case "房屋信息":
                    initView.setCusrrentItem(1);
                    break;
                case "车位信息":
                    initView.setCusrrentItem(2);
                    break;
                case "家庭信息":
                    initView.setCusrrentItem(3);
                    break;
                case "办卡信息":
                    initView.setCusrrentItem(4);
                    break;
                case "钥匙信息":
                    initView.setCusrrentItem(5);
                    break;
                case "装修信息":
                    initView.setCusrrentItem(6);
                    break;
                case "报事信息":
                    initView.setCusrrentItem(7);
                    break;
                case "投诉信息":
                    initView.setCusrrentItem(8);
                    break;
                case "委托信息":
                    initView.setCusrrentItem(9);
                    break;
                case "欠费信息":
                    initView.setCusrrentItem(10);
                    break;
                case "预交信息":
                    initView.setCusrrentItem(11);
                    break;
            }
        }
    }

}
