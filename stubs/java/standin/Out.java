/* Stand-in IBM i (not a real system): writes host fields into an output area; what falls past its end
   is left out, as a receiver shorter than the data gets what fits. */
package standin;

final class Out
{
  final Job job;
  byte[] b;

  Out(Job job, byte[] b)
  {
    this.job = job;
    this.b = b;
  }

  Out(Job job, int size) { this(job, new byte[size]); }

  private void put(int off, byte v)
  {
    if (off >= 0 && off < b.length) b[off] = v;
  }

  /** Text padded with blanks to its length. */
  Out text(int off, int len, String s)
  {
    byte[] t = Codec.bytes(job, s == null ? "" : s);
    byte blank = Codec.bytes(job, " ")[0];
    for (int i = 0; i < len; i++) put(off + i, i < t.length ? t[i] : blank);
    return this;
  }

  Out bin4(int off, long v)
  {
    for (int i = 0; i < 4; i++) put(off + i, (byte) (v >> (24 - 8 * i)));
    return this;
  }

  Out bin2(int off, int v)
  {
    put(off, (byte) (v >> 8));
    put(off + 1, (byte) v);
    return this;
  }

  Out raw(int off, byte[] v)
  {
    for (int i = 0; i < v.length; i++) put(off + i, v[i]);
    return this;
  }
}
