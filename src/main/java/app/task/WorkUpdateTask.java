/*
 * Runs one deferred step, chosen by kind, on three captured values. The steps are: starting a
 * recording (0), applying an update policy to named unique work (1), unregistering a network
 * callback (2), bringing a new recording session's source up (3), or storing worker progress (any
 * other kind). The recorder steps work with RecorderEngine. Kind 0 begins a session directly or
 * stops the current one first. Kind 3 starts the session's source and completes the PendingCall
 * itself on success or when the session is stale. The work steps read and write the WorkDatabase
 * and consult the WorkProcessor and its schedulers.
 */
package app.task;

import android.net.ConnectivityManager;

import androidx.work.impl.WorkDatabase;

import collect.Lists;

import deferred.StartAction;

import recmodel.RecordConfig;
import recmodel.RecordState;

import recorder.RecorderEngine;
import recorder.RecordingSession;

import refs.BooleanBox;

import text.Concat;

import ui.MainThread;

import work.ExistingPolicy;
import work.JobState;
import work.Logger;
import work.OneTimeRequest;
import work.ProgressData;
import work.WorkRequest;
import work.WorkSettings;

import workconstraint.ConstraintCallback;
import workconstraint.NetworkConstraints;

import workimpl.Scheduler;
import workimpl.SchedulerSupport;
import workimpl.SpecUpdate;
import workimpl.UniqueEnqueue;
import workimpl.WorkProcessor;
import workimpl.WorkService;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import kotlin.Unit;

import workmodel.DaoUtils;
import workmodel.IdAndState;
import workmodel.JobSpec;
import workmodel.ProgressDao;
import workmodel.ProgressEntry;
import workmodel.SpecDao;

import workutil.Checks;
import workutil.ProgressUpdater;
import workutil.Runner;

import callbacks.Supplier;

