package com.ibm.etools.iseries.comm;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.etools.iseries.comm.interfaces.ISeriesHostObjectLock;

import java.util.ArrayList;
import java.util.List;

/**
 *  QWC_LIST_OBJECT_LOCK Host API 
 *  List Locks for the specified object.
 *
 *<pre>
 * The List Object Locks (QWCLOBJL) API returns a list of 
 * the locks held for the object. 
 * Lock information there  is a summary of what jobs 
 * have the object locked at the time QWCLOBJL is run. 
 * 
 * Retrieve the list of locks using the getList() method.
 * The List contains ISeriesHostObjectLock objects, or is
 * null if the API call failed.
 *
 * Example Usage:
 *
 *    ISeriesListObjectLocks api = new ISeriesListObjectLocks( system ); 
 *    List locks = api.getList( library, object, objectType );
 *    for (int i=0; i < locks.size(); i++)
 *       System.out.println(locks.get(i));
 *    
 *</pre>
 *
  * @see ISeriesAbstractHostAPIProcessor
*/
public class ISeriesListObjectLocks extends ISeriesAbstractHostAPIProcessor
{
    public static final String Copyright        = "(C) Copyright IBM Corp. 2002, 2003.  All Rights Reserved.";

    private static final String API                = "/QSYS.LIB/QWCLOBJL.PGM";
    private static final String LOG_PREFIX         = API+": ";
    private static final String FORMAT_NAME        = "OBJL0100";
    private static final int    INIT_BUFFER_SIZE   = 1024;
    private String _qObjName;
    private String _objType;
    private String _mbrName;

    private String            errorCode;

    private AS400Message[] msgs;
    private AS400Bin4 bin4;
    private AS400Text text6;
    private AS400Text text8;
    private AS400Text text10;
    private AS400Text text20;
  
    public ISeriesListObjectLocks()
    {
        super();
        setTracing(false, LOG_PREFIX);
    }

    public ISeriesListObjectLocks(AS400 system)
    {
        super( system );
        setTracing(false, LOG_PREFIX);
    }

    private void init( AS400 as400, String library, String obj, String objType, String mbrName)
    {
        StringBuffer sb = new StringBuffer( obj);
        while (sb.length() < 10)
          sb.append(' ');
        sb.append(library);
        while (sb.length() < 20)
          sb.append(' ');
        _qObjName = sb.substring(0,20);

        sb = new StringBuffer(objType);
        while (sb.length() < 10)
          sb.append(' ');
        _objType = sb.substring(0,10);
        if (mbrName != null) {
          sb = new StringBuffer(mbrName);
          while (sb.length() < 10)
            sb.append(' ');
          _mbrName = sb.substring(0,10);
        }
        else {
          _mbrName = "          ";
        }

        bin4   = new AS400Bin4();
        text6  = new AS400Text(6, as400);
        text8  = new AS400Text(8, as400);
        text10 = new AS400Text(10, as400);
        text20 = new AS400Text(20, as400);
    }

    private ISeriesHostObjectLock processListEntry(byte[] buffer, int offset)
    {
          ISeriesHostObjectLock lock = new ISeriesHostObjectLock();
          lock.setJobName( (String)text10.toObject(buffer, offset));offset+=10;
          lock.setJobUser((String)text10.toObject(buffer, offset));offset+=10;
          lock.setJobNumber((String)text6.toObject(buffer, offset));offset+=6;
          lock.setLockState((String)text10.toObject(buffer, offset));offset+=10;
          lock.setLockStatus(bin4.toInt(buffer, offset));offset+=4;
          lock.setLockType(bin4.toInt(buffer, offset));
          return lock;
    }
    
    /**
     * call QWCLOBJL.PGM to retrieve locks for an object
     *@param String library - library containing the object
     *@param String obj  - object name
     *@param String objType  - object type
     *@return List containing 0 or more ISeriesHostObjectLock objects, null if the API call failed
     */
    public List getList(String library, String obj, String objType) throws Exception
    {
        return getList(library, obj, objType, null);
    }

    public List getList(String library, String obj, String objType, String mbrName) throws Exception
    {
        init(getSystem(), library, obj, objType, mbrName);
        List locks = new ArrayList();

        createUserSpaceOnHost();

        ProgramCall pgm = new ProgramCall(getSystem());

        ProgramParameter[] parms = new ProgramParameter[6];
        
        // The following formats the parameters 
        parms[0] = new ProgramParameter( getUserSpaceAPIName() );
        parms[1] = new ProgramParameter( text8.toBytes(FORMAT_NAME));
        parms[2] = new ProgramParameter( text20.toBytes(_qObjName));
        parms[3] = new ProgramParameter( text10.toBytes(_objType));
        parms[4] = new ProgramParameter( text10.toBytes(_mbrName));
        parms[5] = new ProgramParameter(0);  // no error code
        
        try
        {
            // Invoke QWCLOBJL program to get a list of Locks for the Object
            if (!pgm.run(API, parms) )
              {
                    msgs = pgm.getMessageList();
                    return null;
              }
                                
            // successfully called the API
            byte[] buffer = readUserSpace(0, INIT_BUFFER_SIZE);

            // note 0-based numbers
            int listOffset    = bin4.toInt(buffer,124);
            int listSize      = bin4.toInt(buffer,128);
            int entrySize     = bin4.toInt(buffer,136);
            int numEntries    = bin4.toInt(buffer,132);

            if (listOffset + listSize > INIT_BUFFER_SIZE)
            {
                  buffer    = readUserSpace(listOffset, listSize);
                  for (int loop=0; loop<numEntries; loop++)
                    locks.add(processListEntry(buffer, loop*entrySize));
            }
            else // still data in 1st buffer
            {
                for (int loop=0; loop<numEntries; loop++)
                    locks.add(processListEntry(buffer, listOffset+(loop*entrySize)));
            }
            return locks;
        }
        finally
        {
            // closed whether the call and reads end normally or not
            closeUserSpace();
        }
    }
    /**
     * Return host messages set when the QWCLOBJL
     * API fails.
     *@return AS400Message[]. Null if no  message.
     */
    public AS400Message[] getHostMessages()
    {
           return msgs;
    }

 }
