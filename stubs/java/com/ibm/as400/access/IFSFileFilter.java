/* Stand-in for the host toolbox (not the real one): chooses the entries an IFS listing returns. */
package com.ibm.as400.access;

public interface IFSFileFilter
{
  boolean accept(IFSFile file);
}
