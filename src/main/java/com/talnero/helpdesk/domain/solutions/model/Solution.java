/*
 * Models one knowledge-base article as mostly raw strings and ints exposed through getters. A few
 * getters translate what is stored: status and artType codes become enums, and unknown codes fall
 * back to a default. The createdAt and modifiedAt strings are parsed into ZonedDateTime on every
 * call. The constructor sets only id, title, description, descUnHtml and externalUrl, and the
 * class never assigns its other fields itself.
 */
package com.talnero.helpdesk.domain.solutions.model;

import app.remoteconfig.DateParser;

import androidx.annotation.Nullable;

import com.talnero.helpdesk.domain.common.model.AttachmentResponse;
import com.talnero.helpdesk.domain.common.model.CloudFileAttachment;

import java.time.ZonedDateTime;
import java.util.Date;
import java.util.List;

import datetime.DateFormats;
import datetime.DateTimeParser;

public class Solution {

  /**
   * Stored status codes read by getStatus; any other value is treated as published.
   */
  private static final int STATUS_DRAFT = 1;

  private static final int STATUS_PUBLISHED = 2;

  /**
   * Stored artType codes read by getArtType; any other value is treated as permanent.
   */
  private static final int ARC_TYPE_PERMANENT = 1;

  private static final int ARC_TYPE_WORK_AROUND = 2;

  private String id;

  private String title;

  private String description;

  private String descUnHtml;

  private int status;

  private int position;

  private String folderId;

  private String categoryId;

  private String thumbsUp;

  private String thumbsDown;

  private int insertedIntoTickets;

  private String url;

  /**
   * A raw int returned as-is, kept separate from artType, which is mapped to an enum.
   */
  private int articleType;

  private String agentId;

  private String view;

  private String descriptionText;

  private List<String> keywords;

  private String review_date;

  private int artType;

  private String createdAt;

  private String userId;

  private User user;

  private String modifiedAt;

  private String modifiedBy;

  private User lastModifiedUser;

  private String updatedAt;

  private List<AttachmentResponse> attachments;

  /**
   * May be null; getCloudFiles returns it without substituting an empty list.
   */
  @Nullable private List<CloudFileAttachment> cloudFiles;

  private String externalUrl;

  public Solution(
      long id,
      String title,
      String description,
      String descUnHtml,
      String externalUrl
  ) {
    // The numeric id is kept as its decimal text, so 42 becomes "42".
    this.id = Long.toString(id);
    this.title = title;
    this.description = description;
    this.descUnHtml = descUnHtml;
    this.externalUrl = externalUrl;
  }

  public String getAgentId() {
    return agentId;
  }

  /**
   * Maps 1 to PERMANENT and 2 to WORK_AROUND. Any other value, including the default 0 of an
   * object built by the constructor, also yields PERMANENT.
   */
  public ArticleType getArtType() {
    if (artType == ARC_TYPE_PERMANENT) {
      return ArticleType.PERMANENT;
    }
    else if (artType == ARC_TYPE_WORK_AROUND) {
      return ArticleType.WORK_AROUND;
    }
    else {
      return ArticleType.PERMANENT;
    }
  }

  public int getArticleType() {
    return articleType;
  }

  public List<AttachmentResponse> getAttachments() {
    return attachments;
  }

  public String getCategoryId() {
    return categoryId;
  }

  public List<CloudFileAttachment> getCloudFiles() {
    return cloudFiles;
  }

  /**
   * Parses the stored string on each call with the ISO date-time format and returns null when the
   * string is absent.
   */
  @Nullable
  public ZonedDateTime getCreatedAt() {
    if (createdAt != null) {
      return DateTimeParser.parse(createdAt, DateFormats.ISO_DATE_TIME_FORMAT);
    }
    return null;
  }

  public String getDescUnHtml() {
    return descUnHtml;
  }

  public String getDescription() {
    return description;
  }

  public String getDescriptionText() {
    return descriptionText;
  }

