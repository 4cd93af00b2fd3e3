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
import com.ibm.etools.iseries.comm.filters.ISeriesFieldFilterString;
import com.ibm.etools.iseries.comm.filters.ISeriesRecordFilterString;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostFieldBasic;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostFieldNameArray;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostFieldNameOnly;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostListBaseFactory;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostListFieldFactory;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostListStatusCallback;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostObjectNameOnly;
import com.ibm.etools.iseries.comm.interfaces.IISeriesListProcessor;
import com.ibm.etools.iseries.comm.interfaces.ISeriesHostListFieldFactory;
import com.ibm.etools.iseries.comm.interfaces.ISeriesHostListFieldNameArrayFactory;
import com.ibm.etools.iseries.comm.interfaces.ISeriesHostListRecordFactory;
import com.ibm.etools.iseries.comm.interfaces.ISeriesHostRecordNameOnly;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * this class is used to retrieve a list of fields in a record.
 */
public class ISeriesListFields extends ISeriesAbstractHostAPIProcessor implements IISeriesListProcessor {
	public static final String Copyright = "(C) Copyright Sample Software Inc. 2002, 2003.  All Rights Reserved.";

	public static final int LIST_NAMES = 0;
	public static final int LIST_BASIC = 1;

	private static final String HOST_API = "QUSLFLD";
	private static final String LOG_PREFIX = HOST_API + ": ";

	private static final IISeriesHostListFieldFactory DEFAULT_LISTFIELD_FACTORY = new ISeriesHostListFieldFactory();
	protected static final IISeriesHostListFieldFactory DEFAULT_LISTFIELD_FACTORY_NAMEARRAY = new ISeriesHostListFieldNameArrayFactory();
	private boolean initCalled = false;
	private int listType = LIST_BASIC;
	private IISeriesHostListFieldFactory returnListFieldFactory;
	private String recordName;
	private String fieldName;
	private String fileOverride = "0";
	private ISeriesFieldFilterString filterStringObject;
	private ISeriesListRecords rcdListObj;
	private String listFormatRequest;
	private boolean format0200 = false;

	private ISeriesListFieldsHeader fldListHdr;

	// list parsing properties
	private boolean pdmNameSubsetting;
	private ISeriesPDMPatternMatch pdmNamePattern;
	private boolean namesArrayList, namesArrayAdded;

	// API parm properties
	private final static int NBR_PARMS = 6;
	private ProgramParameter parmList[] = new ProgramParameter[NBR_PARMS];
	private List theFieldList;
	private final static int NAMELEN = 10;
	private final static int DATELEN = 13;
	private final static int TEXTLEN = 50;
	private byte[] byteArray;

	// converters
	private AS400Text text1, text8, text10, text20;

	// ------------------------------------------------------
	// data members used for parsing the Java formatted list
	// ------------------------------------------------------
	private int startPos = 0; // position of current receiver var item in data array
	private int binaryListStartPos = 0;
	private byte[] returnData;
	private String returnText;

	// binary converters
	private AS400Bin4 bin4 = new AS400Bin4();
	private AS400Bin8 bin8 = new AS400Bin8();

	// offsets for parsing the formatted list
	private static final int POS_NAME = 0;
	private static final int POS_DATATYPE = 1;
	private static final int POS_USE = 2;
	private static final int POS_OUTPUTBUFFERPOS = 3;
	private static final int POS_INPUTBUFFERPOS = 4;
	private static final int POS_LENGTH = 5;
	private static final int POS_DIGITS = 6;
	private static final int POS_DECIMALPOS = 7;
	private static final int POS_DESCRIPTION = 8;
	private static final int POS_EDTCDE = 9;
	private static final int POS_EDTWRDLEN = 10;
	private static final int POS_EDTWRD = 11;
	private static final int POS_COLHDG1 = 12;
	private static final int POS_COLHDG2 = 13;
	private static final int POS_COLHDG3 = 14;
	private static final int POS_INTERNALNAME = 15;
	private static final int POS_ALTNAME = 16;
	private static final int POS_ALTNAMELEN = 17;
	private static final int POS_NBRDBCSCHARS = 18;
	private static final int POS_NULLVALUESALLOWED = 19;
	private static final int POS_HOSTVARIABLES = 20;
	private static final int POS_DATATIMEFORMAT = 21;
	private static final int POS_DATATIMESEPARATOR = 22;
	private static final int POS_VARIABLELENGTH = 23;
	private static final int POS_TEXTCCSID = 24;
	private static final int POS_DATACCSID = 25;
	private static final int POS_COLHDGCCSID = 26;
	private static final int POS_EDTWRDCCSID = 27;
	private static final int POS_UCS2LENGTH = 28;
	private static final int POS_DATAENCODINGSCHEME = 29;
	private static final int POS_MAXLOBLENGTH = 30;
	private static final int POS_MAXLOBPADLENGTH = 31;
	private static final int POS_UDTNAMELENGTH = 32;
	private static final int POS_UDTNAME = 33;
	private static final int POS_UDTLIBRARY = 34;
	private static final int POS_DATALINKCONTROL = 35;
	private static final int POS_DATALINKINTEGRITY = 36;
	private static final int POS_DATALINKREADPERM = 37;
	private static final int POS_DATALINKWRITEPERM = 38;
	private static final int POS_DATALINKRECOVERY = 39;
	private static final int POS_DATALINKUNLINK = 40;
	private static final int POS_0200_LENGTH = 41; // 4B int
	private static final int POS_0200_DFT_OFFSET = 42; // 4B int
	private static final int POS_0200_DFT_LENGTH = 43; // 4B int
	private static final int POS_0200_0100DATA = 44; // Hdr for FLDL0100 data

