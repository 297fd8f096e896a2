package tw.pelrolio.android.ui.Search.pointsearch;

import java.util.List;

import tw.pelrolio.android.bean.PointSearchBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * 使用MVP模式进行解耦
 */

public interface SearchContract {
    /**
     * 数据请求的接口
     */
    interface Presenter{
        /**
         * 加载数据
         * @param scanCode
         * @param pointName
         */
        void fetchPoints(String scanCode, String pointName);

        /**
         * Loads the results again from the first page.
         */
        void refresh();

        /**
         * 加载后的更多数据
         */
        void loadMore();

        /**
         * 初始化
         */
        void start();

        /**
         * 根据加载的数据显示列表
         * @param result
         */
        void onPointsLoaded(List<PointSearchBean> result);

        /**
         * 显示扫描结果
         * @param code
         */
        void onScanResult(String code);

        /**
         * 扫描
         * @param scan
         */
        void scanPoint(int scan);

    }

    /**
     * View side of the point search contract. setList replaces what is shown after a fresh load,
     * while addList appends a further page to what is already loaded.
     */
    interface View2 extends BaseView {
        void initActionBar();

        void initListener();

        void initRecycleView();

        void inRefresh();

        /**
         *显示加载的数据
         * @param list
         */
        void setList(List<PointSearchBean> list);

        /**
         * 获取搜索的数据
         * @param pointName 搜索内容
         * @param area 范围
         * @param list 显示的数据
         * @param page 数据页数
         * */
        void getSearchPoint(String pointName , String area , int list , int page);
        /**
         * 若已经加载了数据，需要添加吧新数据添加到原来的列表上
         * @param result
         */
        void addList(List<PointSearchBean> result);

        /**
         * Takes the same int parameter shape as Presenter.scanPoint(int).
         */
        void toScanView(int scan);

        /**
         * 设置扫描结果显示
         * @param result
         */
        void setEtScanResultText(String result);
    }

}
