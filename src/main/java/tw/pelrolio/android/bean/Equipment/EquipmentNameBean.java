package tw.pelrolio.android.bean.Equipment;

public class EquipmentNameBean {
    private String RankName;
    private String SpaceId;
    private String MacRoAddress;
    private String MacRoName;

    /**
     * @return RankName
     */
    public String getRankName() {
        return RankName;
    }

    /**
     * @param RankName 设置 RankName
     */
    public void setRankName(String RankName) {
        this.RankName = RankName;
    }

    /**
     * @return SpaceId
     */
    public String getSpaceId() {
        return SpaceId;
    }

    /**
     * @param SpaceId 设置 SpaceId
     */
    public void setSpaceId(String SpaceId) {
        this.SpaceId = SpaceId;
    }

    /**
     * @return MacRoAddress
     */
    public String getMacRoAddress() {
        return MacRoAddress;
    }

    /**
     * @param MacRoAddress 设置 MacRoAddress
     */
    public void setMacRoAddress(String MacRoAddress) {
        this.MacRoAddress = MacRoAddress;
    }

    /**
     * @return MacRoName
     */
    public String getMacRoName() {
        return MacRoName;
    }

    /**
     * @param MacRoName 设置 MacRoName
     */
    public void setMacRoName(String MacRoName) {
        this.MacRoName = MacRoName;
    }
}
