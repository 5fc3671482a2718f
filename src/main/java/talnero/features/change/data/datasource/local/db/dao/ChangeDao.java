/*
 * Declares the Room queries on the ChangeStoreEntity table, whose rows are looked up by their
 * userFk column; insert, lookup and full-row update block the caller, while the saved-filter
 * update suspends.
 */
package talnero.features.change.data.datasource.local.db.dao;

import kotlin.Unit;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import talnero.features.change.data.datasource.local.db.enitity.ChangeStoreEntity;

import kotlin.coroutines.Continuation;

@Dao
public interface ChangeDao {

    @Insert
    void insertChangeStoreEntity(ChangeStoreEntity entity);

    @Query("SELECT * FROM ChangeStoreEntity WHERE userFk = :userEntityPk")
    ChangeStoreEntity getChangeStoreEntity(long userEntityPk);

    @Update
    void updateChangeStoreEntity(ChangeStoreEntity entity);

    /**
     * Kotlin suspend form: the Continuation parameter and Object return let the caller suspend,
     * and every row whose userFk matches gets the new savedFilter.
     */
    @Query("UPDATE ChangeStoreEntity SET savedFilter = :savedFilter WHERE userFk = :userEntityPk")
    Object updateSavedFilter(String savedFilter, long userEntityPk, Continuation<? super Unit> continuation);
}
