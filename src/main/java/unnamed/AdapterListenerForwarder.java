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
      // The listener must be an AbstractAdViewAdapter.NativeListener whose listener is a
      // NativeEventCallback, or the casts throw ClassCastException.
      NativeAdEventWrapper wrapped = NativeAdEventWrapper.wrap(event);
      AbstractAdViewAdapter.NativeListener s = (AbstractAdViewAdapter.NativeListener)listener;
      ((NativeEventCallback)s.listener).onEvent(s.adapter, wrapped, message);
   }
}
