/*
 * Mutable holder of values for a settings detail screen: user name, email and avatar URL; display
 * names for sound, home page and theme; flags for which options to show; and a sound display mode.
 * Fields have no initializers, so strings and the enum start as null and flags as false until a
 * setter runs. toString prints all fifteen fields.
 */
package app.settings;

public class SettingsDetailViewModel {

  /**
   * Two modes for the sound option. A null soundDisplayOption means neither was set.
   */
  public enum SoundDisplayOption {
    SEPARATE_INDIVIDUAL_OPTION, COMBINED_OPTION
  }

  private String username;
  private String userEmail;
  private String avatarUrl;
  private boolean isShowServiceRequestOption;
  private boolean isShowChangeOption;
  private boolean isShowTaskOption;
  private boolean isShowTodosOption;
  private boolean isShowCustomizeTicketListOption;
  /**
   * Starts as null and prints as null, without quotes, in toString.
   */
  private SoundDisplayOption soundDisplayOption;
  private String soundName;
  private boolean isVibrationEnabled;
  private boolean isShowHomePageOption;
  private String homePageName;
  private String themeName;
  private boolean isShowSupportOption;

  /**
   * Getters return the stored value as is, with no defaults, so callers get null before the
   * matching setter has run.
   */
  public String getAvatarUrl() {
    return avatarUrl;
  }

  public String getHomePageName() {
    return homePageName;
  }

  public SoundDisplayOption getSoundDisplayOption() {
    return soundDisplayOption;
  }

  public String getSoundName() {
    return soundName;
  }

  public String getThemeName() {
    return themeName;
  }

  public String getUserEmail() {
    return userEmail;
  }

  public String getUsername() {
    return username;
  }

  public boolean isShowHomePageOption() {
    return isShowHomePageOption;
  }

  public boolean isShowSupportOption() {
    return isShowSupportOption;
  }

  public boolean isVibrationEnabled() {
    return isVibrationEnabled;
  }

  public void setAvatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
  }

  public void setHomePageName(String homePageName) {
    this.homePageName = homePageName;
  }

  public void setShowCustomizeTicketListOption(boolean isShowCustomizeTicketListOption) {
    this.isShowCustomizeTicketListOption = isShowCustomizeTicketListOption;
  }

  public void setShowHomePageOption(boolean isShowHomePageOption) {
    this.isShowHomePageOption = isShowHomePageOption;
  }

  public void setShowServiceRequestOption(boolean showServiceRequestOption) {
    isShowServiceRequestOption = showServiceRequestOption;
  }

  public void setShowSupportOption(boolean showSupportOption) {
    isShowSupportOption = showSupportOption;
  }

  public void setShowTodosOption(boolean isTodoFeatureEnabled) {
    this.isShowTodosOption = isTodoFeatureEnabled;
  }

  public void setSoundDisplayOption(SoundDisplayOption soundDisplayOption) {
    this.soundDisplayOption = soundDisplayOption;
  }

  public void setThemeName(String themeName) {
    this.themeName = themeName;
  }

  public void setUserEmail(String userEmail) {
    this.userEmail = userEmail;
  }

  @Override
  public String toString() {
    // Strings are wrapped in single quotes, so a null string field prints as 'null'.
    // soundDisplayOption prints under the label soundAndVibrateDisplayOption as the enum
    // constant's name.
    return "SettingsDetailViewModel{" +
            "username='" + username + '\'' +
            ", userEmail='" + userEmail + '\'' +
            ", avatarUrl='" + avatarUrl + '\'' +
            ", isShowServiceRequestOption=" + isShowServiceRequestOption +
            ", isShowChangeOption=" + isShowChangeOption +
            ", sShowTaskOption=" + isShowTaskOption +
            ", isShowTodosOption=" + isShowTodosOption +
            ", isShowCustomizeTicketListOption=" + isShowCustomizeTicketListOption +
            ", soundAndVibrateDisplayOption=" + soundDisplayOption +
            ", soundName='" + soundName + '\'' +
            ", isVibrationEnabled=" + isVibrationEnabled +
            ", isShowHomePageOption=" + isShowHomePageOption +
            ", homePageName='" + homePageName + '\'' +
            ", themeName='" + themeName + '\'' +
            ", isShowSupportOption=" + isShowSupportOption +
            '}';
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public void setShowTaskOption(boolean taskOption) {
    isShowTaskOption = taskOption;
  }
}
