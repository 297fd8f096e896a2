/*
 * Holds an employee's basic profile: name, sex, age, department, role, education, person type,
 * entry date and formal date, each with a getter and setter that store and return the value as
 * given.
 */
package tw.pelrolio.android.bean.selfExamination;

/**
 * 基本信息
 */

public class BasicInfoBean {


    /**
     * Name
     */
    private String Name;

    /**
     * Sex
     */
    private String Sex;

    /**
     * Age
     */
    private int Age;

    /**
     * DepName
     */
    private String DepName;

    /**
     * PersonRoleName
     */
    private String PersonRoleName;

    /**
     * EducationName
     */
    private String EducationName;

    /**
     * PersonTypeName
     */
    private String PersonTypeName;

    /**
     * EntryDate
     */
    private String EntryDate;

    /**
     * FormalDate
     */
    private String FormalDate;

    /**
     * All String fields default to null, so a getter called before its setter returns null rather
     * than an empty string.
     */
    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    /**
     * Age is an int that reads as 0 when never set, which callers cannot tell apart from a real
     * age of 0.
     */
    public int getAge() {
        return Age;
    }

    public void setAge(int age) {
        Age = age;
    }

    public String getDepName() {
        return DepName;
    }

    public void setDepName(String depName) {
        DepName = depName;
    }

    public String getPersonRoleName() {
        return PersonRoleName;
    }

    public void setPersonRoleName(String personRoleName) {
        PersonRoleName = personRoleName;
    }

    public String getEducationName() {
        return EducationName;
    }

    public void setEducationName(String educationName) {
        EducationName = educationName;
    }

    public String getPersonTypeName() {
        return PersonTypeName;
    }

    public void setPersonTypeName(String personTypeName) {
        PersonTypeName = personTypeName;
    }

    /**
     * EntryDate and FormalDate are raw strings; no check ensures the formal date falls on or after
     * the entry date.
     */
    public String getEntryDate() {
        return EntryDate;
    }

    public void setEntryDate(String entryDate) {
        EntryDate = entryDate;
    }

    public String getFormalDate() {
        return FormalDate;
    }

    public void setFormalDate(String formalDate) {
        FormalDate = formalDate;
    }
}
