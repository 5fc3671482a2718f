/*
 * Declares one lookup returning the user entity flagged as current.
 */
package app.database.dao;

import talnero.libraries.user.data.datasource.local.db.entity.UserEntity;

public interface UserDao2 {

    UserEntity getCurrentUser();
}
