/* Stand-in for the host toolbox (not the real one): calls one procedure of a service program. */
package com.ibm.as400.access;

public class ServiceProgramCall extends ProgramCall
{
  public ServiceProgramCall(AS400 system) { super(system); }

  public void setProgram(String path) { this.path = path; }

  public void setProcedureName(String procedure) { this.procedure = procedure; }

  public void setParameterList(ProgramParameter[] parameters) { this.parameters = parameters; }
}
