package com.ibm.etools.iseries.comm;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400BidiTransform;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.AS400Bin8;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.BidiConversionProperties;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.as400.access.QSYSObjectPathName;
import com.ibm.as400.access.SystemValue;
import com.ibm.etools.iseries.comm.filters.ISeriesAbstractFilterString;
import com.ibm.etools.iseries.comm.filters.ISeriesMemberFilterString;
import com.ibm.etools.iseries.comm.filters.ISeriesObjectFilterString;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostListObjectFactory;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostListStatusCallback;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostMemberNameOnly;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostObjectBasic;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostObjectBrief;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostObjectNameArray;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostObjectNameOnly;
import com.ibm.etools.iseries.comm.interfaces.ISeriesHostListObjectNameArrayFactory;
import com.ibm.etools.iseries.comm.interfaces.ISeriesHostObjectNameOnly;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An iSeries host list processor class that retrieves member lists from the 
 * iSeries host system.
 * 
 * This class uses the host's iSeries API QUSLMBR 
 * to get a list of host objects. 
 *  
 */

public class ISeriesListMembers extends ISeriesAbstractListProcessor
{
    public static final String Copyright = "(C) Copyright IBM Corp. 2002, 2003.  All Rights Reserved.";
 

    private static final String HOST_API = "QUSLMBR";  
    private static final String LOG_PREFIX = HOST_API+": ";

    private boolean initCalled = false;

    private int infoLevel = -1;
    private String memberName;
    private String memberOverride = "0"; 
    private ISeriesListObjects fileListObj;
    private String listFormatRequest;
	
    private boolean processAllMembers = true;
	
	
    private ISeriesListMembersHeader mbrListHdr;
	
	 
  private boolean pdmNameSubsetting;
  private boolean pdmTypeSubsetting;
  private String[]  memberTypes; 
  private ISeriesPDMPatternMatch pdmNamePattern; 
  private ISeriesPDMPatternMatch[] pdmTypePatterns;
	


	// QUSLMBR parms:
	// 
	//                   -------------------------------
	//      Qualified name of user space (Char(20))
	//                   -------------------------------
	//      Format name (Input; Char(8))
	//                   -------------------------------
	//      Qualified name of file (Input; Char(20))
	//                   -------------------------------
	//      Member name (Input; Char(10))
	//                   -------------------------------
	//      Member override (Input; Char(1))
	//                   -------------------------------
	//      Error code (Input/Output; Char(*))
	//                   -------------------------------
	
	private static final int NBR_PARMS = 6;
	private ProgramParameter[] parmList = new ProgramParameter[NBR_PARMS];


        /***** PRIVATE CLASS FIELDS / INSTANCE VARIABLES  ****/
      
	private	List theMemberList; 


	// Conversion objects
	private static final int NAMELEN = 10; 
	private static final int DATELEN = 13;
	private static final int TEXTLEN = 50;

    private byte[] byteArray; 
	private AS400Text text1;
	private AS400Text text8;
	private AS400Text text10;
	private AS400Text text20;
   
    private boolean isSourceFile;
    
    private boolean namesArrayList;
    private boolean namesArrayAdded;



	private int startPos = 0;	
	
	private int binaryListStartPos = 0;	


	private byte[] returnData; 
	private String returnText; 
	private String attribute;

	private AS400Bin4 bin4 = new AS400Bin4();
	private AS400Bin8 bin8 = new AS400Bin8();

 
		/*
		 Layout of each list entry as parsed here (format MBRL0200):
		<member name>                         CHAR(10)
		<member type>                         CHAR(10)
		<date and time created>               CHAR(13)
		<date and time changed>               CHAR(13)
		<member text>                         CHAR(50)
		<CCSID used for description>          BINARY(4) 
		*/


   
	// Index into the member list
    private static final int POS_NAME = 0; 
    private static final int POS_TYPE = 1; 
    private static final int POS_CREATEDATETIME = 2; 
    private static final int POS_CHANGEDATETIME = 3; 
    private static final int POS_DESCRIPTION = 4; 
    private static final int POS_DESCRIPTIONCCSID = 5; 

