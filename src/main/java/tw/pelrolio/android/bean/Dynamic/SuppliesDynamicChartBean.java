package tw.pelrolio.android.bean.Dynamic;

/**
 * 类描述：   服务动态数据图表信息
 */

public class SuppliesDynamicChartBean {
    /**
     * @去年一月 ;去年一月
     */
    public float 去年一月;

    /**
     * @去年二月 去年二月
     */
    public float 去年二月;

    /**
     * @去年三月 去年三月
     */
    public float 去年三月;

    /**
     * @去年四月 去年四月
     */
    public float 去年四月;

    /**
     * @去年五月 去年五月
     */
    public float 去年五月;

    /**
     * @去年六月 去年六月
     */
    public float 去年六月;

    /**
     * @去年七月 去年七月
     */
    public float 去年七月;

    /**
     * @去年八月 去年八月
     */
    public float 去年八月;

    /**
     * @去年九月 去年九月
     */
    public float 去年九月;

    /**
     * @去年十月 去年十月
     */
    public float 去年十月;

    /**
     * @去年十一月 去年十一月
     */
    public float 去年十一月;

    /**
     * @去年十二月 去年十二月
     */
    public float 去年十二月;

    /**
     * @今年一月 ;今年一月
     */
    public float 今年一月;

    /**
     * @今年二月 今年二月
     */
    public float 今年二月;

    /**
     * @今年三月 今年三月
     */
    public float 今年三月;

    /**
     * @今年四月 今年四月
     */
    public float 今年四月;

    /***
     * @今年五月 今年五月
     */
    public float 今年五月;

    /**
     * @今年六月 今年六月
     */
    public float 今年六月;

    /**
     * @今年七月 今年七月
     */
    public float 今年七月;

    /**
     * @今年八月 今年八月
     */
    public float 今年八月;

    /**
     * @今年九月 今年九月
     */
    public float 今年九月;

    /**
     * @今年十月 今年十月
     */
    public float 今年十月;

    /**
     * @今年十一月 今年十一月
     */
    public float 今年十一月;

    /**
     * @今年十二月 今年十二月
     */
    public float 今年十二月;

}
