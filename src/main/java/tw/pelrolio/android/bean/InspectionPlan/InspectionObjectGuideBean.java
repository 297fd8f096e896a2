/*
 * Carries the check guidance for one inspection object: standard code, specialty, type, the check
 * standard and method, plus attached files and a sample picture, each held as a string. Getters
 * and setters only store and return values, with no validation or persistence annotations. Fields
 * keep their capitalized names as they stand.
 */
package tw.pelrolio.android.bean.InspectionPlan;

public class InspectionObjectGuideBean {

    private String StandardCode;
    private String ProfessionalId;
    private String ProfessionalName;
    private String TypeId;
    private String TypeName;
    private String CheckStandard;
    private String CheckWay;
    /**
     * Files and FilesName travel as a pair, and so do SamplePic and SamplePicName; nothing here
     * keeps each pair consistent or splits a string holding several entries.
     */
    private String Files;
    private String FilesName;
    private String SamplePic;
    private String SamplePicName;

    public String getStandardCode() {
        return StandardCode;
    }

    /**
     * The parameter has the same name as the field, so the this. qualifier is needed; without it
     * the assignment would only write the parameter back to itself.
     */
    public void setStandardCode(String StandardCode) {
        this.StandardCode = StandardCode;
    }

    public String getProfessionalId() {
        return ProfessionalId;
    }

    public void setProfessionalId(String ProfessionalId) {
        this.ProfessionalId = ProfessionalId;
    }

    public String getProfessionalName() {
        return ProfessionalName;
    }

    public void setProfessionalName(String ProfessionalName) {
        this.ProfessionalName = ProfessionalName;
    }

    public String getTypeId() {
        return TypeId;
    }

    public void setTypeId(String TypeId) {
        this.TypeId = TypeId;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public String getCheckStandard() {
        return CheckStandard;
    }

    public void setCheckStandard(String CheckStandard) {
        this.CheckStandard = CheckStandard;
    }

    public String getCheckWay() {
        return CheckWay;
    }

    public void setCheckWay(String CheckWay) {
        this.CheckWay = CheckWay;
    }

    public String getFiles() {
        return Files;
    }

    public void setFiles(String Files) {
        this.Files = Files;
    }

    public String getFilesName() {
        return FilesName;
    }

    public void setFilesName(String FilesName) {
        this.FilesName = FilesName;
    }

    public String getSamplePic() {
        return SamplePic;
    }

    public void setSamplePic(String SamplePic) {
        this.SamplePic = SamplePic;
    }

    public String getSamplePicName() {
        return SamplePicName;
    }

    public void setSamplePicName(String SamplePicName) {
        this.SamplePicName = SamplePicName;
    }
}
