/*
 * Implements OpenDoorKeyDao as a lazily created singleton over the DatabaseHelper database,
 * matching keys to a community through the CommId column. Every DbException is caught and only
 * printed, so failures show up as a null lookup result or as writes and deletes that silently did
 * nothing.
 */
package tw.pelrolio.android.dao.impl;

import java.util.List;

import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

import tw.pelrolio.android.bean.BlueToothOpenDoor.ZdylOpenDoorKeyBean;
import tw.pelrolio.android.dao.OpenDoorKeyDao;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DatabaseHelper;

public class OpenDoorKeyDaoImpl implements OpenDoorKeyDao {

    private static OpenDoorKeyDaoImpl instance;
    private static final Object lock = new Object();

    private OpenDoorKeyDaoImpl() {
    }

    public static OpenDoorKeyDaoImpl getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new OpenDoorKeyDaoImpl();
                }
            }
        }
        return instance;
    }

    /**
     * 按照社区编号查找蓝牙开门秘钥
     *
     * @param number 社区编号
     * @return 秘钥列表，查询失败时为 null
     */
    @Override
    public List<ZdylOpenDoorKeyBean> findByCommId(String number) {
        List<ZdylOpenDoorKeyBean> info = null;
        try {
            // findAll returns every key stored for the community, so one community can yield
            // several keys.
            info = DatabaseHelper.getInstance().getDb().selector(ZdylOpenDoorKeyBean.class).where("CommId", "=", number).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return info;
    }

    @Override
    public void saveAll(List<ZdylOpenDoorKeyBean> list) {
        // Each bean is saved in its own call, so a DbException on one row is printed and the loop
        // goes on with the next.
        if (!CommonUtils.isListEmpty(list)) {
            for (ZdylOpenDoorKeyBean bean : list) {
                saveKey(bean);
            }
        }
    }

    /**
     * 插入或更新 蓝牙开门秘钥
     *
     * @param bean 秘钥
     */
    public void saveKey(ZdylOpenDoorKeyBean bean) {
        // Null entries are skipped, so a list holding nulls still saves its other keys.
        if (bean != null) {
            try {
                DatabaseHelper.getInstance().getDb().saveOrUpdate(bean);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void deleteAll() {
        try {
            DatabaseHelper.getInstance().getDb().delete(ZdylOpenDoorKeyBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除某社区的蓝牙开门秘钥
     *
     * @param number 社区编号
     */
    @Override
    public void deleteByCommId(String number) {
        try {
            // Only rows whose CommId equals number are removed, unlike deleteAll, which clears the
            // whole table.
            DatabaseHelper.getInstance().getDb().delete(ZdylOpenDoorKeyBean.class, WhereBuilder.b("CommId", "=", number));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
