/* Stand-in IBM i (not a real system): host text in the job's CCSID and big-endian binary. */
package standin;

import java.nio.charset.Charset;

final class Codec
{
  private Codec() {}

  static Charset charset(Job job)
  {
    try {
      return Charset.forName(new com.ibm.as400.access.CharConverter(job.content.ccsid()).getEncoding());
    } catch (java.io.UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }

  static String text(Job job, byte[] b) { return new String(b, charset(job)); }

  static byte[] bytes(Job job, String s) { return s.getBytes(charset(job)); }

  static int bin4(byte[] b, int off)
  {
    if (off + 4 > b.length) return 0;
    return ((b[off] & 0xFF) << 24) | ((b[off + 1] & 0xFF) << 16) | ((b[off + 2] & 0xFF) << 8) | (b[off + 3] & 0xFF);
  }
}
