// Stand-in for a renamed Google Mobile Ads SDK piece: no ad service here, so no ad ever loads.
package unnamed;

public class ContentAdListenerFactory {
}
