/*
 * Static string helpers that join their arguments with concatenation or a presized StringBuilder,
 * plus one that logs a joined message at verbose level. The int capacity arguments only set the
 * builder's starting size and never limit or change the output.
 */
package app.util;

import android.util.Log;

public class Utils {

    /**
     * Length of the object's text form plus baseLength; a null object prints as "null", so
     * lengthOf(null, 2) gives 6 and lengthOf("ab", 3) gives 5.
     */
    public static int lengthOf(Object objectPrevRowName, int baseLength) {
        return String.valueOf(objectPrevRowName).length() + baseLength;
    }

    /**
     * Joins s1 and the number, e.g. buildString(16, "row", 2) gives "row2".
     */
    public static String buildString(int baseLength, String s1, int pushIndex) {
        return new StringBuilder(baseLength).append(s1).append(pushIndex).toString();
    }

    public static String buildString5(int baseLength, String str, int idx, String separator, int len)
    {
        // Appends in argument order, so ("a", 1, "/", 3) yields "a1/3".
        return new StringBuilder(baseLength).append(str).append(idx).append(separator).append(len).toString();
    }

    public static String concatObject(String base, Object object) {
        return base + object;
    }

    public static String concatStrings(String base, String addition)
    {
        return base + addition;
    }

    public static StringBuilder newStringBuilder(int baseLength, String string, String tabLabel, String openDivider, String closing) {
        // Returns the builder itself rather than a String so callers can keep appending.
        return new StringBuilder(baseLength).append(string).append(tabLabel).append(openDivider).append(closing);
    }

    public static StringBuilder startBuilder(String string) {
        return new StringBuilder().append(string);
    }

    public static void logVerbose(String baseMsg, Object object, String tag) {
        // The tag is the last argument here but the first in Log.v.
        Log.v(tag, baseMsg + object);
    }

    public static String joinMessage(String prefix, Object object, String lastPart) {
        return prefix + object + lastPart;
    }
}
