/*
 * Maps a null Integer to 0 and returns any other value unchanged.
 */
package com.daldarix.app.common.util;

public class ObjectUtil {

    public static Integer ensureNotNull(Integer integer) {
        return integer == null? 0 : integer;
    }
}
