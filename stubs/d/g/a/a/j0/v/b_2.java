// Stand-in for ExoPlayer's WavHeader: the format fields of a WAV file.
package d.g.a.a.j0.v;

/**
 * Unlike ExoPlayer's WavHeader, this keeps no data bounds and no seek math.
 */
public class b_2 {
    public final int numChannels;
    public final int sampleRate;
    public final int averageBytesPerSecond;
    public final int blockAlignment;
    public final int bitsPerSample;
    public final int encoding;

    public b_2(int numChannels, int sampleRate, int averageBytesPerSecond, int blockAlignment, int bitsPerSample, int encoding) {
        this.numChannels = numChannels;
        this.sampleRate = sampleRate;
        this.averageBytesPerSecond = averageBytesPerSecond;
        this.blockAlignment = blockAlignment;
        this.bitsPerSample = bitsPerSample;
        this.encoding = encoding;
    }
}
