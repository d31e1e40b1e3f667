package com.talvetro.toolbox;

import java.util.ArrayList;

public class MathTools {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static double constrain(double sourceValue, double minValue, double maxValue) {
        // NaN fails both tests and is returned as is.
        if (sourceValue <= minValue)
            return minValue;
        else if (sourceValue >= maxValue)
            return maxValue;
        else
            return sourceValue;
    }

    public static int constrain(int sourceValue, int minValue, int maxValue) {
        if (sourceValue <= minValue)
            return minValue;
        else if (sourceValue >= maxValue)
            return maxValue;
        else
            return sourceValue;
    }

    public static float hexString_to_float(String hexString) {
       // Parses as long so eight-digit values above 7FFFFFFF are accepted; the cast keeps the low
       // 32 bits, e.g. "3F800000" gives 1.0f.
       return int_to_float((int) hexString_to_long(hexString));
    }

    public static String float_to_hexString(float floatValue) {
        // Leading zero digits are not kept, so 1.0f gives "3F800000" but 0.0f gives "0".
        return int_to_hexString(float_to_int(floatValue));
    }

    /**
     * Return the float number corresponding to the specified value of binary format.
     */
    public static float int_to_float(int value) {
        return Float.intBitsToFloat(value);
    }

    /**
     * Return the 4 byte single-precision float value of specified float number in bits form.
     */
    public static int float_to_int(float value) {
        // Raw bits keep each NaN's own bit pattern as is.
        return Float.floatToRawIntBits(value);
    }

    public static double float_to_double(float floatValue) {
        // Goes through the decimal string so the double keeps the float's shortest printed form,
        // e.g. 0.1f gives 0.1, while a plain widening cast would give 0.10000000149011612.
        return Double.valueOf(Float.valueOf(floatValue).toString());
    }

    public static long hexString_to_long(String hexadecimalString) {
        return Long.parseLong(hexadecimalString, 16);
    }

    public static String long_to_hexString(long longNumber) {
        return Long.toHexString(longNumber).toUpperCase();
    }

    /**
     * Concatenate 2 32-bit number into 64-bit number
     */
    public static long concatenates_ThirtyTwo_To_SixtyFour_Bit(long LL, long LH) {
        // LL must be in 0..0xFFFFFFFF; it is ORed in unmasked, so any higher bits it has end up in
        // the result.
        return (LH << 32) | LL;
    }

    /**
     * Return the higher 32 bits of a 64-bit number.
     */
    public static long get_ThirtyTwoHigherBits(long L) {
        return (L >>> 32);
    }

    /**
     * Return the lower 32 bits of a 64-bit number.
     */
    public static long get_ThirtyTwoLowerBits(long L) {
        return (L & 0x00000000FFFFFFFFL);
    }

    public static long pow(long A, long B) {
        long result = 0;

        if (B == 0)
            result  = 1;
        else {
            long C;

            C = B >0 ? A : 1/A;
            result = C;

            // The first pass is skipped because result already holds one factor, e.g. pow(2, 3):
            // 2, then 4, then 8.
            for (int i = 0; i < Math.abs( B ); ++i ) {
                if (i != 0)
                    result *= B > 0 ? A : 1/A;
            }
        }

        return result;
    }

    //Return the int value of specified string in hexadecimal form.
    public static int hexString_to_int(String hexadecimalString) {
        return Integer.parseInt(hexadecimalString, 16);
    }

    /**
     * Return the hexadecimal string of the specified int.
     */
    public static String int_to_hexString(int integerNumber) {
        return Integer.toHexString(integerNumber).toUpperCase();
    }

    /**
     * Concatenate 2 16-bit number into 32-bit number
     */
    public static int concatenates_Sixteen_To_ThirtyTwo_bit(int IL, int IH) {
        // IL must be in 0..0xFFFF, since it is ORed in unmasked.
        return (IH << 16) | IL;
    }

    /**
     * Return the higher 16 bits of a 32-bit number.
     */
    public static int get_SixteenHigherBits(long I) {
        return (int) ((I >>>16) & 0x000000000000FFFFL);
    }

    /**
     * Return the lower 16 bits of a 32-bit number.
     */
    public static int get_SixteenLowerBits(long I) {
        return (int) (I & 0x000000000000FFFFL);
    }

    public static Integer[] toArray(ArrayList<Integer> input) {
        return input.toArray(new Integer[input.size()]);
    }

