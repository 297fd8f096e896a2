package tw.pelrolio.android.dao;

import java.util.List;

import tw.pelrolio.android.bean.Main.MainBean;

public interface MainDao {
    List<MainBean> listMainItems(boolean simple);

    void deleteByType(long type);

    void deleteMainById(long id);

    /**
     * Takes a boxed Integer, unlike deleteByType, so a null argument can reach the implementation.
     */
    void deleteByFlag(Integer type);

    List<MainBean> listAllMain();

    void deleteByStatus(long status);

    void markRead(long id);

    void markReadByType(Integer type);

    List<MainBean> listUnread();

    void markDone(long id);

    void markHandled(long id);

    void setTop(long id);

    void setHidden(long id);

    void setSticky(long id);

    void setArchived(long id);
}
