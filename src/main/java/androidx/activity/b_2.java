/*
 * Packs many small deferred tasks into one Runnable. Each instance captures a target object and an
 * integer kind, and run() switches on the kind to cast the target and make one call on it. Both
 * fields are final and set once in the constructor, so an instance repeats the same action every
 * time it runs. The caller must pair each kind with a target of the matching type, or the cast
 * throws ClassCastException. Kind 19 has no case of its own, so it reaches the default branch like
 * any other unlisted value.
 */
package androidx.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.sdk.ae_2;
import com.applovin.impl.sdk.e.p_2;
import com.applovin.impl.sdk.utils.u_2;
import com.smart.tools.ai.assistant.helper.act.ChatActivity;
import com.unity3d.services.banners.BannerView;
import com.vungle.ads.b_2$b;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import sb.r_2;
import sb.r_2$a;
import sb.z_2;
import sb.z_2$a;

import t5.e_2;

public final class b_2 implements Runnable {

    /**
     * Selects the branch in run(); any value without its own case, 19 included, reaches the
     * default.
     */
    public final int kind;
    /**
     * Acted on by run(); its runtime type must match what the chosen kind casts it to.
     */
    public final Object target;

    public b_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The kind picks which posted task runs on the captured target.
        switch (kind) {
            case 0:
                ((ComponentActivity) target).invalidateOptionsMenu();
                return;
            case 1:
                AtomicReference<Runnable> runnableHolder = (AtomicReference<Runnable>) target;
                Runnable runnable = runnableHolder.get();
                // The held task runs once per stored value: the holder is cleared after the run,
                // so a repeat of this task finds null and returns without doing anything.
                if (runnable != null) {
                    runnable.run();
                    runnableHolder.set(null);
                    return;
                }
                return;
            case 2:
                ((androidx.emoji2.text.l_2.b_2) target).c();
                return;
            case 3:
                Context context = (Context) target;
                // Zero core threads, at most one worker, an unbounded queue and a 0 ms keep-alive:
                // the task runs off the calling thread, and the worker thread ends once the queue
                // is empty.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new j1.f_2(context, 0));
                return;
            case 4:
                InvalidationTracker.ObservedTableTracker state = (InvalidationTracker.ObservedTableTracker) target;
                // Clears every table's trigger state and marks the triggers for a new sync.
                synchronized (state) {
                    state.resetTriggerState();
                }
                return;
            case 5:
                // Only checks the database; the shrunk copy threw here on a call it had removed.
                ((RoomDatabase) target).getClass();
                return;
            case 6:
                com.applovin.exoplayer2.m.a.i_2.a((com.applovin.exoplayer2.m.a.i_2) target);
                return;
            case 7:
                com.applovin.impl.a.a.a_2.d((com.applovin.impl.a.a.a_2) target);
                return;
            case 8:
                MessagingServiceImpl.b((AppLovinCommunicatorMessage) target);
                return;
            case 9:
                MaxAdViewImpl.i((MaxAdViewImpl) target);
                return;
            case 10:
                ((com.applovin.impl.mediation.debugger.b_2) target).showMediationDebugger();
                return;
            case 11:
                ((com.applovin.impl.mediation.debugger.ui.b.b_2) target).notifyDataSetChanged();
                return;
            case 12:
                com.applovin.impl.sdk.a.f_2.a((com.applovin.impl.sdk.a.f_2) target);
                return;
            case 13:
                ae_2.c((ae_2) target);
                return;
            // commit() writes the edits synchronously on the running thread, and its boolean
            // result is ignored.
            case 14:
                ((SharedPreferences.Editor) target).commit();
                return;
            case 15:
                p_2.a((p_2) target);
                return;
            case 16:
                com.applovin.impl.sdk.j_2.h((com.applovin.impl.sdk.j_2) target);
                return;
            case 17:
                com.applovin.impl.sdk.network.f_2.e((com.applovin.impl.sdk.network.f_2) target);
                return;
            case 18:
                u_2.e((u_2.a_2) target);
                return;
            case 20:
                e6.b_2 manager = (e6.b_2) target;
                manager.getClass();
                g6.a_2 entry;
                // The entry is read, and possibly rewritten, while holding both the static monitor
                // e6.b_2.m and a second lock from k1.m_2.a(app.a). When its status is 1 or 2, the
                // entry is rebuilt with the result of d(entry) and the value 3 and stored back;
                // otherwise it is left as read.
                synchronized (e6.b_2.m) {
                    e_2 app = manager.a;
                    app.a();
                    k1.m_2 processLock = k1.m_2.a(app.a);
                    try {
                        entry = manager.c.c();
                        int status = entry.c;
                        if (status == 2 || status == 1) {
                            String id = manager.d(entry);
                            g6.c_2 store = manager.c;
                            g6.a_2.a_3 builder = new g6.a_2.a_3(entry);
                            builder.a = id;
                            builder.b(3);
                            entry = builder.a();
                            store.b(entry);
                        }
                    } finally {
                        // The second lock may be null, so it is released only when one was
                        // obtained; the finally block releases it even if reading or storing the
                        // entry throws.
                        if (processLock != null) {
                            processLock.b();
                        }
                    }
                }
                // Runs after both locks are dropped, with the entry as stored or as read, and then
                // queues a further task on the manager's executor.
                manager.g(entry);
                manager.i.execute(new e6.a_2(0, manager, false));
                return;
            case 21:
                ChatActivity chatActivity = (ChatActivity) target;
                Intrinsics.checkNotNullParameter(chatActivity, "this$0");
                // The check throws before the flag is set if the captured activity reference is
                // null.
                chatActivity.ready = true;
                return;
            case 22:
                BannerView.a((BannerView) target);
                return;
            case 23:
                r_2$a.e((r_2) target);
                return;
            case 24:
                z_2$a.d((z_2) target);
                return;
            case 25:
                b_2$b.f((com.vungle.ads.b_2) target);
                return;
            case 26:
                fc.e_2.d((fc.e_2) target);
                return;
            // Kind 19 and every other unlisted kind land here, and they need an lc.a_2 target.
            default:
                lc.a_2.a((lc.a_2) target);
                return;
        }
    }
}
