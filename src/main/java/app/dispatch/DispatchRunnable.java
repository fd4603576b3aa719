/*
 * Runs one of many unrelated deferred jobs, chosen by the taskType fixed at construction, on
 * whatever thread or handler the instance is posted to. Each case casts payload to the type it
 * expects, so the type number and the payload must match or run throws ClassCastException. Any
 * type outside 0 to 28 reaches the default ad-refresh branch. Most cases are short callbacks into
 * UI, ads, consent, measurement or task objects. Case 6 works with collectInvalidatedTableIds to
 * read Room's modification log and notify observers, and case 15 blocks its thread until that
 * thread is interrupted.
 */
package app.dispatch;

import actions.PendingAction;

import adlog.AdLog;

import com.google.android.gms.ads.internal.client.AdRefreshTask;

import com.google.android.gms.ads.internal.client.RemoteAdListener;
import com.google.android.gms.ads.internal.client.NoAdsSettingsService;
import com.google.android.gms.ads.internal.client.NoFillAdLoaderBuilder;
import com.google.android.gms.ads.internal.client.NoFillAdLoader;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.media.session.b_2;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataInternals;
import androidx.recyclerview.widget.StaggeredGridInternals;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPagerInternals;
import androidx.work.Worker;

import app.animation.AnimationStep;
import app.animation.ShimmerWaveAnimator;
import app.animation.WaveAnimator;
import app.media.SampleAuxReader;

import com.google.android.gms.internal.appset.AppSetIdStore;

import checks.Checks;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestManagerInternals;
import com.google.android.gms.internal.ads.Mc;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.internal.ads.N9;
import databinding.GalleryBinding;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.measurement.r4_2;
import com.google.android.ump.ConsentInformation;
import com.google.android.material.textfield.TextInputLayout;
import com.jalterio.R;

import config.ServiceOptions;

import consent.ConsentError;
import consent.ConsentFormBuilder;
import consent.ConsentLoader;
import consent.FormLoadCallback;

import continuations.ConnectionContinuation;
import continuations.ConnectionListener;

import eventlog.SurfaceUtil;

import holders.ComponentHolder;

import installations.InstallationProvider;

import invalidation.TableChangeTracker;

import measurement.BackgroundTask;
import measurement.EngagementTimer;
import measurement.LifecycleTracker;
import measurement.LongPreference;
import measurement.MeasurementFlags;
import measurement.MeasurementLogger;
import measurement.MeasurementRuntime;
import measurement.MeasurementStore;
import measurement.MeasurementTask;
import measurement.StoreConfig;
import measurement.TriggerEligibility;
import measurement.TriggerRegistrar;
import measurement.UploadHelper;
import measurement.UploadPreferences;
import measurement.UploadQueue;
import measurement.UploadScheduler;
import measurement.UploadService;
import measurement.UploadSettings;
import measurement.UploadTimer;
import measurement.UploadTrigger;

import power.TimedWakeLock;

import realtime.BackoffState;
import realtime.RealtimeConnection;

import references.TrackedReference;

import scrollbar.ScrollbarController;

import sqlite.DatabaseConnection;

import tasks.CompletionHandler;
import tasks.TaskResult;

import work.WorkResult;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

public final class DispatchRunnable implements Runnable {
    /**
     * Target object of the job. It is not final, so the single-int constructor leaves it null and
     * it must be assigned before run is called.
     */
    public Object payload;
    /**
     * Selects the branch of run; it cannot change after construction.
     */
    public final int taskType;

    public DispatchRunnable(int type) {
        this.taskType = type;
    }

