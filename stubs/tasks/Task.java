package tasks;

/** Stand-in for the Play services Task as the merged continuation/listener glue names it (untyped); no member is called. */
public abstract class Task {
}
