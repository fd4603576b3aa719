package installations;

import tasks.TaskResult;

/** Stand-in for Firebase Installations (obfuscated name installations.InstallationProvider): id and token tasks that fail (no network). */
public class InstallationProvider {
    public TaskResult getId() {
        return failed();
    }

    public TaskResult getToken() {
        return failed();
    }

    private static TaskResult failed() {
        TaskResult task = new TaskResult();
        task.exception = new IllegalStateException("Firebase Installations is not available.");
        return task;
    }
}
