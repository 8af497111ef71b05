/*
 * Holds one shared DefaultSingleton, created when the class is initialized.
 */
package unnamed;

@Stable
public final class DefaultSingleton extends BaseComponent {
    public static final DefaultSingleton instance = new DefaultSingleton();
}
