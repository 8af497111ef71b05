/*
 * Factory that builds a new ComponentImpl from a freshly obtained ComponentDependency on every get
 * call; create is a static equivalent of the constructor.
 */
package unnamed;

public final class ComponentFactory implements ValueProvider {
    public final Provider<ComponentDependency> dependencyProvider;

    public ComponentFactory(Provider<ComponentDependency> provider) {
        this.dependencyProvider = provider;
    }

    @Override public Object get() {
        return new ComponentImpl(this.dependencyProvider.get());
    }

    public static ComponentFactory create(Provider<ComponentDependency> provider) {
        return new ComponentFactory(provider);
    }
}
