/* Stand-in for the host toolbox (not the real one): big-endian eight-byte signed integer. */
package com.ibm.as400.access;

public class AS400Bin8
{
  public Object toObject(byte[] data, int offset) { return Long.valueOf(read8(data, offset)); }

  private static long read8(byte[] data, int offset)
  {
    long v = 0;
    for (int i = 0; i < 8; i++) v = (v << 8) | (data[offset + i] & 0xFF);
    return v;
  }
}
