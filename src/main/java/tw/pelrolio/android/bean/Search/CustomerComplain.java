package tw.pelrolio.android.bean.Search;

//用户投诉实体类
public class CustomerComplain {
}
