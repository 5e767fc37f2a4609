// Stand-in for the tracker SDK's gate answer (third spelling): complete, pending, or delayed by ms.
package task;

public final class TaskSchedule {
    public enum Status { Complete, Pending, Delayed }

    public final Status status;
    public final long delayMillis;

    private TaskSchedule(Status status, long delayMillis) {
        this.status = status;
        this.delayMillis = delayMillis;
    }

    public static TaskSchedule complete() {
        return new TaskSchedule(Status.Complete, 0L);
    }

    public static TaskSchedule pending() {
        return new TaskSchedule(Status.Pending, -1L);
    }

    public static TaskSchedule delayed(long delayMillis) {
        return new TaskSchedule(Status.Delayed, delayMillis);
    }
}
