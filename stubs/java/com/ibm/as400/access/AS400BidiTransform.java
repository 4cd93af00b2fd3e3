/* Stand-in for the host toolbox (not the real one): bidi CCSIDs, their string types and layout transforms. */
package com.ibm.as400.access;

public class AS400BidiTransform
{
  private static final int[] VISUAL = {420, 424, 856, 862, 864, 916, 1046, 1089, 8616, 12708};
  private static final int[] IMPLICIT = {425, 1255, 1256, 5351, 5352, 8612, 62211, 62215, 62224, 62235, 62245, 62251};

  private final int ccsid;
  private BidiConversionProperties properties = new BidiConversionProperties();

  public AS400BidiTransform(int ccsid) { this.ccsid = ccsid; }

  private static boolean in(int[] list, int ccsid)
  {
    for (int c : list) if (c == ccsid) return true;
    return false;
  }

  public static boolean isBidiCcsid(int ccsid) { return in(VISUAL, ccsid) || in(IMPLICIT, ccsid); }

  public static boolean isVisual(int ccsid) { return in(VISUAL, ccsid); }

  /** String type 4 (visual, left to right) or 5 (implicit, left to right); 0 for a non-bidi CCSID. */
  public static int getStringType(int ccsid)
  {
    return isVisual(ccsid) ? 4 : isBidiCcsid(ccsid) ? 5 : 0;
  }

  public void setBidiConversionProperties(BidiConversionProperties properties) { this.properties = properties; }

  /** Logical (Java) text to the host's layout of this CCSID. */
  public String toAS400Layout(String text)
  {
    String out = properties.stringType == 4 ? Bidis.reorder(text) : text;
    return properties.removeMarks ? Bidis.removeMarks(out) : out;
  }

  /** Text in the host's layout of this CCSID to logical (Java) order. */
  public String toJavaLayout(String text)
  {
    return properties.stringType == 4 ? Bidis.reorder(text) : text;
  }
}