	private static final int[] offsets = new int[45]; 
	static {
		offsets[POS_NAME] = 0;
		offsets[POS_DATATYPE] = 10;
		offsets[POS_USE] = 11;
		offsets[POS_OUTPUTBUFFERPOS] = 12;
		offsets[POS_INPUTBUFFERPOS] = 16;
		offsets[POS_LENGTH] = 20;
		offsets[POS_DIGITS] = 24;
		offsets[POS_DECIMALPOS] = 28;
		offsets[POS_DESCRIPTION] = 32;
		offsets[POS_EDTCDE] = 82;
		offsets[POS_EDTWRDLEN] = 84;
		offsets[POS_EDTWRD] = 88;
		offsets[POS_COLHDG1] = 152;
		offsets[POS_COLHDG2] = 172;
		offsets[POS_COLHDG3] = 192;
		offsets[POS_INTERNALNAME] = 212;
		offsets[POS_ALTNAME] = 222;
		offsets[POS_ALTNAMELEN] = 252;
		offsets[POS_NBRDBCSCHARS] = 256;
		offsets[POS_NULLVALUESALLOWED] = 260;
		offsets[POS_HOSTVARIABLES] = 261;
		offsets[POS_DATATIMEFORMAT] = 262;
		offsets[POS_DATATIMESEPARATOR] = 266;
		offsets[POS_VARIABLELENGTH] = 267;
		offsets[POS_TEXTCCSID] = 268;
		offsets[POS_DATACCSID] = 272;
		offsets[POS_COLHDGCCSID] = 276;
		offsets[POS_EDTWRDCCSID] = 280;
		offsets[POS_UCS2LENGTH] = 284;
		offsets[POS_DATAENCODINGSCHEME] = 288;
		offsets[POS_MAXLOBLENGTH] = 292;
		offsets[POS_MAXLOBPADLENGTH] = 296;
		offsets[POS_UDTNAMELENGTH] = 300;
		offsets[POS_UDTNAME] = 304;
		offsets[POS_UDTLIBRARY] = 432;
		offsets[POS_DATALINKCONTROL] = 442;
		offsets[POS_DATALINKINTEGRITY] = 443;
		offsets[POS_DATALINKREADPERM] = 444;
		offsets[POS_DATALINKWRITEPERM] = 445;
		offsets[POS_DATALINKRECOVERY] = 446;
		offsets[POS_DATALINKUNLINK] = 447;
		offsets[POS_0200_DFT_OFFSET] = 4; // 4B int
		offsets[POS_0200_DFT_LENGTH] = 8; // 4B int
		offsets[POS_0200_0100DATA] = 12; // Hdr for FLDL0100 data
	}
	private static final int[] lengths = new int[] { 
			NAMELEN, // "POS_NAME"
			1, // "POS_DATATYPE"; 
			1, // "POS_USE"; 
			4, // "POS_OUTPUTBUFFERPOS"; 
			4, // "POS_INPUTBUFFERPOS"; 
			4, // "POS_LENGTH"; 
			4, // "POS_DIGITS"; 
			4, // "POS_DECIMALPOS"; 
			TEXTLEN, //"POS_DESCRIPTION";
			2, // "POS_EDTCDE"; 
			4, // "POS_EDTWRDLEN"; 
			64, // "POS_EDTWRD";
			20, // "POS_COLHDG1";
			20, // "POS_COLHDG2";
			20, // "POS_COLHDG3";
			NAMELEN, // "POS_INTERNALNAME";
			30, // "POS_ALTNAME";
			4, // "POS_ALTNAMELEN";
			4, // "POS_NBRDBCSCHARS";
			1, // "POS_NULLVALUESALLOWED";
			1, // "POS_HOSTVARIABLES";
			4, // "POS_DATATIMEFORMAT";
			1, // "POS_DATATIMESEPARATOR";
			1, // "POS_VARIABLELENGTH";
			4, // "POS_TEXTCCSID";
			4, // "POS_DATACCSID";
			4, // "POS_COLHDGCCSID";
			4, // "POS_EDTWRDCCSID";
			4, // "POS_UCS2LENGTH";
			4, // "POS_DATAENCODINGSCHEME";
			4, // "POS_MAXLOBLENGTH";
			4, // "POS_MAXLOBPADLENGTH";
			4, // "POS_UDTNAMELENGTH";
			128, // POS_UDTNAME;
			NAMELEN, // "POS_UDTLIBRARY";
			1, // "POS_DATALINKCONTROL";
			1, // "POS_DATALINKINTEGRITY";
			1, // "POS_DATALINKREADPERM";
			1, // "POS_DATALINKWRITEPERM";
			1, // "POS_DATALINKRECOVERY";
			1, // "POS_DATALINKUNLINK";
			4, // POS_0200_LENGTH;
			4, // POS_0200_DFT_OFFSET;
			4, // POS_0200_DFT_LENGTH;
			442, // POS_0200_0100DATA;
		}; // so POS_COLHDG1 would mean loc 152 for length 20

/**
 * ISeriesListFields constructor
 */
	public ISeriesListFields() {
		super();

		this.setTracing(true, LOG_PREFIX);
	}

/**
 * ISeriesListFields constructor
 * @param system the AS400 object representing the host system
 */
	public ISeriesListFields(AS400 system) {
		super(system);
		this.setTracing(true, LOG_PREFIX);
		init();
	}

/**
 * set the flag indicating whether a specific file must be specified, or if the list of fields may contain fields of the same name in
 * other records in the same file
 * @param override specify true if only the file specified may be searched or not
 */
	public void setFileOverride(boolean override) {
		fileOverride = override ? "1" : "0";
	}

/**
 * returns the flag indicating whether a specific file must be specified, or if the list of fields may contain fields of the same name in
 * other records in the same file
 * @return true if only the file specified may be searched
 */
	public boolean getFileOverride() {
		return fileOverride.equals("1");
	}

/**
 * return a list of the IISeriesHostFieldNameOnly objects that match the specification
 * included in the filter string object
 * @param fsObj Object that specifies the list of fields to retrieve and the filter to apply to the list
 * @return the list of IISeriesHostFieldNameOnly objects
 * @throws Exception
 * @see com.ibm.etools.iseries.comm.filters.ISeriesFieldFilterString
 */
	public List getListNameOnly(ISeriesAbstractFilterString fsObj) throws Exception {
		return getFieldListNameOnly((ISeriesFieldFilterString) fsObj);
	}

/**
 * return a list of the names that match the list specification
 * for the filter string object provided
 * @param fsObj Object that specifies the list of fields to retrieve and the filter to apply to the list
 * @return the list of String objects 
 * @throws Exception
 * @see com.ibm.etools.iseries.comm.filters.ISeriesFieldFilterString
 */
	public String[] getListNameArray(ISeriesAbstractFilterString fsObj) throws Exception {
		namesArrayList = true;
		((ISeriesHostListFieldNameArrayFactory) DEFAULT_LISTFIELD_FACTORY_NAMEARRAY).reset();
		setListType(LIST_NAMES);
		List fieldList = getFieldList((ISeriesFieldFilterString) fsObj, DEFAULT_LISTFIELD_FACTORY_NAMEARRAY);
		if ((fieldList != null) && (fieldList.size() > 0)) {
			return ((IISeriesHostFieldNameArray) fieldList.get(0)).getNames();
		}
		return null;
	}

/**
 * return a list of the IISeriesHostFieldBasic objects that match the specification
 * included in the filter string object
 * @param fsObj Object that specifies the list of fields to retrieve and the filter to apply to the list
 * @return the list of IISeriesHostFieldBasic objects
 * @throws Exception
 * @see com.ibm.etools.iseries.comm.filters.ISeriesFieldFilterString
 */
	public List getListBrief(ISeriesAbstractFilterString fsObj) throws Exception {
		return getList(fsObj);
	}

/**
 * return a list of the IISeriesHostFieldBasic objects that match the specification
 * included in the filter string object
 * @param fsObj Object that specifies the list of fields to retrieve and the filter to apply to the list
 * @return the list of IISeriesHostFieldBasic objects
 * @throws Exception
 * @see com.ibm.etools.iseries.comm.filters.ISeriesFieldFilterString
 */
	public List getList(ISeriesAbstractFilterString fsObj) throws Exception {
		return getFieldList((ISeriesFieldFilterString) fsObj);
	}

/**
 * return a list of the objects using the factory  provided to build the objects defined by the
 * list specification in the filter string object
 * @param fsObj Object that specifies the list of objects to retrieve and the filter to apply to the list
 * @param listFactory the factory used to create the objects to be returned in the list
 * @return the list of objects created by the specified factory
 * @throws Exception
 * @see com.ibm.etools.iseries.comm.filters.ISeriesFieldFilterString
 * @see com.ibm.etools.iseries.comm.interfaces.IISeriesHostListBaseFactory
 * @see com.ibm.etools.iseries.comm.interfaces.ISeriesHostListFieldFactory
 * @see com.ibm.etools.iseries.comm.interfaces.ISeriesHostListFieldNameArrayFactory
 */
	public List getList(ISeriesAbstractFilterString fsObj, IISeriesHostListBaseFactory listFactory) throws Exception {
		return getFieldList((ISeriesFieldFilterString) fsObj, (IISeriesHostListFieldFactory) listFactory);
	}

/**
 * return a list of the objects using the factory  provided to build the objects defined by the
 * list specification in the filter string object
 * @param fsObj Object that specifies the list of objects to retrieve and the filter to apply to the list
 * @param listFactory the factory used to create the objects to be returned in the list
 * @param callback a callback object used to notify the application of certain events
 * @return the list of objects created by the specified factory
 * @throws Exception
 * @see com.ibm.etools.iseries.comm.filters.ISeriesFieldFilterString
 * @see com.ibm.etools.iseries.comm.interfaces.IISeriesHostListBaseFactory
 * @see com.ibm.etools.iseries.comm.interfaces.ISeriesHostListFieldFactory
 * @see com.ibm.etools.iseries.comm.interfaces.ISeriesHostListFieldNameArrayFactory
 * @see com.ibm.etools.iseries.comm.interfaces.IISeriesHostListStatusCallback
 */
	public List getList(ISeriesAbstractFilterString fsObj, IISeriesHostListBaseFactory listFactory,
			IISeriesHostListStatusCallback callback) throws Exception {
		return getFieldList((ISeriesFieldFilterString) fsObj, (IISeriesHostListFieldFactory) listFactory, callback);
	}

/**
 * return a list of IISeriesHostFieldNameOnly objects defined by the list specification in the filter string object
 * @param fsObj Object that specifies the list of fields to retrieve and the filter to apply to the list
 * @return the list of IISeriesHostFieldNameOnly objects
 * @throws Exception
 * @see com.ibm.etools.iseries.comm.filters.ISeriesFieldFilterString
 */
	public List getFieldListNameOnly(ISeriesFieldFilterString fsObj) throws Exception {
		setListType(LIST_NAMES);
		return (getFieldList(fsObj, DEFAULT_LISTFIELD_FACTORY));
	}

/**
 * return a list of IISeriesHostFieldBasic objects defined by the list specification in the filter string object
 * @param fsObj Object that specifies the list of fields to retrieve and the filter to apply to the list
 * @return the list of IISeriesHostFieldBasic objects
 * @throws Exception
 * @see com.ibm.etools.iseries.comm.filters.ISeriesFieldFilterString
 */
	public List getFieldList(ISeriesFieldFilterString fsObj) throws Exception {
		setListType(LIST_BASIC);
		return (getFieldList(fsObj, DEFAULT_LISTFIELD_FACTORY));
	}

/**
 * return a list of objects defined by the list specification in the filter string object, using the factory
 * specified to create the objects
 * @param fsObj Object that specifies the list of fields to retrieve and the filter to apply to the list
 * @param listFieldFactory the factory used to create the field objects in the list
 * @return the list of fields
 * @throws Exception
 * @see com.ibm.etools.iseries.comm.filters.ISeriesFieldFilterString
 * @see com.ibm.etools.iseries.comm.interfaces.IISeriesHostListFieldFactory
 */
	public List getFieldList(ISeriesFieldFilterString fsObj, IISeriesHostListFieldFactory listFieldFactory) throws Exception {
		return getFieldList(fsObj, listFieldFactory, null);
	}

