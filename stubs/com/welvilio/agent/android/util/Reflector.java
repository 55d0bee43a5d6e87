// Stand-in for the welvilio agent's reflection helper (com.welvilio.agent.android.util.Reflector):
// the agent SDK is not in the tree nor served by any registry. Written from WebViewInstrumentation:
// new Reflector(obj).field(name).declaredIn(cls).get(type) and
// new Reflector(obj).method(name, paramTypes...).call(returnType, args...). Private members are
// reached; without declaredIn the class hierarchy of the target is searched.
package com.welvilio.agent.android.util;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflector {
    private final Object target;

    public Reflector(Object target) {
        if (target == null) {
            throw new IllegalArgumentException("target is null");
        }
        this.target = target;
    }

    public FieldRef field(String name) {
        return new FieldRef(name);
    }

    public MethodRef method(String name, Class<?>... parameterTypes) {
        return new MethodRef(name, parameterTypes);
    }

    public class FieldRef {
        private final String name;
        private Class<?> owner;

        FieldRef(String name) {
            this.name = name;
        }

        public FieldRef declaredIn(Class<?> owner) {
            this.owner = owner;
            return this;
        }

        public <T> T get(Class<T> type) throws NoSuchFieldException, IllegalAccessException {
            Field field = find();
            field.setAccessible(true);
            return type.cast(field.get(target));
        }

        private Field find() throws NoSuchFieldException {
            if (owner != null) {
                return owner.getDeclaredField(name);
            }
            for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    return c.getDeclaredField(name);
                } catch (NoSuchFieldException ignored) {
                }
            }
            throw new NoSuchFieldException(name);
        }
    }

    public class MethodRef {
        private final String name;
        private final Class<?>[] parameterTypes;

        MethodRef(String name, Class<?>[] parameterTypes) {
            this.name = name;
            this.parameterTypes = parameterTypes;
        }

        public <T> T call(Class<T> returnType, Object... args)
                throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
            Method method = find();
            method.setAccessible(true);
            Object result = method.invoke(target, args);
            return returnType == Void.class || returnType == void.class ? null : returnType.cast(result);
        }

        private Method find() throws NoSuchMethodException {
            for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    return c.getDeclaredMethod(name, parameterTypes);
                } catch (NoSuchMethodException ignored) {
                }
            }
            // 接口默认方法等：退回到公开方法查找
            return target.getClass().getMethod(name, parameterTypes);
        }
    }
}
