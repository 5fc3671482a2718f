/*
 * Builds the profile settings screen model. It takes name, email and avatar from the user
 * interactor's display map, and uses the user's agent flag to decide which options are shown. The
 * home page and theme names come from stored settings through SettingsPreferenceMapper. The work
 * runs inside a Single when it is subscribed.
 */
package app.mapping5;

import io.reactivex.Single;

import android.content.Context;

import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.user.data.model.user.User;

import java.util.Map;

import app.presenter.Converter;
import app.settings.SettingsDetailViewModel;
import v4.SettingsPreferenceMapper;

public class ProfileSettingsMapper implements Converter {
    private Context context;
    private UserInteractor userInteractor;
    private SettingsInteractor settingsInteractor;
    /**
     * Read once in the constructor. The agent flag therefore reflects the user at construction
     * time, while display info is fetched again on every build.
     */
    private User user;

    public ProfileSettingsMapper(Context context, UserInteractor userInteractor, SettingsInteractor settingsInteractor) {
        this.context = context;
        this.userInteractor = userInteractor;
        this.settingsInteractor = settingsInteractor;
        this.user = userInteractor.getUser();
    }

    private SettingsDetailViewModel buildProfile() {
        SettingsDetailViewModel profile = new SettingsDetailViewModel();
        // Keys missing from the map give null values for name, email or avatar.
        Map<String, String> userDetails = userInteractor.getUserDisplayInfo();
        profile.setUsername(userDetails.get("NAME"));
        profile.setUserEmail(userDetails.get("EMAIL"));
        profile.setAvatarUrl(userDetails.get("IMAGE"));

        boolean isAgentUser = user.isAgent();

        profile.setShowServiceRequestOption(userInteractor.hasServiceCatalogFeature());
        profile.setShowTaskOption(isAgentUser);
        profile.setShowTodosOption(isAgentUser);
        profile.setShowCustomizeTicketListOption(isAgentUser);
        profile.setSoundDisplayOption(SettingsDetailViewModel.SoundDisplayOption.COMBINED_OPTION);
        profile.setShowHomePageOption(isAgentUser);
        profile.setHomePageName(SettingsPreferenceMapper.getHomePageName(context, settingsInteractor.getHomePageSetting()));
        profile.setThemeName(SettingsPreferenceMapper.getThemeName(context, settingsInteractor.getAppThemeSetting()));
        profile.setShowSupportOption(isAgentUser);
        return profile;
    }

    public Single toSingle(Void v) {
        return Single.fromCallable(this::buildProfile);
    }

    @Override
    public Single convert(Object input) {
        // Void has no instances, so only null passes this cast; any other input throws
        // ClassCastException.
        return toSingle((Void) input);
    }
}
