/* Stand-in for the host toolbox (not the real one): the IFS path of a library object. */
package com.ibm.as400.access;

public class QSYSObjectPathName
{
  private final String path;

  public QSYSObjectPathName(String library, String object, String type)
  {
    String lib = toQSYSName(library);
    path = "/QSYS.LIB/" + (lib.equals("QSYS") ? "" : lib + ".LIB/") + toQSYSName(object) + "." + type;
  }

  public String getPath() { return path; }

  /** Upper-cases a name that is not in quotes. */
  public static String toQSYSName(String name)
  {
    return name.startsWith("\"") ? name : name.toUpperCase();
  }
}
