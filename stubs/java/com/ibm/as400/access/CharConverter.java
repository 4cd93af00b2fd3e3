/* Stand-in for the host toolbox (not the real one): converts Java text to the bytes of a CCSID. */
package com.ibm.as400.access;

import java.io.UnsupportedEncodingException;

public class CharConverter
{
  private final int ccsid;
  private final String encoding;

  public CharConverter(int ccsid) throws UnsupportedEncodingException
  {
    this.ccsid = ccsid;
    this.encoding = Ccsids.encoding(ccsid);
  }

  public String getEncoding() { return encoding; }

  public byte[] stringToByteArray(String text, BidiConversionProperties properties)
  {
    if (properties != null && properties.stringType >= 0 && AS400BidiTransform.isBidiCcsid(ccsid)) {
      AS400BidiTransform transform = new AS400BidiTransform(ccsid);
      transform.setBidiConversionProperties(properties);
      text = transform.toAS400Layout(text);
    }
    try {
      return text.getBytes(encoding);
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }
}
