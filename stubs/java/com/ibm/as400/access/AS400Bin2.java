/* Stand-in for the host toolbox (not the real one): big-endian two-byte signed integer. */
package com.ibm.as400.access;

public class AS400Bin2 extends AS400DataType
{
  public short toShort(byte[] data) { return toShort(data, 0); }

  public short toShort(byte[] data, int offset)
  {
    return (short) (((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF));
  }

  int byteLength() { return 2; }

  void write(Object value, byte[] target, int offset)
  {
    int v = ((Number) value).intValue();
    target[offset] = (byte) (v >> 8);
    target[offset + 1] = (byte) v;
  }

  Object read(byte[] source, int offset) { return Short.valueOf(toShort(source, offset)); }
}
