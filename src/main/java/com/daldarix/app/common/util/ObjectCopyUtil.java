package com.daldarix.app.common.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 对象复制: 按字段名把一个对象的值复制到另一个类的新对象
 */
public class ObjectCopyUtil {

    /**
     * Makes a new target through its no-argument constructor and copies every field of src,
     * inherited ones included, into the target field of the same name. Static fields, fields the
     * target lacks and fields whose types do not fit (e.g. long into String) are skipped; a boxed
     * value fits its primitive and the other way round.
     */
    public static <T> T copyObject(Object src, Class<T> target) {
        T dest;
        try {
            dest = target.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot create " + target.getName(), e);
        }
        for (Class<?> clazz = src.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Field srcField : clazz.getDeclaredFields()) {
                if (Modifier.isStatic(srcField.getModifiers())) {
                    continue;
                }
                Field destField = ReflectUtil.findField(dest, srcField.getName());
                if (destField == null || Modifier.isStatic(destField.getModifiers())) {
                    continue;
                }
                try {
                    srcField.setAccessible(true);
                    destField.set(dest, srcField.get(src));
                } catch (IllegalArgumentException | IllegalAccessException e) {
                    // 类型不一致的字段不复制
                }
            }
        }
        return dest;
    }
}
