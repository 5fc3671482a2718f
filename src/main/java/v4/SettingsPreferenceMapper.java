/*
 * Static helpers that turn a stored theme or home-page setting into the label read from the
 * context's string resources.
 */
package v4;

import android.content.Context;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.data.common.model.AppThemeSetting;
import com.talnero.helpdesk.domain.settings.util.SettingsDomainConstants;

import app.template.TemplateRenderer;

/**
 * Labels of the stored settings, the same ones the settings choices show.
 */
public final class SettingsPreferenceMapper {

    private SettingsPreferenceMapper() {
    }

    public static String getThemeName(Context context, AppThemeSetting setting) {
        // LIGHT and DARK have their own labels, and any other value gets the default theme label.
        // A null setting throws NullPointerException, as a Java enum switch does on null.
        switch (setting) {
            case LIGHT:
                return context.getString(R.string.settings_app_settings_theme_light);
            case DARK:
                return context.getString(R.string.theme_dark);
            default:
                return context.getString(R.string.settings_app_settings_theme_default);
        }
    }

    public static String getHomePageName(Context context, SettingsDomainConstants.HomePage page) {
        // Only TICKET gets the tickets label, after it goes through TemplateRenderer.render. Every
        // other page, including null, gets the to-do label.
        if (page == SettingsDomainConstants.HomePage.TICKET) {
            return TemplateRenderer.INSTANCE.render(context.getString(R.string.service_catalog_tickets));
        }
        return context.getString(R.string.settings_app_settings_todo_home_page);
    }
}
