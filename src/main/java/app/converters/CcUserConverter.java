/*
 * Maps a CcUser to a UserItem lazily, inside a Single.
 */
package app.converters;

import io.reactivex.Single;

import app.args.UserItem;
import app.presenter.Converter;

import com.talnero.helpdesk.domain.common.model.CcUser;

public class CcUserConverter implements Converter<CcUser, UserItem> {

    @Override
    public Single<UserItem> convert(CcUser item) {
        return convertAsync(item);
    }

    public Single<UserItem> convertAsync(final CcUser item) {
        // fromCallable defers the mapping until subscription and turns any exception, such as the
        // NullPointerException from a null item, into an error signal.
        return Single.fromCallable(() -> toContactDeferred(item));
    }

    private UserItem toContact(CcUser ccUser) {
        String emailAddress = "";

        // A name "N" with an email "E" gives "N<E>". If only one is present, that one is used
        // alone, and if neither is, the label stays empty.
        if (ccUser.getName() != null && ccUser.getEmail() != null) {
            emailAddress = ccUser.getName() + "<" + ccUser.getEmail() + ">";
        } else if (ccUser.getName() != null) {
            emailAddress = ccUser.getName();
        } else if (ccUser.getEmail() != null) {
            emailAddress = ccUser.getEmail();
        }

        return new UserItem(emailAddress, ccUser.getEmail(), ccUser.getEmail(), null);
    }

    private UserItem toContactDeferred(CcUser ccUser) {
        return toContact(ccUser);
    }
}
