// Stand-in for a renamed Google Mobile Ads SDK piece: no ad service here, so no ad ever loads.
// A native content ad.
package unnamed;

public abstract class NativeContentAd {

    public abstract CharSequence getHeadline();
}
