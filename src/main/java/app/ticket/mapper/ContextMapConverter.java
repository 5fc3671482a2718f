/*
 * Produces a Map asynchronously. convert passes its input to TypeCheck.verify and then calls
 * loadAsync, which wraps a MapLoadTask in Single.fromCallable, so no work runs until the Single is
 * subscribed. On subscription the task calls the static loadMap, which goes through the private
 * mapFromRequest to buildMap on the same converter instance.
 */
package app.ticket.mapper;

import android.content.Context;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.google.gson.Gson;

import java.util.Map;

import app.presenter.Converter;
import io.reactivex.Single;
import util.TypeCheck;

public class ContextMapConverter implements Converter {
    private Context context;
    private UserInteractor interactor;
    private Gson gson;

    public abstract static class Request {
    }

    public ContextMapConverter(Context context2, UserInteractor userInteractor, Gson gson2) {
        this.context = context2;
        this.interactor = userInteractor;
        this.gson = gson2;
    }

    /**
     * Public static entry so MapLoadTask, a separate class, can reach the private mapFromRequest
     * path.
     */
    public static Map loadMap(ContextMapConverter contextMapConverter, Request request) {
        return contextMapConverter.mapFromRequest(request);
    }

    private Map mapFromRequest(Request request) {
        return buildMap(request);
    }

    public Single<Map> loadAsync(Request request) {
        return Single.fromCallable(new MapLoadTask(this, request));
    }

    public Map buildMap(Request request) {
        throw null;
    }

    @Override
    public Single convert(Object obj) {
        TypeCheck.verify(obj);
        return loadAsync(null);
    }
}
