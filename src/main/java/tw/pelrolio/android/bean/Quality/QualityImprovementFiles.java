package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * xUtils table of quality improvement files; only cleared with the other tables.
 */
@Table(name = "QualityImprovementFiles")
public class QualityImprovementFiles implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
}
