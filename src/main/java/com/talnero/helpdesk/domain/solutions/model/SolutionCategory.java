/*
 * Gson-mapped model of one solution category. Gson fills the private fields straight from JSON.
 * Timestamps stay as raw strings and become Date objects only when getCreatedAt or getUpdatedAt is
 * called. The folder list can arrive under either of two JSON keys, or be replaced afterwards with
 * setFolders.
 */
package com.talnero.helpdesk.domain.solutions.model;

import app.remoteconfig.DateParser;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class SolutionCategory {
    private String            createdAt, description, Id, name, updatedAt;
    private boolean           defaultCategory, isDefault;
    private int               position;
    private List<String>      visibleInPortals;
    /**
     * Gson accepts either "folders" or "public_folders" for this list; if both appear, the one
     * read later in the JSON wins.
     */
    @SerializedName(value = "folders", alternate = "public_folders")
    private List<SolutionFolder> folders;


    /**
     * Parses the stored string on every call rather than caching a Date.
     */
    public Date getCreatedAt() {
        return DateParser.parse(createdAt);
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return Id;
    }

    public boolean isDefault() {
        return isDefault;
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

    /**
     * Stores the caller's list itself without copying, so later changes to that list show through
     * getFolders.
     */
    public void setFolders(List<SolutionFolder> folders){
        this.folders = folders;
    }

    public List<SolutionFolder> getFolders() {
        return folders;
    }

    @Override
    public String toString() {
        return "SolutionCategory{" +
                "createdAt='" + createdAt + '\'' +
                ", description='" + description + '\'' +
                ", Id='" + Id + '\'' +
                ", isDefault=" + isDefault +
                ", name='" + name + '\'' +
                ", position=" + position +
                ", updatedAt='" + updatedAt + '\'' +
                ", defaultCategory=" + defaultCategory +
                ", visibleInPortals=" + visibleInPortals +
                ", folders=" + folders +
                '}';
    }
}
