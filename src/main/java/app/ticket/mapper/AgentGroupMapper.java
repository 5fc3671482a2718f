/*
 * Turns one AgentForGroup into an Option that pairs the group's name with its id as text, inside a
 * deferred Single. convert is the untyped entry point and casts its argument to AgentForGroup
 * before mapping.
 */
package app.ticket.mapper;

import talnero.features.supportportal.data.model.ticket.AgentForGroup;

import io.reactivex.Single;
import account.Option;
import app.presenter.Converter;

public class AgentGroupMapper implements Converter {

    private static Option toGroupOption(AgentForGroup mappedObj) {
        return new Option(mappedObj.getName(), String.valueOf(mappedObj.getId()));
    }

    public Single mapAsync(AgentForGroup mappedObj){
        return Single.fromCallable(() -> toGroupOption(mappedObj));
    }

    @Override
    public Single convert(Object o) {
        return mapAsync((AgentForGroup) o);
    }
}