    // Offsets of fields in the member list
    private static final int[] offsets = {
    	/* POS_NAME */ 0,  
		/* POS_TYPE */ 0 + NAMELEN,  
        /* POS_CREATEDATETIME */ 0 + NAMELEN + NAMELEN, 
        /* POS_CHANGEDATETIME */ 0 + NAMELEN + NAMELEN + DATELEN,      
        /* POS_DESCRIPTION */ 0 + NAMELEN + NAMELEN + DATELEN + DATELEN, 
        /* POS_DESCRIPTIONCCSID */ 0 + NAMELEN + NAMELEN + DATELEN + DATELEN + TEXTLEN,
};
    
    // Lengths of fields in the member list
    private static final int[] lengths = {
    	NAMELEN, NAMELEN, DATELEN, DATELEN, TEXTLEN, 4}; 
	       

	/**
	 * 
	 *  ISeriesListMembers() constructor
	 */
	public ISeriesListMembers()
	{
		super();
		setTracing(true, LOG_PREFIX);
	}
		 
	/**
	 * Creates a host list members processor object
	 * 
	 * @param system the AS400 system to get the member list from      
	 */
	public ISeriesListMembers(AS400 system)
	{
		super(system);      
		setTracing(true, LOG_PREFIX);
		init();
	}


	/**
	 * Specifies the member override value passed to the host API
	 * (must be set before calling getList())
	 * 
	 * @param override where true passes "1" and false passes "0"          
	 */
    public void setMemberOverride(boolean override)
    {
    	memberOverride = override? "1" : "0";
    }

   /**
    * Returns the member override value
	* 
	* @return true if member override is on, false otherwise    
    */
    public boolean getMemberOverride()
    {
    	return memberOverride.equals("1");
    }


    /**
     * Gets a list of host objects 
     * 
	 * @param fsObj an object which describes the criteria for the list
	 * 
     * @return List which contains BASIC iSeriesObject instances
     * 
     */
  	public List getList(ISeriesAbstractFilterString fsObj) throws Exception 
	{		
	   return getList(fsObj, DEFAULT_LISTOBJECT_FACTORY_BASIC);		
  	}

    /**
     * Gets a list of host objects which contain only an object
     * name and library name
     *
	 * @param fsObj an object which describes the criteria for the list
	 * 
     * @return List containing NAMEONLY implementations of iSeriesObject
     * 
     */
	public List getListNameOnly(ISeriesAbstractFilterString fsObj) throws Exception
	{
		return getList(fsObj, DEFAULT_LISTMEMBER_FACTORY_NAMEONLY );
	}

    /**
     * Gets a list of host objects and returns the hosts 
     * objects in a single String array.
     *      
	 * @param fsObj an object which describes the criteria for the list
	 * 
     * @return array of names, or null if the list is empty
     * 
     */
  	public String[] getListNameArray(ISeriesAbstractFilterString fsObj) throws Exception 
	{		
	   namesArrayList = true;
	   ((ISeriesHostListObjectNameArrayFactory)DEFAULT_LISTOBJECT_FACTORY_NAMEARRAY).reset();
	 
   	   List nameList = getList(fsObj, DEFAULT_LISTOBJECT_FACTORY_NAMEARRAY);		
   	   if(nameList != null && nameList.size() > 0)
   	   {
   	   	  return ((IISeriesHostObjectNameArray)nameList.get(0)).getNames();
   	   }
   	 
   	   
  	   return null;
  	}


    /**
     * Gets a list of host objects which contain the objects
     * name, type , library name, and object description
     * 
	 * @param fsObj an object which describes the criteria for the list
	 * 
     * @return List containing BASIC implementations of iSeriesObject
     * 
     */
	public List getListBrief(ISeriesAbstractFilterString fsObj) throws Exception
	{
		return getList(fsObj,
			DEFAULT_LISTOBJECT_FACTORY_BASIC );
	}



    /**
     * Gets a list of host objects, using a supplied object factory to create the list elements
     * 
	 * @param fsObj an object which describes the criteria for the list
	 * 
     * @return List containing the implementations of iSeriesHostObject
     * 
     */
	public List getObjectList(ISeriesAbstractFilterString fsObj, IISeriesHostListObjectFactory listObjectFactory) throws Exception
	{
		return getList(fsObj, listObjectFactory, null);
	}


