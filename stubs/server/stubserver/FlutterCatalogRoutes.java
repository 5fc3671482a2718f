// Stand-in for the helpdesk server, for tests and the start command: the Dart side of the service
// catalog library's channels for an agent's catalog, in that library's codec: its categories, the
// items of a category or a search, and a request (createServiceCatalogRequest), which is placed in
// the account's catalog, as the catalog's request routes place it, and raised as a service-request
// ticket with its requested items.
package stubserver;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.service.AddServiceItemParam;
import app.service.CatalogItemRecord;
import app.service.ChildServiceItemParam;
import app.service.FieldChoice;
import app.service.FormField2;
import app.service.FormFieldValue2;
import app.service.ItemList;
import app.service.PGServiceCatalogItemListResult;
import app.service.PGServiceCatalogItemMeta;
import app.service.PGServiceCatalogFlutterAPI;
import app.service.PGServiceCategory;
import app.service.PGServiceItemParam;
import app.service.PostServiceItemResult;
import app.service.ServiceCatalogError;
import app.service.ServiceCatalogErrorType;
import app.service.ServiceCategoryListResult;

final class FlutterCatalogRoutes {

    private FlutterCatalogRoutes() {
    }

    static boolean answer(Router.Call call, Store.Account account, String channel) throws IOException {
        String prefix = "dev.flutter.pigeon.rensavel.PGServiceCatalogFlutterAPI.";
        if (channel == null || !channel.startsWith(prefix)) {
            return false;
        }
        Object result;
        synchronized (call.store()) {
            switch (channel.substring(prefix.length())) {
                case "getServiceCatalogCategoryList" -> result = categories(CatalogStore.of(account));
                case "getServiceCatalogItemList" -> result = items(CatalogStore.of(account), arguments(call));
                case "createServiceCatalogRequest" -> result = request(account, (AddServiceItemParam) arguments(call).get(0));
                default -> {
                    return false;
                }
            }
        }
        FlutterRoutes.reply(call, PGServiceCatalogFlutterAPI.Companion.getCodec().encodeMessage(List.of(result)));
        return true;
    }

    private static List<?> arguments(Router.Call call) throws IOException {
        return (List<?>) PGServiceCatalogFlutterAPI.Companion.getCodec().decodeMessage(ByteBuffer.wrap(call.requestBytes()));
    }

    /** The catalog's categories, in the order they were added (the store keeps no dates or descriptions). */
    private static ServiceCategoryListResult categories(CatalogStore catalog) {
        List<PGServiceCategory> categories = new ArrayList<>();
        for (CatalogStore.Category category : catalog.categories) {
            categories.add(new PGServiceCategory("", category.id(), "", null, category.name(), 1L, categories.size() + 1L));
        }
        return new ServiceCategoryListResult(new ArrayList<>(categories), null);
    }

    /** The items of the category (all for none) whose name holds the search term, as one page. */
    private static PGServiceCatalogItemListResult items(CatalogStore catalog, List<?> arguments) {
        Long categoryId = (Long) arguments.get(0);
        String term = String.valueOf(arguments.get(2)).toLowerCase();
        List<CatalogItemRecord> items = new ArrayList<>();
        for (CatalogStore.Item item : catalog.items) {
            if ((categoryId == null || item.category().id() == categoryId) && item.name().toLowerCase().contains(term)) {
                items.add(new CatalogItemRecord(item.id(), item.name(), null, item.id(), item.category().id(), null, null, false, null, null,
                        null, null, 0L, null, null, null, 1L, true, false, false, false, true, false, item.shortDescription(), item.cost(),
                        null, null, false));
            }
        }
        return new PGServiceCatalogItemListResult(new ItemList(items, new PGServiceCatalogItemMeta(items.size(), 1L, 1L)), null);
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
        CatalogStore.Request request;
        synchronized (catalog) {
            request = catalog.addRequest(requester.email, requestedFor.email);
            request.lines().add(line(item, param.getQuantity(), param.getCustomFields()));
            for (Object each : param.getChildItems() == null ? List.of() : param.getChildItems()) {
                ChildServiceItemParam child = (ChildServiceItemParam) each;
                CatalogStore.Item additional = catalog.item(child.getServiceItemId());
                if (additional != null) {
                    request.lines().add(line(additional, child.getQuantity(), child.getCustomFields()));
                }
            }
        }
        TicketStore tickets = TicketStore.of(account);
        synchronized (tickets) {
            TicketStore.Ticket ticket = tickets.addTicket(requester, "Request for " + requestedFor.name + " : " + item.name(), "");
            ticket.type = "Service Request";
            ticket.requestedItems.addAll(request.lines());
            if (param.getCcEmails() != null) {
                param.getCcEmails().forEach(email -> ticket.ccEmails.add(String.valueOf(email)));
            }
            if (param.getAttachments() != null) {
                param.getAttachments().forEach(id -> ticket.attachmentIds.add(ChangeRoutes.number(String.valueOf(id))));
            }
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
