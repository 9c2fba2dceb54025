// Stand-in for ExoPlayer's SimpleExoPlayer: keeps its source and play-when-ready flag, plays nothing.
package d.g.a.a;

public class d0 {
    public final Controls b = new Controls();
    public d.g.a.a.m0.e_2 source;
    public boolean released;

    public d0(g renderersFactory, d.g.a.a.o0.b_2 trackSelector, e_2 loadControl, Object drmSessionManager) {
    }

    // prepare
    public void b(d.g.a.a.m0.e_2 source, boolean resetPosition, boolean resetState) {
        this.source = source;
    }

    // release
    public void a() {
        released = true;
    }

    public static class Controls {
        public boolean playWhenReady;

        public void e(boolean playWhenReady) {
            this.playWhenReady = playWhenReady;
        }
    }
}
