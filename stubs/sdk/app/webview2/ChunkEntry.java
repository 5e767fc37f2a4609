// Stand-in for the webkit library's message port (nothing here calls a member of it).
package app.webview2;

public abstract class ChunkEntry {
}
