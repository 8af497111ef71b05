/*
 * Builds a new ContextService on each get, passing it whatever Context the injected provider
 * supplies at that moment.
 */
package unnamed;

import android.content.Context;

public final class ContextServiceFactory implements ValueProvider {
  public final Provider<Context> contextProvider;

  public ContextServiceFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new ContextService(contextProvider.get());
  }
}
