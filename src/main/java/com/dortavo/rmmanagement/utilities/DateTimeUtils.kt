/*
 * Builds date-time strings and Date values relative to the current moment, converts strings
 * between DateTimeFormat patterns, and opens date and time picker dialogs. Each call creates its
 * own SimpleDateFormat with Locale.ENGLISH, so calls share no formatter state. Day, month or hour
 * shifts are applied to a Calendar first, and the result is then formatted, mostly in the IST zone
 * from DateTimeZone. Where no zone is set, the device's default zone applies. Several range
 * helpers append a fixed 00:00:00 or 23:59:59 time to a formatted date.
 */
package com.dortavo.rmmanagement.utilities

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.DatePicker
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateTimeUtils {
    /**
     * Formats the current instant in GMT when shouldGetGMT is true and in IST otherwise.
     */
    fun getDateTime(format: DateTimeFormat, shouldGetGMT: Boolean = false): String {
        val sdf = SimpleDateFormat(
            format.stringValue,
            Locale.ENGLISH
        )
        if (shouldGetGMT) {
            sdf.timeZone = TimeZone.getTimeZone(DateTimeZone.GMT.value)
        } else {
            sdf.timeZone = TimeZone.getTimeZone(DateTimeZone.IST.value)
        }
        return sdf.format(Date()).toString()
    }

    fun getDateTime(
        format: DateTimeFormat,
        timeZone: DateTimeZone = DateTimeZone.IST,
        dayMoreOrLess: Int = 0
    ): String {
        // The Calendar is shifted by days and only the formatter uses timeZone, so dayMoreOrLess
        // -1 yields this moment yesterday, expressed in timeZone.
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        if (dayMoreOrLess != 0) {
            calendar.add(Calendar.DAY_OF_MONTH, dayMoreOrLess)
        }
        val sdf = SimpleDateFormat(
            format.stringValue,
            Locale.ENGLISH
        )
        sdf.timeZone = TimeZone.getTimeZone(timeZone.value)
        return sdf.format(calendar.time).toString()
    }
    /**
     * Returns the first day of the month value months from now, formatted in IST with a fixed
     * 00:00:00 suffix; value -1 called during March yields the first of February.
     */
    fun FilterDateTime( value:Int):String{

        val calendar = Calendar.getInstance(Locale.ENGLISH)
        // Set to the desired day of the month

        calendar.add(Calendar.MONTH, value)
        // The month is shifted before the day is set, so a 31st clamped by add is then replaced by
        // 1 without changing the month reached.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val sdf = SimpleDateFormat(
            DateTimeFormat.yyyy_MM_dd.stringValue,
            Locale.ENGLISH
        )
        sdf.timeZone = TimeZone.getTimeZone(DateTimeZone.IST.value)
        return sdf.format(calendar.time).toString() +" 00:00:00"
    }
    /**
     * Returns the last day of the previous month with 23:59:59 appended; called during March this
     * is the 28th or 29th of February, depending on the year.
     */
    fun getLastMonthEndDateAndTime():String{
        val calendar = Calendar.getInstance()

        // Set the desired day of the month
        calendar.add(Calendar.MONTH, -1)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val sdf = SimpleDateFormat(
            DateTimeFormat.yyyy_MM_dd.stringValue,
            Locale.ENGLISH
        )
        sdf.timeZone = TimeZone.getTimeZone(DateTimeZone.IST.value)
        // getActualMaximum measures the month reached by the earlier add, so the day is only set
        // after the month change.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))

        // Set the time to the end of the day
        return sdf.format(calendar.time).toString() + " 23:59:59"
    }

    /**
     * The input is read in GMT or IST only when a flag is set, and IST wins if both are set;
     * otherwise it is read in the device zone. The output formatter always uses the device zone.
     */
    fun getDateTime(
        dateTime: String,
        inputFormat: DateTimeFormat,
        outputFormat: DateTimeFormat,
        shouldGetGMT: Boolean = false,
        shouldGetIST: Boolean = false
    ): String {
        var requiredDatetime = dateTime
        val sdfInput = SimpleDateFormat(
            inputFormat.stringValue,
            Locale.ENGLISH
        )
        if (shouldGetGMT) {
            sdfInput.timeZone = TimeZone.getTimeZone(DateTimeZone.GMT.value)
        }
        if (shouldGetIST) {
            sdfInput.timeZone = TimeZone.getTimeZone(DateTimeZone.IST.value)
        }
        val sdfOutput = SimpleDateFormat(
            outputFormat.toString(),
            Locale.ENGLISH
        )

        // On a ParseException the original dateTime is returned unchanged, so a failed conversion
        // looks the same as a string that was passed through.
        try {
            val date = sdfInput.parse(dateTime)!!
            requiredDatetime = sdfOutput.format(date).toString()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return requiredDatetime
    }


    /**
     * Works like the day-offset getDateTime, but the offset defaults to seven days back and
     * 00:00:00 is appended to give a start-of-range value.
     */
    fun getDateTimeLastSevenDays(format: DateTimeFormat,timeZone: DateTimeZone = DateTimeZone.IST, dayMoreOrLess: Int = -7):String
    {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        if (dayMoreOrLess != 0) {
            calendar.add(Calendar.DAY_OF_MONTH, dayMoreOrLess)
        }
        val sdf = SimpleDateFormat(format.stringValue, Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone(timeZone.value)
        var temp: String = sdf.format(calendar.time)
        temp += " 00:00:00"

        return temp


    }

    /**
     * Both dates go through the string-converting getDateTime with no zone flag, so an input that
     * fails to parse appears unchanged in the "start - end" text.
     */
    fun getStartAndEndDatetimeString(startDate: String, endDate: String): String {
        val startDateTime = getDateTime(
            startDate,
            DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
            DateTimeFormat.d_MMM_yyyy
        )
        val endDateTime = getDateTime(
            endDate,
            DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
            DateTimeFormat.d_MMM_yyyy
        )
        return "$startDateTime - $endDateTime"
    }

    /**
     * Works like FilterDateTime, taking the month offset from dateFilter.calenderValue.
     */
    fun getStartDateAndTime(dateFilter: DateFilter): String {
        val calendar = Calendar.getInstance(Locale.ENGLISH)

        // Set the desired day of the month
        calendar.add(Calendar.MONTH, dateFilter.calenderValue)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val sdf = SimpleDateFormat(
            DateTimeFormat.yyyy_MM_dd.stringValue,
            Locale.ENGLISH
        )
        sdf.timeZone = TimeZone.getTimeZone(DateTimeZone.IST.value)
        return sdf.format(calendar.time).toString() + " 00:00:00"
    }

    /**
     * A null timeZone, or a value other than GMT or IST, leaves the formatter on the device's
     * default zone.
     */
    fun getDateTimeByAddingHours(format: DateTimeFormat, moreOrLess:Int = 0, timeZone: DateTimeZone? = null):String
    {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        if (moreOrLess != 0) {
            // HOUR_OF_DAY addition carries into the date, so adding 5 hours at 22:00 gives 03:00
            // on the next day.
            calendar.add(Calendar.HOUR_OF_DAY,moreOrLess)
        }
        val sdf = SimpleDateFormat(format.stringValue, Locale.ENGLISH)
        if (timeZone != null) {
            if(timeZone == DateTimeZone.GMT)
            {
                sdf.timeZone = TimeZone.getTimeZone(DateTimeZone.GMT.value)
            }
            else if(timeZone == DateTimeZone.IST)
            {
                sdf.timeZone = TimeZone.getTimeZone(DateTimeZone.IST.value)

            }
        }
        return sdf.format(calendar.time)
    }
    /**
     * Uses the same zone handling as getDateTimeByAddingHours, with the offset counted in days.
     */
    fun getDateTimeByAddingDays(format: DateTimeFormat, dayMoreOrLess:Int = 0, timeZone: DateTimeZone? = null):String
    {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        if (dayMoreOrLess != 0) {
            calendar.add(Calendar.DAY_OF_MONTH,dayMoreOrLess)
        }
        val sdf = SimpleDateFormat(format.stringValue, Locale.ENGLISH)
        if (timeZone != null) {
            if(timeZone == DateTimeZone.GMT)
            {
                sdf.timeZone = TimeZone.getTimeZone(DateTimeZone.GMT.value)
            }
            else if(timeZone == DateTimeZone.IST)
            {
                sdf.timeZone = TimeZone.getTimeZone(DateTimeZone.IST.value)
            }
        }
        return sdf.format(calendar.time)
    }
    /**
     * The shifted instant is formatted and parsed back with the same pattern and zone, which drops
     * every field the pattern lacks; with a date-only pattern the result is midnight of that day
     * in the chosen zone.
     */
    fun getDate(format: DateTimeFormat, dayMoreOrLess:Int = 0, timeZone: DateTimeZone? = null):Date
    {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        if (dayMoreOrLess != 0) {
            calendar.add(Calendar.DAY_OF_MONTH,dayMoreOrLess)
        }
        val sdf = SimpleDateFormat(format.stringValue, Locale.ENGLISH)
        if (timeZone != null) {
            if(timeZone == DateTimeZone.GMT)
            {
                sdf.timeZone = TimeZone.getTimeZone(DateTimeZone.GMT.value)
            }
            else if(timeZone == DateTimeZone.IST)
            {
                sdf.timeZone = TimeZone.getTimeZone(DateTimeZone.IST.value)
            }
        }
        return sdf.parse(sdf.format(calendar.time))!!
    }
    /**
     * Round-trips the parsed date through outputFormat to strip the fields that pattern lacks. It
     * returns null when any step throws, so the error is not passed on.
     */
    fun getDateFrom(
        dateString: String,
        inputFormat: DateTimeFormat,
        outputFormat: DateTimeFormat
    ): Date? {
        val sdfInput = SimpleDateFormat(inputFormat.stringValue, Locale.ENGLISH)
        val sdfOutput = SimpleDateFormat(outputFormat.stringValue, Locale.ENGLISH)

        try {

            val date = sdfInput.parse(dateString)!!
            return sdfOutput.parse(sdfOutput.format(date))

        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Opens a DatePickerDialog preset to startDate and passes the picked date to completion,
     * formatted with outputFormat; a startDate that does not match inputFormat throws before the
     * dialog appears.
     */
    fun openDatePicker(
        context: Context,
        startDate: String = getDateTime(DateTimeFormat.yyyy_MM_dd, false),
        inputFormat: DateTimeFormat = DateTimeFormat.yyyy_MM_dd,
        outputFormat: DateTimeFormat = DateTimeFormat.yyyy_MM_dd,
        buttonText: String = "Set Date",
        shouldSetMinDate:Boolean = true,
        setMax18:Boolean = false,
        completion: (String) -> Unit
    ) {
        var sdfInput = SimpleDateFormat(inputFormat.stringValue, Locale.ENGLISH)
        sdfInput.timeZone = TimeZone.getTimeZone(DateTimeZone.IST.value)
        // startDate is read in IST, while the Calendar that extracts year, month and day uses the
        // device zone.
        val date = sdfInput.parse(startDate)!!
        val calendar = Calendar.getInstance()
        calendar.time = date
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val dpd = DatePickerDialog(
            context,
            { _, year, monthOfYear, dayOfMonth ->
                calendar.set(Calendar.YEAR, year)
                // Only the date fields are replaced, so any time of day parsed from startDate is
                // kept. monthOfYear is zero-based, like Calendar.MONTH.
                calendar.set(Calendar.MONTH, monthOfYear)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                sdfInput = SimpleDateFormat(outputFormat.stringValue, Locale.ENGLISH)
                val temp = sdfInput.format(calendar.time)
                completion(temp)
            }, year, month, day
        )
        // With shouldSetMinDate, no day before the current one can be picked.
        if(shouldSetMinDate) dpd.datePicker.minDate = Calendar.getInstance().timeInMillis
        // With setMax18, the latest selectable date is 31 December of the year 17 years before the
        // current one.
        if (setMax18) {
            val datePicker: DatePicker = dpd.datePicker
            val calendarMax: java.util.Calendar = java.util.Calendar.getInstance()
            calendarMax.set(java.util.Calendar.YEAR, calendarMax.get(java.util.Calendar.YEAR)-17) // Subtract 17 from the current year
            calendarMax.set(java.util.Calendar.MONTH, 11) // December (months are zero-based)
            calendarMax.set(java.util.Calendar.DAY_OF_MONTH, 31) // The 31st day of December
            datePicker.maxDate = calendarMax.time.time // Set the max date in milliseconds
        }

        dpd.apply {
            // DatePickerDialog is its own click listener, so this only relabels the positive
            // button and keeps the chosen date flowing to the callback.
            setButton(DialogInterface.BUTTON_POSITIVE,buttonText,dpd)
        }
        dpd.show()
    }

    /**
     * Follows the same flow as openDatePicker for hour and minute, and the false argument shows
     * the dialog in 12-hour mode.
     */
    fun openTimePicker(
        context: Context,
        startTime: String = getDateTime(DateTimeFormat.HH_mm_ss, false),
        inputFormat: DateTimeFormat = DateTimeFormat.HH_mm_ss,
        outputFormat: DateTimeFormat = DateTimeFormat.HH_mm_ss,
        buttonText: String = "Set Time",
        completion: (String) -> Unit
    ) {
        var sdfInput = SimpleDateFormat(inputFormat.stringValue, Locale.ENGLISH)
        sdfInput.timeZone = TimeZone.getTimeZone(DateTimeZone.IST.value)
        val date = sdfInput.parse(startTime)!!
        val calendar = Calendar.getInstance()
        calendar.time = date
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        val tpd = TimePickerDialog(
            context,
            { _, hourOfDay, minuteOfHour ->
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                // Only hour and minute change; seconds and date fields parsed from startTime stay
                // as they were.
                calendar.set(Calendar.MINUTE, minuteOfHour)
                sdfInput = SimpleDateFormat(outputFormat.stringValue, Locale.ENGLISH)
                val temp = sdfInput.format(calendar.time)
                completion(temp)
            }, hour, minute, false
        )
        tpd.apply {
            setButton(DialogInterface.BUTTON_POSITIVE,buttonText,tpd)
        }
        tpd.show()
    }


    /**
     * The millisecond difference is truncated toward zero, so 36 hours gives 1, and a toDate
     * before fromDate gives a negative count.
     */
    fun getDateDifferenceInDays(fromDate: Date, toDate: Date): Long {
        val days: Long?
        try {
            days = TimeUnit.MILLISECONDS.toDays(toDate.time - fromDate.time);
        } catch (e: Exception) {
            return 20
        }
        return days!!;
    }

    /**
     * adjustYearBy is added to Calendar.DAY_OF_YEAR, so a value of 1 moves the result one day
     * forward.
     */
    fun getDateTimeAdujustYears(format: DateTimeFormat, adjustYearBy:Int = 0, timeZone: DateTimeZone = DateTimeZone.IST):String
    {
        val sdf = SimpleDateFormat(format.stringValue, Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone(timeZone.value)
        val c = Calendar.getInstance(Locale.ENGLISH)
        if (adjustYearBy != 0) {
            c.add(Calendar.DAY_OF_YEAR, adjustYearBy)
        }
        return sdf.format(c.time).toString()

    }

    /**
     * Integer division drops leftover seconds, so 119 gives 1.
     */
    fun convertSecondsToMinutes(seconds: Int) = seconds / 60
    fun convertSecondToHoursAndMinutes(seconds: Int):String
    {
        val secondsWithMinutes: Int = convertSecondsToMinutes(seconds)
        // Up to and including one hour, the text is whole minutes, so 3600 gives "60 Min"; above
        // that, 5430 seconds becomes 90 minutes and "01h : 30m".
        if (seconds <= 3600){ return "$secondsWithMinutes Min" }
        return "${(secondsWithMinutes / 60).toString().padStart(2,'0')}h : ${(secondsWithMinutes % 60).toString().padStart(2,'0')}m"
    }

    /**
     * The input is read in IST and the output is formatted in the device zone. minute * 60000
     * turns minutes into milliseconds, so 90 adds 5,400,000 ms.
     */
    fun addMinutesInCurrentDatetime(dateString: String, minute: Int,inputFormat: DateTimeFormat, outputFormat: DateTimeFormat) : String {
        val sdfInput = SimpleDateFormat(inputFormat.stringValue, Locale.ENGLISH)
        sdfInput.timeZone = TimeZone.getTimeZone(DateTimeZone.IST.value)
        val date = sdfInput.parse(dateString)!!
        val cal = Calendar.getInstance()
        cal.time = date
        val outputDate = Date(cal.timeInMillis + minute * 60000)
        val formatter = SimpleDateFormat(outputFormat.stringValue, Locale.ENGLISH)
        return formatter.format(outputDate).toString()
    }

    /**
     * Uses today's date in the device zone with the given hour and minute; seconds keep the
     * current clock value and appear only if the pattern includes them.
     */
    fun formatTime(hour:Int, minute:Int, format:DateTimeFormat):String
    {
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, hour)
        cal.set(Calendar.MINUTE, minute)
        val formatter = SimpleDateFormat(format.stringValue, Locale.ENGLISH)

        return formatter.format(cal.time).toString()
    }

}
