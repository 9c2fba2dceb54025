/*
 * Static, stateless helpers for media parsing and setup. One reads a pssh atom into a UUID,
 * version and payload. Another walks the RIFF chunks of a WAV stream to the "fmt " chunk and
 * builds a header from it. The rest check zoom ordering, count bits, fill MediaFormat fields and
 * validate a Vorbis header. The parsers report unusable input by returning null or false, and
 * throw only in the cases noted on each method.
 */
package app.ui.fab;

import android.media.MediaFormat;
import android.util.Log;

import d.g.a.a.q0.n;
import d.g.a.a.q0.q;
import d.g.a.a.q0.v;
import d.g.a.a.r0.m;
import d.g.a.a.u;

import java.io.EOFException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.UUID;

public final class MediaParseUtils {

    /**
     * Parses a pssh atom.
     *
     * @param atom The atom to parse.
     */
    public static d.g.a.a.j0.s.g parsePssh(byte[] atom) {
        m atomData = new m(atom);
        if (atomData.c_4 < 32) {
            return null;
        }
        atomData.A(0);
        if (atomData.e() != atomData.a() + 4) {
            return null; // Size mismatch.
        }
        if (atomData.e() != d.g.a.a.j0.s.a.V) {
            return null; // Not a pssh atom.
        }

        // The version is the top byte of the value read, so 0x01000000 gives 1. Any version above
        // 1 is logged and refused.
        int version = (atomData.e() >> 24) & 0xff;
        if (version > 1) {
            Log.w("PsshAtomUtil", "Unsupported pssh version: " + version);
            return null;
        }

        // Java evaluates arguments left to right, so the first k() value becomes the UUID's most
        // significant half and the second its least significant half.
        UUID uuid = new UUID(atomData.k(), atomData.k());
        // Only version 1 takes the extra B(t() * 16) step before the data size is read; version 0
        // reads the size straight away.
        if (version == 1) {
            atomData.B(atomData.t() * 16);
        }

        int dataSize = atomData.t();
        if (dataSize != atomData.a()) {
            return null; // Size mismatch.
        }

        byte[] data = new byte[dataSize];
        // The payload is copied into a new array starting at offset b, and b is then advanced by
        // dataSize, so the result does not share the atom array.
        System.arraycopy(atomData.a_4, atomData.b, data, 0, dataSize);
        atomData.b += dataSize;
        return new d.g.a.a.j0.s.g(uuid, version, data);
    }

    public static d.g.a.a.j0.v.b_2 readWavHeader(d.g.a.a.j0.b_2 input) throws d.g.a.a.q0.c_2.a, d.g.a.a.q0.d_2.a, n.a, q, v.a, u, EOFException, InterruptedException {
        // getClass() makes a null input fail here with a NullPointerException before anything is
        // read.
        input.getClass();

        m scratch = new m(16);
        d.g.a.a.j0.v.c_2 chunkHeader = d.g.a.a.j0.v.c_2.a(input, scratch);
        // A stream whose first chunk id is not "RIFF", or whose form type is not "WAVE", returns
        // null rather than throwing.
        if (chunkHeader.a != d.g.a.a.r0.u.i("RIFF")) {
            return null;
        }

        input.c(scratch.a_4, 0, 4, false);
        scratch.A(0);
        int riffFormat = scratch.e();
        if (riffFormat != d.g.a.a.r0.u.i("WAVE")) {
            Log.e("WavHeaderReader", "Unsupported RIFF format: " + riffFormat);
            return null;
        }

        // Skip chunks until the format chunk is found.
        chunkHeader = d.g.a.a.j0.v.c_2.a(input, scratch);
        // Each chunk before "fmt " is passed over by its declared size. The loop ends only when a
        // "fmt " id is read or a call inside it throws.
        while (chunkHeader.a != d.g.a.a.r0.u.i("fmt ")) {
            input.a((int) chunkHeader.b, false);
            chunkHeader = d.g.a.a.j0.v.c_2.a(input, scratch);
        }

        c.r.a.a.d.a.d(chunkHeader.b >= 16);
        input.c(scratch.a_4, 0, 16, false);
        scratch.A(0);
        int type = scratch.j();
        int numChannels = scratch.j();
        int sampleRate = scratch.i();
        int averageBytesPerSecond = scratch.i();
        int blockAlignment = scratch.j();
        int bitsPerSample = scratch.j();
        // Worked example: 2 channels at 16 bits give (2 * 16) / 8 = 4, so blockAlignment must read
        // 4 or u is thrown. Integer division truncates, so 1 channel at 12 bits gives 1.
        int bytesPerFrame = (numChannels * bitsPerSample) / 8;
        if (blockAlignment != bytesPerFrame) {
            throw new u("Expected block alignment: " + bytesPerFrame + "; got: " + blockAlignment);
        }

        int encoding = 0;
        // Type 3 yields encoding 4 only at 32 bits. Types 1 and 0xFFFE both map bitsPerSample
        // through u.k, and any other type returns null.
        switch (type) {
            case 1:
                encoding = d.g.a.a.r0.u.k(bitsPerSample);
                break;
            case 3:
                encoding = (bitsPerSample == 32) ? 4 : 0;
                break;
            case 0xFFFE:
                encoding = d.g.a.a.r0.u.k(bitsPerSample);
                break;
            default:
                Log.e("WavHeaderReader", "Unsupported WAV format type: " + type);
                return null;
        }
        // An encoding of 0 marks a bit depth that the chosen type does not accept; for example,
        // type 3 with 16 bits ends here.
        if (encoding == 0) {
            Log.e("WavHeaderReader", "Unsupported WAV bit depth " + bitsPerSample + " for type " + type);
            return null;
        }

        // If present, skip remaining bytes in the format chunk.
        int remainingSize = (int) chunkHeader.b - 16;
        input.a(remainingSize, false);

        return new d.g.a.a.j0.v.b_2(numChannels, sampleRate, averageBytesPerSecond, blockAlignment, bitsPerSample, encoding);
    }

