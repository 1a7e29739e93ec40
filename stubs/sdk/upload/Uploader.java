// Stand-in for a renamed Google DataTransport internal (event store code the app never starts; compile-only, plain bodies).
package upload;

public class Uploader {
    public Object eventStore;
    public Object clientHealthMetricsStore;
}
