package continuations;

import realtime.RealtimeConnection;

import tasks.TaskResult;

/** Stand-in for Firebase realtime config's completion listener (obfuscated name continuations.ConnectionListener): a failed connection is retried after backoff. */
public class ConnectionListener implements TaskResult.CompleteListener {
    public final RealtimeConnection connection;
    public final int kind;
    public final TaskResult task;

    public ConnectionListener(RealtimeConnection connection, int kind, TaskResult task) {
        this.connection = connection;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void onComplete(TaskResult completed) {
        if (completed.exception != null) {
            connection.retryAfterBackoff();
        }
    }
}
