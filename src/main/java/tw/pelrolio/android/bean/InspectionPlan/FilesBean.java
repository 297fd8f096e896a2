package tw.pelrolio.android.bean.InspectionPlan;

/**
 * @title 标准附件
 * One file of a standard's sample guide: its display name and its download address.
 */
public class FilesBean {

    private String fileName;  //文件名称
    private String file;      //文件地址

    public FilesBean(String fileName, String file) {
        this.fileName = fileName;
        this.file = file;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFile() {
        return file;
    }
}