	/**
	 * @return the list type, LIST_NAMES or LIST_BASIC
	 */
	public int getListType() {
		return listType;
	}

	/**
	 * @param i the list type, LIST_NAMES or LIST_BASIC
	 */
	public void setListType(int i) {
		listType = i;
	}

/**
 * return a list of objects defined by the list specification in the filter string object, using the factory
 * specified to create the objects, and using the callback specified for notification of certain events
 * @param fsObj Object that specifies the list of fields to retrieve and the filter to apply to the list
 * @param listFieldFactory the factory used to create the field objects in the list
 * @param callback a callback object used to notify the application of certain events
 * @return the list of fields
 * @throws Exception
 * @see com.ibm.etools.iseries.comm.filters.ISeriesFieldFilterString
 * @see com.ibm.etools.iseries.comm.interfaces.IISeriesHostListFieldFactory
 * @see com.ibm.etools.iseries.comm.interfaces.IISeriesHostListStatusCallback
 */
	public List getFieldList(ISeriesFieldFilterString fsObj, IISeriesHostListFieldFactory listFieldFactory,
			IISeriesHostListStatusCallback callback) throws Exception {

		if (!initCalled) {
			init();
		}

		ISeriesElapsedTimer timer = null;
		if (this.isTraceOn()) {
			timer = new ISeriesElapsedTimer();
		}

		// The factory method expects an instance of the filter string object
		setFilterStringObj(fsObj);
		setListFieldFactory(listFieldFactory);
		initList();

		registerCancelQuerier(callback);

		//////////////////////////////////////////////////////////////////////////////////
		// if the request involves multiple library generics or multiple file generics then
		// retrieve all of the unique files then call the list parse for each file
		//////////////////////////////////////////////////////////////////////////////////
		if (fsObj.isMultiGeneric()) {
			List libFileRcdNames = null;
			if (rcdListObj == null) {
				rcdListObj = new ISeriesListRecords(getSystem());
				// tell the host record list object it needs to monitor for cancel requests
				this.addCancellableSubTask(rcdListObj);
			}
			ISeriesRecordFilterString rcdFS = new ISeriesRecordFilterString();

			rcdFS.setLibrary(fsObj.getLibrary());
			rcdFS.setFile(fsObj.getFile());
			rcdFS.setRecord(fsObj.getRecord());
			rcdFS.setObjectType(fsObj.getObjectType());
			rcdListObj.setListType(0);
			libFileRcdNames = rcdListObj.getList(rcdFS, new ISeriesHostListRecordFactory(), callback);

			ISeriesFieldFilterString ff2Obj = (ISeriesFieldFilterString) fsObj.clone();
			for (int idx = 0; !this.isCancelled() && idx < libFileRcdNames.size(); idx++) {
				ISeriesHostRecordNameOnly libFileRcdObj = (ISeriesHostRecordNameOnly) libFileRcdNames.get(idx);
				String lib = libFileRcdObj.getLibrary();
				String file = libFileRcdObj.getFile();
				String rcd = libFileRcdObj.getName();
				ff2Obj.setLibrary(lib);
				ff2Obj.setFile(file);
				ff2Obj.setRecord(rcd);
				if (callback != null) {
					callback.startingFilterProcessing(ff2Obj);
				}

				// parse for all of the fields in this library/file/rcd
				setLibrary(lib);
				setObjectName(file);
				setRecordName(rcd);
				String objectname = padString(file, NAMELEN) + padString(lib, NAMELEN);
				parmList[2] = new ProgramParameter(text20.toBytes(objectname));
				parmList[3] = new ProgramParameter(text10.toBytes(padString(rcd, NAMELEN)));
				internalGetList(ff2Obj, listFieldFactory);
			}
		} else {
			if (callback != null) {
				callback.startingFilterProcessing(fsObj);
			}

			internalGetList(fsObj, listFieldFactory);
		}

		if (isTraceOn()) {
			timer.setEndTime();
			int count = (theFieldList == null) ? 0 : theFieldList.size();
			timer.writeElapsedTime(this.getLogFileStream(), "Time to retrieve " + count + " fields  for request " + getFilterString());
			this.logMessage("FIELDS RETURNED:");
			logMessage("-----------------");
			for (int idx = 0; idx < theFieldList.size(); idx++) {
				logMessage("Record " + idx + ": " + ((IISeriesHostObjectNameOnly) theFieldList.get(idx)).getName());
			}
			logMessage(" ");
		}

		return theFieldList;
	}

