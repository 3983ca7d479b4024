/*
 * Running this wrapper does not run the PendingTask itself; it submits the task to
 * ThreadPoolExecutorFactory at HIGH priority.
 */
package unnamed;

import anet.channel.thread.ThreadPoolExecutorFactory;

/**
 * 带优先级的runnable封装
 */
public class PriorityTaskRunnable implements Runnable {

    public final PendingTask task;

    public PriorityTaskRunnable(PendingTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ThreadPoolExecutorFactory.submitPriorityTask(task, ThreadPoolExecutorFactory.Priority.HIGH);
    }
}
