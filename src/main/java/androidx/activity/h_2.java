/*
 * Bundles many small posted tasks behind one Runnable. Each instance keeps a target and an integer
 * kind, and run() switches on the kind, casts the target to the type that kind expects and makes
 * one call on it. The fields are final and set only in the constructor, so an instance always
 * repeats the same action. Most branches forward to a method of the target's class. A few do the
 * work inline: the flag check in kind 20, the history screen's view toggling in kind 22 and the
 * splash progress animation in kind 23.
 */
package androidx.activity;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.applovin.impl.adview.activity.b.e_2;
import com.applovin.impl.sdk.e.p_2;
import com.applovin.impl.sdk.utils.u_2;
import com.smart.tools.ai.assistant.helper.act.HistoryActivity;
import com.smart.tools.ai.assistant.helper.act.SplashAct;
import com.smart.tools.ai.assistant.helper.act.SplashAct.SplashAnimEndListener;
import com.smart.tools.ai.assistant.helper.act.SplashAct.SplashCountdownListener;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.banners.view.ScarBannerContainer;

import databinding.ActivityHistoryBinding;

import kotlin.jvm.internal.Intrinsics;

import sb.r_2;
import sb.r_2$a;

public final class h_2 implements Runnable {

    /**
     * Picks the switch branch; any value outside 0 to 26 reaches the default.
     */
    public final int kind;
    /**
     * Cast per kind in run(); a type that does not match the kind throws ClassCastException.
     */
    public final Object target;

    public h_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The kind picks which posted task runs on the captured target.
        switch (kind) {
            case 0:
                ((ComponentActivity) target).reportFullyDrawn();
                return;
            case 1:
                // Shows the view's tooltip.
                ((View) target).performLongClick();
                return;
            case 2:
                TextRoundCornerProgressBar.d((TextRoundCornerProgressBar) target);
                return;
            case 3:
                com.applovin.exoplayer2.ui.f_2.u((com.applovin.exoplayer2.ui.f_2) target);
                return;
            case 4:
                com.applovin.impl.adview.activity.b.b_2.k((com.applovin.impl.adview.activity.b.b_2) target);
                return;
            case 5:
                e_2.o((e_2) target);
                return;
            case 6:
                ((com.applovin.impl.adview.a_2) target).qO();
                return;
            case 7:
                com.applovin.impl.adview.activity.b.g_2.p((com.applovin.impl.adview.activity.b.g_2) target);
                return;
            case 8:
                com.applovin.impl.mediation.d.f_2.h((com.applovin.impl.mediation.d.f_2) target);
                return;
            case 9:
                com.applovin.impl.mediation.debugger.b_2.d((com.applovin.impl.mediation.debugger.b_2) target);
                return;
            case 10:
                ((com.applovin.impl.mediation.debugger.ui.d.d_2) target).notifyDataSetChanged();
                return;
            case 11:
                com.applovin.impl.sdk.a.b_2.c((com.applovin.impl.sdk.a.b_2) target);
                return;
            case 12:
                com.applovin.impl.sdk.a.f_2.b((com.applovin.impl.sdk.a.f_2) target);
                return;
            // Destroys the web view, which must not be used after this runs.
            case 13:
                ((WebView) target).destroy();
                return;
            case 14:
                com.applovin.impl.sdk.d.g_2.a((com.applovin.impl.sdk.d.g_2) target);
                return;
            case 15:
                p_2.b((p_2) target);
                return;
            case 16:
                com.applovin.impl.sdk.g_2.k((com.applovin.impl.sdk.g_2) target);
                return;
            case 17:
                com.applovin.impl.sdk.network.f_2.d((com.applovin.impl.sdk.network.f_2) target);
                return;
            case 18:
                u_2.f((u_2.a_2) target);
                return;
            case 19:
                ((o5.e_2) target).t(true);
                return;
            case 20:
                o8.c_2 worker = (o8.c_2) target;
                // Reads the f flag under the worker's e lock, then calls j() and i() outside that
                // lock. If the flag is false, the task ends without either call.
                synchronized (worker.e) {
                    if (!worker.f) {
                        return;
                    }
                }
                worker.j();
                worker.i();
                return;
            case 21:
                b9.a_2 task = (b9.a_2) target;
                ((c9.a_2) task.g).d(task);
                return;
            case 22:
                HistoryActivity activity = (HistoryActivity) target;
                ActivityHistoryBinding binding;
                // An empty list hides the loading and chat views and shows the empty view.
                // Otherwise the loading and empty views are hidden, the chat view is shown, and
                // the adapter is refreshed.
                if (activity.conversations.isEmpty()) {
                    binding = activity.binding;
                    // Each read of binding is rechecked because the property is late-initialised.
                    // A null binding throws UninitializedPropertyAccessException naming binding,
                    // not a plain NullPointerException.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.loadingLayout.root.setVisibility(View.GONE);
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.llChat.setVisibility(View.GONE);
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.llEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.loadingLayout.root.setVisibility(View.GONE);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.llEmpty.setVisibility(View.GONE);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.llChat.setVisibility(View.VISIBLE);
                RecyclerView.Adapter<?> adapter = activity.adapter;
                // The adapter may not exist yet; in that case the views still switch but nothing
                // is refreshed.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 23:
                SplashAct splashAct = (SplashAct) target;
                Intrinsics.checkNotNullParameter(splashAct, "this$0");
                // Counts from 0 to maxProgressMs over exactly maxProgressMs milliseconds with a
                // linear interpolator, so each animated value equals the elapsed milliseconds; for
                // example, 3000 gives values 0 to 3000 over three seconds. The int cast assumes
                // the value fits in an int.
                ValueAnimator animator = ValueAnimator.ofInt(0, (int) splashAct.maxProgressMs);
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(splashAct.maxProgressMs);
                // Both listeners are added before start(), so none of the animation's events are
                // missed. The update listener also receives the animator itself to read each
                // value.
                animator.addListener(new SplashAnimEndListener(splashAct));
                animator.addUpdateListener(new SplashCountdownListener(splashAct, animator));
                animator.start();
                return;
            case 24:
                UnityAdsImplementation.a((IUnityAdsTokenListener) target);
                return;
            case 25:
                ScarBannerContainer.a((ScarBannerContainer) target);
                return;
            case 26:
                r_2$a.d((r_2) target);
                return;
            // Catches every kind outside 0 to 26, so an unexpected kind fails here with a cast
            // error rather than doing nothing.
            default:
                fc.e_2.a((fc.e_2) target);
                return;
        }
    }
}
