/*
 * Looks up an enum constant by its toString text. If none matches, it falls back to a constant
 * whose text is "unknown", then to the first declared constant. It also turns enum arrays or lists
 * into arrays of their texts.
 */
package com.talvetro.toolbox;

import java.util.ArrayList;

public class EnumTools {

    public static <E extends Enum<E>> E getEnumConstant(Class<E> enumType, String name) {
        // Matching uses toString rather than name() and is case-sensitive, so an enum that
        // overrides toString is matched by that text.
        for (E type : enumType.getEnumConstants()) {
            if (type.toString().equals(name)) {
                return type;
            }
        }

        for (E type : enumType.getEnumConstants()) {
            if (type.toString().equals("unknown")) {
                return type;
            }
        }

        // An enum with no constants makes this index throw ArrayIndexOutOfBoundsException.
        return enumType.getEnumConstants()[0];
    }

    public static <E extends Enum<E>> String[] toStringArray(E[] input) {
        String[] array = new String[input.length];

        for (int i = 0; i < array.length; i++)
            array[i] = input[i].toString();

        return array;
    }

    public static <E extends Enum<E>> String[] toStringArray(ArrayList<E> input) {
        String[] array = new String[input.size()];

        for (int i = 0; i < array.length; i++)
            array[i] = input.get(i).toString();

        return array;
    }
}
