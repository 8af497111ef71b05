/*
 * Supplies a new empty Bundle wrapped in an already completed future, without reading the context.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

@Stable
public final class BundleProvider implements BundleSource {
  public final ListenableFuture<Bundle> createBundle(Context context) {
    Bundle bundle = new Bundle();
    return new ImmediateFuture<Bundle>(bundle);
  }
}
