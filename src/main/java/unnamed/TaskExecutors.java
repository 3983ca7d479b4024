/*
 * Holds one shared static pool. With zero core threads, a single worker runs tasks until 2048 are
 * waiting; only then do extra workers start, up to three.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TaskExecutors {

    public static final ThreadPoolExecutor executor; //线程池

    // 核心线程0，最大线程3，队列满时丢弃新任务
    static {
        executor = new ThreadPoolExecutor(
                0, 3, 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(2048), new ThreadPoolExecutor.DiscardPolicy());
    }
}
