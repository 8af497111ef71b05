// Stand-in for a renamed Google Mobile Ads SDK piece: no ad service here, so no ad ever loads.
// The native ad options and their builder.
package unnamed;

public class NativeAdOptions {

    public final NativeAdOptionsBuilder videoOptions;

    private NativeAdOptions(Builder builder) {
        videoOptions = builder.videoOptions;
    }

    public static class Builder {

        public NativeAdOptionsBuilder videoOptions;

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
