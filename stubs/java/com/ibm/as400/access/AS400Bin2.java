/* Stand-in for the host toolbox (not the real one): big-endian two-byte signed integer. */
package com.ibm.as400.access;

public class AS400Bin2
{
  public short toShort(byte[] data) { return toShort(data, 0); }

  public short toShort(byte[] data, int offset)
  {
    return (short) (((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF));
  }
}
