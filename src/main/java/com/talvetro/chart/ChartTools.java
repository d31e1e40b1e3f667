/*
 * Estimates chart capacity limits from a series count and a sampling period, and formats
 * millisecond durations as text. The capacity methods share one file size model: a header of 5059
 * bytes plus 144 per series, and a per-tick cost of 34 bytes plus 14 per series. That model is
 * checked against an 800,000,000-byte budget.
 */
package com.talvetro.chart;

import com.talvetro.toolbox.Timing;
import com.talvetro.toolbox.Timing.TimeUnitX;

import java.util.Hashtable;

public class ChartTools {
    /**
     * Byte budget for one file; getMaxContinuousAcquisitionTime divides what the header leaves of
     * it by the per-tick cost.
     */
    public static final int sMaxFileMemoryFootprint = 800_000_000;

    /**
     * Shares 6000 samples among the series with integer division, then scales by the period: 4
     * series and a period of 10 give 1500 samples and 15000, while zero series give 0.
     */
    public static long getMaxDisplayRange(int series_qty, long sampling_period) {
        int sample_qty = 0;
        if (series_qty != 0)
            sample_qty = (int) (6000 / series_qty); //6000 = hardcoded maximum sample number
        return sample_qty * sampling_period;
    }

    public static long getMaxContinuousAcquisitionTime(int series_qty, long sampling_period) {
        int sample_qty = 0;
        if (series_qty != 0)
            sample_qty = sMaxFileMemoryFootprint - getFileHeaderFootprint(series_qty) < 0 ? 0
                    : (sMaxFileMemoryFootprint - getFileHeaderFootprint(series_qty)) / (34 + (series_qty * 14));
        return sample_qty * sampling_period;
    }

    public static int ticks_to_fileMemoryFootprint(int series_qty, int ticks_qty) {
        // Either count being zero means no file content, so not even the header is counted.
        if (ticks_qty == 0 || series_qty == 0)
            return 0;

        return getFileHeaderFootprint(series_qty) + ticks_qty * (34 + (series_qty * 14));
    }

    private static int getFileHeaderFootprint(int series_qty) {
        return 5059 + (series_qty * 144);
    }

    /**
     * Years, months and days are skipped until the first non-zero part; from then on every lower
     * part is printed, zeros included.
     */
    public static String getFormattedDuration_withBaseUnit(long duration_milliseconds, TimeUnitX TimeUnitX_baseUnit) {
        boolean hours_querried = false;
        boolean minutes_querried = false;
        boolean seconds_querried = false;
        boolean milliseconds_querried = false;
        // Each base unit switches on itself and every larger time part; units not listed leave all
        // four flags off, so only years, months and days can appear.
        switch (TimeUnitX_baseUnit) {
            case HOURS: {
                hours_querried = true;
                break;
            }
            case MINUTES: {
                hours_querried = true;
                minutes_querried = true;
                break;
            }
            case SECONDS: {
                hours_querried = true;
                minutes_querried = true;
                seconds_querried = true;
                break;
            }
            case MILLISECONDS: {
                hours_querried = true;
                minutes_querried = true;
                seconds_querried = true;
                milliseconds_querried = true;
                break;
            }
        }

        Hashtable<TimeUnitX, Long> times = Timing.milliseconds_to_time(duration_milliseconds);

        long data_years = times.get(TimeUnitX.YEARS);
        long data_months = times.get(TimeUnitX.MONTHS);
        long data_days = times.get(TimeUnitX.DAYS);
        long data_hours = times.get(TimeUnitX.HOURS);
        long data_minutes = times.get(TimeUnitX.MINUTES);
        long data_seconds = times.get(TimeUnitX.SECONDS);
        long data_milliseconds = times.get(TimeUnitX.MILLISECONDS);

        long data;
        boolean unit_exists;
        String s = "";


        // Years
        unit_exists = false;
        data = data_years;
        if (data > 0)
            unit_exists = true;
        if (unit_exists)
            s = s + data + "y ";

        // Months
        if (unit_exists) unit_exists = true;
        else if (data_months > 0) unit_exists = true;
        data = data_months;
        if (unit_exists)
            s = s + data + "m ";

        // Days
        if (unit_exists) unit_exists = true;
        else if (data_days > 0) unit_exists = true;
        data = data_days;
        if (unit_exists)
            s = s + data + "d ";

        // Hours
        if (hours_querried) {
            data = data_hours;
            if (unit_exists) {
                // A date part already printed is set apart from the time parts by a slash.
                s = s + " / ";
                unit_exists = true;
            } else if (data_hours > 0) unit_exists = true;
            if (unit_exists)
                s = s + data + "h ";
        }

        // Minutes
        if (minutes_querried) {
            data = data_minutes;
            if (unit_exists) unit_exists = true;
            else if (data_minutes > 0) unit_exists = true;
            if (unit_exists)
                s = s + data + "min ";
        }

        // Seconds
        if (seconds_querried) {
            data = data_seconds;
            if (unit_exists) unit_exists = true;
            else if (data_seconds > 0) unit_exists = true;
            if (unit_exists)
                s = s + data + "s";
        }

        // Milliseconds
        if (milliseconds_querried) {
            data = data_milliseconds;
            // seconds are always querried here, so this tells whether they were displayed
            boolean seconds_exists = unit_exists;
            if (unit_exists) unit_exists = true;
            else if (data_milliseconds > 0) unit_exists = true;
            if (unit_exists) {
                // With seconds shown, the trailing s is cut and the milliseconds become a
                // three-digit fraction, so 5 s and 7 ms give 5.007s; without seconds, 7 ms alone
                // gives 7ms.
                if (seconds_exists) s = s.substring(0, s.length() - 1) + "." + (data < 10 ? "00" : data < 100 ? "0" : "") + data + "s";
                else s = s + data + "ms";
            }
        }
        // A zero duration, or one whose only non-zero parts lie below the base unit, yields an
        // empty string.
        return s;
    }

}
