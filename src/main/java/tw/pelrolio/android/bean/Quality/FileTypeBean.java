/*
 * Groups a list of file addresses under a type name, with a color code that defaults to zero.
 */
package tw.pelrolio.android.bean.Quality;

import java.util.ArrayList;
import java.util.List;

public class FileTypeBean {
    public String typeName;

    public int color = 0;

    /*    FILE地址*/
    public List<String> files = new ArrayList<>();
}
