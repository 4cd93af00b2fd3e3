package com.ibm.etools.iseries.comm;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.AS400DataType;
import com.ibm.as400.access.AS400Structure;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.as400.access.QSYSObjectPathName;
import com.ibm.etools.iseries.comm.filters.ISeriesAbstractFilterString;
import com.ibm.etools.iseries.comm.filters.ISeriesLibraryFilterString;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostListObjectFactory;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostListStatusCallback;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostObjectBasic;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostObjectBrief;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostObjectExhaustive;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostObjectNameOnly;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Provides a list of host libraries as a list of iSeries host objects, depending on
 * the calling method used. Special library lists (*LIBL, *CURLIB, *USRLIBL, ...) are retrieved
 * with a Program Call to the QUSRJOBI API using format "JOBI0700"; other library filters are
 * delegated to ISeriesListObjects.
 * <p>
 * Constants for user types are "*LIBL, *CURLIB, *USRLIBL, *SYSLIBL" and "*PRODLIBL".
 * @see com.ibm.etools.iseries.comm.interfaces.IISeriesHostObjectBasic
 * @see com.ibm.etools.iseries.comm.interfaces.IISeriesHostObjectBrief
 * @see com.ibm.etools.iseries.comm.interfaces.IISeriesHostObjectExhaustive
 */
public class ISeriesListLibraries extends ISeriesAbstractListProcessor {
	
	public static final String Copyright = "(C) Copyright Example Corp. 2002, 2003.  All Rights Reserved.";
	/** Special library value that represent LIBL, which is all of the entries of the library list - System, Product, Current and User Libraries. */
	public static final String LIBL = "*LIBL";
	/** Special library value that represent CURLIB, which is Current Library. */
	public static final String CURLIB = "*CURLIB";
	/** Special library value that represent all libraries in the User Library List. */
	public static final String USRLIBL = "*USRLIBL";
	/** Special library value that represent all libraries in the System Library List. */
	public static final String SYSLIBL = "*SYSLIBL";
	/** Special library value that represent all libraries in the Product Library List. */
	public static final String PRODLIBL = "*PRODLIBL";
	/** Host API that retrieves the job information including the library list. */
	private static final String HOST_API = "QUSRJOBI";
	/** Logging Prefix. */
	private static final String LOG_PREFIX = HOST_API + ": ";
	
	private boolean initCalled = false;  // has init() yet been called?
	private ISeriesListObjects objList = null;  // ISeriesListObjects object to use to get additional info on the libraries, if needed
	private int infoLevel = -1;  // the information level of information being returned by the host, compared to the list object factory

	/** Output Size receiving information from the host. */
	private static final int OUTPUT_SIZE = 1000;
	
	// declare our converters
	private AS400Bin4 bin4Converter = new AS400Bin4();  // for (math) int conversions
	private AS400Structure JOBIConverter;  // for the receiver variable structure
	
	// Program parms
	private ProgramParameter[] JIparmList;
	// output buffer format
	private AS400DataType[] JIOutput400;
	private Object[] JIOutputJAVA = {new Integer(0), new Integer(0), new String(), new String(), new String(), new String(),
			new String(), new String(), new String(), new String(), new Integer(0), new Integer(0), new Integer(0), new Integer(0),	new String()};
	private ProgramCall as400_Pgmcall = null;  // used for the system QUSRJOBI call
	
	// get all of the library information, if desired
	private boolean allLiblInfo = true;
	// are we calling from ISeriesListObjects?
	private boolean fromAS400ListObjects = false;
	// whether or not to exclude the CURLIB
	private boolean excludeCurLib = false;
	// library filter string object
	private ISeriesLibraryFilterString lfs = null;
	
	/**
	 * ISeriesListLibraries Constructs a new object to acquire information about host libraries.
	 */
	public ISeriesListLibraries()
	{
		super();
		setTracing(true, LOG_PREFIX);
	}
	
