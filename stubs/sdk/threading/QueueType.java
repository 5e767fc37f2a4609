// Stand-in for the tracker SDK's job thread kind; ThreadType and executor.ExecutorType name the same values.
package threading;

public enum QueueType { IO }
