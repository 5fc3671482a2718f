package com.talnero.helpdesk.domain.ticket.model;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.TemporalAdjusters;

/**
 * One choice of the ticket due-date picker: its type and the date it stands for in the user's time
 * zone. The fixed choices end at the last minute of their day (today, tomorrow, the end of this week
 * or of next week); CUSTOM starts at the current time and is changed by the user.
 */
public class TicketDueByOption {

    public enum Type {
        TODAY, TOMORROW, THIS_WEEK, NEXT_WEEK, CUSTOM
    }

    private final Type type;
    private final ZonedDateTime date;

    public TicketDueByOption(Type type, ZonedDateTime date) {
        this.type = type;
        this.date = date;
    }

    public Type getType() {
        return type;
    }

    public ZonedDateTime getDate() {
        return date;
    }

    public static TicketDueByOption getDueByFor(Type type, ZoneId zoneId) {
        ZonedDateTime now = ZonedDateTime.now(zoneId);
        LocalDate today = now.toLocalDate();
        LocalDate day;
        switch (type) {
            case TODAY:
                day = today;
                break;
            case TOMORROW:
                day = today.plusDays(1);
                break;
            case THIS_WEEK:
                day = today.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY));
                break;
            case NEXT_WEEK:
                day = today.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY)).plusWeeks(1);
                break;
            default:
                return new TicketDueByOption(type, now.withSecond(0).withNano(0));
        }
        return new TicketDueByOption(type, ZonedDateTime.of(day, LocalTime.of(23, 59), zoneId));
    }
}
