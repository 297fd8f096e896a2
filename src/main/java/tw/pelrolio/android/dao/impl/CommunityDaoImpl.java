/*
 * Implements CommunityDao as a lazily created singleton over the database from DatabaseHelper.
 * Each method makes one xUtils call and, on DbException, prints the trace and reports it through
 * CrashReport instead of throwing.
 */
package tw.pelrolio.android.dao.impl;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

import org.xutils.ex.DbException;

import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.dao.CommunityDao;
import tw.pelrolio.android.util.DatabaseHelper;

public class CommunityDaoImpl  implements CommunityDao {
    private static CommunityDaoImpl instance;
    private static final Object lock = new Object();

    private CommunityDaoImpl() {
    }

    /**
     * The outer check skips the lock once the instance exists; the inner one keeps two threads
     * that both saw null from creating two instances.
     */
    public static CommunityDaoImpl getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new CommunityDaoImpl();
                }
            }
        }
        return instance;
    }

    /**
     * 通过 InPopedom 字段查找社区
     *
     * @param popedom 权限值
     * @return 社区，查询失败时为 null
     */
    @Override
    public Community findByPopedom(String popedom) {
        Community info = null;
        try {
            info = DatabaseHelper.getInstance().getDb().selector(Community.class).where("InPopedom", "=", popedom).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return info;
    }

    /**
     * 存储数据
     *
     * @param data 存储的数据
     */
    @Override
    public boolean saveAll(List<Community> data) {
        // Starts true and turns false only when saveOrUpdate throws, so the result reports
        // database errors and nothing else.
        boolean isSuccess = true;
        try {
            DatabaseHelper.getInstance().getDb().saveOrUpdate(data);
        } catch (DbException e) {
            isSuccess = false;
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return isSuccess;
    }

    /**
     * 清空表格数据
     */
    @Override
    public void deleteAll() {
        try {
            // A failed delete is reported but not returned, so callers cannot tell whether the
            // table was cleared.
            DatabaseHelper.getInstance().getDb().delete(Community.class);
        } catch (DbException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
    }
}
