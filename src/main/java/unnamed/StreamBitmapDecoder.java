/*
 * Adapts a decoder of ImageVideoWrapper so that it takes a plain InputStream, leaving decoding and
 * the id to the wrapped decoder.
 */
package unnamed;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.ImageVideoWrapper;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper;

import java.io.IOException;
import java.io.InputStream;

/**
 * A ResourceDecoder that wraps an InputStream in an ImageVideoWrapper and
 * passes it to the wrapped ResourceDecoder.
 */
public class StreamBitmapDecoder implements ResourceDecoder {
  public final ResourceDecoder<ImageVideoWrapper, GifBitmapWrapper> decoder;

  public StreamBitmapDecoder(ResourceDecoder<ImageVideoWrapper, GifBitmapWrapper> decoder) {
    this.decoder = decoder;
  }

  @Override
  public Resource decode(Object source, int width, int height)
      throws IOException {
    // The source must be an InputStream or this cast throws ClassCastException; the wrapper gets
    // null as its second argument, and width and height pass through unchanged.
    InputStream stream = (InputStream) source;
    return decoder.decode(new ImageVideoWrapper(stream, null), width, height);
  }

  @Override
  public String getId() {
    return decoder.getId();
  }
}
