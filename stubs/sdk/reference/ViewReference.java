// Stand-in for OMSDK's weak view reference.
package reference;

import android.view.View;

import java.lang.ref.WeakReference;

public class ViewReference extends WeakReference<View> {
    public ViewReference(View view) {
        super(view);
    }
}
