package app.webview2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * A message handed to {@link WebViewCompat.WebMessageListener}, with its string data and
 * optional ports.
 */
public final class ChunkInfo {
    @Nullable
    public final String label;
    @Nullable
    public final ChunkEntry[] entries;

    public ChunkInfo(@Nullable String data, @Nullable ChunkEntry[] ports) {
        label = data;
        entries = ports;
    }

    /**
     * Requires non-null data, but label is always null when built this way.
     */
    public ChunkInfo(@NonNull byte[] data, @Nullable ChunkEntry[] ports) {
        Objects.requireNonNull(data);
        this.label = null;
        this.entries = ports;
    }
}
