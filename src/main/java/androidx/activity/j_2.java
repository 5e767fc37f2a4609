/*
 * Bundles many posted tasks behind one Runnable. Each instance holds a target and an integer kind,
 * and run() switches on the kind, casts the target and runs one action on it. Kinds 0 and 18 have
 * no case, so like any value above 27 they fall to the default, which casts the target to cc.b_2.
 * The inline work here clears a tooltip, steps a lifecycle registry down from resumed, and
 * finishes a history chat screen; the other branches forward to methods of the target's class.
 */
package androidx.activity;

import android.view.View;

import androidx.appcompat.widget.TooltipCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.akexorcist.roundcornerprogressbar.common.BaseRoundCornerProgressBar;
import com.applovin.impl.mediation.d.e_2;
import com.applovin.impl.sdk.q_2;
import com.applovin.impl.sdk.utils.u_2;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.smart.tools.ai.assistant.helper.act.HistoryChatActivity;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout;
import com.unity3d.services.ads.operation.load.LoadOperationState;

import kotlin.jvm.internal.Intrinsics;

import sb.r_2;
import sb.r_2$a;
import sb.v_2;
import sb.z_2;
import sb.z_2$a;

public final class j_2 implements Runnable {

    /**
     * Chooses the branch in run(); 0, 18 and any value above 27 reach the default.
     */
    public final int kind;
    /**
     * Cast per kind in run(); a mismatched runtime type throws ClassCastException.
     */
    public final Object target;

    public j_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The kind picks which posted task runs on the captured target.
        switch (kind) {
            case 1:
                // Clearing the text hides the view's tooltip.
                TooltipCompat.setTooltipText((View) target, null);
                return;
            case 2:
                LifecycleRegistry owner = (LifecycleRegistry) target;
                // Throws with the captured name if the registry reference is null, before any
                // event is sent.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // ON_PAUSE is dispatched before ON_STOP, and ON_STOP only once a pause went out.
                if (owner.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    owner.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // Example: from RESUMED, the pause moves the state to STARTED, so this check
                // passes and the stop leaves it at CREATED. From STARTED, only the stop runs. From
                // CREATED or lower, neither event fires.
                if (owner.getCurrentState() == Lifecycle.State.STARTED) {
                    owner.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    return;
                }
                return;
            case 3:
                BaseRoundCornerProgressBar.a((BaseRoundCornerProgressBar) target);
                return;
            case 4:
                ((com.applovin.exoplayer2.ui.f_2) target).nt();
                return;
            case 5:
                com.applovin.impl.a.a.a_2.g((com.applovin.impl.a.a.a_2) target);
                return;
            case 6:
                com.applovin.impl.adview.activity.b.a_2.j((com.applovin.impl.adview.activity.b.a_2) target);
                return;
            case 7:
                com.applovin.impl.adview.activity.b.b_2.o((com.applovin.impl.adview.activity.b.b_2) target);
                return;
            case 8:
                com.applovin.impl.adview.activity.b.g_2.k((com.applovin.impl.adview.activity.b.g_2) target);
                return;
            case 9:
                e_2.l((e_2) target);
                return;
            case 10:
                com.applovin.impl.sdk.a.b_2.e((com.applovin.impl.sdk.a.b_2) target);
                return;
            case 11:
                com.applovin.impl.sdk.b.b_2.a((com.applovin.impl.sdk.b.b_2) target);
                return;
            case 12:
                com.applovin.impl.sdk.e_2.a((com.applovin.impl.sdk.e_2) target);
                return;
            case 13:
                com.applovin.impl.sdk.j_2.g((com.applovin.impl.sdk.j_2) target);
                return;
            case 14:
                ((com.applovin.impl.adview.d_2) target).stopLoading();
                return;
            case 15:
                q_2.i((q_2) target);
                return;
            case 16:
                u_2.g((u_2.a_2) target);
                return;
            case 17:
                MaxAdPlacer.b((MaxAdPlacer) target);
                return;
            case 19:
                ((com.google.android.material.timepicker.c_2) target).l();
                return;
            case 20:
                b9.a_2 task = (b9.a_2) target;
                ((c9.a_2) task.g).c(task);
                return;
            case 21:
                ((HistoryChatActivity) target).finish();
                return;
            case 22:
                BiddingBaseManager.a((BiddingBaseManager) target);
                return;
            case 23:
                LoadModuleDecoratorTimeout.a((LoadOperationState) target);
                return;
            case 24:
                sb.n_2.c((wb.e_2) target);
                return;
            case 25:
                r_2$a.a((r_2) target);
                return;
            case 26:
                v_2.b((v_2) target);
                return;
            case 27:
                z_2$a.e((z_2) target);
                return;
            // Kinds 0 and 18 and every unlisted kind end here, and they need a cc.b_2 target.
            default:
                cc.b_2.a((cc.b_2) target);
                return;
        }
    }
}
