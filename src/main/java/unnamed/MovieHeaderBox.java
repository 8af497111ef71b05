/*
 * Container box of type "moov". Its parse method records whether the header is large and the byte
 * range of the box's contents, then moves the source past that range.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class MovieHeaderBox extends ContainerBoxBase
    implements ParsableBox
{
    public MovieHeaderBox()
    {
        type = "moov";
    }

    @Override
    public final void parse(DataSource source, ByteBuffer bytebuffer, long size, BoxParser parser)
        throws IOException
    {
        source.position();
        bytebuffer.remaining();
        boolean flag;
        // The remaining length of the header buffer decides the flag: 16 bytes sets
        // hasLargeHeader, and any other length, such as 8, clears it.
        if(bytebuffer.remaining() == 16)
            flag = true;
        else
            flag = false;
        hasLargeHeader = flag;
        initContainer(source, size, parser);
    }

    @Override
    public final void setParent(ContainerParent parent)
    {
    }

    @Override
    public final String getType()
    {
        return type;
    }

    @Override
    public final void initContainer(DataSource source, long size, BoxParser parser)
        throws IOException
    {
        this.dataSource = source;
        this.startPosition = source.position();
        // Example: at position 100 with size 500, startPosition becomes 100 and the source moves
        // to 600, which becomes endPosition.
        source.seek(source.position() + size);
        endPosition = source.position();
        this.boxParser = parser;
    }

    public String type;
    public boolean hasLargeHeader;
}
