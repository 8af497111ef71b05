// Stand-in for an mp4parser type; only what the unused mp4parser copy in unnamed/ calls.
package unnamed;

import java.io.IOException;

public interface DataSource {
    long position() throws IOException;

    void seek(long position) throws IOException;
}
