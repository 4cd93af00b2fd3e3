/* Stand-in for the host toolbox (not the real one): members laid out one after another. */
package com.ibm.as400.access;

public class AS400Structure extends AS400DataType
{
  private final AS400DataType[] members;

  public AS400Structure(AS400DataType[] members) { this.members = members; }

  public byte[] toBytes(Object value)
  {
    byte[] b = new byte[byteLength()];
    write(value, b, 0);
    return b;
  }

  int byteLength()
  {
    int n = 0;
    for (AS400DataType m : members) n += m.byteLength();
    return n;
  }

  void write(Object value, byte[] target, int offset)
  {
    Object[] values = (Object[]) value;
    for (int i = 0; i < members.length; i++) {
      members[i].write(values[i], target, offset);
      offset += members[i].byteLength();
    }
  }
}