	/////////////////////////
	// internalGetList
	/////////////////////////
	private void internalGetList(ISeriesFieldFilterString fsObj, IISeriesHostListFieldFactory listFieldFactory) throws Exception {
		Exception errorExc = null;
		createUserSpaceOnHost();
		try {
			getListFromAS400(getFilterString());
		} catch (Exception exc) {
			errorExc = exc;
		} finally {
			closeUserSpace();
		}
		// report an error if one is found
		if (errorExc != null) {
			logException(errorExc);
			throw errorExc;
		}
	}

	/**
	 * @return the header of the most recently retrieved field list
	 */
	public ISeriesListFieldsHeader getListHeader() {
		return fldListHdr;
	}

	/* ================================================================
	 *  init()
	 *
	 *  SUBR: DESC: SETS UP THE ERROR CODE PARAMETER AND THE TEXT CONVERTERS
	 * ================================================================ */
	private void init() {
		initCalled = true;

		AS400 system = getSystem();

		// error code must be set only once
		parmList[5] = this.getErrorCodeStructure().getInputProgramParameter();

		// set up Text objects
		text1 = new AS400Text(1, this.getHostCCSID(), system);
		text8 = new AS400Text(8, this.getHostCCSID(), system);
		text10 = new AS400Text(10, this.getHostCCSID(), system);
		text20 = new AS400Text(20, this.getHostCCSID(), system);
	}

