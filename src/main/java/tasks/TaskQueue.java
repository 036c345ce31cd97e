package tasks;

/**
 * A queue of work of one kind; the kind tells the queues apart.
 */
public final class TaskQueue {
    public final int kind;

    /**
     * kind is all that tells two queues apart; nothing else is stored.
     */
    public TaskQueue(int kind) {
        this.kind = kind;
    }
}
