// Stand-in for a renamed Google Mobile Ads SDK piece: no ad service here, so no ad ever loads.
// Its ad loader reports every load as failed to the ad listener it was given.
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzadx;
import com.google.android.gms.internal.ads.zzxx;

public class AdsRegistry {

    public static final AdsRegistry instance = new AdsRegistry();

    public final AdLoaderFactory adLoaderFactory = new AdLoaderFactory();

    // Stand-in member: only the unused SDK copy AppMeasurementBridge reads it.
    public final Flags flags = new Flags();

    public static class AdLoaderFactory {

        public AdLoaderCore newAdLoader(Context context, String adUnitId, ContentAdListenerFactory factory) {
            return new NoFillAdLoader();
        }
    }

    public static class Flags {

        public Boolean getValue(Object flag) {
            return Boolean.FALSE;
        }
    }

    static class NoFillAdLoader implements AdLoaderCore {

        private RemoteAdListener adListener;

        @Override
        public AdLoaderInterface getAdLoader() {
            return new AdLoaderStub() {
                @Override
                public void loadAd(zzxx request) {
                    // Unlike the public SDK's loader, which requests an ad over the network, this
                    // one at once reports failure code 3 (ERROR_CODE_NO_FILL in the public SDK),
                    // and only to a UnifiedAdListenerAdapter; any other listener gets no callback.
                    if (adListener instanceof UnifiedAdListenerAdapter) {
                        ((UnifiedAdListenerAdapter) adListener).onAdFailedToLoad(3);
                    }
                }

                @Override
                public void loadAds(zzxx request, int count) {
                    loadAd(request);
                }

                @Override
                public String getMediationAdapterClassName() {
                    return null;
                }

                @Override
                public String getCurrentAdapterClassName() {
                    return null;
                }

                @Override
                public boolean isLoading() {
                    return false;
                }
            };
        }

        @Override
        public void setContentAdListener(RemoteContentAdListener listener) {
        }

        @Override
        public void setNativeAdOptions(zzadx options) {
        }

        @Override
        public void setAdListener(RemoteAdListener listener) {
            adListener = listener;
        }

        @Override
        public void setInstallAdListener(RemoteInstallAdListener listener) {
        }

        @Override
        public void setUnifiedAdListener(RemoteUnifiedAdListener listener) {
        }

        @Override
        public void setTemplateAdListener(String templateId, RemoteTemplateAdListener templateListener,
                                          RemoteClickListener clickListener) {
        }
    }
}
