package continuations;

import realtime.RealtimeConnection;

import tasks.TaskResult;

/** Stand-in for Firebase realtime config's "open the connection once id and token are known" step (obfuscated name continuations.ConnectionContinuation): nothing opens here. */
public class ConnectionContinuation implements TaskResult.Continuation {
    public final RealtimeConnection connection;
    public final TaskResult idTask;
    public final TaskResult tokenTask;
    public final int kind;

    public ConnectionContinuation(RealtimeConnection connection, TaskResult idTask, TaskResult tokenTask, int kind) {
        this.connection = connection;
        this.idTask = idTask;
        this.tokenTask = tokenTask;
        this.kind = kind;
    }

    @Override
    public TaskResult then(TaskResult task) {
        TaskResult failed = new TaskResult();
        failed.exception = new IllegalStateException("Realtime connection is not available.");
        return failed;
    }
}
