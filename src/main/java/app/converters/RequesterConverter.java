/*
 * Maps a Requester to a UserItem lazily, inside a Single. The details, email and id fill the first
 * three fields, and the fourth is null.
 */
package app.converters;

import io.reactivex.Single;

import app.args.UserItem;
import app.presenter.Converter;

import com.talnero.helpdesk.domain.common.model.Requester;

public class RequesterConverter implements Converter<Requester, UserItem> {
    @Override
    public Single<UserItem> convert(Requester item) {
        return convertAsync(item);
    }

    public Single<UserItem> convertAsync(final Requester item) {
        // The mapping runs only on subscription, and a null requester reaches subscribers as an
        // error.
        return Single.fromCallable(() -> toContactDeferred(item));
    }

    private UserItem toContact(Requester requester) {

        return new UserItem(requester.getDetails(), requester.getEmail(), requester.getId(), null);
    }

    private UserItem toContactDeferred(Requester requester) {
        return toContact(requester);
    }
}
