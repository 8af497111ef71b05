// Stand-in for an mp4parser type; only what the unused mp4parser copy in unnamed/ calls.
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface ParsableBox {
    void parse(DataSource source, ByteBuffer header, long size, BoxParser parser) throws IOException;

    void setParent(ContainerParent parent);

    String getType();
}