  public String getExternalUrl() {
    return externalUrl;
  }

  public String getFolderId() {
    return folderId;
  }

  public String getId() {
    return id;
  }

  public List<String> getKeywords() {
    return keywords;
  }

  public User getLastModifiedUser() {
    return lastModifiedUser;
  }

  /**
   * Same rule as getCreatedAt, applied to modifiedAt.
   */
  @Nullable
  public ZonedDateTime getModifiedAt() {
    if (modifiedAt != null) {
      return DateTimeParser.parse(modifiedAt, DateFormats.ISO_DATE_TIME_FORMAT);
    }
    return null;
  }

  public String getModifiedBy() {
    return modifiedBy;
  }

  public int getPosition() {
    return position;
  }

  public String getReview_date() {
    return review_date;
  }

  /**
   * Maps 1 to DRAFT and 2 to PUBLISHED. Every other code yields PUBLISHED, so an object from the
   * constructor, whose status is 0, reports PUBLISHED.
   */
  public Status getStatus() {
    if (status == STATUS_DRAFT) {
      return Status.DRAFT;
    }
    else if (status == STATUS_PUBLISHED) {
      return Status.PUBLISHED;
    }
    else {
      return Status.PUBLISHED;
    }
  }

  public String getThumbsDown() {
    return thumbsDown;
  }

  public String getThumbsUp() {
    return thumbsUp;
  }

  public String getTitle() {
    return title;
  }

  /**
   * Unlike the ZonedDateTime getters, this returns a java.util.Date from DateParser. What it gives
   * for a missing updatedAt depends on DateParser.
   */
  public Date getUpdatedAt() {
    return DateParser.parse(updatedAt);
  }

  public String getUrl() {
    return url;
  }

  public User getUser() {
    return user;
  }

  public String getUserId() {
    return userId;
  }

  public String getView() {
    return view;
  }

  /**
   * Returns the stored int as-is, not a boolean.
   */
  public int isInsertedIntoTickets() {
    return insertedIntoTickets;
  }

  /**
   * Prints raw fields: status and artType as their int codes rather than enums, and timestamps as
   * stored strings.
   */
  @Override
  public String toString() {
    return "Solution{" +
        "id='" +
        id +
        '\'' +
        ", title='" +
        title +
        '\'' +
        ", description='" +
        description +
        '\'' +
        ", descUnHtml='" +
        descUnHtml +
        '\'' +
        ", status=" +
        status +
        ", position=" +
        position +
        ", folderId='" +
        folderId +
        '\'' +
        ", categoryId='" +
        categoryId +
        '\'' +
        ", thumbsUp='" +
        thumbsUp +
        '\'' +
        ", thumbsDown='" +
        thumbsDown +
        '\'' +
        ", insertedIntoTickets=" +
        insertedIntoTickets +
        ", url='" +
        url +
        '\'' +
        ", articleType=" +
        articleType +
        ", agentId='" +
        agentId +
        '\'' +
        ", view='" +
        view +
        '\'' +
        ", descriptionText='" +
        descriptionText +
        '\'' +
        ", keywords=" +
        keywords +
        ", review_date='" +
        review_date +
        '\'' +
        ", artType=" +
        artType +
        ", createdAt='" +
        createdAt +
        '\'' +
        ", userId='" +
        userId +
        '\'' +
        ", user=" +
        user +
        ", modifiedAt='" +
        modifiedAt +
        '\'' +
        ", modifiedBy='" +
        modifiedBy +
        '\'' +
        ", lastModifiedUser=" +
        lastModifiedUser +
        ", updatedAt='" +
        updatedAt +
        '\'' +
        ", attachments=" +
        attachments +
        ", cloudFiles=" +
        cloudFiles +
        ", externalUrl=" +
        externalUrl +
        '}';
  }

  public enum Status {
    DRAFT, PUBLISHED
  }

  public enum ArticleType {
    PERMANENT, WORK_AROUND
  }
}
