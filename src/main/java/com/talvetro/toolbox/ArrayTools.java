/*
 * Copies lists of lists and lists of Date so that changes to the copy leave the source alone, and
 * compares two Date lists by their millisecond values. A null source yields an empty list rather
 * than null.
 */
package com.talvetro.toolbox;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ArrayTools {

    public static <T> ArrayList<List<T>> copy(ArrayList<List<T>> source) {
        ArrayList<List<T>> copy = new ArrayList<>();

        if (source != null) {
            for (List<T> subList : source) {
                // The outer and inner lists are new, but the T elements themselves are shared with
                // the source.
                copy.add(new ArrayList(subList));
            }
        }

        return copy;
    }

    public static List<Date> copy(List<Date> source) {
        List<Date> copy;

        if (source != null) {
            copy = new ArrayList<>();

            for (Date date : source) {
                // Each Date is rebuilt from its millisecond value, so changing a copied Date
                // leaves the source Date unchanged.
                copy.add(new Date(date.getTime()));
            }
        }else
            copy = new ArrayList<>();

        return copy;
    }

    public static boolean equals(List<Date> array1, List<Date> array2) {
        boolean result = true;

        // XOR is true when exactly one side is null, so null against an empty list gives false,
        // while two nulls fall through and stay true.
        if (array1 == null ^ array2 == null)
            result = false;
        else if (array1 != null && array2 != null) {
            if (array1.size() != array2.size())
                result = false;
            else {
                for (int i = 0; i < array1.size(); i++) {
                    // Dates are compared by position and by millisecond value, so the same dates
                    // in a different order are not equal.
                    if (array1.get(i).getTime() != array2.get(i).getTime()) {
                        result = false;
                        break;
                    }
                }
            }
        }

        return result;
    }
}
