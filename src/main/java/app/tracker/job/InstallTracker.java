/*
 * Gates a tracking request on install conditions. It stays pending while the tracker or its delay
 * state is disabled. When install gating is on, it also waits until the config allows it or an
 * install payload type is present. Every other path ends complete.
 */
package app.tracker.job;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.payload.PayloadType;
import context.JobContext;
import diagnostic.DiagnosticLog;
import keys.TaskKeys;
import logging.Logger;
import logging.TaskKey;
import payloads.PayloadTypes;
import state.DelayState;
import state.TrackingState;
import task.TaskEligibility;
import task.TaskSchedule;
import tracker.TrackerBase;
import tracker.TrackerConstants;
import tracker.TrackerRequest;

public final class InstallTracker extends TrackerBase {
    @NonNull
    public static final String trackerName = TrackerConstants.INSTALL_NAME;
    public static final TaskKey trackerKey;

    static {
        Logger logger = DiagnosticLog.getLogger();
        trackerKey = TaskKeys.create(logger, logger, "Tracker", trackerName);
    }

    public InstallTracker() {
        super(trackerKey, trackerName);
    }

    @Override
    public final TaskEligibility checkRequirements(@NonNull JobContext job) {
        // Unlike the delay trackers, which return TaskEligibility.defaults(), this builds an
        // eligibility with false.
        return new TaskEligibility(false);
    }

    @NonNull
    @Override
    public final TaskSchedule getTrackingStatus(@NonNull JobContext job) {
        final TrackerRequest request = (TrackerRequest) job;
        final TrackingState state = (TrackingState) request.state;

        // Fast Exits
        if (!state.getTracker().isEnabled()) {
            return TaskSchedule.pending();
        }
        if (!state.getDelayState().isEnabled()) {
            return TaskSchedule.pending();
        }

        DelayState delayState = state.getDelayState();
        boolean installEnabled;
        synchronized (delayState) {
            installEnabled = delayState.installEnabled;
        }
        // With installEnabled false the gate is skipped and the method falls through to complete.
        if (installEnabled) {
            boolean allowed = state.getTracker().getConfig().requirements.allowed;
            PayloadTypes payloadTypes = (PayloadTypes) request.payloadTypes;
            ArrayList<?> types;
            synchronized (payloadTypes) {
                // Only the list reference is copied under the payload types lock.
                types = payloadTypes.types;
            }
            boolean containsInstall = types.contains(PayloadType.Install);
            // Pending until the install is allowed or an install payload is present
            if (!allowed && !containsInstall) {
                return TaskSchedule.pending();
            }
        }

        return TaskSchedule.complete();
    }
}