    /**
     * Gets a list of host objects, using a supplied object factory to create the list elements
     * 
	 * @param fsObj an object which describes the criteria for the list
	 * @param listObjectFactory a factory for creating member objects
	 * @param listStatusCallback an optional callback for status of each filter string processed
	 * 
     * @return List containing the implementations of iSeriesHostObject
     * 
     */
	public List getObjectList(ISeriesAbstractFilterString fsObj, IISeriesHostListObjectFactory listObjectFactory, IISeriesHostListStatusCallback listStatusCallback) throws Exception 
	{		
		if(!initCalled)
		{
			init();
		}

		 
		setFilterStringObj(fsObj);
		setListObjectFactory(listObjectFactory);
		initList();
		  
		registerCancelQuerier(listStatusCallback);
		  
		if(fsObj.isMultiGeneric() )
		{
			// multi-generic filter string
			ISeriesMemberFilterString mfObj = (ISeriesMemberFilterString)fsObj;
			// get the list of files that match the generic filter string
			List libFileNames = null;
			if(fileListObj == null)
			{
				fileListObj = new ISeriesListObjects(getSystem());	
				
				addCancellableSubTask(fileListObj);
			}
			ISeriesObjectFilterString fileFS = new ISeriesObjectFilterString();	
			fileFS.setLibrary(mfObj.getLibrary());
			fileFS.setObject(mfObj.getFile());
			
			if(ISeriesObjectFilterString.isGenericName(mfObj.getFile()))
			{
				fileFS.setObjectType(mfObj.getObjectType());
			}
			// else if lib is multi-generic, also use the object type for better filtering
			else if(ISeriesObjectFilterString.isGenericName(mfObj.getLibrary()))
			{
				fileFS.setObjectType(mfObj.getObjectType());
			}
			// name only results for the list
			libFileNames = fileListObj.getList(fileFS, DEFAULT_LISTOBJECT_FACTORY_NAMEONLY, listStatusCallback);
   		 		
			ISeriesMemberFilterString mf2Obj = (ISeriesMemberFilterString)mfObj.clone();
			boolean originalProcessAllMembers = processAllMembers;

			for(int idx=0; (!isCancelled() && (idx < libFileNames.size())); idx++)
			{
				ISeriesHostObjectNameOnly libFileObj = (ISeriesHostObjectNameOnly)libFileNames.get(idx);
				
				String lib = libFileObj.getLibrary();
				String file = libFileObj.getName();
				
				mf2Obj.setLibrary(lib);
				mf2Obj.setFile(file);
				
				if(listStatusCallback != null && !listStatusCallback.startingFilterProcessing(mf2Obj))
				{
					continue;
				}
				
				setLibrary(lib);
				setObjectName(file);

				// update the parm (object name)
				String objectname = padString(file,NAMELEN)+padString(lib,NAMELEN);
				parmList[2] = new ProgramParameter(text20.toBytes(objectname));
				 	

				internalGetList(mf2Obj, listObjectFactory); 
				processAllMembers = originalProcessAllMembers;
			}
			
		}
		else
		{
			if(listStatusCallback != null && !listStatusCallback.startingFilterProcessing(fsObj))
			{
				return theMemberList;
			}
			internalGetList(fsObj, listObjectFactory);				
		}
				
		return theMemberList;
			
   }
    
    /**
     * Internal method to process a single filter string
     * for a member list request
     * 
     * Provided to support multi-generic filter strings
     */
  	private void internalGetList(ISeriesAbstractFilterString fsObj, IISeriesHostListObjectFactory listObjectFactory) throws Exception 
	{
		 		
         // create a userspace on the host
         Exception errorExc = null;
         createUserSpaceOnHost();
 
         try
		 {  
			 // run the API code to load the userspace with data	 	 	       
			 getListFromAS400(getFilterString());
         }
		 catch(Exception exc)
		 {
		 	 errorExc = exc;
		 }
		 finally
		 {            
		 	closeUserSpace();
         }
                 
         if(errorExc != null)
         {         		 
		 	logException(errorExc);
		 	throw errorExc;
         }
		  
   }


	/**
	 * An optional method to retrieve a list header
	 * 
	 *  @return ISeriesListMembersHeader object. 
	 *   
	 */
	public ISeriesListMembersHeader getListHeader()
	{
		 return mbrListHdr;
	}
	 
	

