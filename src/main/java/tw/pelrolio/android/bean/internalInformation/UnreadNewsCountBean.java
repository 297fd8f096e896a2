/*
 * Holds three unread counts, one per tab, as ints that start at 0 and are stored and returned
 * unchanged; no total across them is computed here.
 */
package tw.pelrolio.android.bean.internalInformation;

/**
 * 各个页签的未读消息数量
 */

public class UnreadNewsCountBean {

    /**
     * Group
     */
    private int Group;

    /**
     * Company
     */
    private int Company;

    /**
     * Community
     */
    private int Community;

    public int getGroup() {
        return Group;
    }

    public void setGroup(int group) {
        Group = group;
    }

    public int getCompany() {
        return Company;
    }

    public void setCompany(int company) {
        Company = company;
    }

    public int getCommunity() {
        return Community;
    }

    public void setCommunity(int community) {
        Community = community;
    }
}
