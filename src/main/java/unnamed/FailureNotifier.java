/*
 * Runnable that reports an ad load failure, with error code 1, to the load task's listener, and
 * does nothing when no listener is set.
 */
package unnamed;

import android.os.RemoteException;

public final class FailureNotifier implements Runnable {
   public final AdLoadTask adLoader;

   public FailureNotifier(AdLoadTask adLoader) {
      this.adLoader = adLoader;
   }

   @Override
   public final void run() {
      if (AdLoadTask.getListener(adLoader) != null) {
         try {
            AdLoadTask.getListener(adLoader).onAdFailedToLoad(1);
         } catch (RemoteException e) {
            BitmapUtils.warn("Could not notify onAdFailedToLoad event.", e);
         }
      }

   }
}
