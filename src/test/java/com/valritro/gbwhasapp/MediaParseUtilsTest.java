/*
 * Exercises the helpers in MediaParseUtils on byte arrays built in this class: pssh boxes, a WAV
 * header and a Vorbis header, plus the MediaFormat setters, bitLength and PhotoView's zoom limit.
 * The builders pssh and wav write well-formed layouts whose size, version, trailing bytes or field
 * values can be bent. Each test checks that the good input parses to the expected fields and that
 * each bent input gives null or throws u.
 */
package com.valritro.gbwhasapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.media.MediaFormat;

import com.github.chrisbanes.photoview.PhotoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.UUID;

import app.ui.fab.MediaParseUtils;
import d.g.a.a.j0.s.g;
import d.g.a.a.r0.m;
import d.g.a.a.u;

/** The media-format helpers on bytes made here, well-formed and malformed. */
@RunWith(RobolectricTestRunner.class)
public class MediaParseUtilsTest {
    /**
     * The system id written into every box, later compared against the parsed uuid.
     */
    static final UUID SYSTEM = new UUID(0x1077efecc0b24d02L, 0xace33c1e52e2fb4bL);

    /** A pssh box; sizeDelta and trailing bytes make malformed ones. */
    static byte[] pssh(int version, int keyIds, byte[] data, int sizeDelta, int trailing) {
        // The layout is an 8-byte size and type header, a 4-byte version and flags word, a 16-byte
        // system id and a 4-byte data length, then the data; version 1 adds a 4-byte key-id count
        // and 16 bytes per key id. Version 0 with 3 data bytes gives 32 + 3 = 35 bytes, and
        // version 1 with 2 key ids gives 32 + 4 + 32 + 3 = 71.
        int size = 32 + (version == 1 ? 4 + 16 * keyIds : 0) + data.length + trailing;
        ByteBuffer box = ByteBuffer.allocate(size);
        // sizeDelta changes only the written size field and not the buffer, so a nonzero value
        // makes the declared size disagree with the real length; the version sits in the top byte
        // of the flags word.
        box.putInt(size + sizeDelta).putInt(0x70737368).putInt(version << 24);
        box.putLong(SYSTEM.getMostSignificantBits()).putLong(SYSTEM.getLeastSignificantBits());
        if (version == 1) {
            box.putInt(keyIds).put(new byte[16 * keyIds]);
        }
        // Trailing bytes are allocated but never written, so they stay zero after the data and
        // make the box longer than its parts.
        box.putInt(data.length).put(data);
        return box.array();
    }

    /** A RIFF/WAVE file with a LIST chunk before its fmt chunk. */
    static byte[] wav(int type, int channels, int bits, int alignment) {
        // The file has a 12-byte RIFF header, an empty 8-byte LIST chunk, and the fmt chunk's
        // 8-byte header with its 16-byte body, which is 44 bytes, leaving 4 zero bytes at the end;
        // the RIFF size of 40 is the 48 allocated bytes minus 8.
        ByteBuffer file = ByteBuffer.allocate(48).order(ByteOrder.LITTLE_ENDIAN);
        file.put("RIFF".getBytes()).putInt(40).put("WAVE".getBytes());
        file.put("LIST".getBytes()).putInt(0);
        file.put("fmt ".getBytes()).putInt(16).putShort((short) type).putShort((short) channels)
                .putInt(44100).putInt(44100 * alignment).putShort((short) alignment).putShort((short) bits);
        return file.array();
    }

    static d.g.a.a.j0.v.b_2 readWav(byte[] bytes) throws Exception {
        return MediaParseUtils.readWavHeader(new d.g.a.a.j0.b_2(bytes));
    }

