// Stand-in for the host application's in-process messenger: handlers registered for a message
// class get every message of that class sent by anyone, on the sender's thread.
package com.leonardo.infrastructure.messaging;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class Messenger {

    private static final Map<Class<?>, List<Consumer<Object>>> handlers = new ConcurrentHashMap<>();

    private Messenger() {
    }

    @SuppressWarnings("unchecked")
    public static <T> void register(Object owner, Consumer<T> handler, Class<T> type) {
        handlers.computeIfAbsent(type, k -> new CopyOnWriteArrayList<>()).add((Consumer<Object>) handler);
    }

    /** Delivers msg to the handlers registered for msg's class. */
    public static void send(Object msg) {
        List<Consumer<Object>> list = handlers.get(msg.getClass());
        if (list != null) {
            list.forEach(h -> h.accept(msg));
        }
    }
}