	/**
     * Called once by class methods to initialize variables
     */
	private void init()
	{
     	initCalled = true;
     	AS400 system = getSystem();
     	
     
        // Fill in the Error Code parameter with a complete or partial error code structure   
    	parmList[NBR_PARMS-1]  = getErrorCodeStructure().getInputProgramParameter();
    	text1 = new AS400Text(1, getHostCCSID(), system); // just for convenience later
	    text8 = new AS400Text(8, getHostCCSID(), system); // just for convenience later
	   	text10 = new AS400Text(10, getHostCCSID(), system); // just for convenience later
	   	text20 = new AS400Text(20, getHostCCSID(), system); // just for convenience later  
     }

    /**
     * Called many times by class methods to reinitialize variables
     */
    private void initList()
    { 
        infoLevel = -1;
        clearWarnings();
	    mbrListHdr = null; 
		   // a new list instance for every call
		theMemberList = new ArrayList(); 
		namesArrayAdded = false;
		
		cancel = false;

	    // setup source file specific data
	    ISeriesMemberFilterString mfsObj = (ISeriesMemberFilterString)getFilterStringObject();
	    setLibrary(mfsObj.getLibrary());
	    setObjectName(mfsObj.getFile());
	    setObjectType("*FILE");
	       
	       
	    setMemberName(mfsObj.getMember());    
	       
	    pdmNamePattern = new ISeriesPDMPatternMatch(getMemberName(), true);
	    pdmNameSubsetting = (pdmNamePattern.getPatternType() > 2) 
	    || (pdmNamePattern.isQuoted() && pdmNamePattern.getPatternType() == 2);
	       
		if(pdmNameSubsetting)
		{
		   // if subsetting on member name, pass only *ALL to the API
		   setMemberName("*ALL");
		}
	    
	       
		// NOTE - have to use a separate method as the default member type depends on 
		// the value
		setMemberTypes(mfsObj.getMemberTypeArray());
		String[] mbrTypes = getMemberTypes();
		pdmTypePatterns = new ISeriesPDMPatternMatch[mbrTypes.length];
	    pdmTypeSubsetting = false;   // must be true if not *ALL
		for(int idx=0; idx<mbrTypes.length; idx++)
		{
			pdmTypePatterns[idx] = new ISeriesPDMPatternMatch(mbrTypes[idx], true);
			if(!pdmTypeSubsetting )
			{
				if(!(mbrTypes[idx].equals("*ALL")))
				{
					pdmTypeSubsetting = true;
				}
			}		
		}
	           
		// always request MBRL0200; name and type subsetting is applied on the client
		listFormatRequest = "MBRL0200";
 
		processAllMembers =  !(pdmNameSubsetting || pdmTypeSubsetting);
			
		parmList[NBR_PARMS - 6]  = new ProgramParameter(getUserSpaceAPIName());
        parmList[NBR_PARMS - 5]  = new ProgramParameter(text8.toBytes(listFormatRequest));
		String objectname = padString(getObjectName(),NAMELEN)+padString(getLibrary(),NAMELEN); 
 		parmList[NBR_PARMS - 4]  = new ProgramParameter(text20.toBytes(objectname));
		parmList[NBR_PARMS - 3]  = new ProgramParameter(text10.toBytes(padString(getMemberName(),NAMELEN)));  
		parmList[NBR_PARMS - 2]  = new ProgramParameter(text1.toBytes(memberOverride)); 		 

    }
    
    
    
    /**
     * @param member the member name passed to the host API
     */
    private void setMemberName(String member) 
    {
    	if(member == null || member.equals("*") || member.equals(""))
    	{
    		member = "*ALL";
    	}
    	memberName = member;
    }

	/**
	 * Sets the member types to be processed
	 * 
	 */
	private void setMemberTypes(String[] types)
	{
		if(types != null)
		{
			memberTypes = new String[types.length];
			for(int idx=0; idx < memberTypes.length; idx++)
			{
				String type = types[idx];
				
				if(type.equals("*") || type.equals(""))
				{
					type = "*ALL";
				}
				memberTypes[idx] = type;
			}
		}
		else
		{
			// default pattern
			memberTypes = new String[]{"*ALL"};
		}
	}

  
    /**
     * @return the member name passed to the host API
     */
    private String getMemberName() 
    {
    	return memberName;
    }

