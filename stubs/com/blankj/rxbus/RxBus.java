/*
 * Stand-in for Blankj RxBus (com.blankj.rxbus), which no registry here serves: an event bus keyed by the
 * event's type and a tag. Events reach subscribers on the main looper; a sticky event is kept (the latest per
 * type and tag) and handed to each later sticky subscriber too.
 */
package com.blankj.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RxBus {
    private static final RxBus DEFAULT = new RxBus();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Subscription> subscriptions = new ArrayList<>();
    private final Map<String, Object> sticky = new HashMap<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        post(event, "");
    }

    public void post(Object event, String tag) {
        for (Subscription s : snapshot()) {
            if (s.accepts(event, tag)) {
                deliver(s, event);
            }
        }
    }

    public void postSticky(Object event) {
        postSticky(event, "");
    }

    public void postSticky(Object event, String tag) {
        synchronized (sticky) {
            sticky.put(event.getClass().getName() + "#" + tag, event);
        }
        post(event, tag);
    }

    public void removeSticky(Object event, String tag) {
        synchronized (sticky) {
            sticky.remove(event.getClass().getName() + "#" + tag);
        }
    }

    public <T> void subscribe(Object subscriber, Callback<T> callback) {
        subscribe(subscriber, "", callback);
    }

    public <T> void subscribe(Object subscriber, String tag, Callback<T> callback) {
        synchronized (subscriptions) {
            subscriptions.add(new Subscription(subscriber, tag, callback));
        }
    }

    public <T> void subscribeSticky(Object subscriber, Callback<T> callback) {
        Subscription s = new Subscription(subscriber, "", callback);
        synchronized (subscriptions) {
            subscriptions.add(s);
        }
        Object event;
        synchronized (sticky) {
            event = sticky.get(s.type.getName() + "#");
        }
        if (event != null) {
            deliver(s, event);
        }
    }

    public void unregister(Object subscriber) {
        synchronized (subscriptions) {
            for (int i = subscriptions.size() - 1; i >= 0; i--) {
                if (subscriptions.get(i).subscriber == subscriber) {
                    subscriptions.remove(i);
                }
            }
        }
    }

    private List<Subscription> snapshot() {
        synchronized (subscriptions) {
            return new ArrayList<>(subscriptions);
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(final Subscription s, final Object event) {
        main.post(new Runnable() {
            @Override
            public void run() {
                synchronized (subscriptions) {
                    if (!subscriptions.contains(s)) {
                        return;
                    }
                }
                ((Callback<Object>) s.callback).onEvent(event);
            }
        });
    }

    private static final class Subscription {
        final Object subscriber;
        final String tag;
        final Callback<?> callback;
        final Class<?> type;

        Subscription(Object subscriber, String tag, Callback<?> callback) {
            this.subscriber = subscriber;
            this.tag = tag;
            this.callback = callback;
            Type t = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            this.type = (Class<?>) (t instanceof ParameterizedType ? ((ParameterizedType) t).getRawType() : t);
        }

        boolean accepts(Object event, String eventTag) {
            return type.isInstance(event) && tag.equals(eventTag);
        }
    }

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }
}
