/*
 * Pairs a title with a list of UploadNewInfoBean items for a grouped upload view.
 */
package tw.pelrolio.android.bean.Upload;

import java.util.List;

public class UploadNewBean {

    public UploadNewBean(String title) {
        this.Title = title;
    }

    private String Title;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * The constructor does not set this list, so it stays null until setInfoBeanList is called.
     */
    private List<UploadNewInfoBean> infoBeanList;

    public List<UploadNewInfoBean> getInfoBeanList() {
        return infoBeanList;
    }

    public void setInfoBeanList(List<UploadNewInfoBean> infoBeanList) {
        this.infoBeanList = infoBeanList;
    }

}
