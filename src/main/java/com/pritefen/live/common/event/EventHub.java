/*
 * All static state, meaning the active list, the dormant map and the main Handler, is guarded by
 * one lock. dispatch copies the matching subscribers while holding the lock and calls them after
 * releasing it, so a handler can subscribe, unsubscribe or publish without modifying a list that
 * is being iterated. Each subscriber works out its message type and its owner chain by reflection
 * once, in its constructor. After that, accepts uses the type and the optional receiver, and
 * deactivate and activate move subscribers between the active list and the dormant map by owner.
 */
package com.pritefen.live.common.event;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 应用内消息中心。
 * Subscriber 订阅某一类消息，Msg.publish() 把消息交给所有订阅了该类（或其父类）的 Subscriber。
 * Msg 在发布线程上同步分发；UI.Msg 在主线程分发（主线程发布时立即分发，其他线程经主 Looper 投递）。
 * Subscriber 的"所有者"是创建它的外部实例（匿名内部类的外部对象，逐层向外）；
 * deactivate(owner) 注销该所有者的全部订阅，activate(owner) 恢复之前被 deactivate 的订阅。
 */
public class EventHub {

    /**
     * The single monitor that every read or write of the subscriber list and the dormant map uses.
     */
    private static final Object LOCK = new Object();

    /** 当前生效的订阅 */
    private static final List<Subscriber<?>> sSubscribers = new ArrayList<>();

    /** 被 deactivate 的订阅，按所有者保存，供 activate 恢复；弱引用，不阻止回收 */
    private static final Map<Object, List<WeakReference<Subscriber<?>>>> sDormant = new WeakHashMap<>();

    private static Handler sMainHandler;

    private static Handler mainHandler() {
        synchronized (LOCK) {
            if (sMainHandler == null) {
                sMainHandler = new Handler(Looper.getMainLooper());
            }
            return sMainHandler;
        }
    }

    /**
     * 注销 owner 的所有订阅。owner 可以是订阅者的外部实例，也可以是它的 toString()。
     */
    public static void deactivate(Object owner) {
        if (owner == null) return;
        synchronized (LOCK) {
            Iterator<Subscriber<?>> it = sSubscribers.iterator();
            while (it.hasNext()) {
                Subscriber<?> s = it.next();
                // The dormant entry is keyed by the matched owner object, not by the key passed
                // in. That way activate can find it later with either the object or its
                // toString().
                Object matched = s.matchOwner(owner);
                if (matched != null) {
                    it.remove();
                    List<WeakReference<Subscriber<?>>> list = sDormant.get(matched);
                    if (list == null) {
                        list = new ArrayList<>();
                        sDormant.put(matched, list);
                    }
                    list.add(new WeakReference<Subscriber<?>>(s));
                }
            }
        }
    }

    /**
     * 恢复 owner 之前被 deactivate 的订阅。
     */
    public static void activate(Object owner) {
        if (owner == null) return;
        List<WeakReference<Subscriber<?>>> list;
        synchronized (LOCK) {
            // Removes the exact object key first. A String owner also collects every dormant entry
            // whose key's toString() equals it.
            list = sDormant.remove(owner);
            if (owner instanceof String) {
                // Iterates over a copy of the key set because entries are removed inside the loop.
                for (Object key : new ArrayList<>(sDormant.keySet())) {
                    if (owner.equals(String.valueOf(key))) {
                        if (list == null) list = new ArrayList<>();
                        list.addAll(sDormant.remove(key));
                    }
                }
            }
        }
        // Resubscribes after releasing the lock. subsribe takes the lock itself and adds each
        // subscriber at most once.
        if (list == null) return;
        for (WeakReference<Subscriber<?>> ref : list) {
            Subscriber<?> s = ref.get();
            if (s != null) s.subsribe();
        }
    }

    private static void dispatch(Msg msg) {
        // The snapshot is taken under the lock. Delivery happens outside it, so a handler that
        // blocks or publishes in turn does not hold up other threads.
        List<Subscriber<?>> targets = new ArrayList<>();
        synchronized (LOCK) {
            for (Subscriber<?> s : sSubscribers) {
                if (s.accepts(msg)) targets.add(s);
            }
        }
        for (Subscriber<?> s : targets) {
            s.deliver(msg);
        }
    }

    /**
     * 订阅者，T 为所订阅的消息类型。
     */
    public static abstract class Subscriber<T> {

        private final Class<?> mType;
        private final List<Object> mOwners;