   /**
     * @return the member types to be processed
     */
    private String[] getMemberTypes() 
    {
    	return memberTypes;
    }
 
 
    protected void getListFromAS400(final String filterString) throws Exception
    {
  
	    AS400 system = getSystem();
	    boolean rungood = false; 
    
    	// set up the path name & call the API
    	final QSYSObjectPathName pgmName = new QSYSObjectPathName("QSYS",HOST_API,"PGM");
    	final ProgramCall as400_Pgmcall = new ProgramCall(system);

    	as400_Pgmcall.setProgram(pgmName.getPath(), parmList); 

    	// fire the call 
    	rungood  = as400_Pgmcall.run();

		if( !rungood )      
		{   
			// Failure ...
		    // display all messages						 	  
	    	// handle the error ...
           	String firstMsg = logHostMessages( as400_Pgmcall, HOST_API);
            if(firstMsg != null)
            {
            	throw new Exception(firstMsg);
            }
            else
            {
            	throw new Exception("Error running host API " + HOST_API);
            }
		}

		// Check the error code for a returned exception      
		String errorText = getErrorCodeStructure().getReturnedError();
		if(errorText != null)
		{
			logMessage("host API has returned an error: "+errorText);
			throw new Exception(errorText);
		}
 
      if( isCancelled() )
      {
         return;    	 	
      }

       // Read the results of the command from the existing user space      
  	   // variables to allow the user space header to be read
       int rc = 0;
       int userSpaceSize;
       int listStartingPosition;
       int sizePerItem;
       int numItemsAvailableOnHost;
       
       
       ISeriesAbstractListProcessor.HostAPIGenericListHeader genericHeader;

       returnData = new byte[GENERIC_HEADER_SIZE];
        
       int hdrStartingPosition;
       int hdrSize;

          try 
          {
            rc = readUserSpace(returnData, 0);
          }
          catch (Exception eeU) 
          {
        	logMessage("AS/400 member list host error: "+eeU.getMessage());
            throw (eeU);
          }
           

         
          // Parse the User Space Generic Header 
           
          genericHeader = new ISeriesAbstractListProcessor.HostAPIGenericListHeader(system);
		  genericHeader.setInput(returnData);
          userSpaceSize = genericHeader.getUserSpaceSize();
          listStartingPosition = genericHeader.getListStartingPosition();
          numItemsAvailableOnHost = genericHeader.getNbrListItems();
          sizePerItem = genericHeader.getSizePerItem();
          

		 // read the whole user space into a single byte array
        
          returnData = new byte[userSpaceSize];
 
          try 
          {
			logMessage("Reading ALL bytes of user space...");
            rc = readUserSpace(returnData, 0);
			logMessage("Done reading user space. rc = "+rc);
          }
          catch (Exception eeU) 
          {
			logMessage("AS/400 member list host error: "+eeU.getMessage());
    	    throw (eeU);
          }

          
          // Need to get the info level for parsing the list elements
          IISeriesHostObjectNameOnly dummyObj = getListObjectFactory().createObject();
          if(infoLevel == -1)
          {
        	  infoLevel = determineInfoLevel(dummyObj);
          }
 		
          // Parse the ListSpecific Header Info (don't assume the size of the generic user space)
           
           hdrStartingPosition = genericHeader.getListSpecificHeaderStartingPosition();
           hdrSize = genericHeader.getListSpecificHeaderSize();
           
           if(hdrSize == 0)
           {
           	String msg = "Unexpected error in mbr list: header size is 0";
           	logMessage(msg);
           	throw new Exception(msg);
           }

           mbrListHdr = new ISeriesListMembersHeader( system, returnData, hdrStartingPosition, getHostCCSID());
          
				isSourceFile = mbrListHdr.isSourceFile();
				attribute = mbrListHdr.getFileAttribute();
				
				if(isSourceFile)
				{
					attribute = "SRC";
				}
				else if(attribute.equals("PF"))
				{
					attribute = "DTA";
				}
				
				if(!isSourceFile)
				{
					processAllMembers = !pdmNameSubsetting;
				}
		   
          // write the header info to the log when tracing           
          if(isTraceOn())
          {
           	  mbrListHdr.writeHeaderInfo(getLogFileStream());
           }
           
            // Parse the List for values     
            if (numItemsAvailableOnHost > 0) 
            {
               buildList(numItemsAvailableOnHost, listStartingPosition, sizePerItem);
            }

            logMessage("getListFromAS400 END: "+rungood) ;
    }

