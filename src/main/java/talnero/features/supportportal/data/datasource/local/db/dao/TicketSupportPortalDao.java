/*
 * Room DAO over the per-user TicketSupportPortalStoreEntity row, keyed by userFk, which holds the
 * saved ticket, department and sort filter strings. The suspending read and the three suspending
 * column updates all match rows on userFk. The insert is a plain blocking call that returns the
 * new row id.
 */
package talnero.features.supportportal.data.datasource.local.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import talnero.features.supportportal.data.datasource.local.db.entity.TicketSupportPortalStoreEntity;

import kotlin.coroutines.Continuation;

@Dao
public interface TicketSupportPortalDao {
    @Query("SELECT * FROM TicketSupportPortalStoreEntity WHERE userFk = :userEntityPk")
    Object getTicketSupportPortalStoreEntity(long userEntityPk, Continuation<? super TicketSupportPortalStoreEntity> continuation);

    @Insert
    long insertTicketSupportPortalStoreEntity(TicketSupportPortalStoreEntity ticketSupportPortalStoreEntity);

    /**
     * Each UPDATE only touches existing rows. For a user with no row yet it changes nothing, so
     * the row must be inserted first for a saved filter to persist.
     */
    @Query("UPDATE TicketSupportPortalStoreEntity SET savedFilter = :savedFilter WHERE userFk = :userEntityPk")
    Object updateSavedFilter(String savedFilter, long userEntityPk, Continuation<? super kotlin.Unit> continuation);

    @Query("UPDATE TicketSupportPortalStoreEntity SET savedDepartmentFilter = :savedDepartmentFilter WHERE userFk = :userEntityPk")
    Object updateSavedDepartmentFilter(String savedDepartmentFilter, long userEntityPk, Continuation<? super kotlin.Unit> continuation);

    @Query("UPDATE TicketSupportPortalStoreEntity SET savedSortFilter = :savedSortFilter WHERE userFk = :userEntityPk")
    Object updateSavedSortFilter(String savedSortFilter, long userEntityPk, Continuation<? super kotlin.Unit> continuation);
}
