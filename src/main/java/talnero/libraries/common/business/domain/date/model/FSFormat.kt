/*
 * Maps each named display style to six DateFormats constants, one for each pairing of date order
 * (day-month-year, month-day-year or year-month-day) with a 12-hour or 24-hour clock. Every entry
 * overrides all six abstract getters. A caller picks the entry for the style it wants and then
 * reads one getter, usually through getFSDateFormatter, which chooses the getter from the account
 * and user settings. The getters only return DateFormats constants, and the enum holds no state of
 * its own.
 */
package talnero.libraries.common.business.domain.date.model

import datetime.DateFormats

enum class FSFormat {
    /**
     * Each of the six getters names a different constant, so every pairing of date order and clock
     * can render differently.
     */
    EEE_dd_MMM_yyyy_h_mm_a {
        override val dayMonthYear12H get() = DateFormats.EEE_dd_MMM_yyyy_h_mm_a_FORMAT
        override val dayMonthYear24H get() = DateFormats.EEE_dd_MMM_yyyy_HH_mm_FORMAT
        override val monthDayYear12H get() = DateFormats.EEE_MMM_dd_yyyy_h_mm_a_FORMAT
        override val monthDayYear24H get() = DateFormats.EEE_MMM_dd_yyyy_HH_mm_FORMAT
        override val yearMonthDay12H get() = DateFormats.EEE_yyyy_MMM_dd_h_mm_a_FORMAT
        override val yearMonthDay24H get() = DateFormats.EEE_yyyy_MMM_dd_HH_mm_FORMAT
    },
    dd_MMM_yyyy_h_mm_a {
        override val dayMonthYear12H get() = DateFormats.dd_MMM_yyyy_h_mm_a_FORMAT
        override val dayMonthYear24H get() = DateFormats.dd_MMM_yyyy_HH_mm_FORMAT
        override val monthDayYear12H get() = DateFormats.MMM_dd_yyyy_h_mm_a_FORMAT
        override val monthDayYear24H get() = DateFormats.MMM_dd_yyyy_HH_mm_FORMAT
        override val yearMonthDay12H get() = DateFormats.yyyy_MMM_dd_h_mm_a_FORMAT
        override val yearMonthDay24H get() = DateFormats.yyyy_MMM_dd_HH_mm_FORMAT
    },
    /**
     * Date-only style: the 12H and 24H getters return the same constant, so the user's clock
     * setting has no effect here.
     */
    EEE_dd_MMM_yyyy {
        override val dayMonthYear12H get() = DateFormats.EEE_dd_MMM_yyyy_FORMAT
        override val dayMonthYear24H get() = DateFormats.EEE_dd_MMM_yyyy_FORMAT
        override val monthDayYear12H get() = DateFormats.EEE_MMM_dd_yyyy_FORMAT
        override val monthDayYear24H get() = DateFormats.EEE_MMM_dd_yyyy_FORMAT
        override val yearMonthDay12H get() = DateFormats.EEE_yyyy_MMM_dd_FORMAT
        override val yearMonthDay24H get() = DateFormats.EEE_yyyy_MMM_dd_FORMAT
    },
    /**
     * There is no year in this style, so the year-month-day getters reuse the month-day-year
     * constants. Only the 12H/24H split still changes the result.
     */
    EEE_dd_MMM_hh_mm_a {
        override val dayMonthYear12H get() = DateFormats.EEE_dd_MMM_h_mm_a_FORMAT
        override val dayMonthYear24H get() = DateFormats.EEE_dd_MMM_HH_mm_FORMAT
        override val monthDayYear12H get() = DateFormats.EEE_MMM_dd_h_mm_a_FORMAT
        override val monthDayYear24H get() = DateFormats.EEE_MMM_dd_HH_mm_FORMAT
        override val yearMonthDay12H get() = DateFormats.EEE_MMM_dd_h_mm_a_FORMAT
        override val yearMonthDay24H get() = DateFormats.EEE_MMM_dd_HH_mm_FORMAT
    },
    dd_MMM_hh_mm_a {
        override val dayMonthYear12H get() = DateFormats.dd_MMM_h_mm_a_FORMAT
        override val dayMonthYear24H get() = DateFormats.dd_MMM_HH_mm_FORMAT
        override val monthDayYear12H get() = DateFormats.MMM_dd_h_mm_a_FORMAT
        override val monthDayYear24H get() = DateFormats.MMM_dd_HH_mm_FORMAT
        override val yearMonthDay12H get() = DateFormats.MMM_dd_h_mm_a_FORMAT
        override val yearMonthDay24H get() = DateFormats.MMM_dd_HH_mm_FORMAT
    },
    dd_MMM_yyyy {
        override val dayMonthYear12H get() = DateFormats.dd_MMM_yyyy_FORMAT
        override val dayMonthYear24H get() = DateFormats.dd_MMM_yyyy_FORMAT
        override val monthDayYear12H get() = DateFormats.MMM_dd_yyyy_FORMAT
        override val monthDayYear24H get() = DateFormats.MMM_dd_yyyy_FORMAT
        override val yearMonthDay12H get() = DateFormats.yyyy_MMM_dd_FORMAT
        override val yearMonthDay24H get() = DateFormats.yyyy_MMM_dd_FORMAT
    },
    /**
     * Day and month only: year-month-day falls back to the month-first constant, and the clock
     * setting is ignored, so only two distinct results remain.
     */
    dd_MMM {
        override val dayMonthYear12H get() = DateFormats.dd_MMM_FORMAT
        override val dayMonthYear24H get() = DateFormats.dd_MMM_FORMAT
        override val monthDayYear12H get() = DateFormats.MMM_dd_FORMAT
        override val monthDayYear24H get() = DateFormats.MMM_dd_FORMAT
        override val yearMonthDay12H get() = DateFormats.MMM_dd_FORMAT
        override val yearMonthDay24H get() = DateFormats.MMM_dd_FORMAT
    },
    EEE_dd_MMM {
        override val dayMonthYear12H get() = DateFormats.EEE_dd_MMM_FORMAT
        override val dayMonthYear24H get() = DateFormats.EEE_dd_MMM_FORMAT
        override val monthDayYear12H get() = DateFormats.EEE_MMM_dd_FORMAT
        override val monthDayYear24H get() = DateFormats.EEE_MMM_dd_FORMAT
        override val yearMonthDay12H get() = DateFormats.EEE_MMM_dd_FORMAT
        override val yearMonthDay24H get() = DateFormats.EEE_MMM_dd_FORMAT
    },
    /**
     * Time only: date order is ignored, so every 12H getter yields hh_mm_FORMAT and every 24H
     * getter yields HH_mm_FORMAT.
     */
    hh_mm {
        override val dayMonthYear12H get() = DateFormats.hh_mm_FORMAT
        override val dayMonthYear24H get() = DateFormats.HH_mm_FORMAT
        override val monthDayYear12H get() = DateFormats.hh_mm_FORMAT
        override val monthDayYear24H get() = DateFormats.HH_mm_FORMAT
        override val yearMonthDay12H get() = DateFormats.hh_mm_FORMAT
        override val yearMonthDay24H get() = DateFormats.HH_mm_FORMAT
    };

    /**
     * Every enum entry has to implement all six getters; an entry that leaves one out fails to
     * compile.
     */
    abstract val dayMonthYear12H: DateFormats
    abstract val dayMonthYear24H: DateFormats
    abstract val monthDayYear12H: DateFormats
    abstract val monthDayYear24H: DateFormats
    abstract val yearMonthDay12H: DateFormats
    abstract val yearMonthDay24H: DateFormats
}
