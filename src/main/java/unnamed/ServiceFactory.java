/*
 * Assembles a ServiceImpl from thirteen injected providers: twelve ad modules plus an Executor.
 * The constructor only stores the providers, and no dependency is fetched until get is called.
 * Each get calls every provider once, from left to right in parameter order, passes the results
 * positionally to ServiceImpl, and builds a new ServiceImpl. Whether instances are shared between
 * services therefore depends only on what the providers return.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ServiceFactory implements ValueProvider {
    public final Provider<AdLoaderModule> adLoaderModuleProvider;
    public final Provider<AdRendererModule> adRendererModuleProvider;
    public final Provider<AdListenerModule> adListenerModuleProvider;
    public final Provider<AdEventModule> adEventModuleProvider;
    public final Provider<AdClickModule> adClickModuleProvider;
    /**
     * The one dependency that is not an ad module. get passes it sixth, between the click and
     * tracking modules, matching its position in the constructor.
     */
    public final Provider<Executor> executorProvider;
    public final Provider<AdTrackingModule> adTrackingModuleProvider;
    public final Provider<AdRequestModule> adRequestModuleProvider;
    public final Provider<AdContextModule> adContextModuleProvider;
    public final Provider<AdStateModule> adStateModuleProvider;
    public final Provider<AdConfigModule> adConfigModuleProvider;
    public final Provider<AdSignalModule> adSignalModuleProvider;
    public final Provider<AdReportModule> adReportModuleProvider;

    /**
     * Each position has a distinct Provider type argument, so swapping any two providers fails to
     * compile instead of silently miswiring them.
     */
    public ServiceFactory(Provider<AdLoaderModule> adLoaderModuleProvider, Provider<AdRendererModule> adRendererModuleProvider, Provider<AdListenerModule> adListenerModuleProvider, Provider<AdEventModule> adEventModuleProvider, Provider<AdClickModule> adClickModuleProvider, Provider<Executor> executorProvider, Provider<AdTrackingModule> adTrackingModuleProvider, 
                           Provider<AdRequestModule> adRequestModuleProvider, Provider<AdContextModule> adContextModuleProvider, Provider<AdStateModule> adStateModuleProvider, Provider<AdConfigModule> adConfigModuleProvider, Provider<AdSignalModule> adSignalModuleProvider, Provider<AdReportModule> adReportModuleProvider) {
        this.adLoaderModuleProvider = adLoaderModuleProvider;
        this.adRendererModuleProvider = adRendererModuleProvider;
        this.adListenerModuleProvider = adListenerModuleProvider;
        this.adEventModuleProvider = adEventModuleProvider;
        this.adClickModuleProvider = adClickModuleProvider;
        this.executorProvider = executorProvider;
        this.adTrackingModuleProvider = adTrackingModuleProvider;
        this.adRequestModuleProvider = adRequestModuleProvider;
        this.adContextModuleProvider = adContextModuleProvider;
        this.adStateModuleProvider = adStateModuleProvider;
        this.adConfigModuleProvider = adConfigModuleProvider;
        this.adSignalModuleProvider = adSignalModuleProvider;
        this.adReportModuleProvider = adReportModuleProvider;
    }

    @Override public Object get() {
        // Providers are queried in left-to-right order, and one that throws aborts the call before
        // ServiceImpl is constructed.
        return new ServiceImpl(
        adLoaderModuleProvider.get(), adRendererModuleProvider.get(), adListenerModuleProvider.get(), adEventModuleProvider.get(), adClickModuleProvider.get(), executorProvider.get(), adTrackingModuleProvider.get(), 
        adRequestModuleProvider.get(), adContextModuleProvider.get(), adStateModuleProvider.get(), adConfigModuleProvider.get(), adSignalModuleProvider.get(), adReportModuleProvider.get());
    }

    /**
     * Returns a new factory on each call and behaves exactly like the constructor with the same
     * arguments in the same order.
     */
    public static ServiceFactory create(Provider<AdLoaderModule> adLoaderModuleProvider, Provider<AdRendererModule> adRendererModuleProvider, Provider<AdListenerModule> adListenerModuleProvider, Provider<AdEventModule> adEventModuleProvider, Provider<AdClickModule> adClickModuleProvider, Provider<Executor> executorProvider, Provider<AdTrackingModule> adTrackingModuleProvider, 
                                 Provider<AdRequestModule> adRequestModuleProvider, Provider<AdContextModule> adContextModuleProvider, Provider<AdStateModule> adStateModuleProvider, Provider<AdConfigModule> adConfigModuleProvider, Provider<AdSignalModule> adSignalModuleProvider, Provider<AdReportModule> adReportModuleProvider) {
        return new ServiceFactory(
          adLoaderModuleProvider, adRendererModuleProvider, adListenerModuleProvider, adEventModuleProvider, adClickModuleProvider, executorProvider, adTrackingModuleProvider, 
          adRequestModuleProvider, adContextModuleProvider, adStateModuleProvider, adConfigModuleProvider, adSignalModuleProvider, adReportModuleProvider);
    }
}
