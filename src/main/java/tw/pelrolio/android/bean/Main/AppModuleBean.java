/*
 * Describes an app module by code, name and memo, plus a list of submodules that each have their
 * own code, name, memo and badge count. The nested SubmodulesBean is static, so submodules exist
 * without an enclosing AppModuleBean. Accessors store and return values unchanged.
 */
package tw.pelrolio.android.bean.Main;

import java.util.List;

public class AppModuleBean {

    private String Code;//模块编号
    private String Name;//模块名称
    private String Memo;//模块描述
    private List<SubmodulesBean> Submodules;//子模块

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    /**
     * Returns the stored list itself, or null if setSubmodules was never called.
     */
    public List<SubmodulesBean> getSubmodules() {
        return Submodules;
    }

    public void setSubmodules(List<SubmodulesBean> Submodules) {
        this.Submodules = Submodules;
    }

    /**
     * Static nested type, so it carries no reference to an outer AppModuleBean instance.
     */
    public static class SubmodulesBean {

        private String Code;//子模块编号
        private String Name;//子模块名称
        private String Memo;//子模块描述
        /**
         * An int rather than a boolean, so any nonzero value is a plain number to this class; it
         * defaults to 0.
         */
        private int Badge;//是否提示有任务

        public int getBadge() {
            return Badge;
        }

        public void setBadge(int badge) {
            Badge = badge;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getMemo() {
            return Memo;
        }

        public void setMemo(String Memo) {
            this.Memo = Memo;
        }
    }
}