	/* ================================================================
	 *  initList()
	 *
	 *  SUBR: DESC: SETS UP THE PARAMETER LIST FOR USE IN SUBSEQUENT CALLS
	 * ================================================================ */
	private void initList() {
		// clear any previous processing
		this.clearWarnings();

		// clear any previous header or data info
		fldListHdr = null;

		theFieldList = new ArrayList();
		namesArrayAdded = false;

		// unless changed by later logic, always process as if no cancel request
		cancel = false;

		// get the values from the filter string object
		ISeriesFieldFilterString ffsObj = getFilterStringObject();

		setLibrary(ffsObj.getLibrary());
		setObjectName(ffsObj.getFile());
		setRecordName(ffsObj.getRecord());
		setFieldName(ffsObj.getField());
		setObjectType(ffsObj.getObjectType());

		// set up pattern matching object for file list pdm name matching function
		pdmNamePattern = new ISeriesPDMPatternMatch(getFieldName(), true);
		pdmNameSubsetting = (pdmNamePattern.getPatternType() != ISeriesPDMPatternMatch.ALL);

		// depending upon the request type, the format name differs, so adjust it here
		switch (listType) {
			case LIST_NAMES:
				listFormatRequest = "FLDL0100";
				format0200 = false;
				break;

			default:
				listFormatRequest = "FLDL0200";
				format0200 = true;
				break;
		}

		// Program call objects
		parmList[0] = new ProgramParameter(this.getUserSpaceAPIName());
		parmList[1] = new ProgramParameter(text8.toBytes(listFormatRequest));

		String objectname = padString(getObjectName(), NAMELEN) + padString(getLibrary(), NAMELEN);
		parmList[2] = new ProgramParameter(text20.toBytes(objectname));
		parmList[3] = new ProgramParameter(text10.toBytes(padString(getRecordName(), NAMELEN)));
		parmList[4] = new ProgramParameter(text1.toBytes(fileOverride));
		
	}

	///////////////////////
	// getListFromAS400
	///////////////////////
	protected void getListFromAS400(String filterString) throws Exception {

		AS400 system = getSystem();

		boolean rungood = false;

		QSYSObjectPathName pgmName = new QSYSObjectPathName("QSYS", "QUSLFLD", "PGM");
		ProgramCall as400_Pgmcall = new ProgramCall(system);
		as400_Pgmcall.setProgram(pgmName.getPath(), parmList);

		rungood = as400_Pgmcall.run();

		// process any error/warning messages
		if (!rungood) {
			String firstMsg = logHostMessages(as400_Pgmcall, HOST_API);
			if (firstMsg != null) {
				throw new Exception(firstMsg);
			} else {
				throw new Exception("Error running host API QUSLFLD");
			}
		}

		// Get the key information associated with error messages
		String errorText = getErrorCodeStructure().getReturnedError();
		if (errorText != null) {
			logMessage("host API has returned an error: " + errorText);
			throw new Exception(errorText);
		}

		// if the api was cancelled the return immediately
		if (isCancelled()) {
			return;
		}

		// get the generic list header from the user space
		returnData = new byte[ISeriesAbstractListProcessor.GENERIC_HEADER_SIZE];
		try {
			readUserSpace(returnData, 0); // always at position zero
		} catch (Exception eeU) {
			logMessage("AS/400 field list host error: " + eeU.getMessage());
			throw eeU;
		}

		ISeriesAbstractListProcessor.HostAPIGenericListHeader genericHeader = new ISeriesAbstractListProcessor.HostAPIGenericListHeader(system);
		genericHeader.setInput(returnData);

		int userSpaceSize = genericHeader.getUserSpaceSize();
		int listStartingPosition = genericHeader.getListStartingPosition();
		int numListBytesReturned = genericHeader.getListSize();
		int numItemsAvailableOnHost = genericHeader.getNbrListItems();
		int sizePerItem = genericHeader.getSizePerItem();

		if (this.isTraceOn()) {
			genericHeader.logHeaderInfo(this.getLogFileStream(), LOG_PREFIX);
		}

		// now that the size is know, pull all of the data back from as400
		returnData = new byte[userSpaceSize];
		try {
			readUserSpace(returnData, 0); // always at position zero
		} catch (Exception eeU) {
			logMessage("AS/400 field list host error: " + eeU.getMessage());
			throw eeU;
		}

		int hdrStartingPosition = genericHeader.getListSpecificHeaderStartingPosition();
		int hdrSize = genericHeader.getListSpecificHeaderSize();
		if (hdrSize == 0) {
			String msg = "Unexpected error in rcd list: header size is 0";
			this.logMessage(msg);
			throw new Exception(msg);
		}

		fldListHdr = new ISeriesListFieldsHeader(system, returnData, hdrStartingPosition, getHostCCSID());
		if (this.isTraceOn()) {
			fldListHdr.writeHeaderInfo(this.getLogFileStream());
		}

		//*******************************************************************
		//  If there are entries in the list, set up a loop to go through them all
		//******************************************************************
		if (numItemsAvailableOnHost > 0) {
			if (listFormatRequest.equals("FLDL0200")) {
				buildList0200(numItemsAvailableOnHost, listStartingPosition, numListBytesReturned);
			} else {
				buildList(numItemsAvailableOnHost, listStartingPosition, sizePerItem);
			}
		}
	} // getListFromAS400

