/*
 * Provides the interstitial case of AdCreatorTask through three creation hooks. One records an
 * "interstitial" fallback and builds a FallbackAdManager, one goes through the factory's creator,
 * and one asks a ClientApi for an interstitial manager. All of them reuse the context, ad request,
 * unit id and callback held in the final fields.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzyb;

public final class InterstitialAdTask extends AdCreatorTask {
    public final zzyb adRequest;
    public final String adUnitId;
    public final Context context;
    public final AdapterCreator callback;
    public final AdClientFactory factory;

    public InterstitialAdTask(AdClientFactory factory, Context context, zzyb adRequest, String adUnitId, AdapterCreator callback) {
        this.factory = factory;
        this.context = context;
        this.adRequest = adRequest;
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    @Override
    public final Object createFallback() {
        AdClientFactory.recordFallback(this.context, "interstitial");
        return new FallbackAdManager();
    }

    @Override
    public final Object createWithFactory() throws RemoteException {
        return this.factory.creator.create(this.context, this.adRequest, this.adUnitId, this.callback, 2);
    }

    @Override
    public final Object createWithClient(ClientApi clientApi) throws RemoteException {
        // The context is wrapped in an ObjectWrapper before it is handed to the client.
        return clientApi.createInterstitialManager(new ObjectWrapper(this.context), this.adRequest, this.adUnitId, this.callback, 15000000);
    }
}
