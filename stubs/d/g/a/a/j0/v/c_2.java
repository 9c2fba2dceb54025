// Stand-in for ExoPlayer's WAV chunk header: id and size of the next chunk.
package d.g.a.a.j0.v;

import java.io.EOFException;

import d.g.a.a.r0.m;

public class c_2 {
    public final int a;
    public final long b;

    public c_2(int id, long size) {
        a = id;
        b = size;
    }

    // Reads the 8-byte header: id big-endian, size little-endian unsigned.
    public static c_2 a(d.g.a.a.j0.b_2 input, m scratch) throws EOFException {
        input.c(scratch.a_4, 0, 8, false);
        scratch.A(0);
        return new c_2(scratch.e(), scratch.i() & 0xFFFFFFFFL);
    }
}
