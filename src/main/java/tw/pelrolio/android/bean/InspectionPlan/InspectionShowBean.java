/*
 * Holds one file entry for display: a file name, the file value and a description, all plain
 * strings with getters and setters.
 */
package tw.pelrolio.android.bean.InspectionPlan;

public class InspectionShowBean {

    private String FilesName;
    private String Files;
    private String Description;


    public String getFilesName() {
        return FilesName;
    }

    public void setFilesName(String FilesName) {
        this.FilesName = FilesName;
    }

    public String getFiles() {
        return Files;
    }

    public void setFiles(String Files) {
        this.Files = Files;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }
}
