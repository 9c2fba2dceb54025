// Stand-in for ExoPlayer's ExtractorInput: reads from a byte array; running out throws EOFException.
package d.g.a.a.j0;

import java.io.EOFException;

public class b_2 {
    public final byte[] data;
    public int position;

    public b_2(byte[] data) {
        this.data = data;
    }

    // readFully
    public void c(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException {
        a(length, allowEndOfInput);
        System.arraycopy(data, position - length, target, offset, length);
    }

    // skipFully
    public void a(int length, boolean allowEndOfInput) throws EOFException {
        if (position + length > data.length) {
            throw new EOFException();
        }
        position += length;
    }
}
