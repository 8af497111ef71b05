// Stand-in for a renamed Google Mobile Ads SDK piece: no ad service here, so no ad ever loads.
// The video options of a native ad.
package unnamed;

public class NativeAdOptionsBuilder {

    public NativeAdOptionsBuilder(Builder builder, Object unused) {
    }

    public static class Builder {
    }
}
