// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import java.util.concurrent.Executor;

public class ServiceImpl {
    public ServiceImpl(AdLoaderModule m1, AdRendererModule m2, AdListenerModule m3, AdEventModule m4, AdClickModule m5, Executor executor,
            AdTrackingModule m6, AdRequestModule m7, AdContextModule m8, AdStateModule m9, AdConfigModule m10, AdSignalModule m11,
            AdReportModule m12) {
    }
}