    /**
     * Levels must be strictly increasing: (1, 2, 3) passes, (1, 1, 3) fails the first check and
     * (1, 3, 3) fails the second.
     */
    public static void checkZoomLevels(float minZoom, float midZoom, float maxZoom) {
        if (minZoom >= midZoom) {
            throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value");
        } else if (midZoom >= maxZoom) {
            throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value");
        }
    }

    /**
     * Counts right shifts until the value reaches zero. For example, 5 (binary 101) gives 3 and 8
     * gives 4, while 0 or any negative value gives 0 because the loop never runs.
     */
    public static int bitLength(int value) {
        int bitLength = 0;
        while (value > 0) {
            bitLength++;
            value >>>= 1;
        }
        return bitLength;
    }

    public static void setOptionalInteger(MediaFormat format, String key, int value) {
        // -1 marks an absent value, so that key is left unset rather than written as -1.
        if (value != -1) {
            format.setInteger(key, value);
        }
    }

    public static void setCodecSpecificData(MediaFormat format, List<byte[]> csd) {
        // Keys follow list order as "csd-0", "csd-1" and so on. ByteBuffer.wrap does not copy, so
        // each buffer shares the caller's array. An empty list sets nothing.
        for (int csdItr = 0; csdItr < csd.size(); csdItr++) {
            format.setByteBuffer("csd-" + csdItr, ByteBuffer.wrap(csd.get(csdItr)));
        }
    }

    public static boolean checkVorbisHeader(int headerId, m buffer, boolean viaFieldReader) throws u {
        // Seven is the number of values compared below: one header id plus six letters.
        // viaFieldReader sets the failure mode throughout: true returns false quietly, and false
        // throws u with the reason.
        if (buffer.a() < 7) {
            if (viaFieldReader) {
                return false;
            } else {
                throw new u("too short header: " + buffer.a());
            }
        }

        if (buffer.q() != headerId) {
            if (viaFieldReader) {
                return false;
            } else {
                throw new u("expected header type " + Integer.toHexString(headerId));
            }
        }

        // The || chain stops at the first mismatch, so q() is called only up to the first letter
        // that differs.
        if (buffer.q() != 'v' || buffer.q() != 'o' || buffer.q() != 'r'
                || buffer.q() != 'b' || buffer.q() != 'i' || buffer.q() != 's') {
            if (viaFieldReader) {
                return false;
            } else {
                throw new u("expected characters 'vorbis'");
            }
        }

        return true;
    }
}
