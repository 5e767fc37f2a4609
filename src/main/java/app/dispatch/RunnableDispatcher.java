/*
 * Defers one of several calls as a Runnable. The int kind fixed at construction picks which call
 * run makes on the target and argument. Most kinds cast both fields and pass them to a static
 * method elsewhere. A few do the work inline: telling a policy listener of a violation, adding to
 * a deferred set, delivering a signal, completing a scheduled result, cancelling timers by id, and
 * blocking quick clicks on an ad activity. All three fields are final, so a built instance always
 * makes the same call each time it runs.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.widget.ImageView;

import com.applovin.exoplayer2.m.n_2;
import com.applovin.exoplayer2.m.o_2;
import com.applovin.impl.adview.q_2;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.ae_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import app.ads2.AdConfig;
import ads.AdInstance;
import ads.CachedAd;
import delivery.Delivery;
import futures.ScheduledResult;
import holders.DeferredSet;
import runtime.ClickGuard;
import signals.Signal;
import sources.ValueSource;
import streams.StreamItem;
import streams.StreamSource;
import streams.StreamTarget;
import tasks.TaskType;
import tasks.TimedTask;
import timers.TimerRegistry;
import ads2.AdActivityManager;
import web.WebBridge;

/**
 * Runs one of several deferred calls, chosen by {@code kind}, on a target with one argument.
 */
public final class RunnableDispatcher implements Runnable {

	/**
	 * Selects the branch in run. Values 0 to 26 each have a case, and every other value, negative
	 * ones included, reaches the default branch.
	 */
	public final int kind;
	/**
	 * Both objects are cast in run to the types the chosen kind expects, so a mismatched pairing
	 * fails with ClassCastException only when run executes, not at construction.
	 */
	public final Object target;
	public final Object argument;

