/*
 * A mutable display model for one solution in a list: text, status label and colours, article
 * type, URL and two attachment lists. It has no constructor, so each field starts as null, false
 * or 0 and is filled through setters. Getters return the stored values as given, including the
 * same list instances that were passed in.
 */
package app.solutions.viewmodel;

import android.text.SpannableString;

import com.talnero.helpdesk.domain.solutions.model.Solution;

import java.util.List;

public class SolutionItemViewModel {
    private String id;
    private String title;
    private String descriptionHtml;
    /**
     * A SpannableString, so any styling spans the caller set travel with the text.
     */
    private SpannableString userDateInfo;
    /**
     * Stored alongside statusStr and the two colour ints, but none is derived from another. A
     * caller that changes the status must also set the label and colours itself.
     */
    private Solution.Status status;
    /**
     * Both flags default to false until their setters are called.
     */
    private boolean isShowStatus;
    private String statusStr;
    /**
     * Both colour ints stay 0 until set, so an unset colour reads as 0 rather than failing.
     */
    private int statusTextColor;
    private int statusBackground;
    private boolean isShowArticleType;
    private String articleTypeStr;
    private String url;
    /**
     * Raw List types, so element types are not checked here. Getters return whatever lists were
     * set, or null if none were set.
     */
    private List attachments;
    private List cloudAttachments;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserDateInfo(SpannableString userDateInfo) {
        this.userDateInfo = userDateInfo;
    }

    public String getArticleTypeStr() {
        return articleTypeStr;
    }

    public List getAttachments() {
        return attachments;
    }

    public List getCloudAttachments() {
        return cloudAttachments;
    }

    public String getDescriptionHtml() {
        return descriptionHtml;
    }

    public String getId() {
        return id;
    }

    public Solution.Status getStatus() {
        return status;
    }

    public int getStatusBackground() {
        return statusBackground;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public int getStatusTextColor() {
        return statusTextColor;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public SpannableString getUserDateInfo() {
        return userDateInfo;
    }

    public boolean isShowArticleType() {
        return isShowArticleType;
    }

    public boolean isShowStatus() {
        return isShowStatus;
    }

    public void setArticleTypeStr(String articleTypeStr) {
        this.articleTypeStr = articleTypeStr;
    }

    public void setAttachments(List attachments) {
        this.attachments = attachments;
    }

    public void setCloudAttachments(List cloudAttachments) {
        this.cloudAttachments = cloudAttachments;
    }

    public void setDescriptionHtml(String descriptionHtml) {
        this.descriptionHtml = descriptionHtml;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShowArticleType(boolean showArticleType) {
        isShowArticleType = showArticleType;
    }

    /**
     * Prints every field, including the full attachment lists through their own toString.
     */
    @Override
    public String toString() {
        return "SolutionItemViewModel{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", descriptionHtml='" + descriptionHtml + '\'' +
                ", userDateInfo=" + userDateInfo +
                ", status=" + status +
                ", isShowStatus=" + isShowStatus +
                ", statusStr='" + statusStr + '\'' +
                ", statusTextColor=" + statusTextColor +
                ", statusBackground=" + statusBackground +
                ", isShowArticleType=" + isShowArticleType +
                ", articleTypeStr='" + articleTypeStr + '\'' +
                ", url='" + url + '\'' +
                ", attachments=" + attachments +
                ", cloudAttachments=" + cloudAttachments +
                '}';
    }

    public void setShowStatus(boolean showStatus) {
        isShowStatus = showStatus;
    }

    public void setStatus(Solution.Status status) {
        this.status = status;
    }

    public void setStatusBackground(int statusBackground) {
        this.statusBackground = statusBackground;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setStatusTextColor(int statusTextColor) {
        this.statusTextColor = statusTextColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