	///////////////////
	// xlateFLDList
	///////////////////
	/**
	 * Converts the FLDL0100 list data column by column, using the CCSID of each text column.
	 * This method is called if it is a DBCS system.
	 *
	 * @param data400 the raw data from the host
	 * @param nbrRows Number of rows of data
	 * @param listStartingPosition Starting position of list of data
	 * @param sizePerRow Size of each row
	 * @return A String object containing the list of data
	 */
	private String xlateFLDList(byte[] data400, int nbrRows, int listStartingPosition, int sizePerRow) throws Exception {

		StringBuffer javaFieldList = new StringBuffer(nbrRows * sizePerRow);
		int listPos = listStartingPosition;
		int fldTxtCCSID = 0;
		int edtWrdCCSID = 0;
		int colHdgCCSID = 0;
		String text = null;

		AS400Text textConvert12 = new AS400Text(12, this.getHostCCSID(), this.getSystem()); // Field name
		AS400Text textConvert2 = new AS400Text(2, this.getHostCCSID(), this.getSystem()); // Edit code
		AS400Text textConvert40 = new AS400Text(40, this.getHostCCSID(), this.getSystem()); // Internal and alternative field name
		AS400Text textConvert8 = new AS400Text(8, this.getHostCCSID(), this.getSystem()); // Flags, date/time format and separator
		AS400Text textConvert144 = new AS400Text(144, this.getHostCCSID(), this.getSystem()); // end of row

		for (int count = 0; count < nbrRows; count++) {
			// Process list format FLDL0100 column by column.

			// Field name (listPos=0)
			javaFieldList.append((String) textConvert12.toObject(data400, listPos));
			listPos += 32; // (listPos=32)
			javaFieldList.setLength(listPos - listStartingPosition);

			// Field text (listPos=32)
			fldTxtCCSID = ((Integer) bin4.toObject(data400, listPos + 236)).intValue(); // Field Text CCSID, Offset 268
			if (fldTxtCCSID != 0) {
				AS400Text textConvert50 = new AS400Text(50, fldTxtCCSID, this.getSystem()); // Field text
				try {
					text = (String) textConvert50.toObject(data400, listPos);
				} catch (Exception eeconv) {
					text = Integer.toString(fldTxtCCSID) + eeconv.getMessage();
				}
			} else {
				text = "";
			}
			javaFieldList.append(text);
			for (int loop = text.length(); loop < 50; loop++) // Pad with blanks
			{
				javaFieldList.append(' ');
			}
			listPos += 50; // (listPos=82)

			// Edit code (listPos=82)
			javaFieldList.append((String) textConvert2.toObject(data400, listPos));
			listPos += 6; // (listPos=88)
			javaFieldList.setLength(listPos - listStartingPosition);

			// Edit Word (listPos=88)
			edtWrdCCSID = ((Integer) bin4.toObject(data400, listPos + 192)).intValue(); // Edit word CCSID, Offset=280
			if (edtWrdCCSID != 0) {
				AS400Text textConvert64 = new AS400Text(64, edtWrdCCSID, this.getSystem()); // Edit word
				try {
					text = (String) textConvert64.toObject(data400, listPos);
				} catch (Exception eeconv) {
					text = Integer.toString(edtWrdCCSID) + eeconv.getMessage();
				}
			} else {
				text = "";
			}
			javaFieldList.append(text);
			for (int loop = text.length(); loop < 64; loop++) // Pad with blanks
			{
				javaFieldList.append(' ');
			}
			listPos += 64; // (listPos=152)

			// Column heading level 1 (listPos=152)
			// Column heading level 2 (listPos=172)
			// Column heading level 3 (listPos=192)
			colHdgCCSID = ((Integer) bin4.toObject(data400, listPos + 124)).intValue(); // Column heading CCSID, Offset=276
			if (colHdgCCSID != 0) {
				AS400Text textConvert60 = new AS400Text(60, colHdgCCSID, this.getSystem()); // Column headings
				try {
					text = (String) textConvert60.toObject(data400, listPos);
				} catch (Exception eeconv) {
					text = Integer.toString(colHdgCCSID) + eeconv.getMessage();
				}
			} else {
				text = "";
			}
			javaFieldList.append(text);
			for (int loop = text.length(); loop < 60; loop++) // Pad with blanks
			{
				javaFieldList.append(' ');
			}
			listPos += 60; // (listPos=212)

			// Internal field name (listPos=212)
			javaFieldList.append((String) textConvert40.toObject(data400, listPos));
			listPos += 48; // (listPos=260)
			javaFieldList.setLength(listPos - listStartingPosition);

			// Null value, host variable flags, date/time format and separator (listPos=260)
			javaFieldList.append((String) textConvert8.toObject(data400, listPos));
			listPos += 44; // (listPos=304)
			javaFieldList.setLength(listPos - listStartingPosition);

			// User defined type name, library and datalink attributes
			javaFieldList.append((String) textConvert144.toObject(data400, listPos));
			listPos += 144; // end of row
			javaFieldList.setLength(listPos - listStartingPosition);
		}
		return javaFieldList.toString();
	}

	/* ================================================================
	 * buildList() 
	 * 
	 * SUBR: DESC: builds the list components of the return from
	 * the QUSLFLD api
	 * ================================================================ */
	protected void buildList(int nbrRows, int listStartingPosition, int sizePerRow) throws Exception {

		int item = 0;
		startPos = 0;
		
		/////////////////////////////
		// Check to see if we have a DBCS system, the result is cached per system
		/////////////////////////////
		Boolean longxlate = (Boolean) dbcsConvert.get(getSystem());
		if (longxlate == null) {
			SystemValue sysval = new SystemValue(getSystem(), "QIGC");
			String QIGC = (String) sysval.getValue();
			if (QIGC.equals("1")) { // Then this is a DBCS system
				longxlate = Boolean.TRUE;
			} else {
				longxlate = Boolean.FALSE;
			}
			dbcsConvert.put(getSystem(), longxlate);
		}

		/////////////////////////////
		// Use DBCS converter if system is DBCS
		/////////////////////////////
		if (longxlate.booleanValue()) {
			returnText = xlateFLDList(returnData, nbrRows, listStartingPosition, sizePerRow);
		} else { // Then this is NOT DBCS system
			// Set up the return data so it can be used to parse the
			// string from the host with the rest of the results
			AS400Text textConvert = new AS400Text((nbrRows * sizePerRow), this.getHostCCSID(), this.getSystem());
			returnText = (String) (textConvert).toObject(returnData, listStartingPosition);
		}

		while (!this.isCancelled() && item < nbrRows) {
			binaryListStartPos = listStartingPosition + startPos;
			populateObj(null);
			startPos = startPos + sizePerRow;
			++item;
		}

	}

