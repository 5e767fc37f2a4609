// Stand-in for the tracker SDK's payload-queue change kind; QueueChange and queueevents.ChangeType name the same values.
package storage;

public enum PayloadEvent { Add, Remove }
