/*
 * Models a solution folder and the articles it contains, read through getters. Gson fills the
 * articles list from either the "articles" or the "published_articles" JSON key. The two
 * timestamps are read differently: createdAt becomes a Date through DateParser, while updatedAt
 * becomes a ZonedDateTime, or null when missing. Only manageByGroupIds has a setter.
 */
package com.talnero.helpdesk.domain.solutions.model;

import com.google.gson.annotations.SerializedName;

import app.remoteconfig.DateParser;

import java.time.ZonedDateTime;
import java.util.Date;
import java.util.List;

import datetime.DateFormats;
import datetime.DateTimeParser;

public class SolutionArticlesFolder {

  private String categoryId;

  private String createdAt;

  private String description;

  private String id;

  private boolean defaultFolder;

  private String name;

  private int position;

  private String updatedAt;

  private int visibility;

  private List<String> manageByGroupIds;

  /**
   * A payload that carries either key fills this same list, so callers need not know which key was
   * used.
   */
  @SerializedName(value = "articles", alternate = "published_articles")
  private List<Solution> articles;

  public List<Solution> getArticles() {
    return articles;
  }

  public String getCategoryId() {
    return categoryId;
  }

  public Date getCreatedAt() {
    return DateParser.parse(createdAt);
  }

  public String getDescription() {
    return description;
  }

  public String getId() {
    return id;
  }

  public List<String> getManageByGroupIds() {
    return manageByGroupIds;
  }

  public String getName() {
    return name;
  }

  public int getPosition() {
    return position;
  }

  /**
   * Parsed on each call with the ISO date-time format; null when the field is absent.
   */
  public ZonedDateTime getUpdatedAt() {
    if (updatedAt != null) {
      return DateTimeParser.parse(updatedAt, DateFormats.ISO_DATE_TIME_FORMAT);
    }
    return null;
  }

  public int getVisibility() {
    return visibility;
  }

  /**
   * The only mutator; it replaces the list reference rather than copying elements.
   */
  public void setManageByGroupIds(List<String> manageByGroupIds) {
    this.manageByGroupIds = manageByGroupIds;
  }

  /**
   * Leaves out manageByGroupIds and prints timestamps as raw strings.
   */
  @Override
  public String toString() {
    return "SolutionFolder{" +
        "categoryId='" +
        categoryId +
        '\'' +
        ", createdAt='" +
        createdAt +
        '\'' +
        ", description='" +
        description +
        '\'' +
        ", id='" +
        id +
        '\'' +
        ", defaultFolder=" +
        defaultFolder +
        ", name='" +
        name +
        '\'' +
        ", position=" +
        position +
        ", updatedAt='" +
        updatedAt +
        '\'' +
        ", visibility=" +
        visibility +
        ", articles=" +
        articles +
        '}';
  }

  public boolean isDefaultFolder() {
    return defaultFolder;
  }
}
