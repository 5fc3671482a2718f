/*
 * Parcelable model of one change plan entry: a plan type id and its display texts, a title, a
 * description, a type id, typed attachments and four UI flags. Both public constructors start
 * every item visible, optional and editable, and setters adjust it afterwards;
 * isRequiredAndEditable combines three of the flags. The Parcel constructor reads twelve values in
 * exactly the order writeToParcel writes them. A field added to one must be added at the same
 * position in the other.
 */
package change;

import android.os.Parcel;
import android.os.Parcelable;

import ticket.attachment.Attachment2;

import java.util.List;

public class ChangePlanItemViewModel implements Parcelable {

  /**
   * Leaves all text fields and attachments null, and isDefault and isEditPlan false, since only
   * three flags get explicit values.
   */
  public ChangePlanItemViewModel () {
    this.isHidden = false;
    this.isRequired = false;
    this.isEditable = true;
  }

  /**
   * Sets six of the seven text and list fields. planTypeStrBR stays null and isDefault stays false
   * until their setters run.
   */
  public ChangePlanItemViewModel(String planType, String planTypeStr, String title, String description,
          String planTypeId, List attachments) {
    this.isHidden = false;
    this.isRequired = false;
    this.isEditable = true;
    this.planType = planType;
    this.planTypeStr = planTypeStr;
    this.title = title;
    this.description = description;
    this.planTypeId = planTypeId;
    this.attachments = attachments;
  }

  // plan type (id)
  private String planType;

  // plan type (display)
  private String planTypeStr;

  // plan type (display)
  private String planTypeStrBR;

  // plan type is default?
  private boolean isDefault;

  // Title
  private String title;

  // Description
  private String description;

  // Type
  private String planTypeId;

  // attachments
  private List<Attachment2> attachments;

  /**
   * Starts false in both public constructors; when true, isRequiredAndEditable returns false.
   */
  private boolean isHidden;

  private boolean isRequired;

  private boolean isEditable;

  private boolean isEditPlan;

  protected ChangePlanItemViewModel(Parcel in) {
    planType = in.readString();
    planTypeStr = in.readString();
    planTypeStrBR = in.readString();
    // Any nonzero byte reads as true, and writeToParcel only writes 1 or 0.
    isDefault = in.readByte() != 0;
    title = in.readString();
    description = in.readString();
    planTypeId = in.readString();
    // Rebuilds the attachments with Attachment2's CREATOR, the counterpart of writeTypedList in
    // writeToParcel.
    attachments = in.createTypedArrayList(Attachment2.CREATOR);
    isHidden = in.readByte() != 0;
    isRequired = in.readByte() != 0;
    isEditable = in.readByte() != 0;
    isEditPlan = in.readByte() != 0;
  }

  public static final Creator<ChangePlanItemViewModel> CREATOR = new Creator<ChangePlanItemViewModel>() {
    @Override
    public ChangePlanItemViewModel createFromParcel(Parcel in) {
      return new ChangePlanItemViewModel(in);
    }

    @Override
    public ChangePlanItemViewModel[] newArray(int size) {
      return new ChangePlanItemViewModel[size];
    }
  };

  public void setHidden(boolean hidden) {
    this.isHidden = hidden;
  }

  public String getPlanTypeStr() {
    return planTypeStr;
  }

  public void setPlanTypeStr(String value) {
    this.planTypeStr = value;
  }

  public String getPlanTypeStrBR() {
    return planTypeStrBR;
  }

  public void setPlanTypeStrBR(String value) {
    this.planTypeStrBR = value;
  }

  public void setRequired(boolean required) {
    this.isRequired = required;
  }

  public String getDescription() {
    return description;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String value) {
    this.title = value;
  }

  public List getAttachments() {
    return attachments;
  }

  public String getPlanTypeId() {
    return planTypeId;
  }

  public String getPlanType() {
    return planType;
  }

  public boolean isDefault() {
    return isDefault;
  }

  public boolean isHidden() {
    return isHidden;
  }

  public boolean isEditable() {
    return isEditable;
  }

  /**
   * True only when all three hold: required, editable and not hidden. Example: a required,
   * editable item that has been hidden gives false, so a hidden item never counts as required
   * here.
   */
  public boolean isRequiredAndEditable() {
    return isRequired && isEditable && !isHidden;
  }

  public boolean isEditPlan() {
    return isEditPlan;
  }

  /**
   * Elements must be Attachment2 objects, because writeToParcel writes them with writeTypedList.
   */
  public void setAttachments(List attachments) {
    this.attachments = attachments;
  }

  public void setDefault(boolean aDefault) {
    isDefault = aDefault;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setPlanTypeId(String planTypeId) {
    this.planTypeId = planTypeId;
  }

  public void setEditPlan(boolean editPlan) {
    isEditPlan = editPlan;
  }

  @Override
  public String toString() {
    return "ChangePlanItemViewModel{" +
            ", planTypeStr='" + planTypeStr +
            ", planTypeStrBR='" + planTypeStrBR + '\'' +
            ", title='" + title + '\'' +
            ", description='" + description + '\'' +
            ", attachments=" + attachments +
            ", isHidden=" + isHidden +
            ", isRequired=" + isRequired +
            ", isEditable=" + isEditable +
            ", isEditPlan=" + isEditPlan +
            '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public void setEditable(boolean b) {
    isEditable = b;
  }

  public void setPlanType(String planType) {
    this.planType = planType;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(planType);
    dest.writeString(planTypeStr);
    dest.writeString(planTypeStrBR);
    dest.writeByte((byte) (isDefault ? 1 : 0));
    dest.writeString(title);
    dest.writeString(description);
    dest.writeString(planTypeId);
    // Writes each element with its own writeToParcel, which createTypedArrayList reverses on read.
    dest.writeTypedList(attachments);
    dest.writeByte((byte) (isHidden ? 1 : 0));
    dest.writeByte((byte) (isRequired ? 1 : 0));
    dest.writeByte((byte) (isEditable ? 1 : 0));
    dest.writeByte((byte) (isEditPlan ? 1 : 0));
  }
}
