package tw.pelrolio.android.ui.Search.contract;

/**
 * View for search input. Its open methods each take a single string argument.
 */
public interface SearchInputView {
    void init();

    void showMessage(String msg);

    void search(String key, String pointId);

    void openList(String key);

    void openDetail(String detail);

    void openRecord(String key);

    void openMap(String map);
}