	private String xlateMBRList(byte[] data400, int nbrRows, int listStartingPosition, int sizePerRow) throws Exception
	{ 
	   StringBuffer javaMemberList = new StringBuffer(nbrRows * sizePerRow);
	   int listPos = listStartingPosition;
	   int count = 0;
	   int ccsid= getSystem().getCcsid() ;               
	   
		Integer ccsidmd = null;
       String descriptionfield = null;
	   AS400Text textConvert46 = new AS400Text(46, getHostCCSID(), getSystem());
		BidiConversionProperties bidiProperties = null;
		// Use bidi conversion only if the system uses a visual bidirectional ccsid.
		if (AS400BidiTransform.isBidiCcsid(ccsid) && AS400BidiTransform.isVisual(ccsid))
		{
			bidiProperties = new BidiConversionProperties();
			bidiProperties.setBidiInsertDirectionalMarks(true);
		}
		while(count < nbrRows)
		   {
			   int rowStart = javaMemberList.length();
			   try
			   {
			   	   String elem1 = (String) textConvert46.toObject(data400, listPos);
			   	   javaMemberList.append(elem1);
			   }
			   catch(Exception eex)
			   {
			   }
			   // the block keeps its 46 characters when fewer were converted
			   while(javaMemberList.length() < rowStart + 46)
			   {
			   		javaMemberList.append(' ');
			   }
			   listPos += 46;
			   ccsidmd = (Integer)bin4.toObject(data400,listPos + TEXTLEN);
			   ccsid = (int)ccsidmd;
	           AS400Text textConvert50 = new AS400Text(TEXTLEN, ccsid, getSystem());
	           try
			   {
					if (bidiProperties != null)
					{
						descriptionfield = (String)textConvert50.toObject(data400, listPos, bidiProperties); 
					}
					else
					{
						descriptionfield = (String)textConvert50.toObject(data400, listPos); 
					}
			   }
			   catch(Exception eeconv)
			   {
			   	descriptionfield = ccsidmd.toString();
			   	descriptionfield = descriptionfield + eeconv.getMessage();
			   }
			   javaMemberList.append(descriptionfield);
			   for(int loop=descriptionfield.length();loop<TEXTLEN;loop++)
			   {
			   		javaMemberList.append(' ');
			   }

			   listPos += TEXTLEN;
			   
			   // 4 characters hold the CCSID (its value is read from the binary data), even one of 5 digits
			   javaMemberList.append(ccsidmd.toString(), 0, Math.min(4, ccsidmd.toString().length()));
			   for(int loop=ccsidmd.toString().length();loop<4;loop++)
			   {
					javaMemberList.append(' ');
			   }
			   listPos += 4;
			   count++;
		      }
 
		 
		return javaMemberList.toString();

	} 

	
    protected void buildList(int nbrRows, int listStartingPosition, int sizePerRow) throws Exception
    {
  
    	int item = 0;
		startPos = 0;         
   
		boolean longxlate;
		
		Boolean dbcsobj =(Boolean) dbcsConvert.get(getSystem()); 
		if(dbcsobj == null)
		{
			SystemValue sysval = new SystemValue(getSystem(), "QIGC");
			String QIGC = (String)sysval.getValue();
			if(QIGC.equals("1") )
			{
				longxlate = true;
			}
			else
			{
				longxlate = false;
			}
			dbcsConvert.put(getSystem(), Boolean.valueOf(longxlate));			
		}
		else
		{
			boolean tmpdbcs = dbcsobj.booleanValue();
			longxlate = tmpdbcs;
		}
 

		int ccsid = getSystem().getCcsid();

		if(longxlate || (AS400BidiTransform.isBidiCcsid(ccsid) && AS400BidiTransform.isVisual(ccsid)))
		{
			returnText = xlateMBRList(returnData, nbrRows, listStartingPosition, sizePerRow);
		}
		else
		{
   	       AS400Text textConvert = new AS400Text((nbrRows * sizePerRow), getHostCCSID(), getSystem());
           returnText = (String) textConvert.toObject(returnData, listStartingPosition);   
		   
		}
	    
		while ( !isCancelled() && item < nbrRows) 
		{   
			
			binaryListStartPos = listStartingPosition + startPos;	
						
			populateObj();
			startPos += sizePerRow;
			item++;
		
		} 
   }

