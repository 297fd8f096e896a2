package tw.pelrolio.android.ui.Search.contract;

/**
 * Presenter of the incident statistics form: each filter is set as its option is picked, and the
 * search sends them with the two times.
 */
public interface SearchInputView {
    void init();

    void setReportType(String type);

    void search(String startTime, String endTime);

    void setReportSeat(String seat);

    void setReportOrigin(String origin);

    void setComplaintType(String type);

    void onSearchResult(String result);
}