    /**
     * Concatenate 2 8-bit number into 16-bit number
     */
    public static int concatenates_Eight_To_Sixteen_Bit(int IL, int IH) {
        return (IH << 8) | IL;
    }

    /**
     * Concatenate 2 8-bit number into 16-bit number
     */
    public static short concatenates_Eight_To_Sixteen_Bit(short SL, short SH) {
        // SL is sign-extended when promoted to int, so it must be non-negative to leave SH's byte
        // intact.
        return (short) ((SH << 8) | SL);
    }

    /**
     * Return the higher 8 bits of a 16-bit number.
     */
    public static int get_EightHigherBits(int I) {
        // Masks to 16 bits first, so 0x12345 gives 0x23.
        return (get_SixteenLowerBits(I)>>>8);
    }

    /**
     * Return the lower 8 bits of a 16-bit number.
     */
    public static int get_EightLowerBits(int I) {
        return I & 0x00FF;
    }

    /**
     * Convert byte array to hex string.
     */
    public static String byteArray_to_HexString(byte[] byte_array) {
        char[] char_array;
        int v;

        if (byte_array != null) {
            // Two characters per byte; an empty array gives "".
            char_array = new char[byte_array.length << 1];

            for( int j = 0; j < byte_array.length; j++ ) {
                // Masking makes the byte 0..255, so bytes above 0x7F index the table without going
                // negative; (byte)0xAB gives "AB".
                v = byte_array[j] & 0xFF;
                char_array[j << 1] = HEX_DIGITS[v >>> 4];
                char_array[(j << 1) + 1] = HEX_DIGITS[v & 0x0F];
            }

            return new String( char_array );
        }else
            return null;
    }

    public static boolean hexString_to_boolean(String strBool){
        // Any non-zero value is true; empty or non-hex input throws NumberFormatException.
        return (MathTools.hexString_to_int(strBool) != 0) ? true : false ;
    }

    public static String boolean_to_hexString(boolean bool){
        return bool?"1":"0";
    }

    //signed int
    /**
     * Set or clear the bit at the given index.
     */
    public static int bitWrite(int data, int bitIndex, boolean bitValue) {
        // Java uses only the low 5 bits of the shift distance, so bitIndex 32 acts as 0.
        int num;

        if (bitValue)
            num = data | (1 << bitIndex);
        else
            num = data & ~(1 << bitIndex);

        return num;
    }

    //signed long
    /**
     * Set or clear the bit at the given index.
     */
    public static long bitWrite(long data, int bitIndex, boolean bitValue) {
        long num;

        if (bitValue)
            num = data | (1L << bitIndex);
        else
            num = data & ~(1L << bitIndex);

        return num;
    }

    //signed int
    /**
     * Check if the bit in given position is 1 or 0.
     */
    public static boolean bitRead(int data, int bitIndex) {
        int num;

        // The sign bits that the shift copies in are dropped by "& 1", so bit 31 reads correctly.
        num = (data >> bitIndex) & 1;

        if (num != 0)
            return true;
        else
            return false;
    }

    //signed long
    /**
     * Check if the bit in given position is 1 or 0.
     */
    public static boolean bitRead(long data, int bitIndex) {
        long num;

        num = (data >> bitIndex) & 1;

        if (num != 0)
            return true;
        else
            return false;
    }

    //signed int
    /**
     * Perform a bit by bit toggle of a signed integer or long data type.
     */
    public static int bitToggle(int data, int bitIndex) {
        int num;

        num = data ^ (1 << bitIndex);

        return num;
    }

    //signed long
    /**
     * Perform a bit by bit toggle of a signed integer or long data type.
     */
    public static long bitToggle(long data, int bitIndex) {
        long num;

        num = data ^ (1L << bitIndex);

        return num;
    }

    public static int getHexCount_from_BitCount(int bitCount) {
        int hexCount ;

        hexCount = bitCount / 4;

        // Rounds up, e.g. 10 bits need 3 hex digits.
        return (hexCount + ((bitCount % 4 != 0) ? 1 : 0));
    }

    /**
     * Shift left or right a bit into a int.
     */
    public static int shiftBit(int value, int oldIndex, int newIndex) {
        int num;

        // A right move copies the sign bit in; a left move drops bits past bit 31.
        if (oldIndex < newIndex)
            num = value << (newIndex - oldIndex);
        else if (oldIndex > newIndex)
            num = value >> (oldIndex - newIndex);
        else
            num = value;

        return num;
    }
}
