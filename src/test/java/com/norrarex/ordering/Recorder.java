package com.norrarex.ordering;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** A screen or collaborator interface that logs each call as "name" and keeps its arguments; answers come from a map by name. */
public final class Recorder {
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    public final List<Object[]> args = Collections.synchronizedList(new ArrayList<>());

    public <T> T of(Class<T> type, Map<String, Function<Object[], Object>> answers) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, a) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == a[0] : method.getName().equals("hashCode") ? 0 : type.getSimpleName();
            }
            calls.add(method.getName());
            args.add(a == null ? new Object[0] : a);
            Function<Object[], Object> answer = answers.get(method.getName());
            if (answer != null) {
                return answer.apply(a);
            }
            Class<?> r = method.getReturnType();
            if (!r.isPrimitive() || r == void.class) {
                return null;
            }
            return r == boolean.class ? (Object) false : r == int.class ? (Object) 0 : r == long.class ? (Object) 0L : (Object) 0.0;
        }));
    }

    public <T> T of(Class<T> type) {
        return of(type, Collections.emptyMap());
    }

    /** The arguments of the last call by this name. */
    public Object[] last(String name) {
        synchronized (calls) {
            for (int i = calls.size() - 1; i >= 0; i--) {
                if (calls.get(i).equals(name)) {
                    return args.get(i);
                }
            }
        }
        return null;
    }

    /** The backend answers on its own thread: waits until a call by this name came. */
    public Object[] await(String name) throws InterruptedException {
        for (int i = 0; i < 6000 && last(name) == null; i++) {
            Thread.sleep(10);
        }
        return last(name);
    }
}
