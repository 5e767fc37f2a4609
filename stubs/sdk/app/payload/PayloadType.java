// Stand-in for the tracker SDK's payload kinds (only the one the install gate looks for).
package app.payload;

public enum PayloadType { Install }
