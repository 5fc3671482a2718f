/*
 * Groups the three parts of the user detail payload: the account, the user and the user's
 * properties. It only stores them, and each part has a getter and a setter.
 */
package talnero.libraries.user.data.datasource.model;

public class UserAccountDetailAPIModel {

    private AccountDetailAPIModel account;
    private UserDetailAPIModel user;
    private UserPropertiesAPIModel userProperties;

    public AccountDetailAPIModel getAccount() {
        return account;
    }

    public UserDetailAPIModel getUser() {
        return user;
    }

    public UserPropertiesAPIModel getUserProperties() {
        return userProperties;
    }

    public void setAccount(AccountDetailAPIModel account) {
        this.account = account;
    }

    public void setUser(UserDetailAPIModel user) {
        this.user = user;
    }

    public void setUserProperties(UserPropertiesAPIModel userProperties) {
        this.userProperties = userProperties;
    }

    @Override
    public String toString() {
        // Prints the user first and the account last, which is not the order the fields are
        // declared in.
        return "UserDetail{" +
                "user=" + user +
                ", userProperties=" + userProperties +
                ", account=" + account +
                '}';
    }
}
