/*
 * Lenient numeric conversion. Each method parses obj.toString() as a double and returns 0 instead
 * of throwing when the input is null, blank, unparsable or outside the target range.
 */
package com.telvolia.mcsappframework.utils;

public class ParseUtil {

    /**
     * Fractions are truncated toward zero, so "3.9" gives 3 and "-3.9" gives -3. An out-of-range
     * value such as "3e10" gives 0, not a clamped value. An unparsable value such as "abc" prints
     * its stack trace and returns 0.
     */
    public static int parseInt(Object obj) {
        int temp=0;
        if (obj != null && !obj.toString().trim().equals("")) {
            double doubleTemp;
            try {
                doubleTemp = Double.parseDouble(obj.toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return temp;
            }
            if(doubleTemp>Integer.MAX_VALUE || doubleTemp<Integer.MIN_VALUE){
                return temp;
            }
            temp = (int) doubleTemp;
        }
        return temp;
    }

    /**
     * The range check uses ±Float.MAX_VALUE, so "1e39" returns 0. Values inside the range are
     * narrowed to float, so "0.1" becomes the nearest float.
     */
    public static float parseFloat(Object obj) {
        float temp=0;
        if (obj != null && !obj.toString().trim().equals("")) {
            double doubleTemp;
            try {
                doubleTemp = Double.parseDouble(obj.toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return temp;
            }
            if(doubleTemp>Float.MAX_VALUE || doubleTemp<-Float.MAX_VALUE){
                return temp;
            }
            temp = (float) doubleTemp;
        }
        return temp;

    }

    /**
     * Parses with Double.parseDouble. Input that fails to parse, or is null or blank, returns 0.0.
     */
    public static double parseDouble(Object obj) {
        double temp=0;
        if (obj != null && !obj.toString().trim().equals("")) {
            double dbTemp;
            try {
                dbTemp = Double.parseDouble(obj.toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return temp;
            }
            temp = (double)dbTemp;
        }
        return temp;

    }
}
