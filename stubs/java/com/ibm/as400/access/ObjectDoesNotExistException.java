/* Stand-in for the host toolbox (not the real one): the object named does not exist. */
package com.ibm.as400.access;

public class ObjectDoesNotExistException extends Exception
{
  ObjectDoesNotExistException(String path) { super(path); }
}
