/*
 * Declares the Room database holding twelve entity tables, from users and domains to tickets,
 * changes and support-portal tickets. Room implements the eight abstract accessors, and each one
 * returns a DAO over those tables.
 */
package com.talnero.helpdesk.app.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.agent.AgentEntity;
import app.database.dao.AgentDao;
import app.database.dao.ListSettingsRepository;
import app.database.dao.UserDao2;
import app.database.migration.DashboardDao;
import app.database.migration.FormTemplateDao;
import app.model2.ArticleRecord;
import app.store.DashboardStoreEntity;
import app.store.FormTemplateStoreEntity;
import app.store.ListCustomizationSettingsEntity;
import app.store.SettingsStoreEntity;
import app.store.TicketStoreEntity;
import notification.storage.JsonListConverter;
import notification.storage.NotificationBurstEntity;

import talnero.features.change.data.datasource.local.db.dao.ChangeDao;
import talnero.features.change.data.datasource.local.db.enitity.ChangeStoreEntity;
import talnero.features.supportportal.data.datasource.local.db.dao.TicketSupportPortalDao;
import talnero.features.supportportal.data.datasource.local.db.entity.TicketSupportPortalStoreEntity;
import talnero.libraries.user.data.datasource.local.db.dao.UserDao;
import talnero.libraries.user.data.datasource.local.db.entity.DomainEntity;
import talnero.libraries.user.data.datasource.local.db.entity.UserEntity;

/**
 * JsonListConverter is registered for the whole database, so every entity and DAO here can use its
 * column conversions; version 15 has to be raised whenever any listed entity's schema changes, or
 * Room rejects the existing on-disk database.
 */
@TypeConverters(JsonListConverter.class)
@Database(entities = {
        UserEntity.class,
        DomainEntity.class,
        ArticleRecord.class,
        NotificationBurstEntity.class,
        AgentEntity.class,
        TicketStoreEntity.class,
        ChangeStoreEntity.class,
        SettingsStoreEntity.class,
        FormTemplateStoreEntity.class,
        DashboardStoreEntity.class,
        ListCustomizationSettingsEntity.class,
        TicketSupportPortalStoreEntity.class,
}, version = 15)

public abstract class TalneRoDatabase extends RoomDatabase {
    public abstract UserDao getUserDao();
    // Callers get the declared return type, not what the method name suggests; getDomainDao, for
    // instance, yields a ListSettingsRepository.
    public abstract ListSettingsRepository getDomainDao();
    public abstract UserDao2 getTicketDao();
    public abstract AgentDao getSettingsDao();
    public abstract FormTemplateDao getAnnouncementDao();
    public abstract DashboardDao getAlertDao();
    public abstract ChangeDao getChangeDao();
    public abstract TicketSupportPortalDao getTicketSupportPortalDao();

}
