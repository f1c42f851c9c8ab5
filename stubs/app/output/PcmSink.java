// Stand-in for the record plugin's encoded-audio container sink under the name app.output.PcmSink.
package app.output;

public interface PcmSink {
}