	/**
	 * ISeriesListLibraries Constructs a new object to acquire information about host libraries.
	 * @param pSys AS400 object representing the host system the list contents will be determined from.
	 */
	public ISeriesListLibraries(AS400 pSys)
	{
		super(pSys);
		setTracing(true, LOG_PREFIX);
		init();
	}
	
	/**
	 * Return a list of host libraries based on the passed in user type, using the default
	 * list object factory.
	 * Constants for user types are "*LIBL, *CURLIB, *USRLIBL, *SYSLIBL" and "*PRODLIBL".
	 * @see com.ibm.etools.iseries.comm.filters.ISeriesAbstractFilterString
	 * @return java.util.List of host library objects
	 * @param fsObj ISeriesAbstractFilterString object to filter on
	 * @exception Exception thrown if an error happened.
	 */
	public List getList(ISeriesAbstractFilterString fsObj) throws Exception
	{
		return getList(fsObj, getDefaultListObjectFactory());
	}
	
	/**
	 * Return a list of host libraries based on the passed in user type.
	 * Constants for user types are "*LIBL, *CURLIB, *USRLIBL, *SYSLIBL" and "*PRODLIBL".
	 * @see com.ibm.etools.iseries.comm.filters.ISeriesAbstractFilterString
	 * @see com.ibm.etools.iseries.comm.interfaces.IISeriesHostObjectNameOnly
	 * @return java.util.List of IISeriesHostObjectNameOnly type objects
	 * @param fsObj ISeriesAbstractFilterString object to filter on
	 * @exception Exception thrown if an error happened.
	 */
	public List getListNameOnly(ISeriesAbstractFilterString fsObj) throws Exception
	{
		return getList(fsObj, DEFAULT_LISTOBJECT_FACTORY_NAMEONLY);
	}
	
	/**
	 * Return a list of host libraries based on the passed in user type.
	 * Constants for user types are "*LIBL, *CURLIB, *USRLIBL, *SYSLIBL" and "*PRODLIBL".
	 * @see com.ibm.etools.iseries.comm.filters.ISeriesAbstractFilterString
	 * @see com.ibm.etools.iseries.comm.interfaces.IISeriesHostObjectBrief
	 * @return java.util.List of IISeriesHostObjectBrief type objects
	 * @param fsObj ISeriesAbstractFilterString object to filter on
	 * @exception Exception thrown if an error happened.
	 */
	public List getListBrief(ISeriesAbstractFilterString fsObj) throws Exception
	{
		return getList(fsObj, DEFAULT_LISTOBJECT_FACTORY_BRIEF);
	}
	
	/**
	 * Return a list of host libraries based on the passed in user type.
	 * Constants for user types are "*LIBL, *CURLIB, *USRLIBL, *SYSLIBL" and "*PRODLIBL".
	 * @see com.ibm.etools.iseries.comm.filters.ISeriesAbstractFilterString
	 * @see com.ibm.etools.iseries.comm.interfaces.IISeriesHostObjectExhaustive
	 * @return A java.util.List containing IISeriesHostObjectExhaustive type objects.
	 * @param fsObj ISeriesAbstractFilterString object to filter on
	 * @exception Exception thrown if exception happens
	 */
	public List getListExhaustive(ISeriesAbstractFilterString fsObj) throws Exception
	{
		return getList(fsObj, DEFAULT_LISTOBJECT_FACTORY_EXHAUSTIVE);
	}

	/**
	 * Return a list of host objects based on filters in ISeriesAbstractFilterString object.
	 * @see com.ibm.etools.iseries.comm.filters.ISeriesAbstractFilterString
	 * @see com.ibm.etools.iseries.comm.interfaces.IISeriesHostListObjectFactory
	 * @return A java.util.List containing IISeriesHostObject type objects.
	 * @param fsObj ISeriesAbstractFilterString object to filter on
	 * @param listObjectFactory IISeriesHostListObjectFactory to create list objects
	 * @exception Exception thrown if an error happened.
	 */
	public List getObjectList(
		ISeriesAbstractFilterString fsObj,
		IISeriesHostListObjectFactory listObjectFactory)
		throws Exception {
		return getList(fsObj, listObjectFactory, null);
	}