	/**
	 * Helper method to populate a single list object
	 */
 	protected void populateObj()
 	{
		IISeriesHostObjectNameOnly retObj = null;
    	
		try 
		{ 
			// basic information
			String name = parseText(POS_NAME);
			String type = parseText(POS_TYPE);
		  
			// apply client-side filtering if necessary
			// processAllMembers is true for non-source files    
			if(!processAllMembers)
			{ 		    
				// compare member name with any pdm pattern
				if(pdmNameSubsetting)
				{
					boolean matchname = pdmNamePattern.matches(name);
            
					if(!matchname)
					{
						// skip the processing of this member
						return;
					}
				}	    
		
				// compare member type with all pdm type patterns
				if(pdmTypeSubsetting && isSourceFile)  
				{
					boolean meets = false;
					int idx=0;
					while(!meets && (idx < pdmTypePatterns.length))
					{
						meets = pdmTypePatterns[idx].matches(type);
                  		idx++;
                  	}

					if(!meets)
					{
						// skip the processing of this member
						return;
					}
            
				} 
			} // end processallmembers

			retObj = getListObjectFactory().createObject();
        
			retObj.setName(name);
			if(retObj instanceof IISeriesHostMemberNameOnly)
			{
				((IISeriesHostMemberNameOnly)retObj).setFile(getObjectName());
			}
        	
			retObj.setLibrary(getLibrary());

			// BRIEF
			if(infoLevel >= 1)
			{
				IISeriesHostObjectBrief briefObj = (IISeriesHostObjectBrief)retObj;
        		
				briefObj.setFile(getObjectName());
	       					   
				// Determine the type of the member to be populated onto the list
				if(isSourceFile)
				{
					briefObj.setType(type); 
				}
				else
				{
					// otherwise, use MBR as the type
					briefObj.setType("MBR");
				}
			
				briefObj.setSubType(attribute);
         	
				briefObj.setDescription(parseText(POS_DESCRIPTION));	
				parseInt(POS_DESCRIPTIONCCSID);
         }
         
				// BASIC
				if(infoLevel >= 2)
         {
           IISeriesHostObjectBasic basicObj = (IISeriesHostObjectBasic)retObj;        	  					 
										
				basicObj.setDateModified(parseChar13Date(POS_CHANGEDATETIME));			
				basicObj.setDateCreated(parseChar13Date(POS_CREATEDATETIME));		
			}	     
         
         	// skip adding when the names array object is already marked as added
         	if(!namesArrayList || (namesArrayList && !namesArrayAdded))
         	{
         		theMemberList.add(retObj);
         		namesArrayAdded = retObj instanceof IISeriesHostObjectNameArray;
         	}
			} 
			catch(ArrayIndexOutOfBoundsException exc)
			{
		       logException(exc);         
			}
  }
  

     /**
      *@param pos index of the field in the member list
      */
     private Date parseChar13Date(final int pos)
     {
        return parseChar13Date(returnText.substring(startPos+offsets[pos], startPos+offsets[pos]+DATELEN));    
     } 
     
     /**
      *@param pos index of the field in the member list
      */
     private Date parseBin8Date(final int pos)
     {
		Long lValue = (Long) bin8.toObject(returnData, binaryListStartPos + offsets[pos]);
		return parseBin8Date(lValue.longValue());
     } 
     

   private Date parseChar7Date(final int pos)
   {
      return parseChar7Date(returnText.substring(startPos+offsets[pos], startPos+offsets[pos]+7));    
   } 
   
 
   private String parseText(final int pos)
   {
      return returnText.substring(startPos+offsets[pos],startPos+offsets[pos]+lengths[pos]).trim();  
   }

    private char parseChar(final int pos)
    {
    	return returnText.charAt(startPos+offsets[pos]);  
    }
        
    private int parseInt(final int pos)
    {
    	final Integer iValue = (Integer) bin4.toObject(returnData, binaryListStartPos + offsets[pos]);
        return iValue.intValue();  
     }
 
     private long parseLong(final int pos)
     {
     	final Long lValue = (Long) bin8.toObject(returnData, binaryListStartPos + offsets[pos]);
        return lValue.longValue();  
     }


 	public void setSystem(AS400 system)
 	{
 		super.setSystem(system);
 		if(fileListObj != null)
 		{
 			fileListObj.setSystem(system);
 		}
 	}
 	  	 
 }
