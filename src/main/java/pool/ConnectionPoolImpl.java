/*
 * Constructed with a scheduler and a time unit, its instances carry no fields, so any two behave
 * alike.
 */
package pool;

import java.util.concurrent.TimeUnit;

import tasks.TaskScheduler;

/**
 * The connection pool AdCallbacks kind 6 holds; nothing reads its scheduler or time unit, so they
 * are not kept.
 */
public final class ConnectionPoolImpl {
    public ConnectionPoolImpl(TaskScheduler scheduler, TimeUnit timeUnit) {
    }
}