	/**
	 * Return a list of host objects based on filters in ISeriesAbstractFilterString object.
	 * @see com.ibm.etools.iseries.comm.filters.ISeriesAbstractFilterString
	 * @see com.ibm.etools.iseries.comm.interfaces.IISeriesHostListObjectFactory
	 * @see com.ibm.etools.iseries.comm.interfaces.IISeriesHostListStatusCallback
	 * @return A java.util.List containing IISeriesHostObject type objects.
	 * @param fsObj ISeriesAbstractFilterString object to filter on
	 * @param listObjectFactory IISeriesHostListObjectFactory to create list objects
	 * @param callback callback to determine cancellation status
	 * @exception Exception thrown if an error happened.
	 */
	public List getObjectList(
		ISeriesAbstractFilterString fsObj,
		IISeriesHostListObjectFactory listObjectFactory,
		IISeriesHostListStatusCallback callback)
		throws Exception {

		if (!initCalled)
			init();
			
		cancel = false;
		infoLevel = -1;
		registerCancelQuerier(callback);
		clearWarnings();
		
		setFilterStringObj(fsObj);
		setListObjectFactory(listObjectFactory);
		 
		ISeriesLibraryFilterString lfsObj = (ISeriesLibraryFilterString) fsObj;
		
		if (lfsObj.isSpecialLibFilter())
		{
			// get the list from the OS using QUSRJOBI
			return getListFromAS400(lfsObj.toString());
		}
		else
		{
			// make the objList object, if necessary
			if (objList == null)
			{
				objList = new ISeriesListObjects(getSystem());
				addCancellableSubTask(objList);
			}

			// have the list objects create the library object list
			return objList.getList(fsObj, listObjectFactory, callback);
		}
	}

	/**
	 * Initialize member attributes of this.
	 */
	private void init() {
		initCalled = true;
		
		AS400 as400_system = getSystem();
		int hCCSID = getHostCCSID();  // host CCSID, of the job information
	
		JIOutput400 = new AS400DataType[15];
		JIOutput400[0] = new AS400Bin4();  // Bytes returned
		JIOutput400[1] = new AS400Bin4();  // Bytes available
		JIOutput400[2] = new AS400Text(10, hCCSID, as400_system);
		JIOutput400[3] = new AS400Text(10, hCCSID, as400_system);
		JIOutput400[4] = new AS400Text(6, hCCSID, as400_system);
		JIOutput400[5] = new AS400Text(16, hCCSID, as400_system);
		JIOutput400[6] = new AS400Text(10, hCCSID, as400_system);
		JIOutput400[7] = new AS400Text(1, hCCSID, as400_system);
		JIOutput400[8] = new AS400Text(1, hCCSID, as400_system);
		JIOutput400[9] = new AS400Text(2, hCCSID, as400_system);
		JIOutput400[10] = new AS400Bin4();  // Number of system libraries
		JIOutput400[11] = new AS400Bin4();  // Number of product libraries
		JIOutput400[12] = new AS400Bin4();  // Number of current libraries
		JIOutput400[13] = new AS400Bin4();  // Number of user libraries
		JIOutput400[14] = new AS400Text(473, hCCSID, as400_system); // Libraries - 11 bytes each
	
		JOBIConverter = new AS400Structure(JIOutput400);
	
		// Param list
		JIparmList = new ProgramParameter[6];
		JIparmList[5] = getErrorCodeStructure().getInputProgramParameter();  // set errorcode to this parm
	}
	
