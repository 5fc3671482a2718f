/*
 * Parcelable value that holds an approval type and the ids of members still to respond, so it can
 * be passed between Android components. writeToParcel writes the type's enum name and then the
 * string list. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.talnero.helpdesk.domain.approval.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.domain.approval.util.ApprovalDomainConstants;

import java.util.List;

/**
 * Used for parceling the information of a stage while requesting approval from the app.
 */
public class RequestApprovalStageInfo implements Parcelable {
  private List<String> membersWhoAreYetToRespondInThisStage;
  private ApprovalDomainConstants.ApprovalType stageApprovalType;

  public RequestApprovalStageInfo(ApprovalDomainConstants.ApprovalType stageApprovalType, List<String> membersWhoAreYetToRespondInThisStage) {
    this.stageApprovalType = stageApprovalType;
    this.membersWhoAreYetToRespondInThisStage = membersWhoAreYetToRespondInThisStage;
  }

  protected RequestApprovalStageInfo(Parcel in) {
    // Reads must follow the write order in writeToParcel; valueOf throws if the name is not an
    // ApprovalType constant.
    stageApprovalType = ApprovalDomainConstants.ApprovalType.valueOf(in.readString());
    // A list written as null comes back as null, so the nullable member list survives the round
    // trip.
    membersWhoAreYetToRespondInThisStage = in.createStringArrayList();
  }

  public static final Creator<RequestApprovalStageInfo> CREATOR = new Creator<RequestApprovalStageInfo>() {
    @Override
    public RequestApprovalStageInfo createFromParcel(Parcel in) {
      return new RequestApprovalStageInfo(in);
    }

    @Override
    public RequestApprovalStageInfo[] newArray(int size) {
      return new RequestApprovalStageInfo[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Precondition: stageApprovalType must be non-null here, since name() is called on it.
    dest.writeString(stageApprovalType.name());
    dest.writeStringList(membersWhoAreYetToRespondInThisStage);
  }

  @Nullable
  public List<String> getMembersWhoAreYetToRespondInThisStage() {
    return membersWhoAreYetToRespondInThisStage;
  }

  @NonNull
  public ApprovalDomainConstants.ApprovalType getStageApprovalType() {
    return stageApprovalType;
  }

  @Override
  public String toString()
  {
    return "RequestApprovalStageInfo{" +
            "stageApprovalType=" + stageApprovalType +
            ", membersWhoAreYetToRespondInThisStage=" + membersWhoAreYetToRespondInThisStage +
            '}';
  }
}
