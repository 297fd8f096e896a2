/*
 * Declares the actions of a screen that shows dynamic entries and a chart, each keyed by a query
 * string.
 */
package tw.pelrolio.android.ui.Base.view;

//动态界面控制
public interface DynamicView {

    void initActionBar();

    /**
     * 初始化图表
     */
    void initChart();

    /**
     * 获取动态
     */
    void getDynamic(String queryType);

    /**
     * 获取动态图表
     */
    void getDynamicChart(String inPopedom);

    void setDynamic(String json);

}