	/**
	 * Method to get the list of libraries from the operating system using QUSRJOBI.
	 * @param filterString Libl string (*LIBL, *CURLIB, *USRLIBL or *SYSLIBL)
	 * @return List of IISeriesHostObjectNameOnly, IISeriesHostObjectBrief,
	 *               IISeriesHostObjectBasic or IISeriesHostObjectExhaustive type objects
	 * @exception Exception thrown if an error occurs.
	 */
	protected List getListFromAS400(String filterString) throws Exception
	{
		List retList = new ArrayList();  // list to return
		
		// additional converters
		int hCCSID = getHostCCSID();  // host CCSID
		AS400 as400_system = getSystem();
		
		try {
			AS400Text text8 = new AS400Text(8, hCCSID, as400_system);  // text string of length 8
			AS400Text text16 = new AS400Text(16, hCCSID, as400_system);  // text string of length 16
			AS400Text text26 = new AS400Text(26, hCCSID, as400_system);  // text string of length 26

			// do the Program Call
			// Parameters:
			// 1. 	Receiver variable - output
			// 2. 	Length of receiver variable - input
			// 3. 	Format name - JOBI0700 - input
			// 4.	Job name qualified - input
			// 5.	Internal job identifier - input
			// 6.	Error code - input - use an error code parameter
			JIparmList[0] = new ProgramParameter(JOBIConverter.toBytes(JIOutputJAVA), OUTPUT_SIZE);   /* output - inc in rtn lib info */
			JIparmList[1] = new ProgramParameter(bin4Converter.toBytes(new Integer(OUTPUT_SIZE)));
			JIparmList[2] = new ProgramParameter(text8.toBytes("JOBI0700"));
			JIparmList[3] = new ProgramParameter(text26.toBytes("*                         "));
			JIparmList[4] = new ProgramParameter(text16.toBytes("                "));
			
			// figure out the path of the host API
			QSYSObjectPathName pgmName = new QSYSObjectPathName("QSYS", HOST_API, "PGM");
	
			// create the program call object to run the API
			as400_Pgmcall = new ProgramCall(as400_system);
			as400_Pgmcall.setProgram(pgmName.getPath(), JIparmList);
	
			// Run the program.
			if (as400_Pgmcall.run() != true)
			{
				String firstMsg = logHostMessages(as400_Pgmcall, HOST_API);
				if (firstMsg != null)
				{
					throw new Exception(firstMsg);
				}
				else
				{
					throw new Exception("Error running host API " + HOST_API);
				}
			}
		
			AS400Bin4 as400Int = new AS400Bin4();
	
			// get the error structure - check to see if there was an error
			String errorText = getErrorCodeStructure().getReturnedError();
			if (errorText != null)
			{
				logMessage("host API has returned an error: " + errorText);
				throw new Exception(errorText);
			}
	
			// check to see if number of bytes available is larger than number of bytes
			// returned - if it is then try it again.
			byte[] data400 = JIparmList[0].getOutputData();
			int JIbytesRet = ((Integer) as400Int.toObject(data400, 0)).intValue();
			int JIbytesAva = ((Integer) as400Int.toObject(data400, 4)).intValue();
			if (JIbytesAva > JIbytesRet)
			{
				JIparmList[0] = new ProgramParameter(JOBIConverter.toBytes(JIOutputJAVA), JIbytesAva);   /* output - inc in rtn lib info */
				JIparmList[1] = new ProgramParameter(bin4Converter.toBytes(new Integer(JIbytesAva)));
				as400_Pgmcall.setProgram(pgmName.getPath(), JIparmList);
				if (as400_Pgmcall.run() != true)
				{
					String firstMsg = logHostMessages(as400_Pgmcall, HOST_API);
					if (firstMsg != null)
					{
						throw new Exception(firstMsg);
					}
					else
					{
						throw new Exception("Error running host API " + HOST_API);
					}
				}
	
				// get the error structure - check to see if there was an error
				errorText = getErrorCodeStructure().getReturnedError();
				if (errorText != null)
				{
					logMessage("host API has returned an error: " + errorText);
					throw new Exception(errorText);
				}
	
				// Reset the data400 and Bytes availabe/returned
				data400 = JIparmList[0].getOutputData();
				JIbytesRet = ((Integer) as400Int.toObject(data400, 0)).intValue();
				JIbytesAva = ((Integer) as400Int.toObject(data400, 4)).intValue();
			}  /* end of resize statement */
	
			// figure out the number of each of the library types
			int nbrSysLibs = ((Integer) as400Int.toObject(data400, 64)).intValue();
			int nbrProdLibs = ((Integer) as400Int.toObject(data400, 68)).intValue();
			int nbrCurLibs = ((Integer) as400Int.toObject(data400, 72)).intValue();
			int nbrUsrLibs = ((Integer) as400Int.toObject(data400, 76)).intValue();
			
			// figure out the total number of libraries currently availble on the system
			int numItemsAvailableOnHost = nbrSysLibs + nbrProdLibs + nbrCurLibs + nbrUsrLibs;

			// figure out the starting point for the list (byte position 80 = 0)
			int listStartingPosition = 0;
			// figure out how many bytes there are per item
			int sizePerItem = 11;
			// figure out the number of bytes to use in the AS400Text conversion
			int converterSize = numItemsAvailableOnHost * sizePerItem;
			
			// move the library items on the host into the java text string
			AS400Text textConvert = new AS400Text(converterSize, hCCSID, as400_system);
			String javaTxt = (String) (textConvert.toObject(data400, 80));
			
			lfs = new ISeriesLibraryFilterString();
			
			// make the list obj if we're not being called from ISeriesListObjects and if all library information is desired and it hasn't been made yet
			if (allLiblInfo && !fromAS400ListObjects && (objList == null))
				objList = new ISeriesListObjects(getSystem());
			
			// Determine the portion of the list to convert based
			// on the passed in (filterString)
			if (filterString.equals(USRLIBL))
			{
				// start at the next user library (after all of the system and product libraries) - modify the list starting position to account for this, and modify the number of items to convert
				int numtoremove = nbrSysLibs + nbrProdLibs;
				if (excludeCurLib)
				{
					// modify listStarting position - skip over X number of system, product and current libraries
					numtoremove += nbrCurLibs;
					// modify NumberItemsToList - give the number of user libs only
					numItemsAvailableOnHost = nbrUsrLibs;
					// remove the current libs count so it doesn't get added to the list of Java List Objects
					nbrCurLibs = 0;
				}
				else
				{
					// modify NumberItemsToList - give the number of user libs plus current libs
					numItemsAvailableOnHost = nbrCurLibs + nbrUsrLibs;							
				}
				// finish calculating the new list starting position
				listStartingPosition += (numtoremove * sizePerItem);
			}
			else if (filterString.equals(SYSLIBL))
			{
				numItemsAvailableOnHost = nbrSysLibs;
			}
			else if (filterString.equals(PRODLIBL))
			{
				// start at the product libraries; no system libraries, so the sub types below are -PRD
				listStartingPosition += (nbrSysLibs * sizePerItem);
				numItemsAvailableOnHost = nbrProdLibs;
				nbrSysLibs = 0;
			}
			else if (filterString.equals(CURLIB)) {
				// if there are no current libraries brought down, go ahead and just return QGPL
				int numtoremove = nbrSysLibs + nbrProdLibs;
				// start in the list at the current libraries
				listStartingPosition += (numtoremove * sizePerItem);
				// modify NumberItemsToList - don't use the system and product libraries, even though they were delivered with the blocks, since they are not current libraries being requested
				numItemsAvailableOnHost = nbrCurLibs;
				if (numItemsAvailableOnHost == 0)
				{
					IISeriesHostObjectNameOnly libObj = getListObjectFactory().createLibraryObject();
					infoLevel = determineInfoLevel(libObj);
					if (infoLevel >= 1)
					{
						((IISeriesHostObjectBrief)libObj).setType("*LIB");
						((IISeriesHostObjectBrief)libObj).setSubType(CURLIB);
					}
					libObj.setName("QGPL");
					libObj.setLibrary("QSYS");
					retList.add(libObj);
					
					// if we're to get all the information about these list objects, get them
					if (allLiblInfo && (infoLevel >= 1) && !fromAS400ListObjects)
					{
						// go ahead and fill in all of the attributes with all information about the library - get the library information.
						lfs.setObject(libObj.getName());
						List objVector = null;
						if (infoLevel == 1)
							objVector = objList.getList(lfs, DEFAULT_LISTOBJECT_FACTORY_BRIEF, null);
						else if (infoLevel == 2)
							objVector = objList.getList(lfs, DEFAULT_LISTOBJECT_FACTORY_BASIC, null);
						else
							objVector = objList.getList(lfs, DEFAULT_LISTOBJECT_FACTORY_EXHAUSTIVE, null);
						if ((objVector != null) && (objVector.size() > 0))
						{
							IISeriesHostObjectBrief currLibObj = (IISeriesHostObjectBrief) objVector.get(0);
							copyLibraryProperties(((IISeriesHostObjectBrief)libObj), currLibObj);
							return retList;
						}
					}
					
					return retList;
				}
			}
		
			// build the list - do the AS400Text conversions
			retList = buildList(javaTxt, numItemsAvailableOnHost, listStartingPosition, sizePerItem);
		
			if ((retList != null) && (infoLevel >= 1))
			{
				// go through all of them and set the sub-type, and also in some cases get all of the library information
				IISeriesHostObjectBrief currLO = null;
		
				boolean usrlibl = filterString.equals(USRLIBL);
				boolean curlib = filterString.equals(CURLIB);
				for (int idx = 0; idx < retList.size(); idx++)
				{
					currLO = (IISeriesHostObjectBrief) (retList.get(idx));
					
					// get all of the library information?
					if (allLiblInfo && !fromAS400ListObjects)
					{
						// go ahead and fill in all of the attributes with all information about the library - get the library information.
						lfs.setObject(currLO.getName());
						List objVector = null;
						if (infoLevel == 1)
							objVector = objList.getList(lfs, DEFAULT_LISTOBJECT_FACTORY_BRIEF, null);
						else if (infoLevel == 2)
							objVector = objList.getList(lfs, DEFAULT_LISTOBJECT_FACTORY_BASIC, null);
						else
							objVector = objList.getList(lfs, DEFAULT_LISTOBJECT_FACTORY_EXHAUSTIVE, null);
						if ((objVector != null) && (objVector.size() > 0))
						{
							IISeriesHostObjectBrief currLibObj = (IISeriesHostObjectBrief) objVector.get(0);
							copyLibraryProperties(currLO, currLibObj);
						}						
					}

					String subType = currLO.getSubType();
					if (subType == null)
						subType = "";
					
					if (usrlibl)
					{
						if ((idx != 0) || (nbrCurLibs == 0))
							currLO.setSubType(subType + "-USR");
						else
							currLO.setSubType(subType + "-CUR");
					}
					else if (curlib)
						currLO.setSubType(subType + "-CUR");
					else if ((idx + 1) <= nbrSysLibs)
						currLO.setSubType(subType + "-SYS");
					else if ((idx + 1) <= nbrSysLibs + nbrProdLibs)
						currLO.setSubType(subType + "-PRD");
					else if ((idx + 1) <= nbrSysLibs + nbrProdLibs + nbrCurLibs)
						currLO.setSubType(subType + "-CUR");
					else
						currLO.setSubType(subType + "-USR");
				}
			}
	
		} catch (Exception ee) {
			logMessage("Connection failed, start the program over: " + ee.getMessage());
			PrintWriter lfs = getLogFileStream();
			if (lfs != null)
			{
				ee.printStackTrace(lfs);  // dump info on error to Log File
				lfs.flush();
			}
			throw ee;
		}
		return retList;
	}

