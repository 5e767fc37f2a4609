package colors;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Reads a colour resource with the context's theme on every API level. */
public final class ColorLoader {
    private ColorLoader() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
