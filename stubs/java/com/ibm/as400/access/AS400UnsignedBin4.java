/* Stand-in for the host toolbox (not the real one): big-endian four-byte unsigned integer. */
package com.ibm.as400.access;

public class AS400UnsignedBin4
{
  public int toBytes(long value, byte[] target, int offset)
  {
    for (int i = 0; i < 4; i++) target[offset + i] = (byte) (value >> (24 - 8 * i));
    return 4;
  }

  public long toLong(byte[] data, int offset)
  {
    long v = 0;
    for (int i = 0; i < 4; i++) v = (v << 8) | (data[offset + i] & 0xFF);
    return v;
  }
}
