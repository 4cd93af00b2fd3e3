/* Stand-in for the host toolbox (not the real one): logical/visual bidi layout through java.text.Bidi. */
package com.ibm.as400.access;

import java.text.Bidi;

final class Bidis
{
  private Bidis() {}

  /** Reverses each right-to-left run of a left-to-right line: logical to visual order, and back. */
  static String reorder(String text)
  {
    Bidi bidi = new Bidi(text, Bidi.DIRECTION_LEFT_TO_RIGHT);
    if (bidi.isLeftToRight()) return text;
    StringBuilder out = new StringBuilder(text.length());
    for (int r = 0; r < bidi.getRunCount(); r++) {
      String run = text.substring(bidi.getRunStart(r), bidi.getRunLimit(r));
      out.append((bidi.getRunLevel(r) & 1) == 1 ? new StringBuilder(run).reverse() : run);
    }
    return out.toString();
  }

  static String removeMarks(String text)
  {
    return text.replace("\u200E", "").replace("\u200F", "");
  }
}
