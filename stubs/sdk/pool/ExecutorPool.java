// Stand-in for OMSDK's worker pool: a fixed number of background threads.
package pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorPool {
    public final ExecutorService executor;

    public ExecutorPool(int threads) {
        executor = Executors.newFixedThreadPool(threads);
    }
}
