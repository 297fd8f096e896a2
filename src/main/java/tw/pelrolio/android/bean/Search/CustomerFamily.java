/*
 * Holds one family-member entry as six text fields named after the sample keys above. Each field
 * has a plain getter and setter, with no validation or conversion.
 */
package tw.pelrolio.android.bean.Search;

//客户家庭成员实体类
public class CustomerFamily {
    /**"MemberName": "",
             "Sex": "男",
             "Birthday": "1900-01-01 00:00:00.0",
             "PaperCode": "",
             "MobilePhone": "",
             "RelationshipName": "其他"**/

    private String MemberName;
    /**
     * Sex and RelationshipName are free text, as in the sample values, so any string is accepted.
     */
    private String Sex;
    /**
     * Birthday is a timestamp kept as text, such as "1900-01-01 00:00:00.0". It is never parsed
     * into a date here.
     */
    private String Birthday;
    /**
     * PaperCode and MobilePhone may be empty strings, as in the sample, besides null when unset.
     */
    private String PaperCode;
    private String MobilePhone;
    private String RelationshipName;

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getPaperCode() {
        return PaperCode;
    }

    public void setPaperCode(String paperCode) {
        PaperCode = paperCode;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getRelationshipName() {
        return RelationshipName;
    }

    public void setRelationshipName(String relationshipName) {
        RelationshipName = relationshipName;
    }
}
