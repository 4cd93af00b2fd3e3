/* Stand-in for the host toolbox (not the real one): raw bytes of fixed length, zero padded. */
package com.ibm.as400.access;

public class AS400ByteArray extends AS400DataType
{
  private final int length;

  public AS400ByteArray(int length) { this.length = length; }

  int byteLength() { return length; }

  void write(Object value, byte[] target, int offset)
  {
    byte[] v = (byte[]) value;
    System.arraycopy(v, 0, target, offset, Math.min(v.length, length));
  }
}
