// Stand-in for the helpdesk server, for tests and the start command: the on-call routes of the
// app's ktor client (shift events in a period and now, shift detail, override a shift). Shift
// events are worked out from the shifts' rosters and overrides. Keys are camelCase (kotlinx).
package stubserver;

import static stubserver.Router.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class OnCallRoutes {

    private OnCallRoutes() {
    }

    static void register(Router router) {
        // View my on-call shifts
        router.get("/api/_/oncall/shift-events", OnCallRoutes::events);
        // Shift detail: who is on call now, and the shift's rosters
        router.get("/api/_/oncall/shift-events/current", OnCallRoutes::current);
        router.get("/api/_/oncall/schedules/{schedule}/shifts/{shift}", call -> withShift(call, shift -> call.reply(200, detail(shift))));
        router.get("/api/_/oncall/ws/{ws}/schedules/{schedule}/shifts/{shift}", call -> withShift(call, shift -> call.reply(200, detail(shift))));
        // Override or delegate a shift
        router.put("/api/_/oncall/schedules/{schedule}/shifts/{shift}/rosters/override", call -> withShift(call, shift -> override(call, shift)));
        router.put("/api/_/oncall/ws/{ws}/schedules/{schedule}/shifts/{shift}/rosters/override", call -> withShift(call, shift -> override(call, shift)));
    }

    private interface ShiftHandler {
        void handle(OnCallStore.Shift shift) throws IOException;
    }

    private static void withShift(Router.Call call, ShiftHandler handler) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        for (OnCallStore.Schedule schedule : OnCallStore.of(session.account).schedules) {
            for (OnCallStore.Shift shift : schedule.shifts()) {
                if (String.valueOf(schedule.id()).equals(call.param("schedule")) && String.valueOf(shift.id()).equals(call.param("shift"))) {
                    handler.handle(shift);
                    return;
                }
            }
        }
        ChangeRoutes.notFound(call, "shift");
    }

    private static void events(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        Instant from = instant(call.query("start_time"));
        Instant to = instant(call.query("end_time"));
        if (from == null || to == null) {
            call.reply(400, obj("code", "invalid_value", "message", "start_time and end_time are needed"));
            return;
        }
        List<Object> events = new ArrayList<>();
        for (OnCallStore.Schedule schedule : OnCallStore.of(session.account).schedules) {
            for (OnCallStore.Shift shift : schedule.shifts()) {
                for (Map<String, Object> event : events(shift, from, to)) {
                    Map<?, ?> user = (Map<?, ?>) event.get("user");
                    if (call.query("user_id") == null || String.valueOf(user.get("id")).equals(call.query("user_id"))) {
                        events.add(event);
                    }
                }
            }
        }
        call.reply(200, obj("ralmeFen", events));
    }

    private static void current(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        Instant now = Instant.now();
        List<Object> events = new ArrayList<>();
        for (OnCallStore.Schedule schedule : OnCallStore.of(session.account).schedules) {
            if (String.valueOf(schedule.id()).equals(call.query("schedule_id"))) {
                for (OnCallStore.Shift shift : schedule.shifts()) {
                    events.addAll(events(shift, now, now.plusMillis(1)));
                }
            }
        }
        call.reply(200, obj("ralmeFen", events));
    }

    private static List<Map<String, Object>> events(OnCallStore.Shift shift, Instant from, Instant to) {
        List<Map<String, Object>> events = new ArrayList<>();
        LocalDate first = LocalDate.ofInstant(from, ZoneOffset.UTC).minusDays(1);
        for (LocalDate day = first.isBefore(shift.startDate()) ? shift.startDate() : first; !day.atStartOfDay().toInstant(ZoneOffset.UTC).isAfter(to); day = day.plusDays(1)) {
            Instant start = day.atTime(shift.start()).toInstant(ZoneOffset.UTC);
            Instant end = day.plusDays(shift.end().isAfter(shift.start()) ? 0 : 1).atTime(shift.end()).toInstant(ZoneOffset.UTC);
            if (!end.isAfter(from) || !start.isBefore(to)) {
                continue;
            }
            int index = (int) ChronoUnit.DAYS.between(shift.startDate(), day);
            for (OnCallStore.Roster roster : shift.rosters().values()) {
                if (roster.members().isEmpty()) {
                    continue;
                }
                Store.User user = roster.members().get(index % roster.members().size());
                boolean overridden = false;
                for (OnCallStore.Override override : roster.overrides()) {
                    if (!start.isBefore(instant(override.from())) && start.isBefore(instant(override.to()))) {
                        user = override.user();
                        overridden = true;
                    }
                }
                events.add(obj("id", roster.id() * 100000 + index, "eventStartDateTime", start.toString(), "eventEndDateTime", end.toString(),
                        "overridden", overridden, "rosterType", roster.type(),
                        "schedule", obj("id", shift.schedule().id(), "name", shift.schedule().name(), "workspaceId", 1,
                                "agentGroupId", shift.schedule().group() == null ? null : shift.schedule().group().id),
                        "shift", obj("id", shift.id(), "name", shift.name(), "shiftTimezone", "UTC", "timezoneOffset", 0),
                        "user", user(user)));
            }
        }
        return events;
    }

    private static Map<String, Object> user(Store.User user) {
        return obj("id", user.id, "agent", user.agent, "email", user.email, "name", user.name, "productUserId", String.valueOf(user.id));
    }

    private static Map<String, Object> detail(OnCallStore.Shift shift) {
        Instant now = Instant.now();
        List<Object> rosters = new ArrayList<>();
        for (OnCallStore.Roster roster : shift.rosters().values()) {
            List<Object> members = new ArrayList<>();
            for (Store.User member : roster.members()) {
                members.add(obj("id", roster.id() * 1000 + members.size(), "user", user(member), "rosterType", roster.type(), "sequenceOrder", members.size() + 1));
            }
            List<Object> overrides = new ArrayList<>();
            for (OnCallStore.Override override : roster.overrides()) {
                overrides.add(obj("id", override.id(), "action", override.action(), "overrideFrom", override.from(), "overrideTo", override.to(),
                        "user", obj("name", override.user().name, "productUserId", String.valueOf(override.user().id))));
            }
            List<Object> events = new ArrayList<>(events(shift, now, now.plus(7, ChronoUnit.DAYS)).stream().filter(event -> roster.type().equals(event.get("rosterType"))).toList());
            rosters.add(obj("id", roster.id(), "rosterType", roster.type(), "rotationType", "DAILY", "handOffDay", null, "handOffDate", null,
                    "shiftRestrictionType", "DAILY", "members", members,
                    "shiftTimes", List.of(obj("id", shift.id(), "startDay", "MONDAY", "endDay", "SUNDAY", "startTime", String.format("%tT", shift.start()),
                            "endTime", String.format("%tT", shift.end()), "shiftRestrictionType", "DAILY")),
                    "ralmeFen", events, "shiftEventOverrides", overrides));
        }
        return obj("shift", obj("id", shift.id(), "name", shift.name(), "description", "", "timezone", "UTC", "status", "ACTIVE",
                "startDate", shift.startDate().atStartOfDay().toInstant(ZoneOffset.UTC).toString(), "endDate", null, "rosters", rosters));
    }

    private static void override(Router.Call call, OnCallStore.Shift shift) throws IOException {
        Store.Account account = call.account();
        JsonObject body = call.json();
        List<OnCallStore.Roster> changed = new ArrayList<>();
        List<List<OnCallStore.Override>> lists = new ArrayList<>();
        for (JsonElement element : body.has("rosters") ? body.getAsJsonArray("rosters") : new com.google.gson.JsonArray()) {
            JsonObject given = element.getAsJsonObject();
            OnCallStore.Roster roster = shift.rosters().values().stream().filter(each -> String.valueOf(each.id()).equals(given.get("id").getAsString())).findFirst().orElse(null);
            List<OnCallStore.Override> overrides = new ArrayList<>();
            for (JsonElement each : given.has("shiftEventOverrides") ? given.getAsJsonArray("shiftEventOverrides") : new com.google.gson.JsonArray()) {
                JsonObject override = each.getAsJsonObject();
                Store.User user = account.user(ChangeRoutes.number(override.getAsJsonObject("user").get("productUserId").getAsString()));
                Instant from = instant(override.get("overrideFrom").getAsString());
                Instant to = instant(override.get("overrideTo").getAsString());
                if (roster == null || user == null || from == null || to == null || !from.isBefore(to)) {
                    call.reply(400, obj("code", "invalid_value", "message", "Invalid override"));
                    return;
                }
                long id = override.has("id") && override.get("id").getAsLong() > 0 ? override.get("id").getAsLong() : OnCallStore.of(account).nextId();
                overrides.add(new OnCallStore.Override(id, override.get("action").getAsString(), from.toString(), to.toString(), user));
            }
            changed.add(roster);
            lists.add(overrides);
        }
        for (int i = 0; i < changed.size(); i++) {
            changed.get(i).overrides().clear();
            changed.get(i).overrides().addAll(lists.get(i));
        }
        call.reply(200, detail(shift));
    }

    private static Instant instant(String text) {
        if (text == null) {
            return null;
        }
        try {
            return OffsetDateTime.parse(text.trim().replace(' ', '+')).toInstant();
        } catch (RuntimeException e) {
            try {
                return LocalDate.parse(text.trim().substring(0, Math.min(10, text.trim().length()))).atStartOfDay().toInstant(ZoneOffset.UTC);
            } catch (RuntimeException again) {
                return null;
            }
        }
    }
}
