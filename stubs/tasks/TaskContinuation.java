package tasks;

/** Stand-in for the Play services tasks Continuation: then(task) gives the next result. */
public interface TaskContinuation {
    Object then(Task task) throws Exception;
}