	public RunnableDispatcher(int kind, Object target, Object argument) {
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
				StrictPolicy.Config policy = (StrictPolicy.Config) target;
				PolicyViolation violation = (PolicyViolation) argument;
				// The policy's listener, if any, hears of the violation.
				if (policy.listener != null) {
					policy.listener.onViolation(violation);
				}
				return;
			}
			// Cases 1 to 17 and 23 to 26 do nothing themselves. They only cast and forward, so
			// their behaviour lives entirely in the called method.
			case 1:
				com.applovin.exoplayer2.b.g_2.a_2.b((com.applovin.exoplayer2.b.g_2.a_2) target, (String) argument);
				return;
			case 2:
				com.applovin.exoplayer2.d.g_2.a_2.c((com.applovin.exoplayer2.d.g_2.a_2) target, (com.applovin.exoplayer2.d.g_2) argument);
				return;
			case 3:
				n_2.a_2.j((n_2.a_2) target, (o_2) argument);
				return;
			case 4:
				n_2.a_2.c((n_2.a_2) target, (com.applovin.exoplayer2.c.e_2) argument);
				return;
			case 5:
				com.applovin.impl.adview.activity.b.a_2.d((com.applovin.impl.adview.n_2) target, (Runnable) argument);
				return;
			case 6:
				com.applovin.impl.adview.activity.b.a_2.e((com.applovin.impl.adview.activity.b.a_2) target, (String) argument);
				return;
			case 7:
				q_2.f((q_2) target, (Context) argument);
				return;
			case 8:
				com.applovin.impl.privacy.a.c_2.h((com.applovin.impl.privacy.a.c_2) target, (Activity) argument);
				return;
			case 9:
				AppLovinAdServiceImpl.a((AppLovinAdServiceImpl) target, (com.applovin.impl.adview.activity.b.a_2) argument);
				return;
			case 10:
				com.applovin.impl.sdk.a.b_2.f((com.applovin.impl.sdk.a.b_2) target, (String) argument);
				return;
			case 11:
				ae_2.a((ae_2) target, (WebView) argument);
				return;
			case 12:
				com.applovin.impl.sdk.utils.f_2.a((com.applovin.impl.sdk.utils.f_2) target, (Runnable) argument);
				return;
			case 13:
				com.applovin.impl.sdk.utils.l_2.b((ImageView) target, (Bitmap) argument);
				return;
			case 14:
				com.applovin.impl.sdk.utils.m_2.F((AppLovinAdDisplayListener) target, (AppLovinAd) argument);
				return;
			case 15:
				com.applovin.impl.sdk.utils.m_2.H((AppLovinNativeAdEventListener) target, (AppLovinNativeAd) argument);
				return;
			case 16:
				com.applovin.impl.sdk.utils.m_2.B((AppLovinAdDisplayListener) target, (String) argument);
				return;
			case 17:
				AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) target, (AppLovinAd) argument);
				return;
			case 18: {
				DeferredSet holder = (DeferredSet) target;
				ValueSource item = (ValueSource) argument;
				// The null check and the add happen under the holder's lock, so no other block
				// synchronized on the same holder can set resolved between them. Until resolved is
				// set, items wait unevaluated in pending. After that, each item's get result goes
				// straight into resolved.
				synchronized (holder) {
					if (holder.resolved == null) {
						holder.pending.add(item);
					} else {
						holder.resolved.add(item.get());
					}
				}
				return;
			}
			case 19: {
				Map.Entry entry = (Map.Entry) target;
				Signal signal = (Signal) argument;
				((Signal.Handler) entry.getKey()).deliver(signal);
				return;
			}
			case 20: {
				Runnable task = (Runnable) target;
				ScheduledResult.ResultSink callback = (ScheduledResult.ResultSink) argument;
				try {
					// complete(null) runs only if the task returns normally. An Exception from the
					// task, or from complete itself, is routed to fail instead. An Error is not
					// caught and propagates out of run.
					task.run();
					((ScheduledResult.ForwardingSink) callback).owner.complete(null);
					return;
				} catch (Exception exc) {
					((ScheduledResult.ForwardingSink) callback).owner.fail(exc);
					return;
				}
			}
			case 21: {
				TimerRegistry manager = (TimerRegistry) target;
				String timerId = (String) argument;
				synchronized (manager.lock) {
					// Once the registry is inactive, the request is dropped without touching any
					// timer.
					if (!manager.active) {
						return;
					}
					// Removals are collected and applied after the loop, because removing from
					// timers while iterating, other than through the iterator, could throw
					// ConcurrentModificationException.
					ArrayList<TimedTask> completed = new ArrayList<>();
					Iterator<TimedTask> it = manager.timers.iterator();
					while (it.hasNext()) {
						TimedTask timer = it.next();
						// Every timer with a matching id is cancelled, not just the first. A
						// one-shot timer is then removed. A persistent one is initialized again
						// with the manager's host. A timer of any other type stays in the list,
						// cancelled.
						if (timer.getId().equals(timerId)) {
							timer.cancel();
							if (timer.getType() == TaskType.OneShot) {
								completed.add(timer);
							} else if (timer.getType() == TaskType.Persistent) {
								timer.initialize(manager.host);
							}
						}
					}
					manager.timers.removeAll(completed);
					return;
				}
			}
			case 22: {
				AdInstance adInstance = (AdInstance) target;
				CachedAd cachedAd = (CachedAd) argument;
				// Zero means no click blocking. It stays zero when there are no block configs or
				// none for this ad type.
				long blockTime = 0;
				if (!adInstance.blockConfigs.isEmpty()) {
					AdConfig.BlockCover config = adInstance.blockConfigs.get(cachedAd.adType.key);
					if (config != null) {
						// The block applies only to a random share of shows, given in percent.
						if (new Random().nextInt(100) < config.rate) {
							blockTime = config.delay;
						}
					}
				}
				// Only when this static flag is true is the show logged, together with the block
				// time chosen above.
				if (com.facebook.appevents.l_2.b) {
					com.facebook.appevents.l_2.s(adInstance.placeId, cachedAd.adType, "show", "blockQuickClickTime->" + blockTime);
				}
				if (blockTime > 0) {
					// The block reaches only the current activity held by the manager, and only if
					// that activity is an ad activity. A null activity, a non-ad activity, or any
					// Throwable from the check or the block ends the call with nothing more done.
					Activity activity = AdActivityManager.getInstance().currentActivity;
					if (activity != null) {
						try {
							if (AdActivityManager.isAdActivity(activity)) {
								ClickGuard.blockFor(activity, blockTime);
								return;
							}
						} catch (Throwable ignore) {
							return;
						}
					}
					return;
				}
				return;
			}
			case 23:
				BiddingBaseManager.c((BiddingBaseManager) target, (BiddingSignals) argument);
				return;
			case 24:
				ShowOperationState.b((ShowOperationState) target, (String) argument);
				return;
			case 25:
				StreamSource.Forwarder.forward((StreamSource) target, (StreamItem) argument);
				return;
			case 26:
				Delivery.perform((StreamTarget) target, (Delivery) argument);
				return;
			default:
				WebBridge.attach((WebBridge) target, (WebView) argument);
		}
	}
}
