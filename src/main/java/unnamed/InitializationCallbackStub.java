/*
 * Turns a binder into an InitializationCallback, returning a same-process implementation directly
 * and wrapping any other binder in a proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class InitializationCallbackStub extends BaseBinder implements InitializationCallback {
   public static InitializationCallback asInterface(IBinder binder) {
      InitializationCallback callback = null;
      // A null binder yields a null callback.
      if (binder == null) {
         return callback;
      } else {
         // queryLocalInterface returns an object only when the binder lives in this process under
         // this descriptor.
         IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
         if (iInterface instanceof InitializationCallback) {
            callback = (InitializationCallback)iInterface;
         } else {
            callback = new InitializationCallbackProxy(binder);
         }

         return callback;
      }
   }

   protected InitializationCallbackStub() {
      super(null);
   }

}
