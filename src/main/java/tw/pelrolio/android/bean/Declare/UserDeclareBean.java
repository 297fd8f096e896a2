/*
 * Describes one declaration question: an ID, a title, an int option flag and an optional list of
 * answer choices. Each choice carries its own ID, text and abnormal flag. Each choice also carries
 * a local isClick selection state that does not appear in the sample payload.
 */
package tw.pelrolio.android.bean.Declare;

import java.util.List;

public class UserDeclareBean {


    /**
     * IID : 1355
     * InfoTitle : 是否踏入疫情中心区域的省市？
     * IsOption : 1
     * Options : [{"IID":"1356","Value":"是","IsAbnormal":0},{"IID":"1357","Value":"否","IsAbnormal":1}]
     */

    private String IID;
    private String InfoTitle;
    /**
     * Nothing here ties Options to IsOption, so Options can be null or empty whatever this flag
     * holds.
     */
    private int IsOption;
    private List<OptionsBean> Options;

    public String getIID() {
        return IID;
    }

    public void setIID(String IID) {
        this.IID = IID;
    }

    public String getInfoTitle() {
        return InfoTitle;
    }

    public void setInfoTitle(String InfoTitle) {
        this.InfoTitle = InfoTitle;
    }

    public int getIsOption() {
        return IsOption;
    }

    public void setIsOption(int IsOption) {
        this.IsOption = IsOption;
    }

    public List<OptionsBean> getOptions() {
        return Options;
    }

    public void setOptions(List<OptionsBean> Options) {
        this.Options = Options;
    }

    /**
     * This class is static nested, unlike the inner classes in UserCheckScanBean, so a choice can
     * be created without an outer question object.
     */
    public static class OptionsBean {


        /**
         * IID : 1356
         * Value : 是
         * IsAbnormal : 0
         */

        private String IID;
        private String Value;
        private int IsAbnormal;
        /**
         * isClick starts false. With the isClick and setClick names, bean introspection sees the
         * property as "click".
         */
        private boolean isClick;

        public String getIID() {
            return IID;
        }

        public void setIID(String IID) {
            this.IID = IID;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public int getIsAbnormal() {
            return IsAbnormal;
        }

        public void setIsAbnormal(int IsAbnormal) {
            this.IsAbnormal = IsAbnormal;
        }

        public boolean isClick() {
            return isClick;
        }

        public void setClick(boolean click) {
            isClick = click;
        }
    }
}
