/* Stand-in for the host toolbox (not the real one): zoned decimal, a digit a byte, sign in the last zone. */
package com.ibm.as400.access;

import java.math.BigDecimal;

public class AS400ZonedDecimal
{
  private final int digits;
  private final int decimals;

  public AS400ZonedDecimal(int digits, int decimals)
  {
    this.digits = digits;
    this.decimals = decimals;
  }

  public Object toObject(byte[] data, int offset)
  {
    StringBuilder s = new StringBuilder();
    for (int i = 0; i < digits; i++) s.append(data[offset + i] & 0xF);
    int zone = (data[offset + digits - 1] >> 4) & 0xF;
    BigDecimal d = new BigDecimal(new java.math.BigInteger(s.toString()), decimals);
    return zone == 0xD || zone == 0xB ? d.negate() : d;
  }
}
