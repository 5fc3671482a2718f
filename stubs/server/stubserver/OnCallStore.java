// Stand-in for the helpdesk server, for tests and the start command: the on-call schedules of an
// account. A shift is on call every day between two times; each roster hands off to its next
// member every day from the shift's start, and overrides put another user on call for a while.
package stubserver;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class OnCallStore {

    private static final Map<Store.Account, OnCallStore> ALL = new WeakHashMap<>();

    final List<Schedule> schedules = new ArrayList<>();
    private long nextId = 1;

    public static synchronized OnCallStore of(Store.Account account) {
        return ALL.computeIfAbsent(account, key -> new OnCallStore());
    }

    public synchronized Schedule addSchedule(String name, Store.Group group) {
        Schedule schedule = new Schedule(nextId++, name, group, new ArrayList<>());
        schedules.add(schedule);
        return schedule;
    }

    public synchronized Shift addShift(Schedule schedule, String name, LocalDate startDate, LocalTime start, LocalTime end) {
        Shift shift = new Shift(nextId++, schedule, name, startDate, start, end, new LinkedHashMap<>());
        schedule.shifts().add(shift);
        return shift;
    }

    public synchronized Roster roster(Shift shift, String type, Store.User... members) {
        Roster roster = new Roster(nextId++, type, List.of(members), new ArrayList<>());
        shift.rosters().put(type, roster);
        return roster;
    }

    /** The id of the group's on-call schedule, or null when it has none. */
    synchronized Long scheduleIdOf(Store.Group group) {
        return schedules.stream().filter(schedule -> schedule.group() == group).map(Schedule::id).findFirst().orElse(null);
    }

    synchronized long nextId() {
        return nextId++;
    }

    public record Schedule(long id, String name, Store.Group group, List<Shift> shifts) {
    }

    public record Shift(long id, Schedule schedule, String name, LocalDate startDate, LocalTime start, LocalTime end, Map<String, Roster> rosters) {
    }

    public record Roster(long id, String type, List<Store.User> members, List<Override> overrides) {
    }

    public record Override(long id, String action, String from, String to, Store.User user) {
    }
}
