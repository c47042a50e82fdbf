/*
 * Keeps one process-wide instance, created lazily with double-checked locking on the class, that
 * wraps an object built from the context. b() reads entry 5 with an empty default, and a() writes
 * an empty string to entry 5; both run under the lock c.
 */
package cn.thinkingdata.analytics.persistence;

import android.content.Context;

/**
 * 一些配置的持久化。
 */
public final class d {

    public static d d;
    public static final Object b = new Object();

    public static d a(Context context) {
        if (d == null) {
            synchronized (d.class){
                if (d == null) {
                    d = new d(context);
                }
            }
        }
        return d;
    }

    public d(Context context) {
        a = new e(context);
    }

    public final e a;


    public static final Object c = new Object();


    public final String b() {
        synchronized (c) {
            return a.get(5, "");
        }
    }

    public final void a() {
        synchronized (c) {
            a.save(5, "");
        }
    }

}
