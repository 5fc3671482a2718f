// Stand-in for the helpdesk server: the Dart side of the app's ticket library (PGTicketFlutterAPI),
// in its pigeon codec. It saves the ticket list's filter views in the store's saved views, which
// GET /api/_/ticket_filters lists: a new view (saveAsTicketFilters) and a view's changes
// (saveTicketFilters), for the agent signed in on the device (the account's last session).
package stubserver;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import app.ticket.ErrorType;
import app.ticket.FilterResponse;
import app.ticket.FilterResult;
import app.ticket.SaveTicketFiltersParams;
import app.ticket.TicketError;
import app.ticket.TicketFlutterApi;

final class FlutterTicketRoutes {

    private static final String API = "dev.flutter.pigeon.rensavel.PGTicketFlutterAPI.";

    private FlutterTicketRoutes() {
    }

    static boolean answer(Router.Call call, Store.Account account, String channel) throws IOException {
        boolean saveAs = (API + "saveAsTicketFilters").equals(channel);
        if (!saveAs && !(API + "saveTicketFilters").equals(channel)) {
            return false;
        }
        List<?> args = (List<?>) TicketFlutterApi.Companion.getCodec().decodeMessage(ByteBuffer.wrap(call.requestBytes()));
        SaveTicketFiltersParams params = (SaveTicketFiltersParams) args.get(saveAs ? 0 : 1);
        Store.Session session = call.store().lastSession(account);
        FilterResult result;
        if (session == null || !session.user.agent) {
            result = new FilterResult(null, new TicketError(ErrorType.ACCESS_DENIED, "Sign in as an agent."));
        } else if (saveAs && (params.getName() == null || params.getName().isBlank())) {
            result = new FilterResult(null, new TicketError(ErrorType.APPLICATION, "The view needs a name."));
        } else {
            String id = String.valueOf(args.get(0));
            TicketStore.SavedFilter filter = saveAs ? TicketStore.of(account).addFilter(session.user, params.getName(), conditions(params.getQueryHash()))
                    : TicketStore.of(account).filters.stream()
                    .filter(each -> each.id.equals(id) && each.ownerId == session.user.id).findFirst().orElse(null);
            if (filter == null) {
                result = new FilterResult(null, new TicketError(ErrorType.APPLICATION, "No such view."));
            } else {
                if (params.getName() != null && !params.getName().isBlank()) {
                    filter.name = params.getName();
                }
                filter.conditions = conditions(params.getQueryHash());
                result = new FilterResult(saveAs ? new FilterResponse(filter.id) : null, null);
            }
        }
        FlutterRoutes.reply(call, TicketFlutterApi.Companion.getCodec().encodeMessage(List.of(result)));
        return true;
    }

    /** The query hash's conditions as the filter form sends them: condition, operator and value. */
    private static JsonArray conditions(List<?> queryHash) {
        JsonArray conditions = new JsonArray();
        for (Object each : queryHash == null ? List.of() : queryHash) {
            Map<?, ?> query = (Map<?, ?>) each;
            JsonObject condition = new JsonObject();
            condition.addProperty("condition", (String) query.get("condition"));
            condition.addProperty("operator", (String) query.get("operator"));
            condition.add("value", value(query.get("value")));
            conditions.add(condition);
        }
        return conditions;
    }

    /** A value as text, a list as the texts of its values; a chosen option is its id, else its name. */
    private static JsonElement value(Object value) {
        if (value instanceof List<?> list) {
            JsonArray values = new JsonArray();
            list.forEach(each -> values.add(value(each)));
            return values;
        }
        if (value instanceof Map<?, ?> option) {
            return value(option.get("id") != null ? option.get("id") : option.get("name"));
        }
        return value == null ? JsonNull.INSTANCE : new JsonPrimitive(String.valueOf(value));
    }
}
