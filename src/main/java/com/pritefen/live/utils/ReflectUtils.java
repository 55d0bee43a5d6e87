/*
 * Flattens a request object into an ordered map of field names to strings. It reads instance
 * fields through reflection, starting at the object's own class and walking up the superclass
 * chain. Each value goes through toParamValue: simple values become their string form, and
 * anything else becomes JSON through GsonUtils.
 */
package com.pritefen.live.utils;

import com.pritefen.live.protocol.entity.reqeust.BaseRequestEntity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求实体转请求参数
 */
public class ReflectUtils {

    /**
     * 把请求实体的字段转成参数表：
     * 1. 取本类及父类声明的字段（含 private/protected），到 BaseRequestEntity 为止，
     *    其 tag、json 只用于请求本身，不作为参数；
     * 2. 跳过 static、transient 和编译器生成的字段（如内部类的外部引用）；
     * 3. 子类与父类同名时取子类的值；
     * 4. 值为 null 的字段不放入；字符串、数字、布尔原样转字符串，其余（List、Map、对象）转 JSON。
     */
    public static Map<String, String> toMapParams(Object entity) {
        Map<String, String> params = new LinkedHashMap<>();
        // A null entity gives an empty map, not null.
        if (entity == null) {
            return params;
        }
        Class<?> cls = entity.getClass();
        // The walk stops before BaseRequestEntity or Object, so neither adds fields; a class
        // outside that hierarchy is read all the way up to Object.
        while (cls != null && cls != Object.class && cls != BaseRequestEntity.class) {
            for (Field field : cls.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                String name = field.getName();
                // Subclass fields are visited first, so a superclass field with the same name is
                // skipped here.
                if (params.containsKey(name)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(entity);
                    if (value == null) {
                        continue;
                    }
                    // Insertion order follows the class walk, with subclass fields first.
                    params.put(name, toParamValue(value));
                } catch (IllegalAccessException e) {
                    // setAccessible 之后不会发生
                }
            }
            cls = cls.getSuperclass();
        }
        return params;
    }

    private static String toParamValue(Object value) {
        if (value instanceof CharSequence || value instanceof Number
                || value instanceof Boolean || value instanceof Character || value instanceof Enum) {
            // Enums give their toString value, which by default is the constant name.
            return String.valueOf(value);
        }
        return GsonUtils.toJson(value);
    }
}
