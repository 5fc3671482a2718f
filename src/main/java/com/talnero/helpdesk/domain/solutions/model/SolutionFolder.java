/*
 * Gson-mapped model of a solution folder, linked to its category by categoryId and holding its
 * articles as Solution objects. Fields are filled from JSON, and the date strings are parsed
 * through DateParser on each getter call. Only the group-id list has a setter.
 */
package com.talnero.helpdesk.domain.solutions.model;

import app.remoteconfig.DateParser;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class SolutionFolder {

    /**
     * createdAt and updatedAt keep the raw JSON text; only the getters turn them into Date.
     */
    private String            categoryId, createdAt, description, id, updatedAt;
    private boolean           defaultFolder;
    private int               visibility, position;
    private List<String> manageByGroupIds;
    private String            name;

    /**
     * Gson reads this list from "articles" or from "published_articles", whichever the payload
     * carries.
     */
    @SerializedName(value = "articles", alternate = "published_articles")
    private List<Solution>    articles;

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

    public boolean isDefaultFolder() {
        return defaultFolder;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public Date getUpdatedAt() {
        return DateParser.parse(updatedAt);
    }

    public int getVisibility() {
        return visibility;
    }

    public List<Solution> getArticles() {
        return articles;
    }

    public List<String> getManageByGroupIds() {
        return manageByGroupIds;
    }

    /**
     * Stores the caller's list itself. It is the only field here that can change after Gson builds
     * the object, and toString leaves it out.
     */
    public void setManageByGroupIds(List<String> manageByGroupIds) {
        this.manageByGroupIds = manageByGroupIds;
    }

    @Override
    public String toString() {
        return "SolutionFolder{" +
                "categoryId='" + categoryId + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", description='" + description + '\'' +
                ", id='" + id + '\'' +
                ", defaultFolder=" + defaultFolder +
                ", name='" + name + '\'' +
                ", position=" + position +
                ", updatedAt='" + updatedAt + '\'' +
                ", visibility=" + visibility +
                ", articles=" + articles +
                '}';
    }
}
