/*
 * Has no state and no methods; DEFAULT is created when the class loads.
 */
package tasks;

/**
 * The scheduler handed to ConnectionPoolImpl; DEFAULT is the one shared instance.
 */
public final class TaskScheduler {
    public static final TaskScheduler DEFAULT = new TaskScheduler();
}
