package com.ibm.etools.iseries.comm;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.AS400Bin8;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.as400.access.QSYSObjectPathName;
import com.ibm.as400.access.SystemValue;
import com.ibm.etools.iseries.comm.filters.ISeriesAbstractFilterString;
import com.ibm.etools.iseries.comm.filters.ISeriesObjectFilterString;
import com.ibm.etools.iseries.comm.filters.ISeriesRecordFilterString;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostFieldNameArray;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostListBaseFactory;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostListRecordFactory;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostListStatusCallback;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostObjectNameOnly;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostRecordBasic;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostRecordDevice;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostRecordNameOnly;
import com.ibm.etools.iseries.comm.interfaces.IISeriesListProcessor;
import com.ibm.etools.iseries.comm.interfaces.ISeriesHostListObjectBriefFactory;
import com.ibm.etools.iseries.comm.interfaces.ISeriesHostListRecordFactory;
import com.ibm.etools.iseries.comm.interfaces.ISeriesHostListRecordNameArrayFactory;
import com.ibm.etools.iseries.comm.interfaces.ISeriesHostObjectBrief;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This class contains all the API calls to list records, given a file object name.
 * Once set up, calls are made to either:
 * <ul>
 * <li>getListNameOnly(ISeriesAbstractFilterString fsObj)</li>
 * <li>getListNameArray(ISeriesAbstractFilterString fsObj)</li>
 * <li>getList(ISeriesAbstractFilterString fsObj, IISeriesHostListBaseFactory listRecordFactory)</li>
 * </ul>
 */
