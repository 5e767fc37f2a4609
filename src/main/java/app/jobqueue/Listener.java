/*
 * A single callback contract, where implementers put their work in execute.
 */
package app.jobqueue;

public interface Listener {
    void execute();
}
