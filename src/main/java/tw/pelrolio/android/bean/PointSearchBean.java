/*
 * Holds one check item record with five String fields: code, professional field, type, type
 * description and check standard, each with plain accessors.
 */
package tw.pelrolio.android.bean;

/**
 * 功能：点检查询synbean
 */

public class PointSearchBean {

    private String Code;//检查项目代码
    private String Professional;//所属专业
    private String SType;
    private String TypeDescription;
    private String CheckStandard;//检查标准

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getProfessional() {
        return Professional;
    }

    public void setProfessional(String professional) {
        Professional = professional;
    }

    public String getSType() {
        return SType;
    }

    /**
     * Here the parameter has the same name as the field, so this. is required; without it the
     * value would go to the parameter and the field would stay unchanged.
     */
    public void setSType(String SType) {
        this.SType = SType;
    }

    public String getTypeDescription() {
        return TypeDescription;
    }

    public void setTypeDescription(String typeDescription) {
        TypeDescription = typeDescription;
    }

    public String getCheckStandard() {
        return CheckStandard;
    }

    public void setCheckStandard(String checkStandard) {
        CheckStandard = checkStandard;
    }
}
