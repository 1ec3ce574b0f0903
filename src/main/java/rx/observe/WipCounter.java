/*
 * Adds the work-in-progress counter that drainLoop uses to let only one thread drain at a time.
 */
package rx.observe;

import java.util.concurrent.atomic.AtomicInteger;

public class WipCounter extends WipCounterBase {

    public final AtomicInteger wip = new AtomicInteger();
}
