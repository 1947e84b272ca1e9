/*
 * Formats a nullable Date for display, creating a new SimpleDateFormat on every call in the
 * device's default locale and time zone. Month and weekday names therefore follow the user's
 * language, and no formatter is shared between calls or threads.
 */
package com.fenrelia.consumer.presentation.util.helpers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateHelper {

    // A null date gives an empty string in all three formats.

    /** Day and short month, e.g. "14 Dec". */
    fun dayWithMonthFormat(date: Date?): String {
        return date?.let { SimpleDateFormat("d MMM", Locale.getDefault()).format(it) } ?: ""
    }

    /** Hour and minute on the 12-hour clock, e.g. "5:30 PM". */
    fun timeFormat(date: Date?): String {
        return date?.let { SimpleDateFormat("h:mm a", Locale.getDefault()).format(it) } ?: ""
    }

    /** Short weekday, day and month, e.g. "Mon, 14 Dec". */
    fun dayOfWeekFormat(date: Date?): String {
        return date?.let { SimpleDateFormat("EEE, d MMM", Locale.getDefault()).format(it) } ?: ""
    }
}
