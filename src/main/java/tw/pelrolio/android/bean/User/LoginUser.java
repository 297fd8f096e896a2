/*
 * Maps the stored sign-in to the xUtils "LoginUser" table: account, password, an int net value and
 * a corp id, keyed by an id the caller sets. Each field has a plain getter and setter, and nothing
 * here checks the values.
 */
package tw.pelrolio.android.bean.User;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * xUtils table holding the remembered sign-in: account, password and the network entry (net).
 */
@Table(name = "LoginUser")
public class LoginUser implements Serializable {

    // 默认的序列化编号
    private static final long serialVersionUID = 1L;

    /**
     * With autoGen false, the database does not assign the id, so the value passed to setId is the
     * row's key.
     */
    @Column(name = "id", isId = true, autoGen = false)
    private int id;
    @Column(name = "username")
    private String username;
    @Column(name = "password")
    private String password;
    @Column(name = "net")
    private int net;
    @Column(name = "corpId")
    private String corpId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getNet() {
        return net;
    }

    public void setNet(int net) {
        this.net = net;
    }

    public String getCorpId() {
        return corpId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }
}
