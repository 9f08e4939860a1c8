/*
 * Reaches fields by name through reflection, searching the object's class and then each superclass
 * in turn; when no class declares the field, findField returns null and setField does nothing.
 */
package com.daldarix.app.common.util;

import java.lang.reflect.Field;

public class ReflectUtil {

    public static Field findField(Object object, String fieldName) {
        Class clazz = object.getClass();
        while(clazz != null) {
            try {
                Field field = clazz.getDeclaredField(fieldName);
                if (!field.isAccessible()) {
                    // Access is opened so private fields can be read and set.
                    field.setAccessible(true);
                }
                return field;
            } catch (NoSuchFieldException e) {
                clazz = clazz.getSuperclass();
            }
        }
        return null;
    }

    public static void setField(Object object, String fieldName, Object value) {
        Field field = ReflectUtil.findField(object, fieldName);
        if (field != null) {
            try {
                field.set(object, value);
            } catch (IllegalAccessException e) {}
        }
    }
}