        public Subscriber() {
            // The type is resolved once per instance, and so is the owner chain. Both depend only
            // on the concrete class and the outer instances present at construction.
            mType = resolveType(getClass());
            mOwners = resolveOwners(this);
        }

        /** 订阅（重复调用只订阅一次），返回自身 */
        public Subscriber<T> subsribe() {
            synchronized (LOCK) {
                // contains compares with equals, which is identity unless a subclass overrides it,
                // so calling this repeatedly adds the subscriber once.
                if (!sSubscribers.contains(this)) {
                    sSubscribers.add(this);
                }
            }
            return this;
        }

        /** 取消订阅 */
        public void unsubscribe() {
            synchronized (LOCK) {
                sSubscribers.remove(this);
            }
        }

        public abstract void onPublish(T msg);

        boolean accepts(Msg msg) {
            if (!mType.isInstance(msg)) return false;
            // A message with no receiver goes to every subscriber of a matching type. A message
            // with a receiver goes only to subscribers whose owner chain matches it.
            return msg.mReceiver == null || matchOwner(msg.mReceiver) != null;
        }

        @SuppressWarnings("unchecked")
        void deliver(Msg msg) {
            synchronized (LOCK) {
                // 分发前已被注销的不再收到
                if (!sSubscribers.contains(this)) return;
            }
            onPublish((T) msg);
        }

        /** 返回与 key 匹配的所有者（同一对象，或 toString() 相同），无则 null */
        Object matchOwner(Object key) {
            // An identity match wins first. The toString() comparison is tried only when the key
            // is a String.
            for (Object o : mOwners) {
                if (o == key) return o;
            }
            if (key instanceof String) {
                for (Object o : mOwners) {
                    if (key.equals(String.valueOf(o))) return o;
                }
            }
            return null;
        }

        private static Class<?> resolveType(Class<?> cls) {
            Class<?> c = cls;
            // Walks up to the class that directly extends Subscriber and reads its type argument.
            // If class A extends Subscriber<LoginMsg> and B extends A, then B resolves to
            // LoginMsg. A raw or type-variable argument falls back to Msg.class, which makes the
            // subscriber accept every message.
            while (c != null && c.getSuperclass() != Subscriber.class) {
                c = c.getSuperclass();
            }
            if (c != null) {
                Type t = c.getGenericSuperclass();
                if (t instanceof ParameterizedType) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    if (arg instanceof Class) return (Class<?>) arg;
                    // For a parameterised argument such as Holder<X>, the raw class Holder is
                    // used.
                    if (arg instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) arg).getRawType();
                }
            }
            return Msg.class;
        }

        /** 外部实例链：this$0、它的 this$0 …… */
        private static List<Object> resolveOwners(Object obj) {
            List<Object> owners = new ArrayList<>();
            Object cur = outerOf(obj);
            // The contains guard ends the walk if an outer instance appears again.
            while (cur != null && !owners.contains(cur)) {
                owners.add(cur);
                cur = outerOf(cur);
            }
            return owners;
        }

        private static Object outerOf(Object obj) {
            // Searches the class and its superclasses for a synthetic this$ field, and the first
            // non-null value is used. A static nested or top-level subscriber has no such field,
            // so its owner list is empty. Owner-based deactivate and receiver-targeted messages
            // then never reach it.
            for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (f.isSynthetic() && f.getName().startsWith("this$")) {
                        try {
                            f.setAccessible(true);
                            Object outer = f.get(obj);
                            if (outer != null) return outer;
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
            return null;
        }
    }

    /**
     * 消息，在发布线程上同步分发。
     */
    public static class Msg {

        /** 非空时只发给所有者为该对象的订阅者 */
        final transient Object mReceiver;

        public Msg() {
            this(null);
        }

        public Msg(Object receiver) {
            mReceiver = receiver;
        }

        public void publish() {
            dispatch(this);
        }
    }

    public static class UI {

        /**
         * 在主线程分发的消息。
         */
        public static class Msg extends EventHub.Msg {

            public Msg() {
                super();
            }

            public Msg(Object receiver) {
                super(receiver);
            }

            @Override
            public void publish() {
                // On the main thread, dispatch happens at once and synchronously, just as for a
                // plain Msg.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    dispatch(this);
                } else {
                    // From other threads, the message is posted to the main looper and dispatched
                    // later with the subscriber set as it is then.
                    mainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            dispatch(UI.Msg.this);
                        }
                    });
                }
            }
        }
    }
}
