package validation;

import android.util.Patterns;

import com.talnero.helpdesk.R;

import java.util.regex.Pattern;

/**
 * Checks what the sign-in screens take before they call the server. Each check returns -1 when the
 * value is valid, otherwise the id of the message the screen shows.
 */
public class LoginValidator {
    // A host name with at least one dot, or a host with a port (host:port), optionally with a path.
    private static final Pattern DOMAIN = Pattern.compile("^[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z0-9-]+|:\\d+)(:\\d+)?(/\\S*)?$");

    public int validateDomain(CharSequence domain) {
        if (domain == null || domain.toString().trim().isEmpty()) {
            return R.string.login_notification_please_enter_domain_details;
        }
        return DOMAIN.matcher(domain.toString().trim()).matches() ? -1 : R.string.login_domain_invalid;
    }

    public int validateEmail(CharSequence email) {
        if (email == null || email.toString().trim().isEmpty()) {
            return R.string.login_notification_please_enter_login_details;
        }
        return Patterns.EMAIL_ADDRESS.matcher(email.toString().trim()).matches() ? -1 : R.string.form_invalid_email;
    }

    public int validatePassword(CharSequence password) {
        return password == null || password.length() == 0 ? R.string.login_notification_please_enter_login_details : -1;
    }
}
