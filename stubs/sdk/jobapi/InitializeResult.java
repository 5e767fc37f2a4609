// Stand-in for the tracker SDK's job init result under its other name (see work.InitResult).
package jobapi;

public interface InitializeResult extends work.InitResult {
}
