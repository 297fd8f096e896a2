/*
 * Represents one entry in a list of internal notices: an identifier, type name, title, issue date
 * and a read flag, each stored and returned unchanged by its accessor pair, in a Serializable
 * class.
 */
package tw.pelrolio.android.bean.internalInformation;

import java.io.Serializable;

public class InternalInformationListBean implements Serializable {

    /**
     * IID
     */
    private String IID;

    /**
     * TypeName
     */
    private String TypeName;

    /**
     * Title
     */
    private String Title;

    /**
     * IssueDate
     */
    private String IssueDate;

    /**
     * IsRead
     * 是否已读
     */
    private int IsRead;

    public String getIID() {
        return IID;
    }

    /**
     * The parameter shares the field's exact name, so this. is needed to assign the field rather
     * than the parameter.
     */
    public void setIID(String IID) {
        this.IID = IID;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getIssueDate() {
        return IssueDate;
    }

    public void setIssueDate(String issueDate) {
        IssueDate = issueDate;
    }

    public int getIsRead() {
        return IsRead;
    }

    public void setIsRead(int isRead) {
        IsRead = isRead;
    }
}