	/////////////////////////////
	// buildList0200
	/////////////////////////////
	protected void buildList0200(int nbrRows, int listStartingPosition, int listSize) throws Exception {

		int item = 0;
		startPos = 0;

		/////////////////////////////
		// Check to see if we have a DBCS system, the result is cached per system
		/////////////////////////////
		Boolean longxlate = (Boolean) dbcsConvert.get(getSystem());
		if (longxlate == null) {
			SystemValue sysval = new SystemValue(getSystem(), "QIGC");
			String QIGC = (String) sysval.getValue();
			if (QIGC.equals("1")) { // Then this is a DBCS system
				longxlate = Boolean.TRUE;
			} else {
				longxlate = Boolean.FALSE;
			}
			dbcsConvert.put(getSystem(), longxlate);
		}

		int itemStartPos = 0;
		while (!this.isCancelled() && item < nbrRows) {
			binaryListStartPos = listStartingPosition + itemStartPos;

			int sizePerRow = parseInt(POS_0200_LENGTH);

			if (longxlate.booleanValue()) { // Then this is DBCS system
				returnText = xlateFLDList(returnData, 1, binaryListStartPos + offsets[POS_0200_0100DATA], sizePerRow - offsets[POS_0200_0100DATA]);
			} else { // This is NOT DBCS system
				// Set up the return data so it can be used to parse the
				// string from the host with the rest of the results
				AS400Text textConvert = new AS400Text((sizePerRow - offsets[ISeriesListFields.POS_0200_0100DATA]), this.getHostCCSID(), this
						.getSystem());
				returnText = (String) (textConvert).toObject(returnData, binaryListStartPos + offsets[ISeriesListFields.POS_0200_0100DATA]);
			}

			byte[] dftValue = (byte[]) null;
			int dftOffset = parseInt(ISeriesListFields.POS_0200_DFT_OFFSET);
			int dftLen = parseInt(ISeriesListFields.POS_0200_DFT_LENGTH);
			if ((dftOffset > 0) && (dftLen > 0)) {
				dftValue = new byte[dftLen];
				System.arraycopy(returnData, binaryListStartPos + dftOffset, dftValue, 0, dftLen);
			}
			binaryListStartPos += offsets[ISeriesListFields.POS_0200_0100DATA];
			populateObj(dftValue);
			itemStartPos = itemStartPos + sizePerRow;
			++item;
		}
	}

