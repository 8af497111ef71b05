// Stand-in for a renamed Google Mobile Ads SDK piece: no ad service here, so no ad ever loads.
// The native ad options and their builder.
package unnamed;

public class Wr {

    public final NativeAdOptionsBuilder videoOptions;

    private Wr(a builder) {
        videoOptions = builder.d;
    }

    public static class a {

        public NativeAdOptionsBuilder d;

        public Wr a() {
            return new Wr(this);
        }
    }
}
