// Short (minified) name for ListenerSet.IterationFinishedEvent, kept as the app's code names it.
package S2;

public interface h_2 {
    void e(Object listener, Object flags);
}