public class ISeriesListRecords extends ISeriesAbstractHostAPIProcessor
	implements IISeriesListProcessor
{
	public static final String Copyright = "(C) Copyright Example Corp. 2002, 2003.  All Rights Reserved.";

	// exported parm values to optionally set by caller. Use setListType() for this value:

	public static final int LIST_NAMES = 0;
	public static final int LIST_BASIC = 1;
	public static final int LIST_DEVICE = 2;

	private static final String HOST_API = "QUSLRCD";
	private static final String LOG_PREFIX = "QUSLRCD: ";

	private static final IISeriesHostListRecordFactory DEFAULT_LISTRECORD_FACTORY =
			new ISeriesHostListRecordFactory();
	protected static final IISeriesHostListRecordFactory DEFAULT_LISTRECORD_FACTORY_NAMEARRAY =
			new ISeriesHostListRecordNameArrayFactory();

	private boolean initCalled = false;
	private int listType = LIST_BASIC;

	private IISeriesHostListRecordFactory returnListRecordFactory;

	private String recordName;
	private String fileOverride = "0";
	private ISeriesRecordFilterString filterStringObject;
	private ISeriesListObjects fileListObj;

	private String listFormatRequest;
	private ISeriesListRecordsHeader rcdListHdr;

	private boolean pdmNameSubsetting;
	private boolean first;
	private ISeriesPDMPatternMatch pdmNamePattern;

	private boolean namesArrayList;
	private boolean namesArrayAdded;

	/**
	 * Parameter list constants.
	 */
	private static final int NBR_PARMS = 5;
	private ProgramParameter[] parmList = new ProgramParameter[NBR_PARMS];
	private List theRecordList;

	/**
	 * returned data constants
	 */
	private final static int NAMELEN = 10;
	private final static int DATELEN = 13;
	private final static int TEXTLEN = 50;

	private byte[] byteArray;
	private AS400Text text1;
	private AS400Text text8;
	private AS400Text text20;
	private int startPos = 0;
	private int binaryListStartPos = 0;
	private byte[] returnData;
	private String returnText;

	private AS400Bin4 bin4 = new AS400Bin4();
	private AS400Bin8 bin8 = new AS400Bin8();

	/**
	 * Parsing positions and lengths.
	 */
	private static final int POS_NAME = 0;
	private static final int POS_ID = 1;
	private static final int POS_RCDLEN = 2;
	private static final int POS_NBRFLDS = 3;
	private static final int POS_CREATEDATETIME = 2; // same as POS_RCDLEN
	private static final int POS_CHANGEDATETIME = 3; // same as POS_NBRFLDS
	private static final int POS_DESCRIPTION = 4;
	private static final int POS_DESCRIPTIONCCSID = 5; // format 200
	private static final int POS_LOWESTRESPONSEINDICATOR = 6; // format 300
	private static final int POS_BUFFERSIZE = 7; // format 300
	private static final int POS_TYPE = 8; // format 300
	private static final int POS_SLNO = 9; // format 300
	private static final int POS_SEPINDARA = 10; // format 300

	private static final int[] offsets = {
		0,
		NAMELEN,
		NAMELEN+14,
		NAMELEN+18,
		NAMELEN+22,
		NAMELEN+74,
		NAMELEN,
		NAMELEN+2,
		NAMELEN+6,
		NAMELEN+26,
		NAMELEN+27
	};

	private static final int[] lengths = {
		NAMELEN,
		DATELEN,
		4,
		4,
		TEXTLEN,
		4,
		2,
		4,
		20,
		1,
		1
	};

	/**
	 * ISeriesListRecords - Constructor
	 */
	public ISeriesListRecords()
	{
		setTracing(true, LOG_PREFIX);
	}

	/**
	 * ISeriesListRecords - Constructor
	 * @param system
	 */
	public ISeriesListRecords(AS400 system)
	{
		super(system);
		setTracing(true, LOG_PREFIX);
		init();
	}

	/**
	 * setFileOverride method.
	 */
	public void setFileOverride(boolean override)
	{
			fileOverride = override ? "1" : "0";
	}

	/**
	 * getFileOverride method.
	 */
	public boolean getFileOverride()
	{
		return fileOverride.equals("1") ? true : false;
	}

	/**
 	 * @see com.ibm.etools.iseries.comm.interfaces.IISeriesListProcessor#getListNameOnly(ISeriesAbstractFilterString fsObj)
 	 */
	public List getListNameOnly(ISeriesAbstractFilterString fsObj)
			throws Exception
	{
		return getRecordListNameOnly((ISeriesRecordFilterString)fsObj);
	}

	/**
 	 * @see com.ibm.etools.iseries.comm.interfaces.IISeriesListProcessor#getListNameArray(ISeriesAbstractFilterString fsObj)
 	 */
	public String[] getListNameArray(ISeriesAbstractFilterString fsObj)
			throws Exception
	{
		namesArrayList = true;
		((ISeriesHostListRecordNameArrayFactory)DEFAULT_LISTRECORD_FACTORY_NAMEARRAY).reset();
		setListType(LIST_NAMES);
		List records = getRecordList((ISeriesRecordFilterString)fsObj,
				                     DEFAULT_LISTRECORD_FACTORY_NAMEARRAY);
		if (records != null && records.size() > 0)
		  return ((IISeriesHostFieldNameArray)records.get(0)).getNames();
		else
	      return null;
	}

	/**
	 * getListBrief method.
	 * @throws Exception
	 */
	public List getListBrief(ISeriesAbstractFilterString fsObj)
			throws Exception
	{
		return getList(fsObj);
	}

	/**
 	 * @see com.ibm.etools.iseries.comm.interfaces.IISeriesListProcessor#getList(ISeriesAbstractFilterString fsObj)
 	 */
	public List getList(ISeriesAbstractFilterString fsObj)
			throws Exception
	{
		return getRecordList((ISeriesRecordFilterString)fsObj);
	}

	/**
 	 * @see com.ibm.etools.iseries.comm.interfaces.IISeriesListProcessor#getList(ISeriesAbstractFilterString fsObj, IISeriesHostListBaseFactory baseFactory)
 	 */
	public List getList(ISeriesAbstractFilterString fsObj,
			IISeriesHostListBaseFactory listRecordFactory) throws Exception
	{
		return getRecordList((ISeriesRecordFilterString)fsObj, (IISeriesHostListRecordFactory)listRecordFactory);
	}

	/**
 	 * @see com.ibm.etools.iseries.comm.interfaces.IISeriesListProcessor#getList(ISeriesAbstractFilterString fsObj, IISeriesHostListBaseFactory baseFactory, IISeriesHostListStatusCallback callback)
 	 */
	public List getList(ISeriesAbstractFilterString fsObj,
			IISeriesHostListBaseFactory listRecordFactory, IISeriesHostListStatusCallback callback)
			throws Exception
	{
		return getRecordList((ISeriesRecordFilterString)fsObj, (IISeriesHostListRecordFactory)listRecordFactory, callback);
	}

	/**
	 * getRecordListNameOnly method.
	 * Lists record names only, using the default factory.
	 * @throws Exception
	 * @return List of records. Caller should inspect warnings.
	 */
	public List getRecordListNameOnly(ISeriesRecordFilterString fsObj)
			throws Exception
	{
		setListType(LIST_NAMES);
	    return getRecordList(fsObj, DEFAULT_LISTRECORD_FACTORY);
	}

	/**
	 * getRecordList method.
	 * This should be used for physical and logical files (not device files)
	 * Default record is ISeriesHostRecordBasic.
	 * @return List of records. Caller should inspect warnings. Entries in List
	 * will be instances of IISeriesHostRecordBasic.
	 * @throws Exception
	 */
	public List getRecordList(ISeriesRecordFilterString fsObj)
			throws Exception
	{
		setListType(LIST_BASIC);
	    return getRecordList(fsObj, DEFAULT_LISTRECORD_FACTORY);
	}

	/**
	 * getRecordListForDeviceFiles method.
	 * This should be used for device files only (not physical/logical files).
	 * Default record is ISeriesHostRecordDevice.
	 * @return List of records. Caller should inspect warnings.
	 * @throws Exception
	 */
	public List getRecordListForDeviceFiles(ISeriesRecordFilterString fsObj)
			throws Exception
	{
		setListType(LIST_DEVICE);
		return getRecordList(fsObj, DEFAULT_LISTRECORD_FACTORY);
	}

	/**
	 * getRecordList method.
	 * Use get list Header to get the additional information about the recordlist.
	 * @param fsObj ISeriesRecordFilterString object.
	 * @throws Exception
	 * @return List of records. Caller should inspect warnings.
	 */
	public List getRecordList(ISeriesRecordFilterString fsObj, IISeriesHostListRecordFactory listRecordFactory)
		throws Exception
	{
		return getRecordList(fsObj, listRecordFactory, null);
	}

	/**
	 * getListType method.
	 * @return int set by this class to match the list type currently being performed.
	 */
	public int getListType()
	{
		return listType;
	}

	/**
	 * Sets the listType.
	 * @param listType The listType to set
	 */
	public void setListType(int listType)
	{
		this.listType = listType;
	}

	/**
	 * getRecordList method.
	 * Use get list Header to get the additional information about the recordlist.
	 * @param fsObj ISeriesRecordFilterString object.
	 * @param listRecordFactory Factory is used to create record objects.
	 * @param callback the callback object for the list being processed.
	 * @throws Exception
	 * @return List of records. Caller should inspect warnings.
	 */
	public List getRecordList(ISeriesRecordFilterString fsObj, IISeriesHostListRecordFactory listRecordFactory, IISeriesHostListStatusCallback callback)
		throws Exception
	{
		if (! initCalled) init();

		ISeriesElapsedTimer timer = null;
		if (isTraceOn())
		{
			timer = new ISeriesElapsedTimer();
		}

		setFilterStringObj(fsObj);

		// set the factory used to create the list entries
		setListRecordFactory(listRecordFactory);

		initList();

		registerCancelQuerier(callback);

		if (fsObj.isMultiGeneric())
		{
			// make a request to the host to get the list of library/files
			ISeriesRecordFilterString rfObj = fsObj;
			List libFileNames = null;
			ISeriesHostObjectBrief libFileObj;
			String lib, file;
			if (fileListObj == null)
			{
				fileListObj = new ISeriesListObjects(getSystem());
				addCancellableSubTask(fileListObj);
			}

			// each filter string given to us gets split up into a list call
			// for each matching file in a library.
			ISeriesObjectFilterString fileFS = new ISeriesObjectFilterString();
			fileFS.setLibrary(rfObj.getLibrary());
			fileFS.setObject(rfObj.getFile());

			// default the object type to the file types that fit the list type
			String objectType = rfObj.getObjectType();
			if (objectType == null)
			{
			  if (listType == LIST_NAMES || listType == LIST_BASIC)
				objectType = "*FILE:PF-DTA *FILE:LF *FILE:PRTF *FILE:DSPF";
			  else
			  	objectType = "*FILE:PRTF *FILE:DSPF";
		    }
		    fileFS.setObjectType(objectType);

			libFileNames = fileListObj.getList(fileFS, new ISeriesHostListObjectBriefFactory(), callback);

			// now loop thru each library/file returned, and fire off a separate list record
			// request for each.

			ISeriesRecordFilterString rf2Obj = (ISeriesRecordFilterString)rfObj.clone();

			for (int idx = 0; !isCancelled() && idx < libFileNames.size(); idx++)
			{
				String objectname;
				libFileObj = (ISeriesHostObjectBrief)libFileNames.get(idx);
				lib = libFileObj.getLibrary();
				file = libFileObj.getName();

				rf2Obj.setLibrary(lib);
				rf2Obj.setFile(file);

				if (callback != null && !callback.startingFilterProcessing(rf2Obj))
				{
				  continue;
				}
				setLibrary(lib);
				setObjectName(file);

				// remake the object name structure for userspace processing
				objectname = padString(file, 10)+padString(lib, 10);
				parmList[2] = new ProgramParameter(text20.toBytes(objectname));

				internalGetList(rf2Obj, listRecordFactory);
			}
		}
		else
		{
		  if (callback != null && !callback.startingFilterProcessing(fsObj))
		  {
		    return theRecordList;
		  }
		  internalGetList(fsObj, listRecordFactory);
    	}


		if (isTraceOn())
		{
			timer.setEndTime();
			int count = (theRecordList == null ? 0 : theRecordList.size());
			timer.writeElapsedTime(getLogFileStream(),
			                       "Time to retrieve " + count + " records " +
			                       " for request " + getFilterString());

			logMessage("RECORDS RETURNED:");
			logMessage("-----------------");

			for (int idx = 0; idx < theRecordList.size(); idx++)
			{
			  logMessage("Record " + idx + ": " +
			             ((IISeriesHostObjectNameOnly)theRecordList.get(idx)).getName());
			}
			logMessage(" ");
		}

		return theRecordList;

	}
	/**
	 * @param fsObj
	 * @param listRecordFactory
	 * @throws Exception
	 */
	private void internalGetList(ISeriesRecordFilterString fsObj,
			IISeriesHostListRecordFactory listRecordFactory) throws Exception
	{
		Exception errorExc = null;
		createUserSpaceOnHost();

		try
		{
	      // call record list Host API
		  getListFromAS400(getFilterString());
		}
		catch (Exception exc)
		{
		  errorExc = exc;
		}
		finally
		{
		  closeUserSpace();
		}

		if (errorExc != null)
		{
		  logException(errorExc);
		  throw errorExc;
		}
	}
	/**
	 * Get the returned information from the host.
	 * If null is returned, then the list is invalid.
	 * @return ISeriesListRecordsHeader; or null if list not successful. Caller
	 * should inspect warnings.
	 */
	public ISeriesListRecordsHeader getListHeader()
	{
		return rcdListHdr;
	}

	/**
	 * Init
	 */
	private void init()
	{
		initCalled = true;
		AS400 system = getSystem();
		parmList[4] = getErrorCodeStructure().getInputProgramParameter();
		text1 = new AS400Text(1, getHostCCSID(), system);
		text8 = new AS400Text(8, getHostCCSID(), system);
		text20 = new AS400Text(20, getHostCCSID(), system);
	}

	/**
	 * initList method.
	 */
	private void initList()
	{
		clearWarnings();
		rcdListHdr = null;
		theRecordList = new ArrayList();
		namesArrayAdded = false;
		cancel = false;

		// assumption: filter string already exists when this method called
		ISeriesRecordFilterString rfsObj = getFilterStringObject();

		// set/reset fields based on new filter string object

		setLibrary(rfsObj.getLibrary());
		setObjectName(rfsObj.getFile());
		setObjectType(rfsObj.getObjectType());

		setRecordName(rfsObj.getRecord());
		first = getRecordName().equals("*FIRST");

		if (!first)
		{
			pdmNamePattern = new ISeriesPDMPatternMatch(getRecordName(), true);
			// anything beyond an exact match needs name subsetting
			pdmNameSubsetting = pdmNamePattern.getPatternType() != ISeriesPDMPatternMatch.ALL;
		}
		else
		{
			pdmNameSubsetting = false;
		}

		switch (listType)
		{
			case (LIST_NAMES) :
				listFormatRequest = "RCDL0100";
				break;
			case (LIST_BASIC) :
				listFormatRequest = "RCDL0200";
				break;
			case (LIST_DEVICE) :
				listFormatRequest = "RCDL0300";
				break;
		}
		parmList[0] = new ProgramParameter(getUserSpaceAPIName());
		parmList[1] = new ProgramParameter(text8.toBytes(listFormatRequest));

		// setup object name: 10 byte file followed by 10 byte library
        String objectname = padString(getObjectName(), 10)+padString(getLibrary(), 10);

		parmList[2] = new ProgramParameter(text20.toBytes(objectname));

		parmList[3] = new ProgramParameter(text1.toBytes(fileOverride));
	}

	/**
	 * getListFromAS400 method - do the host API call.
	 */
	protected void getListFromAS400(String filterString) throws Exception
	{
		AS400 system = getSystem();
		boolean rungood = false;

		QSYSObjectPathName pgmName = new QSYSObjectPathName("QSYS",HOST_API,"PGM");

		ProgramCall as400_Pgmcall = new ProgramCall(system);

		as400_Pgmcall.setProgram(pgmName.getPath(), parmList);
		rungood = as400_Pgmcall.run();

		if (!rungood)
		{
		  String firstMsg = logHostMessages(as400_Pgmcall, HOST_API);

		  if (firstMsg != null)
		  {
		    throw new Exception(firstMsg);
		  }
		  else
		  {
			throw new Exception("Error running host API "+HOST_API);
		  }
		}

		String errorText = getErrorCodeStructure().getReturnedError();
		if (errorText != null)
		{
			logMessage("host API has returned an error: " + errorText);
			throw new Exception(errorText);
		}

		if (isCancelled()) return;

		// retrieve and parse just the generic list header
		returnData = new byte[ISeriesAbstractListProcessor.GENERIC_HEADER_SIZE];
		try
		{
			readUserSpace(returnData, 0);
		}
		catch (Exception e)
		{
			logMessage("AS/400 record list host error: " + e.getMessage());
			throw e;
		}

		// retrieve the generic header format.
		ISeriesAbstractListProcessor.HostAPIGenericListHeader genericHeader = new ISeriesAbstractListProcessor.HostAPIGenericListHeader(system);
		genericHeader.setInput(returnData); // parse it

		// determine the # bytes necessary for the entire user space, then
		// populate the actual list

		int userSpaceSize = genericHeader.getUserSpaceSize();
		int listStartingPosition = genericHeader.getListStartingPosition();
		int numItemsAvailableOnHost = genericHeader.getNbrListItems();
		int sizePerItem = genericHeader.getSizePerItem();

		if (isTraceOn())
		{
		  genericHeader.logHeaderInfo(getLogFileStream(), LOG_PREFIX);
		}

		// retrieve the whole user space
		returnData = new byte[userSpaceSize];
		try
		{
			readUserSpace(returnData, 0);
		}
		catch (Exception e)
		{
			logMessage("AS/400 record list host error: " + e.getMessage());
			throw e;
		}

		// retrieve the specific list header.
		int hdrStartingPosition = genericHeader.getListSpecificHeaderStartingPosition();
		int hdrSize = genericHeader.getListSpecificHeaderSize();
		if (hdrSize == 0)
		{
		  String msg = "Unexpected error in rcd list: header size is 0";
		  logMessage(msg);
		  throw new Exception(msg);
		}

		rcdListHdr = new ISeriesListRecordsHeader(system, returnData, hdrStartingPosition, getHostCCSID());

		if (isTraceOn())
		{
		  rcdListHdr.writeHeaderInfo(getLogFileStream());
		}

		if (numItemsAvailableOnHost > 0) // elements to retrieve?
		{
		    buildList(numItemsAvailableOnHost,listStartingPosition,sizePerItem);
		}
	}

	/**
	 * Converts the list entries field by field, keeping each entry's offsets
	 * in the resulting text.
	 */
	private String xlateRCDList(byte[] data400, int nbrRows, int listStartingPosition, int sizePerRow) throws Exception {

		StringBuffer javaRecordList = new StringBuffer(nbrRows*sizePerRow);
	    int listPos = listStartingPosition;
	    int ccsid = 0;
	    Integer ccsidrd = null;
	    String descriptionfield = null;


		AS400Text textConvert10 = new AS400Text(10, getHostCCSID(), getSystem());
		AS400Text textConvert24 = new AS400Text(24, getHostCCSID(), getSystem());
		AS400Text textConvert12 = new AS400Text(12, getHostCCSID(), getSystem());
		AS400Text textConvert22 = new AS400Text(22, getHostCCSID(), getSystem());

	    for (int count=0;count<nbrRows;count++){

	      switch(listType){
	      case(LIST_NAMES):
            javaRecordList.append((String)textConvert10.toObject(data400, listPos));
            listPos += 10;
            javaRecordList.setLength(listPos-listStartingPosition);
	        break;
	      case(LIST_BASIC):
            // ISeriesHostRecordBasic:
            // name and format identifier are converted as text, the binary
            // record length and number of fields are skipped.

            javaRecordList.append((String)textConvert24.toObject(data400, listPos));
            listPos += 32; //24+8(skipping)
            javaRecordList.setLength(listPos-listStartingPosition);

            // the description is converted with its own CCSID
            ccsidrd = (Integer)bin4.toObject(data400, listPos + 52);
            ccsid = ccsidrd.intValue();

            if (ccsid == 0)
            {
              descriptionfield = ""; // ccsid is zero, so nothing to parse.
            }
            else
            {
              AS400Text textConvert50 = new AS400Text(50, ccsid, getSystem());
              try
              {
                descriptionfield = (String)textConvert50.toObject(data400, listPos);
              }
              catch (Exception eeconv)
              {
                descriptionfield = ccsidrd.toString();
                descriptionfield = descriptionfield + eeconv.getMessage();
              }
            }
            javaRecordList.append(descriptionfield);
            // pad the description field for subsequent lengths to follow.
            for (int loop=descriptionfield.length(); loop<50; loop++){
                javaRecordList.append(' ');
            }
            listPos += 52;
            javaRecordList.setLength(listPos-listStartingPosition);
            // skipping the description CCSID
            listPos += 4;
            javaRecordList.setLength(listPos-listStartingPosition);
            break;
	      case(LIST_DEVICE):
            //
            // name and lowest response indicator are converted as text,
            // the binary buffer size is skipped, then type, starting line
            // number format and separate indicator area are converted.
            //
            javaRecordList.append((String)textConvert12.toObject(data400, listPos));
            listPos += 16; //12+4 (skipping 4 byte int)
            javaRecordList.setLength(listPos-listStartingPosition);
            javaRecordList.append((String)textConvert22.toObject(data400, listPos));
            listPos += 22;
            javaRecordList.setLength(listPos-listStartingPosition);

          break;
	      } //end switch

	    } //end outer for loop

	    return javaRecordList.toString();

	}

	/**
	 * buildList method.
	 */
	protected void buildList(int nbrRows, int listStartingPosition, int sizePerRow)
			throws Exception
	{
		int item = 0;

		startPos = 0; // init for this buffer (positions relative to this buffer)

		// Get the ISeriesAbstractHostAPIProcessor static information
		Boolean longxlate = (Boolean) dbcsConvert.get(getSystem());
	    if( longxlate == null){

	     	SystemValue sysval = new SystemValue(getSystem(), "QIGC");
	     	String QIGC = (String)sysval.getValue();
	     	if( QIGC.equals("1")){
	       		longxlate = Boolean.TRUE;
	     	}else{
	       		longxlate = Boolean.FALSE;
	     	}
         	dbcsConvert.put( getSystem(), longxlate );
        }

		if( longxlate.booleanValue() ){
			returnText = xlateRCDList(returnData, nbrRows, listStartingPosition, sizePerRow);
		} else {
			AS400Text textConvert = new AS400Text(nbrRows*sizePerRow, getHostCCSID(), getSystem());
			returnText = (String) textConvert.toObject(returnData, listStartingPosition);
		}

		while (!isCancelled() && item < nbrRows && !(first && item >= 1))
		{
            // Calculate the starting position in the binary array for the current entry
			binaryListStartPos = listStartingPosition + startPos;

			// parse out current entry and populate object representation
			populateObj();

			// point to next list entry
			startPos += sizePerRow;
			item++;
		}
	}

	/**
	 * populateObj - populates the object.
	 */
	protected void populateObj()
	{
		try
		{
			// parse out the specific business object attributes
			// Note assumption here: list header was already retrieved

		    // but first, check PDM pattern matching.
            String name = parseText(POS_NAME);
            if (pdmNameSubsetting && !pdmNamePattern.matches(name))
            {
              return;
            }

			switch (listType)
			{
				case (LIST_NAMES) :
					IISeriesHostRecordNameOnly nameObj = getListRecordFactory().createNameOnlyObject();
					nameObj.setName(name);
					nameObj.setLibrary(getLibrary());
					nameObj.setFile(getObjectName());
					nameObj.setFileType(rcdListHdr.getFileType());
					if (namesArrayList && namesArrayAdded){
					  namesArrayAdded = true;
					}else {
					  theRecordList.add(nameObj);
					  namesArrayAdded = nameObj instanceof IISeriesHostFieldNameArray;
					}
					break;
				case (LIST_BASIC) :
					IISeriesHostRecordBasic basicObj = getListRecordFactory().createRecordObject();

					basicObj.setName(name);
					basicObj.setLibrary(getLibrary());
					basicObj.setFile(getObjectName());
					basicObj.setFileType(rcdListHdr.getFileType());

					basicObj.setID(parseText(POS_ID));
					basicObj.setLength(parseInt(POS_RCDLEN));
					basicObj.setFieldCount(parseInt(POS_NBRFLDS));
					basicObj.setDescription(parseText(POS_DESCRIPTION));

					theRecordList.add(basicObj);
					break;
				case (LIST_DEVICE) :
					IISeriesHostRecordDevice deviceObj = getListRecordFactory().createDeviceRecordObject();
					deviceObj.setName(name);
					deviceObj.setLibrary(getLibrary());
					deviceObj.setFile(getObjectName());
					deviceObj.setFileType(rcdListHdr.getFileType());

					// set the additional device info attributes

					deviceObj.setLowestResponseIndicator(parseText(POS_LOWESTRESPONSEINDICATOR));
					deviceObj.setBufferSize(parseInt(POS_BUFFERSIZE));
					deviceObj.setType(parseText(POS_TYPE));
					deviceObj.setHasStartingLineNumber((parseText(POS_SLNO)).equals("1"));
					deviceObj.setHasSeparateIndicatorArea((parseText(POS_SEPINDARA)).equals("1"));

					theRecordList.add(deviceObj);
					break;
			}

		}
		catch (ArrayIndexOutOfBoundsException exc)
		{
			logException(exc);
		}
	}

	/**
	 * parseChar13Date method.
	 * @param int pos
	 * @return Date
	 */
	private Date parseChar13Date(int pos)
	{
		return parseChar13Date(returnText.substring(startPos+offsets[pos], (startPos+offsets[pos])+DATELEN));
	}

	/**
	 * parseBin8Date method.
	 * @param int pos
	 * @return Date
	 */
	private Date parseBin8Date(int pos)
	{
		return parseBin8Date(((Long)bin8.toObject(returnData, binaryListStartPos+offsets[pos])).longValue());
	}

	/**
	 * parseChar7Date
	 * @param int pos
	 * @return Date
	 */
	private Date parseChar7Date(int pos) {
		return parseChar7Date(returnText.substring(startPos+offsets[pos], (startPos+offsets[pos])+7));
	}

	/**
	 * parseText method.
	 * @param int pos
	 * @return String
	 */
	private String parseText(int pos)
	{
		return returnText.substring(startPos+offsets[pos], (startPos+offsets[pos])+lengths[pos]).trim();
	}

	/**
	 * parseChar method.
	 * @param int pos
	 * @return char
	 */
	private char parseChar(int pos)
	{
		return returnText.charAt(startPos+offsets[pos]);
	}

	/**
	 * parseInt method.
	 * @param int pos
	 * @return int
	 */
	private int parseInt(int pos)
	{
		Integer iValue = (Integer) bin4.toObject(returnData, binaryListStartPos+offsets[pos]);
		return iValue.intValue();
	}

	/**
	 * parseLong method.
	 * @param int pos
	 * @return long
	 */
	private long parseLong(int pos)
	{
		Long lValue = (Long) bin8.toObject(returnData, binaryListStartPos+offsets[pos]);
		return lValue.longValue();
	}

	/**
	 * Sets the factory used to create the list objects. A null factory means the default factory is used.
	 */
	protected void setListRecordFactory(IISeriesHostListRecordFactory factory)
	{
		returnListRecordFactory = factory;
	}

	/**
	 * getListRecordFactory method.
	 * @return IISeriesHostListRecordFactory creates the java object which goes into the returned list.
	 */
	protected IISeriesHostListRecordFactory getListRecordFactory()
	{
		return returnListRecordFactory != null ? returnListRecordFactory : DEFAULT_LISTRECORD_FACTORY;
	}

	/**
	 * setRecordName method.
	 */
	private void setRecordName(String record)
	{
		recordName = record;
	}

	/**
	 * getRecordName method.
	 * @return String
	 */
	private String getRecordName()
	{
		return recordName;
	}

	/**
	 * setFilterStringObj method.
	 */
	protected void setFilterStringObj(ISeriesRecordFilterString fsObj)
	{
		filterStringObject = fsObj;
	}

	/**
	 * getFilterStringObject method.
	 * @return ISeriesRecordFilterString
	 */
	protected ISeriesRecordFilterString getFilterStringObject()
	{
		return filterStringObject;
	}

	/**
	 * getFilterString method.
	 * @return String
	 */
	protected String getFilterString()
	{
		return filterStringObject.toString();
	}

  /**
   * @see com.ibm.etools.iseries.comm.ISeriesAbstractHostAPIProcessor#setSystem(AS400)
   */
  public void setSystem(AS400 system)
  {
    super.setSystem(system);
    if (fileListObj != null) { fileListObj.setSystem(system); }
  }
}
