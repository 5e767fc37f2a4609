// Stand-in for the tracker job framework's job host interface, typed by its parameters. Nothing
// here calls a member of it.
package jobapi;

public interface JobHostBase<T> {
}
