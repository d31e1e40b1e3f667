/*
 * Splits a string at the first occurrence of a separator and keeps the rest, so repeated split()
 * calls walk through it piece by piece.
 */
package com.talvetro.toolbox;

import java.util.ArrayList;

public class StringTools {

    private String splitSeparator;
    private String analyzedBuffer;
    private String remainder;

    public void setSplitSeparator(String separator) {
        splitSeparator = separator;
    }

    public String getAnalyzedBuffer() {
        return analyzedBuffer;
    }

    public String getRemainder() {
        return remainder;
    }

    /**
     * With separator ";", "a;b;c" gives buffer "a" and remainder "b;c". split() then gives "b" and
     * "c", and a further call returns false, leaving both unchanged. The separator must be set
     * first, since a null separator makes indexOf throw.
     */
    public boolean split(String source) {
        if (source != null) {
            int separatorPosition = source.indexOf(splitSeparator);

            if (separatorPosition != -1) {
                analyzedBuffer = source.substring(0, separatorPosition);
                remainder = source.substring(separatorPosition + splitSeparator.length());
                return true;
            }else
                return false;
        }else
            return false;
    }

    public boolean split() {
        // Before any successful split remainder is null, so this returns false.
        return split(remainder);
    }

    public static String[] toArray(ArrayList<String> input) {
        return input.toArray(new String[0]);
    }
}
