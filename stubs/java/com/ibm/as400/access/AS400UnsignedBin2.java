/* Stand-in for the host toolbox (not the real one): big-endian two-byte unsigned integer. */
package com.ibm.as400.access;

public class AS400UnsignedBin2
{
  public int toBytes(int value, byte[] target, int offset)
  {
    target[offset] = (byte) (value >> 8);
    target[offset + 1] = (byte) value;
    return 2;
  }

  public int toInt(byte[] data, int offset)
  {
    return ((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF);
  }
}