	/**
	 * process a Field record and place it in the list of return values
	 * @param dftValue the default value bytes of a FLDL0200 entry, or null
	 */
	protected void populateObj(byte[] dftValue) {
		try {
			String name = parseText(POS_NAME);

			// if this is a pdm simple client request then
			// name matching must be attempted. if it is not a match
			// then return without inserting in to the list
			if (pdmNameSubsetting) {
				if (!pdmNamePattern.matches(name)) {
					return;
				}
			}

			switch (listType) {
				case LIST_NAMES:
					IISeriesHostFieldNameOnly nameObj = getListFieldFactory().createNameOnlyObject();
					nameObj.setName(name);
					nameObj.setLibrary(getLibrary());
					nameObj.setFile(getObjectName());
					nameObj.setFileType(fldListHdr.getFileType());
					nameObj.setRecord(getRecordName());

					// if the factory requires a single element be added to the list
					// but is called multiple times, then add the record only on the first call
					if (namesArrayList && namesArrayAdded) {
						namesArrayAdded = true;
					} else {
						theFieldList.add(nameObj);
						namesArrayAdded = nameObj instanceof IISeriesHostFieldNameArray;
					}

					break;

				case LIST_BASIC:
					IISeriesHostFieldBasic basicObj = getListFieldFactory().createFieldObject();

					basicObj.setName(parseText(POS_NAME));
					basicObj.setLibrary(getLibrary());
					basicObj.setFile(getObjectName());
					basicObj.setFileType(fldListHdr.getFileType());
					basicObj.setRecord(getRecordName());
					basicObj.setDataType(parseChar(POS_DATATYPE));
					basicObj.setUse(parseChar(POS_USE)) ;
					basicObj.setOutputBufferPosition(parseInt(POS_OUTPUTBUFFERPOS));
					basicObj.setInputBufferPosition(parseInt(POS_INPUTBUFFERPOS));
					basicObj.setBufferLength(parseInt(POS_LENGTH));
					basicObj.setDigits(parseInt(POS_DIGITS));
					basicObj.setDecimalPosition(parseInt(POS_DECIMALPOS));
					basicObj.setDescription(parseText(POS_DESCRIPTION));
					basicObj.setEditCode(parseText(POS_EDTCDE));
					int edtWrdLen = parseInt(POS_EDTWRDLEN);
					basicObj.setEditWord(parseText(POS_EDTWRD, edtWrdLen));
					basicObj.setColumnHeading1(parseText(POS_COLHDG1));
					basicObj.setColumnHeading2(parseText(POS_COLHDG2));
					basicObj.setColumnHeading3(parseText(POS_COLHDG3));
					basicObj.setInternalName(parseText(POS_INTERNALNAME));

					int altNameLen = parseInt(POS_ALTNAMELEN);
					basicObj.setAlternativeName(parseText(POS_ALTNAME, altNameLen));

					basicObj.setNbrDBCSCharacters(parseInt(POS_NBRDBCSCHARS));
					basicObj.setNullValuesAllowed(parseChar(POS_NULLVALUESALLOWED) == '1');
					basicObj.setHasHostVariable(parseChar(POS_HOSTVARIABLES) == '1');
					basicObj.setDateTimeFormat(parseText(POS_DATATIMEFORMAT));
					basicObj.setDateTimeSeparator(parseChar(POS_DATATIMESEPARATOR));
					basicObj.setIsVariableLength(parseChar(POS_VARIABLELENGTH) == '1');
					basicObj.setDescriptionCCSID(parseInt(POS_TEXTCCSID));
					basicObj.setDataCCSID(parseInt(POS_DATACCSID));
					basicObj.setColumnHeadingCCSID(parseInt(POS_COLHDGCCSID));
					basicObj.setEditWordCCSID(parseInt(POS_EDTWRDCCSID));
					basicObj.setUCS2DisplayedLength(parseInt(POS_UCS2LENGTH));
					basicObj.setDataEncodingScheme(parseInt(POS_DATAENCODINGSCHEME));
					basicObj.setMaxLargeObjectLength(parseInt(POS_MAXLOBLENGTH));
					basicObj.setLargeObjectPadLength(parseInt(POS_MAXLOBPADLENGTH));

					int udtLen = parseInt(POS_UDTNAMELENGTH);
					basicObj.setUserDefinedTypeName(parseText(POS_UDTNAME, udtLen));
					basicObj.setUserDefinedTypeLibrary(parseText(POS_UDTLIBRARY));

					basicObj.setHasDatalinkControl(parseChar(POS_DATALINKCONTROL) == '1');
					basicObj.setDatalinkIntegrity(parseChar(POS_DATALINKINTEGRITY));
					basicObj.setDatalinkReadPermission(parseChar(POS_DATALINKREADPERM));
					basicObj.setDatalinkWritePermission(parseChar(POS_DATALINKWRITEPERM));
					basicObj.setHasDatalinkRecovery(parseChar(POS_DATALINKRECOVERY) == '1');
					basicObj.setDatalinkUnlinkAction(parseChar(POS_DATALINKUNLINK));

					/////////////////////////////////////////
					// If this is a response for format
					// 0200 then there may be a default value
					/////////////////////////////////////////
					if (dftValue != null) {
						// Make sure the default value is converted to the proper
						// data type.
						char datatype = basicObj.getDataType();
						switch (datatype) {
							/////////////////////////////////////////
							// Convert all types to text
							/////////////////////////////////////////
							default:
								AS400Text textConvert =
									new AS400Text(dftValue.length, this.getHostCCSID(), this.getSystem());
							  basicObj.setDefaultValue(textConvert.toObject(dftValue));
							  break;
						}
					}

					theFieldList.add(basicObj);
					break;
			} //END SWITCH
		} catch (ArrayIndexOutOfBoundsException exc) {
			this.logException(exc);
		}
	} //END populateObj

	private Date parseChar13Date(int pos) {
		return parseChar13Date(returnText.substring(startPos + offsets[pos], startPos + offsets[pos] + DATELEN));
	}

	private Date parseBin8Date(int pos) {
		return parseBin8Date(((Long) bin8.toObject(returnData, binaryListStartPos + offsets[pos])).longValue());
	}

	private Date parseChar7Date(int pos) {
		return parseChar7Date(returnText.substring(startPos + offsets[pos], startPos + offsets[pos] + 7));
	}

	private String parseText(int pos) {
		return returnText.substring(startPos + offsets[pos], startPos + offsets[pos] + lengths[pos]).trim();
	}

	private String parseText(int pos, int len) {
		return returnText.substring(startPos + offsets[pos], startPos + offsets[pos] + len); // no trim!!!
	}

	private char parseChar(int pos) {
		return returnText.charAt(startPos + offsets[pos]);
	}

	private int parseInt(int pos) {
		Integer iValue = (Integer) bin4.toObject(returnData, binaryListStartPos + offsets[pos]);
		return iValue.intValue();
	}

	private long parseLong(int pos) {
		Long lValue = (Long) bin8.toObject(returnData, binaryListStartPos + offsets[pos]);
		return lValue.longValue();
	}

	/**
	 * @param factory the factory used to create the field objects in the list
	 */
	protected void setListFieldFactory(IISeriesHostListFieldFactory factory) {
		returnListFieldFactory = factory;
	}

	/**
	 * @return the factory set for this list, or the default factory if none is set
	 */
	protected IISeriesHostListFieldFactory getListFieldFactory() {
		if (returnListFieldFactory != null) {
			return returnListFieldFactory;
		} else {
			return DEFAULT_LISTFIELD_FACTORY;
		}
	}

	/**
	 * set the record name override value
	 * @param record the recordName to set
	 */
	private void setRecordName(String record) {
		recordName = record;
	}

	/**
	 * get the record name override value
	 * @return the recordName
	 */
	private String getRecordName() {
		return recordName;
	}

	/**
	 * set the Field name override value
	 * @param field the FieldName to set
	 */
	private void setFieldName(String field) {
		fieldName = field;
	}

	/**
	 * get the Field name override value
	 * @return the FieldName
	 */
	private String getFieldName() {
		return fieldName;
	}

	protected void setFilterStringObj(ISeriesFieldFilterString fsObj) {
		filterStringObject = fsObj;
	}

	protected ISeriesFieldFilterString getFilterStringObject() {
		return this.filterStringObject;
	}

	protected String getFilterString() {
		return this.filterStringObject.toString();
	}

	/** 
	 * sets the system, also on the record list object if it exists
	 */
	public void setSystem(AS400 system) {
		super.setSystem(system);
		if (rcdListObj != null) {
			rcdListObj.setSystem(system);
		}
	}

}