    public void run() {
        switch (this.taskType) {
            case 0:
                TrimmedListFragment trimmedListFragment = (TrimmedListFragment) this.payload;
                // Marks the client as disconnected and drops its service reference before the
                // error is logged and delivered, so the result handler already sees the cleared
                // state.
                trimmedListFragment.client.state = 0;
                trimmedListFragment.client.service = null;
                trimmedListFragment.client.logger.C(SurfaceUtil.buildLogEvent(24, 6, FormError.serviceDisconnected));
                trimmedListFragment.deliverResult(FormError.serviceDisconnected);
                return;
            case 1:
                TextInputLayout textInputLayout = (TextInputLayout) this.payload;
                // Simulates a user tap on the end icon, then jumps its drawables to their final
                // state so no press or state-change animation plays.
                View iconView = textInputLayout.findViewById(R.id.text_input_end_icon);
                iconView.performClick();
                iconView.jumpDrawablesToCurrentState();
                return;
            case 2:
                RealtimeConnection connection = (RealtimeConnection) this.payload;
                // Nothing happens when the connection may not start. Inside the backoff window it
                // only schedules a retry; otherwise it fetches the installation ID and token.
                if (connection.canConnect()) {
                    BackoffState backoffState = connection.metadata.getBackoffState();
                    connection.clock.getClass();
                    if (new Date(System.currentTimeMillis()).before(backoffState.backoffEnd)) {
                        connection.retryAfterBackoff();
                    } else {
                        InstallationProvider installations = (InstallationProvider) connection.installations;
                        TaskResult task = installations.getId();
                        TaskResult task2 = installations.getToken();
                        // Both tasks are combined first, so the continuation runs only after the
                        // ID and the token have both completed; the listener then acts on the
                        // continuation's outcome.
                        TaskResult continued = b_2.G(task, task2).continueWithTask(connection.executor, new ConnectionContinuation(connection, task, task2, 2));
                        b_2.G(continued).addOnCompleteListener(connection.executor, new ConnectionListener(connection, 5, continued));
                    }
                }
                return;
            case 3:
                ScrollbarController scrollbar = (ScrollbarController) this.payload;
                // State 1 cancels the running animator, then falls through to the fade started in
                // state 2. State 3 means a fade is already underway, so it and any other state are
                // left alone.
                int state = scrollbar.animationState;
                switch (state) {
                    case 1:
                        scrollbar.animator.cancel();
                        // falls through
                    case 2:
                        scrollbar.animationState = 3;
                        ValueAnimator animator = scrollbar.animator;
                        // Fades from whatever value the animator currently shows down to 0 over
                        // 500 ms, so a cancelled animation continues smoothly instead of jumping.
                        animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0f);
                        scrollbar.animator.setDuration(500);
                        scrollbar.animator.start();
                        return;
                    case 3:
                        return;
                    default:
                        return;
                }
            case 4:
                StaggeredGridInternals.checkForGaps((StaggeredGridLayoutManager) this.payload);
                return;
            case 5:
                AppSetIdStore appSetIdStore = (AppSetIdStore) this.payload;
                long timestamp = AppSetIdStore.getPreferences((Context) appSetIdStore.context).getLong("app_set_id_last_used_time", -1);
                // Expiry time of the stored app set ID, or -1 if it was never used.
                if (timestamp != -1) {
                    // Example: a last-used time of 1000 becomes 33696001000, and the ID is cleared
                    // only once the current time passes that value. A value of -1 skips both the
                    // addition and the clearing.
                    timestamp += 33696000000L;
                }
                if (timestamp != -1 && System.currentTimeMillis() > timestamp) {
                    Context appContext = (Context) appSetIdStore.context;
                    // Each removal is committed synchronously, and a failed commit is only logged.
                    // The ID and its timestamp are handled separately, so one can be cleared while
                    // the other fails.
                    if (!AppSetIdStore.getPreferences(appContext).edit().remove("app_set_id").commit()) {
                        String packageName = String.valueOf(appContext.getPackageName());
                        Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName) : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!appContext.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String packageName2 = String.valueOf(appContext.getPackageName());
                        Log.e("AppSet", packageName2.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName2) : new String("Failed to clear app set ID last used time for App "));
                    }
                    return;
                }
                return;
            case 6:
                // The read side of the database close lock keeps the database from being closed
                // mid-refresh. Every early return below still passes through the finally that
                // unlocks it.
                Lock invalidationLock = ((TableChangeTracker) this.payload).database.closeLock.readLock();
                Set invalidatedTableIds = null;
                try {
                    invalidationLock.lock();
                    if (!((TableChangeTracker) this.payload).isInitialized()) {
                        return;
                    }
                    // Atomically consumes the refresh request, so concurrent runs after one
                    // request do at most one query. If the pending flag was already false, nothing
                    // is done.
                    if (!((TableChangeTracker) this.payload).pendingRefresh.compareAndSet(true, false)) {
                        return;
                    }
                    // Refresh is skipped while the writable connection is inside a transaction.
                    // The flag was already cleared, so the refresh waits for a new request.
                    if (((SQLiteDatabase) ((TableChangeTracker) this.payload).database.openHelper.getWritableDatabase().database).inTransaction()) {
                        return;
                    }
                    // In write-ahead-logging mode the log is read and cleaned inside its own
                    // transaction, so the read and the reset of the invalidated rows commit
                    // together.
                    if (((TableChangeTracker) this.payload).database.writeAheadLogging) {
                        DatabaseConnection db = ((TableChangeTracker) this.payload).database.openHelper.getWritableDatabase();
                        db.beginTransaction();
                        try {
                            invalidatedTableIds = collectInvalidatedTableIds();
                            db.setTransactionSuccessful();
                        } finally {
                            db.endTransaction();
                        }
                    } else {
                        invalidatedTableIds = collectInvalidatedTableIds();
                    }
                } catch (IllegalStateException | SQLiteException invalidationError) {
                    // A closed or failing database is logged instead of thrown. The table set then
                    // stays null and no observer is notified.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", invalidationError);
                } finally {
                    invalidationLock.unlock();
                }
                // Observers are iterated under the observers lock, so registrations cannot change
                // the map during notification. An empty result notifies no one.
                if (invalidatedTableIds != null && !invalidatedTableIds.isEmpty()) {
                    synchronized (((TableChangeTracker) this.payload).observers) {
                        Iterator observerIterator = ((TableChangeTracker) this.payload).observers.iterator();
                        // Each registered observer is told which of its tables changed.
                        while (observerIterator.hasNext()) {
                            ((TableChangeTracker.ObserverWrapper) ((Map.Entry) observerIterator.next()).getValue()).notifyByTableInvalidStatus(invalidatedTableIds);
                        }
                    }
                }
                return;
            case 7:
                ConsentLoader consentLoader = (ConsentLoader) this.payload;
                ConsentError timeoutError = new ConsentError(4, "Web view timed out.");
                // getAndSet(null) takes the callback and clears it in one step. If another path
                // has already taken it, the timeout reports nothing.
                FormLoadCallback pendingCallback = (FormLoadCallback) consentLoader.pendingCallback.getAndSet(null);
                if (pendingCallback != null) {
                    pendingCallback.onFailure(timeoutError.toFormError());
                    return;
                }
                return;
            case 8:
                ((ConsentFormBuilder) this.payload).build();
                return;
            case 9:
                ((ConsentInformation.OnConsentInfoUpdateSuccessListener) this.payload).onConsentInfoUpdateSuccess();
                return;
            case 10:
                ((PendingAction) this.payload).execute();
                return;
            case 11:
                ((UploadTrigger) this.payload).service.processUploads();
                return;
            case 12:
                // Handles the app moving to the background. It must run on the measurement worker
                // thread, which is checked before any state changes.
                BackgroundTask backgroundTask = (BackgroundTask) this.payload;
                ComponentHolder holder = backgroundTask.holder;
                ((LifecycleTracker) holder.component).checkOnWorkerThread();
                LifecycleTracker lifecycleTracker = (LifecycleTracker) holder.component;
                lifecycleTracker.getLogger().verboseChannel.log("Application going to the background");
                // The background flag is saved to preferences and held in memory as inBackground,
                // so both views agree.
                lifecycleTracker.getPreferences().backgroundFlag.set(true);
                lifecycleTracker.checkOnWorkerThread();
                lifecycleTracker.inBackground = true;
                MeasurementRuntime runtime = (MeasurementRuntime) lifecycleTracker.runtime;
                if (!runtime.config.isRestricted()) {
                    // The flag only changes the order: either engagement is recorded up to
                    // elapsedRealtime before the timer is cancelled, or the timer is cancelled
                    // first. Restricted configurations skip both.
                    if (runtime.config.isEnabled(null, MeasurementFlags.recordEngagementFirst)) {
                        lifecycleTracker.engagementTracker.recordEngagement(backgroundTask.elapsedRealtime, false, false);
                        ((EngagementTimer) lifecycleTracker.engagementTracker.timer).cancel();
                    } else {
                        ((EngagementTimer) lifecycleTracker.engagementTracker.timer).cancel();
                        lifecycleTracker.engagementTracker.recordEngagement(backgroundTask.elapsedRealtime, false, false);
                    }
                }
                ((q4_2) r4_2.b.get()).getClass();
                // With the flag on, the timestamp is only logged at info level. Otherwise an "_ab"
                // event with an empty bundle is logged at that timestamp.
                if (runtime.config.isEnabled(null, MeasurementFlags.logBackgroundTimestamp)) {
                    lifecycleTracker.getLogger().infoChannel.log(Long.valueOf(backgroundTask.timestampMillis), "Application backgrounded at: timestamp_millis");
                } else {
                    lifecycleTracker.getEventLogger().logEvent(backgroundTask.timestampMillis, new Bundle(), "auto", "_ab");
                }
                return;
            case 13:
                // Builds the upload service's components on its worker thread, in a fixed order.
                // Each one is initialized before the service field is set, so later components see
                // the earlier ones in place.
                UploadService uploadService = (UploadService) this.payload;
                uploadService.getWorker().checkOnWorkerThread();
                UploadTimer uploadTimer = new UploadTimer();
                uploadTimer.timeSource = uploadService.timeSource;
                uploadService.uploadTimer = uploadTimer;
                MeasurementStore store = new MeasurementStore(uploadService);
                store.initialize();
                uploadService.store = store;
                StoreConfig storeConfig = uploadService.getStoreConfig();
                UploadSettings settings = uploadService.settings;
                // Settings must already be present; the check fails before the store configuration
                // is given a null.
                Checks.checkNotNull(settings);
                storeConfig.settings = settings;
                UploadPreferences preferences = new UploadPreferences(uploadService);
                preferences.initialize();
                uploadService.preferences = preferences;
                UploadQueue uploadQueue = new UploadQueue(uploadService);
                uploadQueue.initialize();
                uploadService.uploadQueue = uploadQueue;
                UploadHelper uploadHelper = new UploadHelper(uploadService, 1);
                uploadHelper.initialize();
                uploadService.uploadHelper = uploadHelper;
                UploadScheduler uploadScheduler = new UploadScheduler(uploadService);
                uploadScheduler.initialize();
                uploadService.uploadScheduler = uploadScheduler;
                uploadService.uploadTrigger = new UploadTrigger(uploadService);
                // Compares the counts of components registered and initialized. A mismatch is only
                // logged; startup continues, and initialized is set to true either way.
                if (uploadService.registeredComponents != uploadService.initializedComponents) {
                    MeasurementLogger serviceLogger = uploadService.getLogger();
                    Integer registered = uploadService.registeredComponents;
                    Integer initialized = uploadService.initializedComponents;
                    serviceLogger.errorChannel.log(registered, initialized, "Not all upload components initialized");
                }
                uploadService.initialized = true;
                uploadService.getWorker().checkOnWorkerThread();
                MeasurementStore initializedStore = uploadService.store;
                UploadService.ensureInitialized(initializedStore);
                initializedStore.prepare();
                LongPreference firstRunPreference = uploadService.preferences.firstRunTime;
                // A stored value of 0 means no first run has been recorded. Only then is the
                // current time written, so later starts keep the original first-run time.
                if (firstRunPreference.get() == 0) {
                    LongPreference firstRunTime = uploadService.preferences.firstRunTime;
                    uploadService.getClock().getClass();
                    firstRunTime.set(System.currentTimeMillis());
                }
                // Starts processing uploads only after the store is prepared and the first-run
                // time exists.
                uploadService.processUploads();
                return;
            case 14:
                MeasurementRuntime measurementRuntime = (MeasurementRuntime) this.payload;
                TriggerEligibility triggerEligibility = measurementRuntime.triggerEligibility;
                MeasurementRuntime.checkComponent(triggerEligibility);
                triggerEligibility.checkOnWorkerThread();
                // Only eligibility status 1 proceeds. Registration then runs on a newly started
                // thread rather than the worker, and any other status is only logged at debug
                // level.
                if (triggerEligibility.getEligibilityStatus() == 1) {
                    TriggerRegistrar registrar = measurementRuntime.triggerRegistrar;
                    MeasurementRuntime.checkRegistrar(registrar);
                    MeasurementTask registerTask = new MeasurementTask(3);
                    registerTask.target = registrar;
                    new Thread(registerTask).start();
                    return;
                }
                MeasurementLogger runtimeLogger = measurementRuntime.logger;
                MeasurementRuntime.checkLogger(runtimeLogger);
                runtimeLogger.debugChannel.log("registerTrigger called but app not eligible");
                return;
            case 15:
                SampleAuxReader sampleAuxReader = (SampleAuxReader) this.payload;
                sampleAuxReader.getClass();
                // This loop occupies its thread until the thread is interrupted. It blocks until a
                // tracked reference is enqueued, then releases it.
                while (true) {
                    try {
                        sampleAuxReader.release((TrackedReference) ((ReferenceQueue) sampleAuxReader.referenceQueue).remove());
                    } catch (InterruptedException interrupted) {
                        // The interrupt status is restored, and the loop ends.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 16:
                TimedWakeLock wakeLock = (TimedWakeLock) this.payload;
                synchronized (wakeLock.lock) {
                    // Force-release on timeout: one release is tried first. If the lock is still
                    // held because of extra acquisitions, the count is set to 1 so the next
                    // release drops it completely.
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.releaseOnce();
                        if (wakeLock.isHeld()) {
                            wakeLock.acquireCount = 1;
                            wakeLock.release();
                        }
                    }
                }
                return;
            case 17:
                ViewPager viewPager = (ViewPager) this.payload;
                ViewPagerInternals.setScrollState(viewPager, 0);
                ViewPagerInternals.populate(viewPager);
                return;
            case 18:
                CompletionHandler completionHandler = (CompletionHandler) this.payload;
                // The listener is read and called under the handler's lock, so a concurrent change
                // of the listener field cannot race the callback. A null listener is skipped.
                synchronized (completionHandler.lock) {
                    OnCanceledListener canceledListener = (OnCanceledListener) completionHandler.listener;
                    if (canceledListener != null) {
                        canceledListener.onCanceled();
                    }
                }
                return;
            case 19:
                Worker worker = (Worker) this.payload;
                try {
                    // The work result completes the worker's future. Any Throwable, including
                    // errors, completes it exceptionally, so the future is always finished either
                    // way.
                    WorkResult workResult = worker.doWork();
                    worker.f.set(workResult);
                } catch (Throwable failure) {
                    worker.f.setException(failure);
                }
                return;
            case 20:
                LiveData liveData = (LiveData) this.payload;
                Object pendingValue;
                // The pending value is taken and reset to NOT_SET under the data lock, so the next
                // post sees no pending value and schedules a fresh dispatch. The value is then set
                // outside the lock.
                synchronized (LiveDataInternals.dataLock(liveData)) {
                    pendingValue = LiveDataInternals.pendingData(liveData);
                    LiveDataInternals.setPendingData(liveData, LiveDataInternals.NOT_SET);
                }
                LiveDataInternals.setValue(liveData, pendingValue);
                return;
            case 21:
                RemoteAdListener failedListener = ((NoFillAdLoader) this.payload).delegate.listener;
                // Reports load failure with code 1. A RemoteException from the listener is logged
                // as a warning and not rethrown; with no listener nothing happens.
                if (failedListener != null) {
                    try {
                        failedListener.onAdFailedToLoad(1);
                        return;
                    } catch (RemoteException remoteException) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", remoteException);
                        return;
                    }
                }
                return;
            case 22:
                // Same failure report as the previous case, but through the builder's own
                // listener.
                RemoteAdListener requestListener = ((NoFillAdLoaderBuilder) this.payload).listener;
                if (requestListener != null) {
                    try {
                        requestListener.onAdFailedToLoad(1);
                        return;
                    } catch (RemoteException e2) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", e2);
                        return;
                    }
                }
                return;
            case 23:
                N9 completionCallback = ((NoAdsSettingsService) this.payload).callback;
                // Completes the callback with an empty list. A RemoteException is logged as a
                // warning and not rethrown.
                if (completionCallback != null) {
                    try {
                        completionCallback.b2(Collections.emptyList());
                        return;
                    } catch (RemoteException e3) {
                        AdLog.warn("Could not notify onComplete event.", e3);
                        return;
                    }
                }
                return;
            case 24:
                Mc adListener = (Mc) this.payload;
                // The payload itself is the callback and may be null. It is called with 1, and a
                // RemoteException is logged as an error.
                if (adListener != null) {
                    try {
                        adListener.A(1);
                        return;
                    } catch (RemoteException remoteException2) {
                        AdLog.error("#007 Could not call remote method.", remoteException2);
                        return;
                    }
                }
                return;
            case 25:
                WaveAnimator waveAnimator = (WaveAnimator) this.payload;
                // When enabled, all queued callbacks and messages are removed before posting a new
                // step of kind 0, so only one animation chain stays queued.
                if (waveAnimator.getEnabled()) {
                    ShimmerWaveAnimator shimmerAnimator = (ShimmerWaveAnimator) waveAnimator;
                    shimmerAnimator.handler.removeCallbacksAndMessages(null);
                    shimmerAnimator.handler.post(new AnimationStep(shimmerAnimator, 0));
                    return;
                }
                return;
            case 26:
                ((ThreadLocal) (Object) ((GalleryBinding) this.payload).serviceSwitch).set(Boolean.TRUE);
                return;
            case 27:
                RequestManager glideComponent = (RequestManager) this.payload;
                // Registers the request manager as a listener on its own lifecycle, which is done
                // here, on the thread that runs this job, rather than in its constructor.
                RequestManagerInternals.lifecycle(glideComponent).addListener(glideComponent);
                return;
            case 28:
                ShimmerWaveAnimator layoutAnimator = ((SkeletonRelativeLayout) this.payload).a_4;
                // Like case 25 but without the enabled check, and it posts a step of kind 1.
                layoutAnimator.handler.removeCallbacksAndMessages(null);
                layoutAnimator.handler.post(new AnimationStep(layoutAnimator, 1));
                return;
            default:
                ((AdRefreshTask) this.payload).refresh();
                return;
        }
    }

    /**
     * Returns the IDs from the first column of every modification-log row marked invalidated = 1,
     * and an empty set when none are marked. The cursor is closed even if reading fails.
     */
    public HashSet collectInvalidatedTableIds() {
        TableChangeTracker tracker = (TableChangeTracker) this.payload;
        HashSet invalidatedIds = new HashSet();
        Cursor cursor = tracker.database.query(new StringHolder("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", false));
        try {
            while (cursor.moveToNext()) {
                invalidatedIds.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }
        // The cleanup statement runs only when rows were found, so an idle check issues no write.
        if (!invalidatedIds.isEmpty()) {
            ((TableChangeTracker) this.payload).cleanupStatement.execute();
        }
        return invalidatedIds;
    }

    /**
     * Always builds the upload startup job (type 13). The options argument is not used.
     */
    public DispatchRunnable(UploadService service, ServiceOptions options) {
        this.taskType = 13;
        this.payload = service;
    }

    public DispatchRunnable(int type, Object payload) {
        this.taskType = type;
        this.payload = payload;
    }

    /**
     * Always builds the upload-processing job (type 11). The flag is not used.
     */
    public DispatchRunnable(UploadTrigger trigger, boolean flag) {
        this.taskType = 11;
        this.payload = trigger;
    }
}
