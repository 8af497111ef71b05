// Stand-in for an mp4parser type; only what the unused mp4parser copy in unnamed/ calls.
package unnamed;

public class ContainerParent {
}
