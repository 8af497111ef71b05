/*
 * Wraps an InputStream so that failures in read and skip are stored in the exception field instead
 * of thrown, with reads returning -1 and skip returning 0. Instances are pooled: wrap takes one
 * from POOL or creates one, and release clears both fields and puts it back. A caller must
 * therefore check exception before release and must not touch the wrapper afterwards.
 */
package unnamed;

import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public class ExceptionCatchingInputStream extends InputStream {
  public static final Queue<ExceptionCatchingInputStream> POOL =
      Util.createQueue(0);
  public InputStream stream;
  public IOException exception;

  public static ExceptionCatchingInputStream wrap(InputStream toWrap) {
    ExceptionCatchingInputStream result;
    // POOL is shared across threads, so poll and offer both run under its lock.
    synchronized (POOL) {
      result = POOL.poll();
    }
    if (result == null) {
      result = new ExceptionCatchingInputStream();
    }
    result.stream = toWrap;
    return result;
  }

  public int available() throws IOException {
    return stream.available();
  }

  /**
   * close, available, mark and reset pass straight through and can still throw.
   */
  public void close() throws IOException {
    this.stream.close();
  }

  public void mark(int readLimit) {
    this.stream.mark(readLimit);
  }

  public boolean markSupported() {
    return this.stream.markSupported();
  }

  public int read(byte b[]) throws IOException {
    try {
      return this.stream.read(b);
    } catch (IOException e) {
      // Only the latest failure is kept.
      this.exception = e;
      return -1;
    }
  }

  public synchronized void reset() throws IOException {
    this.stream.reset();
  }

  public long skip(long n) throws IOException {
    try {
      return this.stream.skip(n);
    } catch (IOException e) {
      this.exception = e;
      return 0;
    }
  }

  public int read(byte b[], int off, int len) throws IOException {
    try {
      return this.stream.read(b, off, len);
    } catch (IOException e) {
      this.exception = e;
      return -1;
    }
  }

  public int read() throws IOException {
    try {
      return this.stream.read();
    } catch (IOException e) {
      this.exception = e;
      return -1;
    }
  }

  public void release() {
    this.exception = null;
    this.stream = null;

    synchronized (POOL) {
      POOL.offer(this);
    }
  }
}
