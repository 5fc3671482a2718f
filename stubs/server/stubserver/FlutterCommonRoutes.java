// Stand-in for the helpdesk server, for tests and the start command: the Dart side of Flutter's common
// library (PGCommonFlutterAPI) for Freddy's language detection and translation, in its pigeon codec,
// with a plain stand-in for the Freddy AI service behind it, which can't be had here. A detection or
// translation request is accepted, and its result is published on the request's RTS channel, as
// Freddy sends it: detection reports the language that TicketStore keeps on the ticket (for the
// ticket, its summary and its conversations); translation translates nothing real, it marks each part
// with the target language ("[en] " before the text). The result call joins each text's translated
// parts in part order, as the library does.
package stubserver;

import static stubserver.Router.obj;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.pigeon.CommonFlutterApi;
import app.pigeon.ContentKind;
import app.pigeon.DetectLanguageParams;
import app.pigeon.ErrorMessage;
import app.pigeon.FreddyDetectEntity;
import app.pigeon.FreddyDetectLanguageResult;
import app.pigeon.FreddyTranslateMessage;
import app.pigeon.GetFreddyTranslateResult;
import app.pigeon.GetFreddyTranslateResultErrorMessage;
import app.pigeon.GetFreddyTranslateResultParam;
import app.pigeon.GetFreddyTranslateResultSuccessMessage;
import app.pigeon.SplitTranslateMessage;
import app.pigeon.TranslateParams;
import app.pigeon.TranslateResponse;
import app.pigeon.TranslateResult;

final class FlutterCommonRoutes {

    private static final String API = "dev.flutter.pigeon.rensavel.PGCommonFlutterAPI.";

    private FlutterCommonRoutes() {
    }

    static boolean answer(Router.Call call, Store.Account account, String channel) throws IOException {
        if (channel == null || !channel.startsWith(API)) {
            return false;
        }
        String method = channel.substring(API.length());
        if (!List.of("detectLanguageForGivenEntities", "splitFreddyTranslateMessage", "postFreddyTranslate",
                "getFreddyTranslateResult").contains(method)) {
            return false;
        }
        List<?> args = (List<?>) CommonFlutterApi.Companion.getCodec().decodeMessage(ByteBuffer.wrap(call.requestBytes()));
        Store.Session session;
        synchronized (call.store()) {
            session = call.store().lastSession(account);
        }
        Object result;
        String published = null;
        String publishedOn = null;
        switch (method) {
            case "detectLanguageForGivenEntities" -> {
                DetectLanguageParams params = (DetectLanguageParams) args.get(0);
                List<Object> messages = new ArrayList<>();
                for (FreddyDetectEntity entity : params.getEntities()) {
                    messages.add(obj("detectedLanguage", language(account, entity), "isReliable", true,
                            "ref", obj("entity", entity.getEntityType().name().toLowerCase(), "entityId", entity.getRequestId(),
                                    "id", entity.getRequestUUID())));
                }
                published = Router.GSON.toJson(obj("messages", messages, "context", context(account, session, params.getChannelName(),
                        params.getBatchId())));
                publishedOn = params.getChannelName();
                result = new FreddyDetectLanguageResult(true, null);
            }
            case "splitFreddyTranslateMessage" -> {
                FreddyTranslateMessage message = (FreddyTranslateMessage) args.get(0);
                result = List.of(new SplitTranslateMessage(message.getRefId(), List.of(message.getMessage()), 1L));
            }
            case "postFreddyTranslate" -> {
                TranslateParams params = (TranslateParams) args.get(0);
                List<Object> messages = new ArrayList<>();
                for (Object part : params.getSplitFreddyTranslateMessages()) {
                    SplitTranslateMessage split = (SplitTranslateMessage) part;
                    List<String> translated = new ArrayList<>();
                    split.getSplitTexts().forEach(text -> translated.add("[" + params.getToLang() + "] " + text));
                    messages.add(obj("translatedText", translated, "ref", obj("id", split.getRefId(), "part", split.getPart())));
                }
                published = Router.GSON.toJson(obj("messages", messages, "errorMessages", List.of(),
                        "context", context(account, session, params.getChannelName(), params.getTi()),
                        "messageId", UUID.randomUUID().toString()));
                publishedOn = params.getChannelName();
                result = new TranslateResponse(true, null);
            }
            default -> result = new GetFreddyTranslateResult(joined((GetFreddyTranslateResultParam) args.get(0)), null);
        }
        FlutterRoutes.reply(call, CommonFlutterApi.Companion.getCodec().encodeMessage(List.of(result)));
        if (published != null) {
            RtsSocket.publish(publishedOn, published);
        }
        return true;
    }

    /** The language kept on the entity's ticket: a conversation's ticket, or the ticket (or summary) itself. */
    private static String language(Store.Account account, FreddyDetectEntity entity) {
        TicketStore store = TicketStore.of(account);
        synchronized (store) {
            long id = Long.parseLong(entity.getRequestId());
            if (entity.getEntityType() == ContentKind.CONVERSATION) {
                for (TicketStore.Conversation conversation : store.conversations) {
                    if (conversation.id == id) {
                        id = conversation.ticketId;
                    }
                }
            }
            TicketStore.Ticket ticket = store.ticket(id);
            return ticket == null ? null : ticket.language;
        }
    }

    private static Map<String, Object> context(Store.Account account, Store.Session session, String channel, String ti) {
        return obj("channelName", channel, "contextType", "freddy", "ti", ti, "userId", session == null ? null : session.user.id,
                "accountDomain", account.domain);
    }

    /** Each text's translated parts, joined in part order, and the errors of its parts. */
    private static TranslateResult joined(GetFreddyTranslateResultParam param) {
        List<Object> successes = new ArrayList<>();
        List<Object> errors = new ArrayList<>();
        for (FreddyTranslateMessage text : param.getExtras()) {
            StringBuilder translated = new StringBuilder();
            param.getSuccessMessages().stream()
                    .filter(message -> message.getRef() != null && message.getRef().getId().equals(text.getRefId()))
                    .sorted(Comparator.comparingLong(message -> message.getRef().getPart()))
                    .forEach(message -> message.getTranslatedText().forEach(translated::append));
            ErrorMessage error = param.getErrorMessages().stream()
                    .filter(message -> message.getRef() != null && message.getRef().getId().equals(text.getRefId()))
                    .findFirst().orElse(null);
            if (error != null) {
                errors.add(new GetFreddyTranslateResultErrorMessage(text.getRefId(), String.valueOf(error.getCode()), error.getMessage()));
            } else {
                successes.add(new GetFreddyTranslateResultSuccessMessage(text.getRefId(), translated.toString()));
            }
        }
        return new TranslateResult(successes, errors);
    }
}
