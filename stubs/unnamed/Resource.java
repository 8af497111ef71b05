// Stand-in for a Glide 3 type; only what the unused Glide copies in unnamed/ call.
package unnamed;

public interface Resource {
}
