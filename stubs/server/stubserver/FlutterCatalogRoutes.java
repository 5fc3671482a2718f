// Stand-in for the helpdesk server, for tests and the start command: the Dart side of the service
// catalog library's channel for an agent's catalog request (createServiceCatalogRequest), in that
// library's codec. The request is placed in the account's catalog, as the catalog's request routes
// place it, and raised as a service-request ticket with its requested items.
package stubserver;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.service.AddServiceItemParam;
import app.service.ChildServiceItemParam;
import app.service.FieldChoice;
import app.service.FormField2;
import app.service.FormFieldValue2;
import app.service.PGServiceCatalogFlutterAPI;
import app.service.PGServiceItemParam;
import app.service.PostServiceItemResult;
import app.service.ServiceCatalogError;
import app.service.ServiceCatalogErrorType;

final class FlutterCatalogRoutes {

    private FlutterCatalogRoutes() {
    }

    static boolean answer(Router.Call call, Store.Account account, String channel) throws IOException {
        if (!"dev.flutter.pigeon.rensavel.PGServiceCatalogFlutterAPI.createServiceCatalogRequest".equals(channel)) {
            return false;
        }
        AddServiceItemParam add = (AddServiceItemParam) ((List<?>) PGServiceCatalogFlutterAPI.Companion.getCodec()
                .decodeMessage(ByteBuffer.wrap(call.requestBytes()))).get(0);
        PostServiceItemResult result;
        synchronized (call.store()) {
            result = request(account, add);
        }
        FlutterRoutes.reply(call, PGServiceCatalogFlutterAPI.Companion.getCodec().encodeMessage(List.of(result)));
        return true;
    }

    /** The item with its additional items as one request, and its service-request ticket for the requester. */
    private static PostServiceItemResult request(Store.Account account, AddServiceItemParam add) {
        CatalogStore catalog = CatalogStore.of(account);
        PGServiceItemParam param = add.getParam();
        CatalogStore.Item item = catalog.item(add.getServiceItemId());
        Store.User requester = account.user(param.getEmail());
        Store.User requestedFor = param.getRequestedFor() == null ? requester : account.user(param.getRequestedFor());
        if (item == null || requester == null || requestedFor == null) {
            return new PostServiceItemResult(null, new ServiceCatalogError(ServiceCatalogErrorType.APPLICATION,
                    item == null ? "The item is not in the catalog" : "The requester is not a user of this account"));
        }
        CatalogStore.Request request = catalog.addRequest(requester.email, requestedFor.email);
        request.lines().add(line(item, param.getQuantity(), param.getCustomFields()));
        for (Object each : param.getChildItems() == null ? List.of() : param.getChildItems()) {
            ChildServiceItemParam child = (ChildServiceItemParam) each;
            CatalogStore.Item additional = catalog.item(child.getServiceItemId());
            if (additional != null) {
                request.lines().add(line(additional, child.getQuantity(), child.getCustomFields()));
            }
        }
        TicketStore tickets = TicketStore.of(account);
        TicketStore.Ticket ticket = tickets.addTicket(requester, "Request for " + requestedFor.name + " : " + item.name(), "");
        ticket.type = "Service Request";
        ticket.requestedItems.addAll(request.lines());
        if (param.getCcEmails() != null) {
            param.getCcEmails().forEach(email -> ticket.ccEmails.add(String.valueOf(email)));
        }
        if (param.getAttachments() != null) {
            param.getAttachments().forEach(id -> ticket.attachmentIds.add(ChangeRoutes.number(String.valueOf(id))));
        }
        return new PostServiceItemResult(true, null);
    }

    private static CatalogStore.Line line(CatalogStore.Item item, Long quantity, List<?> fields) {
        Map<String, String> values = new LinkedHashMap<>();
        for (Object each : fields == null ? List.of() : fields) {
            FormField2 field = (FormField2) each;
            values.put(field.getName(), text(field.getValue()));
        }
        return new CatalogStore.Line(item, (int) Math.max(1, quantity == null ? 1 : quantity), values);
    }

    /** The field's value as the catalog keeps it: its text, number, or its choices' names joined. */
    private static String text(FormFieldValue2 value) {
        if (value.getChoiceList() != null) {
            return String.join(", ", value.getChoiceList().stream().map(FieldChoice::getName).toList());
        }
        for (Object each : new Object[]{value.getStringValue(), value.getBoolValue(), value.getLongValue(), value.getDoubleValue(),
                value.getListString(), value.getListLong()}) {
            if (each != null) {
                return each instanceof List<?> list ? String.join(", ", list.stream().map(String::valueOf).toList()) : String.valueOf(each);
            }
        }
        return "";
    }
}
