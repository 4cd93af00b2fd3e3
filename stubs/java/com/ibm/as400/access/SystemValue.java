/* Stand-in for the host toolbox (not the real one): a system value of the stand-in system. */
package com.ibm.as400.access;

public class SystemValue
{
  private final AS400 system;
  private final String name;

  public SystemValue(AS400 system, String name)
  {
    this.system = system;
    this.name = name;
  }

  public Object getValue()
  {
    return standin.Host.job(system).content().systemValue(name);
  }
}
