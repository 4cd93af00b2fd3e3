/* Stand-in for the host toolbox (not the real one): settings of a bidi layout conversion. */
package com.ibm.as400.access;

public class BidiConversionProperties
{
  int stringType = -1;
  boolean insertMarks;
  boolean removeMarks;

  public void setBidiInsertDirectionalMarks(boolean insert) { insertMarks = insert; }

  public void setBidiRemoveMarksOnImplicitToVisual(boolean remove) { removeMarks = remove; }

  public void setBidiStringType(int type) { stringType = type; }
}