public final class WorkUpdateTask implements Supplier {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public WorkUpdateTask(Object first, Object second, Object third, int kind)
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    
    @Override
    public final Object supply() {
        // Arrow cases never fall through, so their order does not matter; default handles every
        // kind other than 0 to 3 even though it is written before case 0.
        switch(this.kind) {

            case 3 -> {
                var engine = (RecorderEngine) this.first;
                var session = (RecordingSession) this.second;
                var pending = (PendingCall) this.third;
                // If the engine now holds another session, or none, the PendingCall is completed
                // with null and the source is never started.
                if (engine.session != session) {
                    pending.complete(null);
                    return Unit.INSTANCE;
                }
                try {
                    var started = session.source.start();
                    var requested = session.config;
                    started.getClass();
                    // The source may start with settings other than those requested; when bit
                    // rate, sample rate or encoder differ, the controller held in ownerRef is told
                    // on the main thread through a kind 3 IndexedTask.
                    if (started.bitRate != requested.bitRate || started.sampleRate != requested.sampleRate || started.encoder != requested.encoder) {
                        var controller = (RecorderController)engine.ownerRef.value;
                        MainThread.post(new IndexedTask(controller, started, 3));
                    }
                    // The session keeps the settings that actually took effect, and the platform's
                    // config listener receives the same values before the state becomes RECORD.
                    session.config = started;
                    engine.platform.configListener.onConfig(started);
                    engine.setState(session, RecordState.RECORD);
                } catch (Exception e) {
                    // On failure the session is cleared first, then closed with an IndexedTask
                    // carrying the PendingCall and the exception; the PendingCall is not completed
                    // directly on this path.
                    engine.session = null;
                    RecorderEngine.closeSession(engine, session, false, null, new IndexedTask(pending, e, 8), 6);
                    return Unit.INSTANCE;
                }
                pending.complete(null);
                return Unit.INSTANCE;
            }

            case 2 -> {
                var registered = (BooleanBox) this.first;
                var manager = (ConnectivityManager) this.second;
                var networkCallback = (ConstraintCallback) this.third;
                // The flag guards the call so that only a callback marked as registered is handed
                // to unregisterNetworkCallback.
                if (registered.value) {
                    Logger.get().debug(NetworkConstraints.TAG, "NetworkRequestConstraintController unregister callback");
                    manager.unregisterNetworkCallback(networkCallback);
                }
                return Unit.INSTANCE;
        
            }

            // Kind 1 applies an update to the unique work named by second, using the request held
            // in third.
            case 1 -> {
                var service = (WorkService) this.first;
                var name = (String) this.second;
                WorkRequest request = (OneTimeRequest) this.third;
                SpecDao dao = service.database.workSpecDao();
                List matches = dao.forName(name);
                // A name matching more than one spec is rejected here. With no match the request
                // is simply enqueued under the name with KEEP, and with exactly one match that
                // spec is updated.
                if (matches.size() > 1) {
                    throw new UnsupportedOperationException("Can't apply UPDATE policy to the chains of work.");
                }
                var current = (IdAndState)Lists.firstOrNull(matches);
                if (current == null) {
                    Runner.run(new UniqueEnqueue(service, name, ExistingPolicy.KEEP, DaoUtils.listOf(request), 0));
                    return Unit.INSTANCE;
                } else {
                    String specId = current.id;

                    JobSpec existingSpec = dao.find(specId);
                    if (existingSpec != null) {
                        
                        // The update goes on only when the stored spec is periodic; otherwise it
                        // throws before anything is changed.
                        if (!existingSpec.isPeriodic()) {
                            throw new UnsupportedOperationException("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.");
                        }
                        // Cancelled work is not updated in place: its spec is deleted and the
                        // request is enqueued fresh under the same name.
                        if (current.state == JobState.CANCELLED) {
                            dao.delete(specId);
                            Runner.run(new UniqueEnqueue(service, name, ExistingPolicy.KEEP, DaoUtils.listOf(request), 0));
                            return Unit.INSTANCE;
                        } else {
                            // The new spec is a copy of the request's spec carrying the existing
                            // id, so the update targets the stored row.
                            JobSpec updatedSpec = JobSpec.copy(request.spec, current.id, null, null, null, 0, 0L, 0, 0, 0L, 0, 33554430);

                            WorkProcessor processor = service.processor;
                            processor.getClass();
                            WorkDatabase database = service.database;
                            database.getClass();
                            WorkSettings configuration = service.settings;
                            configuration.getClass();
                            List schedulers = service.schedulers;
                            schedulers.getClass();
                            Set tags = request.tags;
                            
                            String workSpecId = updatedSpec.id;

                            // The spec is read again by the copy's id, which equals specId, to
                            // check its state and type before writing.
                            JobSpec specToUpdate = database.workSpecDao().find(workSpecId);
                            
                            if (specToUpdate != null) {
                                // Finished work is left untouched and the call still returns Unit.
                                if (!specToUpdate.state.isFinished()) {
                                    // XOR is true exactly when one spec is periodic and the other
                                    // is not, so an update may never change the worker's type.
                                    if (specToUpdate.isPeriodic() ^ updatedSpec.isPeriodic()) {
                                        throw new UnsupportedOperationException(Concat.finish(new StringBuilder("Can't update ")
                                                .append(specToUpdate.isPeriodic() ? "Periodic" : "OneTime").append(" Worker to "),
                                                updatedSpec.isPeriodic() ? "Periodic" : "OneTime",
                                                " Worker. Update operation must preserve worker's type."));
                                    }
                                    boolean running;
                                    // The running check holds processor.lock, the same lock
                                    // WorkProcessor start and clean-up use, and its result decides
                                    // whether schedulers are cancelled and rescheduled.
                                    synchronized (processor.lock) {
                                        running = processor.getWorker(workSpecId) != null;
                                    }
                                    // Work that is not running is unscheduled before the update and rescheduled after it.
                                    if (!running) {
                                        Iterator iterator = schedulers.iterator();
                                        while (iterator.hasNext()) {
                                            ((Scheduler) iterator.next()).cancel(workSpecId);
                                        }
                                    }
                                    database.runInTransaction(new SpecUpdate(database, specToUpdate, updatedSpec, schedulers,
                                            workSpecId, tags, running));
                                    if (!running) {
                                        SchedulerSupport.schedule(configuration, database, schedulers);
                                    }
                                }
                                return Unit.INSTANCE;
                            }
                            // Reached only when the second read finds no spec for an id the first
                            // read did find.
                            Checks.fail(Concat.of("Worker with ", workSpecId, " doesn't exist"));
                            return null;
                        }

                    } else {
                        
                        // A name match whose spec cannot be loaded throws IllegalStateException
                        // naming both the id and the name.
                        StringBuilder sb = new StringBuilder("WorkSpec with ");
                        sb.append(specId);
                        sb.append(", that matches a name \"");
                        sb.append(name);
                        sb.append("\", wasn't found");
                        throw new IllegalStateException(sb.toString());
                    }

                }
            }

            // Default stores progress for the worker with the given UUID, whose string form is
            // used as the spec id.
            default -> {
                var updater = (ProgressUpdater) this.first;
                var id = (UUID) this.second;
                var progress = (ProgressData) this.third;
                updater.getClass();
                String workSpecId = id.toString();
                String tag = ProgressUpdater.TAG;
                Logger.get().debug(tag, "Updating progress for " + id + " (" + progress + ")");
                WorkDatabase database = updater.database;
                // The calls before the try, at its end and in the finally bracket the whole
                // update; the finally call runs even when an exception is logged and rethrown.
                database.beginTransaction();
                try {
                    JobSpec spec = database.workSpecDao().find(workSpecId);
                    // A missing spec throws, and the catch below logs that exception before
                    // rethrowing it.
                    if (spec == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Progress is written only while the spec is RUNNING; in any other state it is
                    // skipped with a warning and the step still finishes normally.
                    if (spec.state == JobState.RUNNING) {
                        ProgressEntry entry = new ProgressEntry(workSpecId, progress);
                        ProgressDao progressDao = database.workProgressDao();
                        progressDao.getClass();
                        DaoUtils.transact(progressDao.database, false, true, new ActionRunnable(progressDao, entry, 10));
                    } else {
                        Logger.get().warning(tag,
                                "Ignoring setProgressAsync(...). WorkSpec (" + workSpecId + ") is not in a RUNNING state.");
                    }
                    database.setTransactionSuccessful();
                } catch (Throwable e) {
                    Logger.get().error(tag, "Error updating Worker progress", e);
                    throw e;
                } finally {
                    database.endTransaction();
                }
                // Returns null rather than Unit, unlike the other kinds.
                return null;
            }

            // Kind 0 starts recording with the given config and reports to result through a
            // PendingCall built for the controller.
            case 0 -> {
                var controller = (RecorderController) this.first;
                var start = (RecordConfig) this.second;
                var result = (StartResult) this.third;
                try {
                    RecorderEngine engine = controller.recorder;
                    PendingCall pending = new PendingCall(result, controller, 0);
                    engine.getClass();
                    // With a session already present the engine stops it first and then runs a
                    // StartAction carrying the config and the PendingCall; otherwise it begins at
                    // once.
                    if (engine.session != null) {
                        engine.stopThen(false, new StartAction(engine, start, pending, 1));
                    } else {
                        engine.begin(start, pending);
                    }
                } catch (Exception e) {
                    // Any exception while arranging the start is sent to result as an error, and
                    // the step still returns Unit.
                    RecorderController.sendError(result, e);
                }
                return Unit.INSTANCE;
            }

        }
    }
    
}