    @Test
    public void psshBoxesOfVersion0And1ParseAndMalformedOnesAreRejected() {
        byte[] data = {7, 8, 9};
        g box = MediaParseUtils.parsePssh(pssh(0, 0, data, 0, 0));
        assertEquals(SYSTEM, box.uuid);
        assertEquals(0, box.version);
        assertArrayEquals(data, box.data);
        assertEquals(1, MediaParseUtils.parsePssh(pssh(1, 2, data, 0, 0)).version);

        // Each null case bends one thing: the declared size is one too large, the version is 2,
        // two unparsed bytes trail the box, or the box is cut to 31 bytes, one short of the
        // smallest header.
        assertNull(MediaParseUtils.parsePssh(pssh(0, 0, data, 1, 0)));
        assertNull(MediaParseUtils.parsePssh(pssh(2, 0, data, 0, 0)));
        assertNull(MediaParseUtils.parsePssh(pssh(0, 0, data, 0, 2)));
        assertNull(MediaParseUtils.parsePssh(Arrays.copyOf(pssh(0, 0, data, 0, 0), 31)));
    }

    @Test
    public void wavHeaderComesFromTheFmtChunkAndBadOnesAreRejected() throws Exception {
        d.g.a.a.j0.v.b_2 header = readWav(wav(1, 2, 16, 4));
        assertEquals(2, header.numChannels);
        assertEquals(44100, header.sampleRate);
        assertEquals(176400, header.averageBytesPerSecond);
        assertEquals(4, header.blockAlignment);
        assertEquals(16, header.bitsPerSample);
        assertEquals(2, header.encoding);
        assertEquals(4, readWav(wav(3, 1, 32, 4)).encoding);

        // An alignment of 3 for two 16-bit channels, which need 4, throws; a 24-bit float, type 2,
        // or an altered RIFF tag gives null.
        assertThrows(u.class, () -> readWav(wav(1, 2, 16, 3)));
        assertNull(readWav(wav(3, 1, 24, 3)));
        assertNull(readWav(wav(2, 1, 16, 2)));
        byte[] notRiff = wav(1, 2, 16, 4);
        notRiff[0] = 'X';
        assertNull(readWav(notRiff));
    }

    @Test
    public void vorbisHeaderIsCheckedAndAMismatchFailsOrThrows() throws Exception {
        byte[] header = {1, 'v', 'o', 'r', 'b', 'i', 's'};
        assertTrue(MediaParseUtils.checkVorbisHeader(1, new m(header), false));
        // With the last argument true, a mismatch returns false; with it false, the same mismatch
        // throws u.
        assertFalse(MediaParseUtils.checkVorbisHeader(3, new m(header), true));
        assertThrows(u.class, () -> MediaParseUtils.checkVorbisHeader(3, new m(header), false));
        header[6] = 'x';
        assertFalse(MediaParseUtils.checkVorbisHeader(1, new m(header), true));
        // A 6-byte buffer, too short for the 7-byte header, throws when the last argument is
        // false.
        assertThrows(u.class, () -> MediaParseUtils.checkVorbisHeader(1, new m(new byte[6]), false));
    }

    @Test
    public void formatValuesBitLengthAndZoomLevels() {
        MediaFormat format = new MediaFormat();
        // -1 leaves the key unset, while 480 is stored.
        MediaParseUtils.setOptionalInteger(format, "width", -1);
        MediaParseUtils.setOptionalInteger(format, "height", 480);
        assertFalse(format.containsKey("width"));
        assertEquals(480, format.getInteger("height"));
        // Buffers are stored as csd-0, csd-1 and so on by list index, so the 2-byte second array
        // is csd-1.
        MediaParseUtils.setCodecSpecificData(format, Arrays.asList(new byte[]{1}, new byte[]{2, 3}));
        assertEquals(2, format.getByteBuffer("csd-1").remaining());

        // 5 is binary 101, which is three bits, and a negative input gives 0.
        assertEquals(3, MediaParseUtils.bitLength(5));
        assertEquals(0, MediaParseUtils.bitLength(-4));

        PhotoView photo = new PhotoView(RuntimeEnvironment.getApplication(), null);
        photo.setMaximumScale(6.0f);
        assertEquals(6.0f, photo.getMaximumScale(), 0f);
        // PhotoView needs the maximum to be above the medium scale, which defaults to 1.75, so
        // 1.75 itself is refused.
        assertThrows(IllegalArgumentException.class, () -> photo.setMaximumScale(1.75f));
    }
}
