// Stand-in for an SDK internal: only the members the project calls; its SDK is not in this build.
package tasks;

/** Whether a timer is dropped or restarted after it is cancelled. */
public enum TaskType {
    OneShot,
    Persistent
}
