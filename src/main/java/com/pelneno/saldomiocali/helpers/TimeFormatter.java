/*
 * Formats a Date with a medium date and short time in the default locale.
 */
package com.pelneno.saldomiocali.helpers;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter {

    public static String formatTime(Date time){
        DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.getDefault());
        return dateFormat.format(time);
    }
}
