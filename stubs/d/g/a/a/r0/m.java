// Stand-in for ExoPlayer's ParsableByteArray: reads numbers from a byte array at a moving position.
package d.g.a.a.r0;

public class m {
    public byte[] a_4;
    public int b;
    public int c_4;

    public m(byte[] data) {
        a_4 = data;
        c_4 = data.length;
    }

    public m(int limit) {
        this(new byte[limit]);
    }

    // setPosition
    public void A(int position) {
        b = position;
    }

    // skipBytes
    public void B(int count) {
        b += count;
    }

    // bytesLeft
    public int a() {
        return c_4 - b;
    }

    // readInt, big-endian
    public int e() {
        return (q() << 24) | (q() << 16) | (q() << 8) | q();
    }

    // readLittleEndianInt
    public int i() {
        return q() | (q() << 8) | (q() << 16) | (q() << 24);
    }

    // readLittleEndianUnsignedShort
    public int j() {
        return q() | (q() << 8);
    }

    // readLong, big-endian
    public long k() {
        return ((long) e() << 32) | (e() & 0xFFFFFFFFL);
    }

    // readUnsignedByte
    public int q() {
        return a_4[b++] & 0xFF;
    }

    // readUnsignedIntToInt
    public int t() {
        int value = e();
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + (value & 0xFFFFFFFFL));
        }
        return value;
    }
}
