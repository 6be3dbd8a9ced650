// Stand-in for the AndroidEventBus library (not served): a small working bus. register scans an
// object's @Subscriber methods; post(event, tag) calls each registered method of that tag whose one
// parameter takes the event, on the main thread.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    private final List<Object> subscribers = new ArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final Object event, final String tag) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event, tag);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver(event, tag);
                }
            });
        }
    }

    private void deliver(Object event, String tag) {
        List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers);
        }
        for (Object target : targets) {
            for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    Subscriber s = m.getAnnotation(Subscriber.class);
                    if (s != null && s.tag().equals(tag) && m.getParameterTypes().length == 1
                            && accepts(m.getParameterTypes()[0], event)) {
                        try {
                            m.setAccessible(true);
                            m.invoke(target, event);
                        } catch (Exception e) {
                            // In this stub, a subscriber's failure is rethrown here, which stops
                            // delivery to the subscribers after it. AndroidEventBus instead
                            // catches the failure, prints its stack trace, and goes on.
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        }
    }

    private static boolean accepts(Class<?> type, Object event) {
        if (event == null) {
            return !type.isPrimitive();
        }
        if (type.isPrimitive()) {
            Class<?> e = event.getClass();
            return (type == int.class && e == Integer.class) || (type == boolean.class && e == Boolean.class)
                    || (type == long.class && e == Long.class) || (type == float.class && e == Float.class)
                    || (type == double.class && e == Double.class);
        }
        return type.isInstance(event);
    }
}
