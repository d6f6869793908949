// Short (minified) name for the task that AnalyticsCollector's release posts; the real player
// releases its own collector, so it does nothing.
package Q2;

public final class e_2 implements Runnable {
    public e_2(int kind, Object collector) {
    }

    @Override
    public void run() {
    }
}
