/*
 * Wraps an input stream with a one-byte pushback buffer and, on close, releases the owner's
 * resource before closing the wrapped stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

public final class OwnedPushbackInputStream
        extends PushbackInputStream
{
    public final ResourceOwner owner;

    public OwnedPushbackInputStream(ResourceOwner ownerIn, InputStream inputStream, int pushbackLength) {
        super(inputStream, 1);
        owner = ownerIn;
    }

    @Override
    public final synchronized void close()
            throws IOException
    {
        // Release runs first; if it throws, super.close is skipped and the wrapped stream stays
        // open.
        owner.resource.release();
        super.close();
    }
}
