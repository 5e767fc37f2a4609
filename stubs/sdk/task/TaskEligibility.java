// Stand-in for the tracker SDK's job eligibility (third spelling); the flag is carried as given.
package task;

public final class TaskEligibility {
    public final boolean required;

    public TaskEligibility(boolean required) {
        this.required = required;
    }

    public static TaskEligibility defaults() {
        return new TaskEligibility(true);
    }
}
