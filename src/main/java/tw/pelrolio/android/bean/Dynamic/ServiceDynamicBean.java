package tw.pelrolio.android.bean.Dynamic;

import java.util.List;

/**
 * 类描述：   服务动态数据
 */

public class ServiceDynamicBean {
    /**Info 和谐文字*/
    public String Info="";
    /**Chart 数据信息*/
    public List<ServiceDynamicChartBean> Chart;

    /**
     * 类描述：   动态数据图表信息
     */

    public class ServiceDynamicChartBean {
        //类别名称
        public String TypeName;
        //类别代码
        public String TypeCode;
        //个数
        public int AllAcount;

        /**
         * ServiceDynamicChartBean is a non-static inner class, so each instance needs an enclosing
         * ServiceDynamicBean.
         */
        public ServiceDynamicChartBean() {
        }
    }

}
