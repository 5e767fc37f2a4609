// Stand-in for the tracker SDK's job init result; JobTask and jobapi.InitializeResult are the same result.
package work;

public interface InitResult {
}
