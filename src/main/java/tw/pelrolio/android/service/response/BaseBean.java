package tw.pelrolio.android.service.response;

import java.util.List;

/**
 * One page of a paged list answer: Pages is the page count, List the records of this page. Read
 * with Gson from the answer's data.
 */
public class BaseBean<T> {

    private int Pages;
    private List<T> List;

    public int getPages() {
        return Pages;
    }

    public List<T> getList() {
        return List;
    }
}
