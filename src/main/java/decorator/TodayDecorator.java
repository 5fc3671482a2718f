/*
 * Highlights one day in a MaterialCalendarView: the calendar asks shouldDecorate about each day
 * and applies decorate's spans to the day that matches today. The colour is resolved once, when
 * the decorator is made.
 */
package decorator;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import com.talnero.helpdesk.R;

/**
 * Marks today's date in the to-do calendar: bold, in the accent colour.
 */
public class TodayDecorator implements DayViewDecorator {
    private final int color;

    public TodayDecorator(Context context) {
        // Read once here, so every decoration uses the colour resolved from this context at
        // construction.
        color = ContextCompat.getColor(context, R.color.accent);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // today() is read on each call, so the match follows the current date whenever the
        // calendar runs its decorators again.
        return CalendarDay.today().equals(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.BOLD));
        view.addSpan(new ForegroundColorSpan(color));
    }
}
