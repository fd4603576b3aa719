package work;

/** Stand-in for AndroidX WorkManager's ListenableWorker.Result (obfuscated name work.WorkResult). */
public class WorkResult {
}
