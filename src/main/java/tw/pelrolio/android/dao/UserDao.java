/*
 * Stores the logged-in user, their user info and a list of persons; user info and persons can be
 * deleted, and persons can also be found by user code.
 */
package tw.pelrolio.android.dao;

import java.util.List;

import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;

public interface UserDao {

    List<Person> findPersons(String userCode);

    void savePersons(List<Person> data);

    void saveLoginUser(LoginUser data);

    void saveUserInfo(UserInfo data);

    LoginUser findLoginUser();

    UserInfo findUserInfo();

    boolean deleteUserInfo();

    boolean deletePersons();

    List<Person> listPersons();
}
