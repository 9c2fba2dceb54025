// Stand-in for Glide's RequestListener: told when a load fails (b) or succeeds (a).
package d.b.a.q;

import d.b.a.q.i.h;

public interface d_2 {

    // onLoadFailed
    boolean b(d.b.a.m.u.r e, Object model, h target, boolean isFirstResource);

    // onResourceReady
    boolean a(Object resource, Object model, h target, d.b.a.m.a dataSource, boolean isFirstResource);
}
