// Stand-in for the tracker SDK's job thread kind.
package threading;

public enum QueueType { IO }