	/**
	 * Build the list of library objects from the library names in the text.
	 * @param javaTxt - String of the library names
	 * @param pNumberItemsTODO - number of items to put in the list
	 * @param pListStartingPosition - position in the list to start
	 * @param sizePerItem - the number of bytes for each item in the list
	 */
	protected List buildList(String javaTxt, int pNumberItemsTODO, int pListStartingPosition, int sizePerItem) {

		int start = pListStartingPosition;
		List theVectorList = new ArrayList();
		for (int item = 0; item < pNumberItemsTODO; item++) {
			theVectorList.add(populateObj(javaTxt, start));
			start = start + sizePerItem;
		}
		return theVectorList;
	}

	/**
	 * Create a library list object from the library name in the text.
	 * @param javaTxt - String of the library names
	 * @param start - int index of javaTxt to start
	 */
	protected IISeriesHostObjectNameOnly populateObj(String javaTxt, int start) {

		IISeriesHostObjectNameOnly listObj = getListObjectFactory().createLibraryObject();	
		if (infoLevel == -1)
			infoLevel = determineInfoLevel(listObj);
			// move the fields to the listObj
		if (infoLevel >= 1)
			((IISeriesHostObjectBrief)listObj).setType("*LIB");
		listObj.setLibrary("QSYS");
		
		try {
			listObj.setName(
				(javaTxt.substring(start, start + 10)).trim());
		} catch (ArrayIndexOutOfBoundsException exc) {
			logException(exc);
		}
	
		return listObj;
	}
	
