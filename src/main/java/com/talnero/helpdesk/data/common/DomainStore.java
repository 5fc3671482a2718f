/*
 * Reads and writes domain records through the database's UserDao, which the constructor obtains
 * once. insertOrUpdateDomain keys rows by the full domain from the details, either refreshing a
 * matching row or adding a new one, and returns the row id. Each lookup method runs a fresh DAO
 * query by id. A missing row or missing field becomes an empty string or false, so callers need no
 * null checks.
 */
package com.talnero.helpdesk.data.common;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talnero.helpdesk.app.database.TalneRoDatabase;
import com.talnero.helpdesk.app.database.UserWithDomain;
import com.talnero.helpdesk.app.database.dao.UserDao;
import com.talnero.helpdesk.app.database.model.entity.DomainEntity;
import com.talnero.helpdesk.data.common.encryption.Encryption;
import com.talnero.helpdesk.domain.login.model.DomainDetail;

public class DomainStore {
  private Context context;
  private TalneRoDatabase database;
  private Encryption encryption;
  private UserDao userDao;

  public DomainStore(Context context, Encryption encryption, TalneRoDatabase database) {
    this.context = context;
    this.encryption = encryption;
    this.database = database;
    this.userDao = this.database.userDao();
  }

  /**
   * Returns the existing row's id on update, or the id insertDomain reports for a new row; both
   * branches overwrite the initial 0.
   */
  public long insertOrUpdateDomain(@NonNull DomainDetail domainDetail, @NonNull String domainName) {
    long domainId = 0;
    DomainEntity domain = new DomainEntity(null, domainDetail.getFullDomain(), domainName, domainDetail.isGoogleSigninEnabled(), domainDetail.isOrgV2Enabled(), domainDetail.getOrgV2LoginUrl(), domainDetail.getOrgV2LogoutUrl(), null, null);
    // Repeated calls with the same full domain take the update branch whenever getDomainByName
    // finds a row for it, instead of inserting a duplicate.
    DomainEntity existingDomain = this.userDao.getDomainByName(domainDetail.getFullDomain());
    if (existingDomain != null) {
      // Keep the stored row's identity and values not supplied by the domain details
      domain.setId(existingDomain.getId());
      domain.setLastAccessedAt(existingDomain.getLastAccessedAt());
      domain.setCreatedAt(existingDomain.getCreatedAt());
      this.userDao.updateDomain(domain);
      domainId = existingDomain.getId();
    } else {
      domainId = this.userDao.insertDomain(domain);
    }
    return domainId;
  }

  @NonNull
  public String getDomain(long domainId) {
    String domain = "";
    DomainEntity domainEntity = this.userDao.getDomainById(domainId);
    if (domainEntity != null && domainEntity.getDomain() != null) {
      domain = domainEntity.getDomain();
    }
    return domain;
  }

  @NonNull
  public String getDisplayDomain(long domainId) {
    String domain = "";
    DomainEntity domainEntity = this.userDao.getDomainById(domainId);
    if (domainEntity != null && domainEntity.getDisplayDomain() != null) {
      domain = domainEntity.getDisplayDomain();
    }
    return domain;
  }

  @NonNull
  public String getDisplayDomainOfCurrentUser() {
    String displayDomain = "";
    UserWithDomain userWithDomain = this.userDao.getCurrentUserWithDomain();
    if (userWithDomain != null) {
      displayDomain = userWithDomain.getDomain().getDisplayDomain();
    }
    return displayDomain;
  }

  /**
   * False both when the id matches no row and when the flag is off, so the two cases cannot be
   * told apart here.
   */
  public boolean isGoogleSignInEnabled(long domainId) {
    boolean isEnabled = false;
    DomainEntity domainEntity = this.userDao.getDomainById(domainId);
    if (domainEntity != null) {
      isEnabled = domainEntity.isGoogleSignInEnabled();
    }
    return isEnabled;
  }

  public boolean isOrgV2Enabled(long domainId) {
    boolean isEnabled = false;
    DomainEntity domainEntity = this.userDao.getDomainById(domainId);
    if (domainEntity != null) {
      isEnabled = domainEntity.isOrgV2Enabled();
    }
    return isEnabled;
  }

  /**
   * Same empty-string fallback as getDomain, applied to the stored login URL; getOrgV2LogoutUrl
   * mirrors it for the logout URL.
   */
  @NonNull
  public String getOrgV2LoginUrl(long domainId) {
    String orgV2LoginUrl = "";
    DomainEntity domainEntity = this.userDao.getDomainById(domainId);
    if (domainEntity != null && domainEntity.getOrgV2LoginUrl() != null) {
      orgV2LoginUrl = domainEntity.getOrgV2LoginUrl();
    }
    return orgV2LoginUrl;
  }

  @NonNull
  public String getOrgV2LogoutUrl(long domainId) {
    String orgV2LogoutUrl = "";
    DomainEntity domainEntity = this.userDao.getDomainById(domainId);
    if (domainEntity != null && domainEntity.getOrgV2LogoutUrl() != null) {
      orgV2LogoutUrl = domainEntity.getOrgV2LogoutUrl();
    }
    return orgV2LogoutUrl;
  }
}
