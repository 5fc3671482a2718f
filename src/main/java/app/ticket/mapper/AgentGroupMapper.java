package app.ticket.mapper;

import talnero.features.supportportal.data.model.ticket.AgentForGroup;

import Dk.w_2;
import account.Option;
import app.presenter.Converter;

public class AgentGroupMapper implements Converter {

    /**
     * The name becomes the option label and the id its string value; for example, id 42 gives
     * "42".
     */
    private static Option toGroupOption(AgentForGroup mappedObj) {
        return new Option(mappedObj.getName(), String.valueOf(mappedObj.getId()));
    }

    public w_2 mapAsync(AgentForGroup mappedObj){
        return w_2.m(() -> toGroupOption(mappedObj));
    }

    @Override
    public w_2 convert(Object o) {
        return mapAsync((AgentForGroup) o);
    }
}
