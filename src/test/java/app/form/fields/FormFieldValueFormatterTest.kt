/*
 * Checks the formatter that turns each kind of form field value into server text: dates and
 * date-times in ISO form, lists of ids and choices as comma-joined text, and the null value as no
 * text.
 */
package app.form.fields

import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import talnero.libraries.form.lib.data.model.FormFieldChoice
import talnero.libraries.form.lib.data.model.FormFieldValue

/** The text a form field's value is sent to the server as (ticket and asset forms). */
@RunWith(RobolectricTestRunner::class)
class FormFieldValueFormatterTest {

    @Test
    fun datesUseIsoFormatsWithTheirOffset() {
        assertEquals("2024-03-05", FormFieldValueFormatter.toText(FormFieldValue.DateValue(LocalDate.of(2024, 3, 5))))
        // The +05:30 offset is kept in the output rather than converted, so the wall time 10:20
        // appears as given.
        val dateTime = ZonedDateTime.of(2024, 3, 5, 10, 20, 0, 0, ZoneOffset.ofHoursMinutes(5, 30))
        assertEquals("2024-03-05T10:20:00+05:30", FormFieldValueFormatter.toText(FormFieldValue.DateTimeValue(dateTime)))
    }

    @Test
    fun listsAndChoicesJoinWithCommasAndNullHasNoText() {
        assertEquals("3,7", FormFieldValueFormatter.toText(FormFieldValue.ListOfLongValue(listOf(3L, 7L))))
        // Choices are joined by their second argument ("High", "Low"), not their first, and the
        // third argument on the second choice leaves the text unchanged.
        assertEquals("High,Low", FormFieldValueFormatter.toText(
            FormFieldValue.ChoiceValues(listOf(FormFieldChoice("1", "High"), FormFieldChoice("2", "Low", "Baja")))))
        // NullValue gives null, not an empty string.
        assertNull(FormFieldValueFormatter.toText(FormFieldValue.NullValue))
    }
}
