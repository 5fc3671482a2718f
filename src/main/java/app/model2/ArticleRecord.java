/*
 * Mutable data holder with no constructor logic or validation. Each field has a plain getter and
 * setter that store or return the value unchanged. Dates, status and article type are kept as raw
 * strings, so nothing here parses or checks them. A new record starts with zero, false and null
 * defaults.
 */
package app.model2;

public class ArticleRecord {

    /**
     * A primitive, so it reads 0 until setVersion is called.
     */
    private int version;
    private String title;
    private String body;
    private boolean draft;
    /**
     * Stored as text exactly as given. No date format is enforced.
     */
    private String createdAt;
    private String modifiedAt;
    private boolean agent;
    private String author;
    private String url;
    private String externalUrl;
    /**
     * A free-form string. Any value, including null, is accepted.
     */
    private String status;
    private String category;
    private String tag;
    private String subtitle;
    private String summary;
    private String keyword;
    private String label;
    private String icon;
    private String sourceUrl;
    /**
     * Boxed, so null (never set) is distinct from 0.
     */
    private Integer count;
    /**
     * Kept as a string, not an enum, so any type name is stored as it is.
     */
    private String artType;
    private boolean editable;
    private String note;
    /**
     * Boxed like count. Null means no timestamp was set.
     */
    private Long timestamp;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAgent(boolean agent) {
        this.agent = agent;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Set independently of url. Nothing links the two values.
     */
    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setArtType(String artType) {
        this.artType = artType;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setDraft(boolean draft) {
        this.draft = draft;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getTag() {
        return tag;
    }

    public String getSummary() {
        return summary;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getCategory() {
        return category;
    }

    public String getStatus() {
        return status;
    }

    public String getAuthor() {
        return author;
    }

    public String getLabel() {
        return label;
    }

    public String getBody() {
        return body;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public String getTitle() {
        return title;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public String getArtType() {
        return artType;
    }

    public String getNote() {
        return note;
    }

    /**
     * May return null. Assigning the result to an int unboxes it and throws NullPointerException.
     */
    public Integer getCount() {
        return count;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }

    public String getIcon() {
        return icon;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Can be null. Unboxing it to a long without a check throws NullPointerException.
     */
    public Long getTimestamp() {
        return timestamp;
    }

    public boolean isAgent() {
        return agent;
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * False unless setDraft(true) was called. The status field is separate and is not consulted.
     */
    public boolean isDraft() {
        return draft;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
