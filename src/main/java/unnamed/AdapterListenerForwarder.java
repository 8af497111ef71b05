package unnamed;

import com.google.ads.mediation.AbstractAdViewAdapter;

@Stable
public final class AdapterListenerForwarder extends ForwardingCallback {
   public final NativeAdCallbacks.ClickListener listener;

   public AdapterListenerForwarder(NativeAdCallbacks.ClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final void forwardEvent(NativeAdEvent event, String message) {
      // The listener must be an AbstractAdViewAdapter.f whose b is a NativeEventCallback, or the
      // casts throw ClassCastException.
      NativeAdEventWrapper wrapped = NativeAdEventWrapper.wrap(event);
      AbstractAdViewAdapter.f s = (AbstractAdViewAdapter.f)listener;
      ((NativeEventCallback)s.b).onEvent(s.a, wrapped, message);
   }
}
