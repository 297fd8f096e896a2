/*
 * Public Id and Name String fields with no accessors, read and written directly.
 */
package tw.pelrolio.android.bean;

/**
 * 功能：在许多实体类中需要id，name可以利用这个实体类做简单的解析
 */

public class IdNameBean {


    public String Id;
    public String Name;
}
