// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import java.util.concurrent.Executor;

public class ServiceImpl {
    public ServiceImpl(AdLoaderModule loaderModule, AdRendererModule rendererModule, AdListenerModule listenerModule,
            AdEventModule eventModule, AdClickModule clickModule, Executor executor, AdTrackingModule trackingModule,
            AdRequestModule requestModule, AdContextModule contextModule, AdStateModule stateModule, AdConfigModule configModule,
            AdSignalModule signalModule, AdReportModule reportModule) {
    }
}
