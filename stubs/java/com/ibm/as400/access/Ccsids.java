/* Stand-in for the host toolbox (not the real one): maps a CCSID to its Java charset. */
package com.ibm.as400.access;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

final class Ccsids
{
  private Ccsids() {}

  /** The Java encoding name of a CCSID, or an exception when the JVM has none. */
  static String encoding(int ccsid) throws UnsupportedEncodingException
  {
    String name;
    switch (ccsid) {
      case 367: name = "US-ASCII"; break;
      case 819: name = "ISO-8859-1"; break;
      case 1200: case 13488: case 61952: name = "UTF-16BE"; break;
      case 1208: name = "UTF-8"; break;
      case 5026: name = "Cp930"; break;
      case 5035: name = "Cp939"; break;
      case 8612: case 12708: case 62224: name = "Cp420"; break;
      case 62235: case 62211: case 62245: name = "Cp424"; break;
      default: name = ccsid < 100 ? String.format("Cp%03d", ccsid) : "Cp" + ccsid;
    }
    try {
      if (Charset.isSupported(name)) return name;
    } catch (IllegalArgumentException e) {
      // fall through
    }
    throw new UnsupportedEncodingException("CCSID " + ccsid);
  }

  /** The CCSID in force: 65535 and 0 mean the system's. */
  static int effective(int ccsid, AS400 system)
  {
    if (ccsid == 65535 || ccsid <= 0) return system != null ? system.getCcsid() : 37;
    return ccsid;
  }

  static Charset charset(int ccsid)
  {
    try {
      return Charset.forName(encoding(ccsid));
    } catch (UnsupportedEncodingException e) {
      return Charset.forName("Cp037");
    }
  }
}
