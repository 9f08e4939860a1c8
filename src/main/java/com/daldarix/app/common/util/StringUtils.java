/*
 * Null-tolerant String helpers: emptiness checks, defaults for null, joining and splitting comma
 * lists, number extraction, and formatting of times, counts and colour codes.
 */
package com.daldarix.app.common.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class StringUtils {
    public static final String EMPTY_NUMBER = "0";
    public static final String COUNT_MAX = "99+";

    public static final String SEPERATOR = ",";
    public static final String EMPTY = "";

    public static String convertStr(String str) {
        return (str == null || str.length() == 0) ? "" : str;
    }

    /**
     * Extracts a number from a string: the part between its first and last
     * digit is parsed as an int.
     */
    public static int convertToInt(String str) throws NumberFormatException {
        // Scans forward to the first digit and backward to the last digit, then parses what lies
        // between; "abc42x" gives begin 3, end 5 and 42, and "-5" gives 5 because the sign is not
        // a digit.
        int begin = 0;
        for (; begin < str.length(); begin++) {
            if (Character.isDigit(str.charAt(begin))) {
                break;
            }
        }

        int end = str.length();
        for (; end > 0; end--) {
            if (Character.isDigit(str.charAt(end - 1))) {
                break;
            }
        }

        // With no digits, end stays 0 and begin reaches the length, so this throws; non-digits
        // between digits, as in "1.2", make parseInt fail and are rethrown.
        if (end <= begin) {
            throw new NumberFormatException();
        }

        try {
            return Integer.parseInt(str.substring(begin, end));
        } catch (NumberFormatException e) {
            throw new NumberFormatException();
        }
    }


    public static String ensureNotEmpty(String str) {
        return isEmpty(str) ? "" : str;
    }

    public static String fixLastSlash(String html) {
        String href = "/";
        if (html != null) {
            href = html.trim() + "/";
        }

        // Removes the added slash when the input already ended with one: "a" and "a/" both give
        // "a/", and null gives "/".
        if (href.length() > 2 && href.charAt(href.length() - 2) == '/') {
            href = href.substring(0, href.length() - 1);
        }

        return href;
    }

    /**
     * 将给定的毫秒值格式化为 99:99(分：秒) 或 99:99:99(时：分：秒)
     *
     * @param time 需要格式化的时间值(毫秒)
     */
    public static String generateTime(long time) {
        // 3725000 ms is 3725 s: 1 hour, 2 minutes, 5 seconds, printed "01:02:05"; under an hour
        // the hours field is left out, as in "02:05".
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
    }

    public static String getCountString(long count) {
        // Values up to 99 are printed as they are, larger ones as "99+".
        return count <= 99 ? String.valueOf(count) : COUNT_MAX;
    }

    public static boolean isEmpty(String s) {
        if (s == null) {
            return true;
        }
        // Whitespace-only strings count as empty, as they do in isNotEmpty.
        if (s.trim().length() == 0) {
            return true;
        }
        return false;
    }

    public static boolean isNotEmpty(String in) {
        if (in != null && in.trim().length() != 0) {
            return true;
        }
        return false;
    }

    public static String join(Iterable<? extends Object> pColl, CharSequence separator) {
        StringBuilder ret = new StringBuilder();
        if (pColl != null) {
            Iterator<? extends Object> it = pColl.iterator();
            if (it.hasNext()) {
                // String.valueOf prints null elements as "null"; a null or empty iterable gives
                // "".
                ret.append(String.valueOf(it.next()));
                while (it.hasNext()) {
                    ret.append(separator);
                    ret.append(String.valueOf(it.next()));
                }
            }
        }
        return ret.toString();
    }

    public static String join(Object[] arrs, CharSequence seqarator) {
        return join(Arrays.asList(arrs), seqarator);
    }

    @SuppressWarnings("rawtypes")
    public static String listToString(List list) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            if (i != list.size() - 1) {
                sb.append(SEPERATOR);
            }
        }
        return sb.toString();
    }

    public static List<Long> stringToLongList(String theListString) {
        List<Long> theList = new ArrayList<Long>();
        // Each comma-separated part must parse as a long with no spaces, or Long.valueOf throws
        // NumberFormatException; an empty input string fails the same way.
        String[] ids = theListString.split(",");
        for (String id : ids) {
            theList.add(Long.valueOf(id));
        }
        return theList;
    }

    /**
     * 如果为空则返回"0"
     */
    public static String toNumberString(Object obj) {
        return obj == null ? EMPTY_NUMBER : obj.toString();
    }

    public static String toString(Object obj) {
        return obj == null ? EMPTY : obj.toString();
    }

    public static String toColorHex(String hexColor) {
        if (hexColor == null || hexColor.length() == 0) {
            return null;
        }

        // Only the length is checked, not whether the characters are hex digits; any other length
        // gives null.
        if (hexColor.startsWith("#") && hexColor.length() == 7) {
            return hexColor;
        }

        if (hexColor.length() == 6) {
            return "#" + hexColor;
        }

        return null;
    }
}
