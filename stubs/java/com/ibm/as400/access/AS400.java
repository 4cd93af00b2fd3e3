/* Stand-in for the host toolbox (not the real one): a connection is one job of the in-process stand-in system. */
package com.ibm.as400.access;

public class AS400
{
  public AS400() {}

  public AS400(String system, String user, String password) {}

  public int getCcsid()
  {
    return standin.Host.job(this).content().ccsid();
  }

  public int getVRM()
  {
    return standin.Host.job(this).content().vrm();
  }
}
