// Stand-in for an mp4parser type; only what the unused mp4parser copy in unnamed/ calls.
package unnamed;

import java.io.IOException;

public class ContainerBoxBase {
    public DataSource dataSource;
    public long startPosition;
    public long endPosition;
    public BoxParser boxParser;

    public void initContainer(DataSource source, long size, BoxParser parser) throws IOException {
    }
}
