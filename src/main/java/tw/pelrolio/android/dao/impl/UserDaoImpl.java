/*
 * Stores the logged-in user, the user's info and a list of persons in the local xUtils database.
 * LoginUser and UserInfo are read with findFirst, so only the first stored row is returned, and
 * saves use saveOrUpdate, which updates a row with the same id instead of adding another. Errors
 * are printed and reported through CrashReport, then shown to callers as null, false or nothing.
 */
package tw.pelrolio.android.dao.impl;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

import org.xutils.ex.DbException;

import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.util.DatabaseHelper;

public class UserDaoImpl implements tw.pelrolio.android.dao.UserDao {

    private static final Object LOCK = new Object();
    private static UserDaoImpl instance;

    private UserDaoImpl() {
    }

    /**
     * Created lazily once; the second check inside the lock keeps racing first calls from making
     * two instances.
     */
    public static UserDaoImpl getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new UserDaoImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public LoginUser findLoginUser() {
        LoginUser user = null;
        try {
            // Null when no login user is stored or the query fails.
            user = DatabaseHelper.getInstance().getDb().selector(LoginUser.class).findFirst();

        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return user;
    }

    @Override
    public void saveLoginUser(LoginUser user) {
        try {
            // saveOrUpdate inserts a new user or updates the stored row with the same id.
            DatabaseHelper.getInstance().getDb().saveOrUpdate(user);
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
    }

    @Override
    public UserInfo findUserInfo() {
        UserInfo user = null;
        try {
            user = DatabaseHelper.getInstance().getDb().selector(UserInfo.class).findFirst();

        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return user;
    }

    @Override
    public void saveUserInfo(UserInfo userInfo) {
        try {
            // A null userInfo is ignored without any report.
            if(userInfo != null)
                DatabaseHelper.getInstance().getDb().saveOrUpdate(userInfo);
        } catch (DbException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
    }

    /**
     * Deletes all stored user info; returns whether the deletion succeeded.
     */
    @Override
    public boolean deleteUserInfo() {
        boolean deleted = false;
        try {
            // Clears the whole UserInfo table; deleted becomes true only after delete returns
            // without an exception.
            DatabaseHelper.getInstance().getDb().delete(UserInfo.class);
            deleted = true;
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return deleted;
    }

    @Override
    public void savePersons(List<Person> persons) {
        try {
            // The whole list goes in one call; persons already stored under the same id are
            // updated.
            DatabaseHelper.getInstance().getDb().saveOrUpdate(persons);
        } catch (DbException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
    }

    /**
     * Deletes all stored persons; returns whether the deletion succeeded.
     */
    @Override
    public boolean deletePersons() {
        boolean deleted = false;
        try {
            DatabaseHelper.getInstance().getDb().delete(Person.class);
            deleted = true;
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return deleted;
    }

    @Override
    public List<Person> listPersons() {
        List<Person> users = null;
        try {
            // Null on error, so callers must check before using the list.
            users = DatabaseHelper.getInstance().getDb().selector(Person.class).findAll();
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return users;
    }

    @Override
    public List<Person> findPersons(String code) {
        List<Person> users = null;
        try {
            // Returns every person whose UserCode differs from code, or null when the query fails.
            users = DatabaseHelper.getInstance().getDb().selector(Person.class).where
                    ("UserCode", "!=", code).findAll();
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return users;
    }
}
