/*
 * Groups a user's detail, properties and account detail in one mutable holder. Each part is set on
 * its own through its setter and stays null until then.
 */
package com.talnero.helpdesk.domain.login.model;

import com.talnero.helpdesk.domain.user.model.AccountDetail;
import com.talnero.helpdesk.domain.user.model.UserDetail;
import com.talnero.helpdesk.domain.user.model.UserProperties;

public class UserAccountDetail {

    private UserDetail user;

    private UserProperties userProperties;

    private AccountDetail account;

    /**
     * The getters return the stored references directly, so callers share and can change the same
     * objects this holder keeps.
     */
    public UserDetail getUser() {
        return user;
    }

    public UserProperties getUserProperties() {
        return userProperties;
    }

    public AccountDetail getAccount() {
        return account;
    }

    public void setUser(UserDetail user) {
        this.user = user;
    }

    public void setUserProperties(UserProperties userProperties) {
        this.userProperties = userProperties;
    }

    public void setAccount(AccountDetail account) {
        this.account = account;
    }

    @Override
    public String toString() {
        return "UserDetail{" +
                "user=" + user +
                ", userProperties=" + userProperties +
                ", account=" + account +
                '}';
    }
}