	/**
	 * Copy a library's contents into another library
	 * @param toObj - IISeriesHostObject type to copy properties TO
	 * @param fromObj - IISeriesHostObject type to copy properties FROM
	 */
	public void copyLibraryProperties(IISeriesHostObjectBrief toObj, IISeriesHostObjectBrief fromObj)
	{
		// extract the library information
		toObj.setSubType(fromObj.getSubType());
		toObj.setDescription(fromObj.getDescription());
		toObj.setInformationStatus(fromObj.getInformationStatus());
		
		if (toObj instanceof IISeriesHostObjectBasic)
		{
			IISeriesHostObjectBasic toObjBasic = (IISeriesHostObjectBasic) toObj;
			IISeriesHostObjectBasic fromObjBasic = (IISeriesHostObjectBasic) fromObj;
			// move the basic information
			toObjBasic.setDateCreated(fromObjBasic.getDateCreated());
			toObjBasic.setDateModified(fromObjBasic.getDateModified());
			toObjBasic.setSize(fromObjBasic.getSize());
					
		}
	
		if (toObj instanceof IISeriesHostObjectExhaustive)
		{
			IISeriesHostObjectExhaustive toObjExh = (IISeriesHostObjectExhaustive) toObj;
			IISeriesHostObjectExhaustive fromObjExh = (IISeriesHostObjectExhaustive) fromObj;
			toObjExh.setAuxiliaryStoragePool(fromObjExh.getAuxiliaryStoragePool());
			toObjExh.setOwner(fromObjExh.getOwner());
			toObjExh.setDomain(fromObjExh.getDomain());
			toObjExh.setSourceFile(fromObjExh.getSourceFile());
			toObjExh.setSourceLibrary(fromObjExh.getSourceLibrary());
			toObjExh.setSourceMember(fromObjExh.getSourceMember());
			toObjExh.setSourceChangedDate(fromObjExh.getSourceChangedDate());
			toObjExh.setSavedDate(fromObjExh.getSavedDate());
			toObjExh.setRestoredDate(fromObjExh.getRestoredDate());
			toObjExh.setCreatorUserProfile(fromObjExh.getCreatorUserProfile());
			toObjExh.setSystemWhereCreated(fromObjExh.getSystemWhereCreated());
			toObjExh.setResetDate(fromObjExh.getResetDate());
			toObjExh.setSaveSize(fromObjExh.getSaveSize());
			toObjExh.setSaveSequenceNumber(fromObjExh.getSaveSequenceNumber());
			toObjExh.setStorage(fromObjExh.getStorage());
			toObjExh.setSaveCommand(fromObjExh.getSaveCommand());
			toObjExh.setSaveVolumeId(fromObjExh.getSaveVolumeId());
			toObjExh.setSaveDevice(fromObjExh.getSaveDevice());
			toObjExh.setSaveFileName(fromObjExh.getSaveFileName());
			toObjExh.setSaveLibrary(fromObjExh.getSaveLibrary());
			toObjExh.setSaveLabel(fromObjExh.getSaveLabel());
			toObjExh.setSystemLevel(fromObjExh.getSystemLevel());
			toObjExh.setCompiler(fromObjExh.getCompiler());
			toObjExh.setObjectLevel(fromObjExh.getObjectLevel());
			toObjExh.setUserChanged(fromObjExh.getUserChanged());
			toObjExh.setLicensedProgram(fromObjExh.getLicensedProgram());
			toObjExh.setPTF(fromObjExh.getPTF());
			toObjExh.setAPAR(fromObjExh.getAPAR());
			toObjExh.setLastUsedDate(fromObjExh.getLastUsedDate());
			toObjExh.setUsageInformationUpdated(fromObjExh.getUsageInformationUpdated());
			toObjExh.setDaysUsedCount(fromObjExh.getDaysUsedCount());
			toObjExh.setCompressionStatus(fromObjExh.getCompressionStatus());
			toObjExh.setAllowChangeByProgram(fromObjExh.getAllowChangeByProgram());
			toObjExh.setChangedByProgram(fromObjExh.getChangedByProgram());
			toObjExh.setUserDefinedAttribute(fromObjExh.getUserDefinedAttribute());
			toObjExh.setObjectOverflowedASP(fromObjExh.getObjectOverflowedASP());
			toObjExh.setSaveActiveDate(fromObjExh.getSaveActiveDate());
			toObjExh.setObjectAuditingValue(fromObjExh.getObjectAuditingValue());
			toObjExh.setPrimaryGroup(fromObjExh.getPrimaryGroup());
		}
	}
	
