// Stand-in for a library type; only what the unused library copies in unnamed/ call.
package unnamed;

public class ResourceOwner {
    public Resource resource;

    public interface Resource {
        void release();
    }
}
