package pool;

import java.util.concurrent.TimeUnit;

import tasks.TaskScheduler;

/**
 * A pool of reusable connections; idle time is counted in timeUnit and clean-up runs on the
 * scheduler.
 */
public final class ConnectionPoolImpl {
    public final TaskScheduler scheduler;
    public final TimeUnit timeUnit;

    public ConnectionPoolImpl(TaskScheduler scheduler, TimeUnit timeUnit) {
        this.scheduler = scheduler;
        this.timeUnit = timeUnit;
    }
}
