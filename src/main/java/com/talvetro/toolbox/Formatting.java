/*
 * Formats doubles as plain US-English text with no grouping and at most a set number of fraction
 * digits, dropping trailing zeros. One DecimalFormat per instance holds these settings.
 */
package com.talvetro.toolbox;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class Formatting {

    private DecimalFormat decimalFormat;

    public Formatting(int maxDecimalNumberToDisplay) {
        NumberFormat nf;

        // The fixed US locale keeps '.' as the decimal separator whatever the default locale is;
        // with grouping off and max 2, 1234.5 becomes "1234.5" rather than "1,234.50".
        nf = NumberFormat.getInstance(new Locale.Builder().setLanguage("en").setRegion("US").build());
        nf.setGroupingUsed(false);
        nf.setMaximumFractionDigits(maxDecimalNumberToDisplay);
        nf.setMinimumFractionDigits(0);

        decimalFormat = (DecimalFormat) nf;
        decimalFormat.setDecimalSeparatorAlwaysShown(false);
    }

    public void setMaxDecimalNumberToDisplay(int maxDecimalNumberToDisplay) {
        // This changes the shared format, so later doubleToString calls and any holder of
        // getDecimalFormat() see the new limit.
        decimalFormat.setMaximumFractionDigits(maxDecimalNumberToDisplay);
    }

    public DecimalFormat getDecimalFormat() {
        return decimalFormat;
    }

    public String doubleToString(double sourceValue) {
        return decimalFormat.format(sourceValue);
    }

    public static long doubleToLong(double sourceValue) {
        // With zero fraction digits the text is a whole number, rounded HALF_EVEN by
        // DecimalFormat's default: 2.5 gives "2" and 3.5 gives "4"; NaN or infinite input gives
        // non-numeric text, which parseLong rejects.
        return Long.parseLong(new Formatting(0).doubleToString(sourceValue));
    }
}
