// Stand-in for the Facebook SDK's settings holder: the application context, and the user's "limit
// event usage" choice, which this app never sets.
package app.batch;

import android.content.Context;

import com.smart.tools.ai.assistant.helper.ChatApp;

public class n_2 {
    public static Context b() {
        return ChatApp.Companion.appContext();
    }

    public static boolean g(Context context) {
        return false;
    }
}
