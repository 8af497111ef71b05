// Stand-in for a renamed Google Mobile Ads SDK piece: no ad service here, so no ad ever loads.
package unnamed;

public class AdRequest {

    public final Object requestData = new Object();

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