	/**
	 * Sets whether or not we are calling from the ISeriesListObjects program.
	 * @param from Whether or not we are calling from ISeriesListObjects
	 */
	protected void setFromAS400ListObjects(boolean from)
	{
		fromAS400ListObjects = from;		
	}
	
    /**
     * Gets whether or not to get all of the library information or just the librarynames.
     * 
     * @return Whether or not to get all library information
     */
    public boolean getGetAllLibraryInformation()
    {
    	return allLiblInfo;
    }
    
    /**
     * Sets whether or not to get all of the library information or just the librarynames.
     * 
     * @param set Whether or not to get all library information
     */
    public void setGetAllLibraryInformation(boolean set)
    {
    	allLiblInfo = set;
    }
    
    /**
     * Gets whether or not to exclude the current library from a *USRLIBL list.
     * @return whether or not to exclude the current library from the list
     */
    public boolean getExcludeCurLib()
    {
    	return excludeCurLib;
    }
    
    /**
     * Sets whether or not to exclude the current library from a *USRLIBL list.
     * @param exclude whether or not to exclude the current library from the list
     */
    public void setExcludeCurLib(boolean exclude)
    {
    	excludeCurLib = exclude;
    }
    
	/**
	 * ISeriesListLibraries.setSystem Causes this object to work with a new iSeries host
	 * system. The List object maintains its filter string unchanged. The ISeriesListObjects
	 * object used for library information, if any, is set to the new system as well.
	 * @param pSys The AS400 object to point the class instance to.
	 */
	public void setSystem(AS400 pSys)
	{
		super.setSystem(pSys);
		if (objList != null)
		{
			objList.setSystem(pSys);
		}
	}
}
