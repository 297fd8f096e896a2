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
    private tw.pelrolio.android.ui.Search.customer.CustomerPopWindowView view;
    private MainDao dataSource;
    /**
     * True while the popup is shown. togglePopWindow() uses it to decide between showing and
     * dismissing.
     */
    private boolean popShown;

    public CustomerInfoPopPresenter(tw.pelrolio.android.ui.Search.customer.CustomerPopWindowView view) {
        this.view = view;
        dataSource = MainMenuProvider.getInstance();
    }
    @Override
    public void init() {
        view.initActionBar();
        view.initViewpager();
    }

    @Override
    public void togglePopWindow() {
        // A second togglePopWindow() while the popup is open closes it instead of rebuilding it.
        if (popShown) {
            view.dismissPop();
            popShown = false;
        } else {
            // The item order here matches the page indexes in onMenuItemSelected: basis is 0 and
            // advance is 11. Keep both in step when adding or moving an item.
            List<CustomerPopWindowBean> menuItems = new ArrayList<CustomerPopWindowBean>();
            menuItems.add(new CustomerPopWindowBean(view.getbasis(), R.mipmap.customerinfo_basis, "基础信息"));
            menuItems.add(new CustomerPopWindowBean(view.gethouses(), R.mipmap.customerinfo_houses, "房屋信息"));
            menuItems.add(new CustomerPopWindowBean(view.getparking(), R.mipmap.customerinfo_parking, "车位信息"));
            menuItems.add(new CustomerPopWindowBean(view.getfamily(), R.mipmap.customerinfo_family, "家庭信息"));
            menuItems.add(new CustomerPopWindowBean(view.getcard(), R.mipmap.customerinfo_card, "办卡信息"));
            menuItems.add(new CustomerPopWindowBean(view.getkey(), R.mipmap.customerinfo_key, "钥匙信息"));
            menuItems.add(new CustomerPopWindowBean(view.getdecorate(), R.mipmap.customerinfo_decorate, "装修信息"));
            menuItems.add(new CustomerPopWindowBean(view.getporting(), R.mipmap.customerinfo_porting, "报事信息"));
            menuItems.add(new CustomerPopWindowBean(view.getcomplaint(), R.mipmap.customerinfo_complaint, "投诉信息"));
            menuItems.add(new CustomerPopWindowBean(view.getdelegate(), R.mipmap.customerinfo_delegate, "委托信息"));
            menuItems.add(new CustomerPopWindowBean(view.getarrears(), R.mipmap.customerinfo_arrears, "欠费信息"));
            menuItems.add(new CustomerPopWindowBean(view.getadvance(), R.mipmap.customerinfo_advance, "预交信息"));

            // The flag is set only after the popup has been asked to show.
            view.showMorePopWindow(menuItems);
            popShown = true;
        }
    }

    @Override
    public void onPopWindowDismissed() {
        // This only clears the flag. It does not dismiss the popup, so the next togglePopWindow()
        // builds and shows it again.
        popShown = false;
    }

    @Override
    public boolean isPopWindowShown() {
        // Reports whether the popup is currently shown.
        return popShown;
    }

    @Override
    public void onMenuItemSelected(CustomerPopWindowBean bean , ViewPager viewPager) {
        // A null bean, or a label that matches no case, leaves the current page unchanged.
        if(bean!=null){
            // Matching is on the exact label text given in togglePopWindow(). Renaming a label
            // there breaks the jump to its page.
            switch (bean.funName){
                case "基础信息":
                    view.setCusrrentItem(0);
                    break;
                case "房屋信息":
                    view.setCusrrentItem(1);
                    break;
                case "车位信息":
                    view.setCusrrentItem(2);
                    break;
                case "家庭信息":
                    view.setCusrrentItem(3);
                    break;
                case "办卡信息":
                    view.setCusrrentItem(4);
                    break;
                case "钥匙信息":
                    view.setCusrrentItem(5);
                    break;
                case "装修信息":
                    view.setCusrrentItem(6);
                    break;
                case "报事信息":
                    view.setCusrrentItem(7);
                    break;
                case "投诉信息":
                    view.setCusrrentItem(8);
                    break;
                case "委托信息":
                    view.setCusrrentItem(9);
                    break;
                case "欠费信息":
                    view.setCusrrentItem(10);
                    break;
                case "预交信息":
                    view.setCusrrentItem(11);
                    break;
            }
        }
    }

}
