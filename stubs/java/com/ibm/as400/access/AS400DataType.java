/* Stand-in for the host toolbox (not the real one): a host data type of fixed byte length. */
package com.ibm.as400.access;

public abstract class AS400DataType
{
  abstract int byteLength();

  abstract void write(Object value, byte[] target, int offset);
}
