/*
 * Keeps a local cache of door keys and their entrance memos in two greenDAO tables, and finds a
 * key from a memo's ssid. Both DAOs come from the application-wide DaoManager session, fetched
 * when the model is built. saveMDKeyList empties both tables and then inserts the new list. Each
 * key's nested memo gets the key's entrancePID, and getMDKeyBean later follows that link from memo
 * to key. Lookups swallow exceptions and return null, or an empty list for the full key list.
 */
package tw.pelrolio.android.bean.OpenDoor.Model;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.OpenDoor.MDEntranceMemo;
import tw.pelrolio.android.bean.OpenDoor.MDKeyBean;
import tw.pelrolio.android.greendao.MDEntranceMemoDao;
import tw.pelrolio.android.greendao.MDKeyBeanDao;
import tw.pelrolio.android.greendao.DaoManager;

public class MdOpenModel {
    private MDKeyBeanDao mdKeyBeanDao = DaoManager.getInstance(App.getApplication()).getSession().getMDKeyBeanDao();
    private MDEntranceMemoDao mdEntranceMemoDao = DaoManager.getInstance(App.getApplication()).getSession().getMDEntranceMemoDao();

    private void deleteAll() {
        mdKeyBeanDao.deleteAll();
        mdEntranceMemoDao.deleteAll();
    }

    public void saveMDKeyList(List<MDKeyBean> list) {
        // A null list leaves the existing cache untouched, but an empty list still clears both
        // tables.
        if (list == null) return;
        deleteAll();
        for (MDKeyBean mdKeyBean : list) {
            if (mdKeyBean != null) {
                mdKeyBeanDao.insertOrReplace(mdKeyBean);
                MDEntranceMemo mdEntranceMemo = mdKeyBean.getEntranceMemo();
                if (mdEntranceMemo != null) {
                    // Copying entrancePID onto the memo is the only link between the two tables.
                    // Without it, getMDKeyBean could not get from a memo back to its key.
                    mdEntranceMemo.setEntrancePID(mdKeyBean.getEntrancePID());
                    mdEntranceMemoDao.insertOrReplace(mdEntranceMemo);
                }
            }
        }
    }

    public List<MDKeyBean> getMDKeyList() {
        List<MDKeyBean> list = null;
        try {
            list = mdKeyBeanDao.queryBuilder().list();
        } catch (Exception e) {
            // A failed query gives an empty list, so callers of getMDKeyList do not have to check
            // for null.
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Returns null when no memo has this ssid or when the query throws. unique() throws on more
     * than one match, so duplicates also end in null.
     */
    public MDEntranceMemo getMDEntranceMemo(String key) {
        MDEntranceMemo mdEntranceMemo = null;
        try {
            mdEntranceMemo = mdEntranceMemoDao.queryBuilder().where(MDEntranceMemoDao.Properties.Ssid.eq(key)).unique();
        } catch (Exception e) {
        }
        return mdEntranceMemo;
    }

    /**
     * Same as getMDEntranceMemo, but matches on device_id.
     */
    public MDEntranceMemo loadMDEntranceMemo(String id) {
        MDEntranceMemo mdEntranceMemo = null;
        try {
            mdEntranceMemo = mdEntranceMemoDao.queryBuilder().where(MDEntranceMemoDao.Properties.Device_id.eq(id)).unique();
        } catch (Exception e) {
        }
        return mdEntranceMemo;
    }

    public MDKeyBean getMDKeyBean(String key) {
        MDKeyBean mdKeyBean = null;
        try {
            MDEntranceMemo mdEntranceMemo = getMDEntranceMemo(key);
            // Works in two steps: ssid to memo, then memo's entrancePID to key. A missing memo
            // stops at null without a second query. A duplicate entrancePID makes unique() throw,
            // and the catch turns that into null.
            mdKeyBean = mdEntranceMemo == null ? null :
                    mdKeyBeanDao.queryBuilder()
                            .where(MDKeyBeanDao.Properties.entrancePID.eq(mdEntranceMemo.getEntrancePID()))
                            .unique();
        } catch (Exception e) {
        }
        return mdKeyBean;
    }
}
