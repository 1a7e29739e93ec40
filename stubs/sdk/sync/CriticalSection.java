// Stand-in for a renamed Google DataTransport internal (event store code the app never starts; compile-only, plain bodies).
package sync;

public interface CriticalSection {
    Object execute();
}
