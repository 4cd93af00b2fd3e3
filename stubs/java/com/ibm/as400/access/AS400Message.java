/* Stand-in for the host toolbox (not the real one): a message the stand-in system sent back. */
package com.ibm.as400.access;

public class AS400Message
{
  private final String id;
  private final String text;

  AS400Message(String id, String text)
  {
    this.id = id;
    this.text = text;
  }

  public String getID() { return id; }

  public String getText() { return text; }
}
