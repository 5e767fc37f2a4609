// Stand-in for the tracker SDK's job init result under its other name (see InitResult).
package work;

public interface JobTask extends InitResult {
}
