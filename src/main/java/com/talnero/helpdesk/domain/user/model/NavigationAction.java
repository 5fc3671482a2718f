/*
 * Wraps one navigation Action so it can travel in a Parcel, where it is written and read back as
 * the constant's name. The nested Action enum also gives each constant a fixed int code, with a
 * static lookup from code back to constant.
 */
package com.talnero.helpdesk.domain.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class NavigationAction implements Parcelable {
  private Action action;

  public NavigationAction(Action action) {
    this.action = action;
  }

  protected NavigationAction(Parcel in) {
    // Reads the name that writeToParcel wrote, so the two must stay in step; the enum's String
    // valueOf throws IllegalArgumentException for a name it does not have.
    action = Action.valueOf(in.readString());
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public boolean equals(Object obj) {
    // Two instances are equal when they wrap the same constant, and a null action equals another
    // null action.
    return obj instanceof NavigationAction && ((NavigationAction) obj).action == action;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(action.name());
  }

  public Action getAction() {
    return action;
  }

  @Override public String toString() {
    return "NavigationAction{" +
        "action=" + action +
        '}';
  }

  public enum Action {
    REPORT_INCIDENT(0), REQUEST_ITEM(1), TODO(2), TICKETS(3), TASKS(4),
    APPROVALS(5), ASSETS(6), CHANGE(7), REQUESTERS(8), SOLUTIONS(9), SETTINGS(10),
    ANNOUNCEMENTS(11), MORE(12), SWITCH_ACCOUNT(13), SHIFTS(14);

    /**
     * Filled once in the static block below, keyed by each constant's boxed int code.
     */
    private static Map map = new HashMap<>();

    static {
      for (Action action : Action.values()) {
        map.put(action.value, action);
      }
    }

    public static Action valueOf(int action) {
      // Looks the code up in the map, so a code with no constant, such as 15, returns null.
      return (Action) map.get(action);
    }

    private int value;

    Action(int value) {
      this.value = value;
    }

    public int getValue() { return value; }
  }

  public static final Creator<NavigationAction> CREATOR = new Creator<NavigationAction>() {
    @Override public NavigationAction createFromParcel(Parcel in) {
      return new NavigationAction(in);
    }

    @Override public NavigationAction[] newArray(int size) {
      return new NavigationAction[size];
    }
  };
}
