// Stand-in for ExoPlayer's parsed pssh box: system id, version and data.
package d.g.a.a.j0.s;

import java.util.UUID;

public class g {
    public final UUID uuid;
    public final int version;
    public final byte[] data;

    public g(UUID uuid, int version, byte[] data) {
        this.uuid = uuid;
        this.version = version;
        this.data = data;
    }
}
