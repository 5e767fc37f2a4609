/*
 * Stores the splash screen's views as the caller passes them: the image, a rounded progress bar
 * from the roundcornerprogressbar library, the skip area and a spacer view. Nothing is looked up
 * or checked here.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

/** View binding of activity_splash, written by hand (SplashAct looks the views up itself). */
public final class SplashBinding {
    public final FrameLayout root;
    public final ImageView splashImage;
    public final RoundCornerProgressBar progressBar;
    public final RelativeLayout skipLayout;
    /**
     * Typed as a plain View, so the spacer may be any kind of view.
     */
    public final View spaceView;

    public SplashBinding(FrameLayout root, ImageView splashImage, RoundCornerProgressBar progressBar,
                         RelativeLayout skipLayout, View spaceView) {
        this.root = root;
        this.splashImage = splashImage;
        this.progressBar = progressBar;
        this.skipLayout = skipLayout;
        this.spaceView = spaceView;
    }
}
