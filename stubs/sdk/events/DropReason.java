// Stand-in for a renamed Google DataTransport internal (event store code the app never starts; compile-only, plain bodies).
package events;

public enum DropReason {
    INVALID_PAYLOD
}
