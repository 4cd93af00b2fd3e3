/*
 * Lists objects on the host by calling the QVDEOBJL program, which fills a user space and a
 * receiver parameter, and turns each fixed-layout row of the returned list into an object made by
 * a pluggable factory. getObjectList drives the flow. init builds the parameter entries that
 * seldom change, initList sets the name, type and format entries for each request, and
 * internalGetList wraps getListFromAS400 with creating and closing the user space. buildListHunk
 * and populateObj decode the rows into theObjectList. Name, type and attribute patterns the host
 * cannot apply are sent as *ALL and checked on the client instead. Generic library filters are
 * first expanded by a nested lister and then listed one library at a time.
 */
package com.ibm.etools.iseries.comm;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.AS400Bin8;
import com.ibm.as400.access.AS400ByteArray;
import com.ibm.as400.access.AS400DataType;
import com.ibm.as400.access.AS400Structure;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.AS400UnsignedBin4;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.as400.access.QSYSObjectPathName;
import com.ibm.as400.access.SystemValue;
import com.ibm.etools.iseries.comm.filters.ISeriesAbstractFilterString;
import com.ibm.etools.iseries.comm.filters.ISeriesLibraryFilterString;
import com.ibm.etools.iseries.comm.filters.ISeriesObjectFilterString;
import com.ibm.etools.iseries.comm.filters.ISeriesObjectTypeAttrList;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostListObjectFactory;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostListStatusCallback;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostObjectBasic;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostObjectBrief;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostObjectExhaustive;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostObjectNameArray;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostObjectNameOnly;
import com.ibm.etools.iseries.comm.interfaces.ISeriesHostListObjectNameArrayFactory;
import com.ibm.etools.iseries.comm.interfaces.ISeriesHostObjectBasic;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * This class uses the AS/400 OS API QVDEOBJL to get a list of objects of a
 * certain type.
 */
/*
 * If the QVDEOBJL program found on the host has a size of 49152, it is an
 * older version and only limited object information is returned.
 */

public class ISeriesListObjects extends ISeriesAbstractListProcessor
{
	public static final String Copyright =
		"(C) Copyright Example Corp. 2002, 2003.  All Rights Reserved.";

	/**
	 * Name of the host program that getListFromAS400 searches for and calls; through LOG_PREFIX it
	 * also starts every log line of this class.
	 */
	private static final String HOST_API = "QVDEOBJL"; 
	private static final String LOG_PREFIX = HOST_API+": ";

	/**
	 * Factory for the current request, set by getObjectList before initList runs, because
	 * setFormatString creates a sample object from it to decide the information level.
	 */
	private IISeriesHostListObjectFactory listObjFactory = null;
	/**
	 * Reset to -1 by initList and then set by setFormatString; populateObj determines it again
	 * only if it is still -1 when the first row arrives.
	 */
	private int infoLevel = -1; // -1 indicates yet to be determined
	/**
	 * Nested listers are created only for multi-generic filters and reused by later calls on this
	 * instance; setSystem keeps them on the same system as this one.
	 */
	private ISeriesListLibraries libListLibs;
	private ISeriesListObjects libListObjs;  
	private boolean initCalled = false;
	/**
	 * Entries: 0 user space name, 1 format name, 2 object name plus library, 3 object type, 4
	 * error code, 5 receiver structure, 6 authority checks, 7 selection. init builds 4 to 7,
	 * initList builds 0 to 3, and entries 1, 2 and 6 can be replaced later.
	 */
	private ProgramParameter[] parmList = new ProgramParameter[8];

	/**
	 * Bytes of list data reserved in the receiver; init lowers it to 3000 when prev3r6 is set. It
	 * caps how many rows the first host call can hand back before user space reads are needed.
	 */
	private int buffersize = 5000;
	/**
	 * True only when no name, type or attribute subsetting is needed, so populateObj can skip
	 * every client-side check.
	 */
	private boolean processAllObjects;
	/**
	 * When true, the attribute field is used as the subtype and for attribute matching. When
	 * false, the user attribute is read and used, falling back to the attribute if blank. Cleared
	 * when the host rejects the file-attribute formats.
	 */
	private boolean returnPDMfileAttrs;
	private boolean pdmNameSubsetting;
	private boolean typeSubsetting;
	private boolean pdmAttrSubsetting;
	private ISeriesPDMPatternMatch pdmNamePattern;
	private ISeriesPDMPatternMatch pdmTypePattern;
	private ISeriesPDMPatternMatch pdmAttrPatterns[];
	private ISeriesObjectTypeAttrList objTypeAttrList;
	/**
	 * Set once in init from getVRM; only prev3r6 changes format choice and buffer size in this
	 * class.
	 */
	private boolean v3r2, v3r6, v4r2, v4r3, v4r4, v4r5, v5r1, v5r2, prev3r6, v4r5OrGreater, v5r1OrGreater;
	private boolean wantSize; // see setFormatString method for more info
	/**
	 * level0200only marks the OBJL0201 format, for which populateObj skips dates and size;
	 * level4request marks a format ending in 6, so a host error triggers a retry without it.
	 */
	private boolean level0200only, level4request;
	/**
	 * Stays set for the life of the instance, so later requests go straight to suffix 2 instead of
	 * 6.
	 */
	private boolean level4NotSupported = false; // set when the host rejects the level 4 formats
	private boolean namesArrayList;
	private boolean namesArrayAdded;
	/**
	 * Static, so it is shared by every instance; the warning after a successful fallback retry is
	 * logged only once per class load.
	 */
	private static boolean warningIssued = false;
	private String listFormatRequest;
	private List theObjectList;
	/**
	 * Set when the host program is recognized by its size or when the format fallback succeeds;
	 * populateObj then skips the exhaustive fields.
	 */
	private boolean oldVDEversion = false;

	public static final String DBATTR = "*DATABASE"; 

	/**
	 * Layout of the receiver passed as parameter 5: the first integer carries buffersize and the
	 * final byte array is resized to buffersize in init. The fixed part is 140 bytes, so the
	 * default parameter is 5140 bytes long.
	 */
	AS400DataType[] llStruct400 = 
	{ new AS400Bin4(),
	  new AS400ByteArray(60),
	  new AS400Bin4(),
	  new AS400ByteArray(4),
	  new AS400ByteArray(8),
	  new AS400ByteArray(10),
	  new AS400ByteArray(13),
	  new AS400ByteArray(1),
	  new AS400Bin4(),
	  new AS400Bin4(),
	  new AS400Bin4(),
	  new AS400Bin4(),
	  new AS400Bin4(),
	  new AS400Bin4(),
	  new AS400Bin4(),
	  new AS400Bin4(),
	  new AS400Bin4(),
	  new AS400ByteArray(1) };

	 /**
	  * Java values matching llStruct400 one for one; init replaces index 0 and index 17 so that
	  * they agree with buffersize.
	  */
	 private Object[] llStructJava = 
	 { new Integer(0), 
	   new byte[60], 
	   new Integer(0),
	   new byte[4], 
	   new byte[8], 
	   new byte[10], 
	   new byte[13], 
	   new byte[1], 
	   new Integer(0), 
	   new Integer(0), 
	   new Integer(0), 
	   new Integer(0), 
	   new Integer(0), 
	   new Integer(0), 
	   new Integer(0), 
	   new Integer(0),
	   new Integer(0),
	   new byte[1], };



	// the last two text entries are filled in by init()
	AS400DataType[] authStruct400 = 
	{ new AS400Bin4(), new AS400Bin4(), new AS400Bin4(), new AS400Bin4(), new AS400Bin4(), new AS400Bin4(), new AS400Bin4(), null, null };

	/**
	 * Authority structure: seven 4-byte integers take 28 bytes, then the object authorities and
	 * then the library authorities as 10-character entries. The defaults give total 48 = 28 + 10 +
	 * 10, object text at 28 and library text at 38 = 28 + 10.
	 */
	private Object[] authStructJava = 
	{ new Integer(48), new Integer(1), new Integer(28), new Integer(1), new Integer(38), new Integer(1), new Integer(0), "*ANY      ", "*USE      " };

	// the last text entry is filled in by init()
	AS400DataType[] selStruct400 = 
	{ new AS400Bin4(), new AS400Bin4(), new AS400Bin4(), new AS400Bin4(), new AS400Bin4(), null };

	/**
	 * Selection structure: five 4-byte integers take 20 bytes and the one-character value sits at
	 * offset 20, giving the total length of 21.
	 */
	private Object[] selStructJava = 
	{ new Integer(21), new Integer(1), new Integer(20), new Integer(1), new Integer(0), "A" };

	/**
	 * Converts the 20-character object-plus-library parameter in the host CCSID.
	 */
	AS400Text text20;

	/**
	 * Fixed-width converters in the host CCSID, one per width, all built in init.
	 */
	AS400Text textConvert4;
	AS400Text textConvert8;
	AS400Text textConvert12;
	AS400Text textConvert16;
	AS400Text textConvert24;
	AS400Text textConvert32;
	AS400Text textConvert44;
	AS400Text textConvert108;
	AS400Text textConvert128;
	AS400Text textConvert152;

	/*
	 * Field positions within a list entry.
	 */
	private static final int POS_NAME = 0;
	private static final int POS_LIBRARY = 1;
	private static final int POS_TYPE = 2;
	private static final int POS_STATUS = 3;
	private static final int POS_ATTRIBUTE = 4;
	private static final int POS_DESCRIPTION = 5;
	private static final int POS_USERATTRIBUTE = 6;
	private static final int POS_RESERVED0200 = 7;
	private static final int POS_AUXSTORAGEPOOL = 8;
	private static final int POS_OWNER = 9;
	private static final int POS_DOMAIN = 10;
	private static final int POS_CREATEDATETIME = 11;
	private static final int POS_CHANGEDATETIME = 12;
	private static final int POS_STORAGE = 13;
	private static final int POS_COMPRESSIONSTATUS = 14;
	private static final int POS_ALLOWCHANGEBYPGM = 15;
	private static final int POS_CHANGEDBYPGM = 16;
	private static final int POS_AUDITINGVALUE = 17;
	private static final int POS_RESERVED0300 = 18;
	private static final int POS_SRCFILE = 19;
	private static final int POS_SRCLIBRARY = 20;
	private static final int POS_SRCMEMBER = 21;
	private static final int POS_SRCUPDATEDDATETIME = 22;
	private static final int POS_CREATORUSERPROFILE = 23;
	private static final int POS_SYSTEMWHERECREATED = 24;
	private static final int POS_SYSTEMLEVEL = 25;
	private static final int POS_COMPILER = 26;
	private static final int POS_OBJECTLEVEL = 27;
	private static final int POS_USERCHANGED = 28;
	private static final int POS_LICENSEDPROGRAM = 29;
	private static final int POS_PTF = 30;
	private static final int POS_APAR = 31;
	private static final int POS_PRIMARYGROUP = 32;
	private static final int POS_RESERVED0400 = 33;
	private static final int POS_SAVEDDATETIME = 34;
	private static final int POS_RESTOREDDATETIME = 35;
	private static final int POS_SAVESIZE = 36;
	private static final int POS_SAVESIZEMULTIPLIER = 37;
	private static final int POS_SAVESEQUENCENUMBER = 38;
	private static final int POS_SAVECOMMAND = 39;
	private static final int POS_SAVEVOLUMEID = 40;
	private static final int POS_SAVEDEVICE = 41;
	private static final int POS_SAVEFILE = 42;
	private static final int POS_SAVEFILELIBRARY = 43;
	private static final int POS_SAVELABEL = 44;
	private static final int POS_SAVEACTIVEDATETIME = 45;
	private static final int POS_RESERVED0500 = 46;
	private static final int POS_LASTUSEDDATETIME = 47;
	private static final int POS_RESETDATETIME = 48;
	private static final int POS_DAYSUSEDCOUNT = 49;
	private static final int POS_USAGEINFOUPDATED = 50;
	private static final int POS_RESERVED0600 = 51;
	private static final int POS_SIZE = 52;
	private static final int POS_SIZEMULTIPLIER = 53;
	private static final int POS_OVERFLOWEDASP = 54;
	private static final int POS_RESERVED0700 = 55;


	/**
	 * One slot per field position, 0 through 55; lengths and offsets are both indexed by the POS_
	 * constants.
	 */
	private static final int MAX_ITEMS = 56;
	/**
	 * Filled by the static block below from lengths, so the two tables must keep the same order.
	 */
	private static final int[] offsets = new int[MAX_ITEMS];
	/**
	 * Width in bytes of each field of one row. The first eight text fields total 108 bytes and the
	 * whole table spans 588.
	 */
	private static final int[] lengths = {
			10,   //name
			10,   //library
			10,   //type
			1,    //status
			10,   //attribute
			50,   //description
			10,   //user attribute
			7,    //reserved0200

			4,    //aux storage pool
			10,   //owner
			2,    //domain
			8,    //created date
			8,    //changed date
			10,   //storage

			1,    //compression status
			1,    //allow change by pgm
			1,    //changed by pgm
			10,   //auditing value
			9,    //reserved0300

			10,   //source file
			10,   //source lib
			10,   //source memb
			13,   //source updated date
			10,   //creator profile
			8,    //system where created
			9,    //system level
			16,   //compiler

			8,    //object level
			1,    //user changed
			16,   //licensed program
			10,   //ptf
			10,   //apar
			10,   //primary group
			11,   //reserved0400
			

			8,    //saved date
			8,    //restored date
			4,    //save size
			4,    //save multiplier
			4,    //save sequence number
			10,   //save command
			71,   //save vol ids
		
			10,   //save device
			10,   //save file
			10,   //save file lib
			17,   //save label
			8,    //save active date
			44,   //reserved0500

			8,    //last used date
			8,    //reset date
			4,    //days used count
			1,    //usage info updated
			23,   //reserved0600

			4,    //obj size
			4,    //obj size multiplier
			1,    //overflowed asp
			3,    //reserved0700 
	};

	// each field starts where the previous one ends
	static
	{
		// Running sums, for example offsets[5] = 10+10+10+1+10 = 41 for the description and
		// offsets[8] = 108, the width of the text prefix that buildListHunk converts field by
		// field. A width changed in lengths shifts every later offset.
		offsets[1] = offsets[0] + lengths[0];	
		offsets[2] = offsets[1] + lengths[1];	
		offsets[3] = offsets[2] + lengths[2];	
		offsets[4] = offsets[3] + lengths[3];	
		offsets[5] = offsets[4] + lengths[4];	
		offsets[6] = offsets[5] + lengths[5];	
		offsets[7] = offsets[6] + lengths[6];	
		offsets[8] = offsets[7] + lengths[7];

		offsets[9] = offsets[8] + lengths[8];
		offsets[10] = offsets[9] + lengths[9];
		offsets[11] = offsets[10] + lengths[10];
		offsets[12] = offsets[11] + lengths[11];
		offsets[13] = offsets[12] + lengths[12];
		offsets[14] = offsets[13] + lengths[13];
		offsets[15] = offsets[14] + lengths[14];
		offsets[16] = offsets[15] + lengths[15];
		offsets[17] = offsets[16] + lengths[16];
		offsets[18] = offsets[17] + lengths[17];
		offsets[19] = offsets[18] + lengths[18];
		offsets[20] = offsets[19] + lengths[19];
		offsets[21] = offsets[20] + lengths[20];
		offsets[22] = offsets[21] + lengths[21];
		offsets[23] = offsets[22] + lengths[22];
		offsets[24] = offsets[23] + lengths[23];
		offsets[25] = offsets[24] + lengths[24];
		offsets[26] = offsets[25] + lengths[25];
		offsets[27] = offsets[26] + lengths[26];
		offsets[28] = offsets[27] + lengths[27];
		offsets[29] = offsets[28] + lengths[28];
		offsets[30] = offsets[29] + lengths[29];
		offsets[31] = offsets[30] + lengths[30];
		offsets[32] = offsets[31] + lengths[31];
		offsets[33] = offsets[32] + lengths[32];
		offsets[34] = offsets[33] + lengths[33];
		offsets[35] = offsets[34] + lengths[34];
		offsets[36] = offsets[35] + lengths[35];
		offsets[37] = offsets[36] + lengths[36];
		offsets[38] = offsets[37] + lengths[37];
		offsets[39] = offsets[38] + lengths[38];
		offsets[40] = offsets[39] + lengths[39];
		offsets[41] = offsets[40] + lengths[40];
		offsets[42] = offsets[41] + lengths[41];
		offsets[43] = offsets[42] + lengths[42];
		offsets[44] = offsets[43] + lengths[43];
		offsets[45] = offsets[44] + lengths[44];
		offsets[46] = offsets[45] + lengths[45];

		offsets[47] = offsets[46] + lengths[46];
		offsets[48] = offsets[47] + lengths[47];
		offsets[49] = offsets[48] + lengths[48];
		offsets[50] = offsets[49] + lengths[49];
		offsets[51] = offsets[50] + lengths[50];
		offsets[52] = offsets[51] + lengths[51];
		offsets[53] = offsets[52] + lengths[52];
		offsets[54] = offsets[53] + lengths[53];
		offsets[55] = offsets[54] + lengths[54];
	}

	
	/**
	 * Start of the current row within returnText, which begins at the first row.
	 */
	private int startPos = 0;
	/**
	 * Start of the current row within returnData, which may include header bytes before the first
	 * row.
	 */
	private int binaryListStartPos = 0;
	/**
	 * Raw bytes: first the whole receiver, later only the rows read back from the user space.
	 */
	private byte[] returnData;
	/**
	 * Text form of the current hunk of rows, read with substrings at startPos plus a field offset.
	 */
	private String returnText;
	/**
	 * Converters for the binary fields read directly from returnData.
	 */
	private AS400Bin4 bin4 = new AS400Bin4();
	private AS400UnsignedBin4 binu4 = new AS400UnsignedBin4();
	private AS400Bin8 bin8 = new AS400Bin8();
	/**
	 * Format-name converter created in initList and reused whenever getListFromAS400 changes the
	 * format.
	 */
	private AS400Text text8;

	/**
	 * Default constructor.  Used when resolving attributes to use with
	 * an existing system object.
	 */
	public ISeriesListObjects()
	{
		super();
		// init is not run here; getObjectList calls it on first use.
		setTracing(true, LOG_PREFIX);
	}

	/**
	 * Constructor, run init methods.
	 */
	public ISeriesListObjects(AS400 system)
	{
		super(system);
		setTracing(true, LOG_PREFIX);
		// init needs the system passed to super to read the release and both CCSIDs.
		init();
	}
	
	/**
	 * Return a List of objects from the default factory based on a filter string object.
	 * 
	 * @param fsObj the filter string to filter list by
	 * @return List a list of objects created by the default factory
	 * @throws Exception
	 */
	public List getList(ISeriesAbstractFilterString fsObj) throws Exception {
	    return getList(fsObj, getDefaultListObjectFactory());
	  }
	/**
	 * Return a List of IISeriesHostObjectNameOnly Objects based on a filter string object.
	 * 
	 * @param fsObj the filter string to filter list by
	 * @return List a list of ISeriesHostObjectNameOnly objects
	 * @throws Exception
	 */
	public List getListNameOnly(ISeriesAbstractFilterString fsObj) throws Exception {
	   return getList(fsObj, DEFAULT_LISTOBJECT_FACTORY_NAMEONLY);
	}
	/**
	   * Return the object names based on a filter string object.
	   * 
	   * @param fsObj the filter string to filter list by
	   * @return the object names, or null if there are none
	   * @throws Exception
	   */
	public String[] getListNameArray(ISeriesAbstractFilterString fsObj)  throws Exception {
		   // The flag stays set for this instance once a name array has been asked for.
		   namesArrayList = true;
		   // reset object so that if another list is called, the previous list isn't appended
		   ((ISeriesHostListObjectNameArrayFactory)DEFAULT_LISTOBJECT_FACTORY_NAMEARRAY).reset();
		   List objects = getList(fsObj, DEFAULT_LISTOBJECT_FACTORY_NAMEARRAY);
		   // Only the first list element is read for the names; an empty or null list gives null.
		   if (objects != null && objects.size() > 0) {
			   return ((IISeriesHostObjectNameArray)objects.get(0)).getNames();
		   }
		   else {
			   return null;
		   }
	}
	/**
	 * Return a List of ISeriesHostObjectBrief Objects based on a filter string object.
	 * 
	 * @param fsObj the filter string to filter list by
	 * @return List a list of ISeriesHostObjectBrief objects
	 * @throws Exception
	 */
	public List getListBrief(ISeriesAbstractFilterString fsObj) throws Exception {
		   return getList(fsObj, DEFAULT_LISTOBJECT_FACTORY_BRIEF);
	}
	/**
	 * Return a List of ISeriesHostObjectExhaustive Objects based on a filter string object.
	 * 
	 * @param fsObj the filter string to filter list by
	 * @return List a list of ISeriesHostObjectExhaustive objects
	 * @throws Exception
	 */
	public List getListExhaustive(ISeriesAbstractFilterString fsObj) throws Exception {
		   return getList(fsObj, DEFAULT_LISTOBJECT_FACTORY_EXHAUSTIVE);
	}
	
	
	/**
	 * Return a List of IISERIESObjects (objects specifed in listObjectFactory parm) based on
	 * a filter string object input parm
	 * @param fsObj - the filter string to filter list by
	 * @param listObjectFactory - the factory creating the list objects
	 * @return List  a list of IISeriesHostObjects objects
	 */
	public List getObjectList(ISeriesAbstractFilterString fsObj, IISeriesHostListObjectFactory listObjectFactory) throws Exception {
		return getList(fsObj, listObjectFactory, null);
	}
	/**
	 * Return a List of IISERIESObjects (objects specifed in listObjectFactory parm) based on
	 * a filter string object input parm
	 * @param fsObj - the filter string to filter list by
	 * @param listObjectFactory - the factory creating the list objects
	 * @param callback - the optional IISeriesHostListCallbackClass to get status updates while
	 * 		  the underlying call to os400 proceeds.
	 * @return List  a list of IISeriesHostObjects objects
	 */

	public List getObjectList(ISeriesAbstractFilterString fsObj, IISeriesHostListObjectFactory listObjectFactory, IISeriesHostListStatusCallback callback) throws Exception {

		// Lazy init covers instances built with the default constructor.
		if (!initCalled) {
			init();
		}	
		// The filter must be stored before initList, which reads it back, and the factory must be
		// set before initList, whose setFormatString creates a sample object from it.
		setFilterStringObj(fsObj);
		this.listObjFactory = listObjectFactory;
		initList();
		// The callback may be null; later callback calls are guarded for that.
		registerCancelQuerier(callback);

		
		// A multi-generic filter is cast to ISeriesObjectFilterString, so here only object filter
		// strings reach this branch.
		if (fsObj.isMultiGeneric())
		{
			ISeriesLibraryFilterString libFS = new ISeriesLibraryFilterString();
			libFS.setObject(((ISeriesObjectFilterString)fsObj).getLibrary()); 
			ISeriesAbstractListProcessor libListObj = null;
			// Special library filters are resolved by ISeriesListLibraries; any other library
			// pattern is listed as *LIB objects by a nested instance of this class.
			if (libFS.isSpecialLibFilter())
			{
				if (libListLibs == null)
				{
					libListLibs = new ISeriesListLibraries(getSystem());
					addCancellableSubTask(libListLibs);
					libListLibs.setFromAS400ListObjects(true);
				}
				libListObj = libListLibs;
			}
			else
			{
				if (libListObjs == null)
				{
					libListObjs = new ISeriesListObjects(getSystem());
					addCancellableSubTask(libListObjs);
				}
				libListObj = libListObjs;
			}
		
			if (callback != null) 
			{
				if (!callback.startingFilterProcessing(libFS)) return theObjectList;
			}
			// Only the brief names are used, one host listing per library found.
			List libNames = libListObj.getListBrief(libFS);
			// Cloned so setLibrary in the loop changes the copy and never the caller's filter.
			ISeriesObjectFilterString objFS = (ISeriesObjectFilterString)fsObj.clone();
			// Stops early on cancel; rows from every library pile up in theObjectList because
			// initList ran once before the loop.
			for (int idx = 0; idx < libNames.size() && !isCancelled(); idx++)
			{
				String libName = ((IISeriesHostObjectBrief)libNames.get(idx)).getName();
				objFS.setLibrary(libName);
				if (callback != null && !callback.startingFilterProcessing(objFS)) 
				{
					continue;
				}
				setLibrary(libName);
				// modify library parm in 3rd parm list element right now, instead of in initList, since may change
				parmList[2] = new ProgramParameter(text20.toBytes(new StringBuffer(padString(getObjectName(), 10)).append(padString(getLibrary(), 10)).toString()));

				internalGetList(objFS, listObjectFactory);	
			}
		}
		else
		{
			if (callback != null) 
			{
				if (!callback.startingFilterProcessing(fsObj)) return theObjectList;
			}
			// A filter that is not multi-generic takes a single pass with parameters exactly as
			// initList left them.
			internalGetList(fsObj, listObjectFactory);	
		}
		// The same list populateObj filled; the next request replaces it in initList.
		return theObjectList;
	}  

	/**
	 * Add the objects matching a filter string object to the current list.
	 */

	private void internalGetList(ISeriesAbstractFilterString fsObj, IISeriesHostListObjectFactory listObjectFactory) throws Exception {
		
		// Holds a failure so the user space is closed before the exception is rethrown.
		Exception errorExc = null;
		boolean qtempRequest = false;
		
		// QTEMP is added to the list directly, without calling the host API.
		// It gets no description.
		if (fsObj instanceof ISeriesLibraryFilterString) 
		{
			ISeriesLibraryFilterString lfsObj = (ISeriesLibraryFilterString)fsObj;
			// Only the exact name QTEMP takes this shortcut.
			qtempRequest = lfsObj.getObject().equals("QTEMP");
			if (qtempRequest)
			{
				IISeriesHostObjectNameOnly nameObj = listObjFactory.createLibraryObject();
				nameObj.setLibrary("QSYS");
				nameObj.setName("QTEMP");
				// The local variable shadows the field, so the field keeps its value; the level
				// comes from this library object's own interfaces.
				int infoLevel = determineInfoLevel(nameObj);
				if (infoLevel >= 1)
				{
					IISeriesHostObjectBrief briefObj = (IISeriesHostObjectBrief)nameObj;
					briefObj.setType("*LIB");
					briefObj.setSubType("TEST");
					briefObj.setDescription("");
				    briefObj.setInformationStatus(' ');
				}
				if (infoLevel >= 2)
				{
					 IISeriesHostObjectBasic basicObj = (IISeriesHostObjectBasic)nameObj;
					 Date today = new Date(); // go as far as to put current date on it
					 basicObj.setDateCreated(today);
					 basicObj.setDateModified(today);
					 basicObj.setSize(0);
				}
				
				// Added straight to the result, and the method returns without calling the host.
				theObjectList.add(nameObj);
				return;
			}
		}

		// Created before the call and closed below whether or not fetching failed.
		createUserSpaceOnHost();
		try
		{
			getListFromAS400();
		}
		catch (Exception exc)
		{
			errorExc = exc;
		}
		// Runs on both the normal and the failing path; a stored exception is rethrown only
		// afterwards.
		closeUserSpace();
		if (errorExc != null)
		{
			logMessage(new StringBuffer("Rethrowing exception: ").append(errorExc.getClass().getName()).append(", ").append(errorExc.getMessage()).toString());
			throw errorExc;
		}
	}   


	// used to create instance variables and set safe defaults
	private void init() {

		initCalled = true;
		// The host CCSID is used for text sent to the host and for text decoded from it.
		int hCCSID = getHostCCSID();
		AS400 system = getSystem();

		try
		{
			// VRM holds version, release and modification level, one byte each
			int vrm = system.getVRM();
			// Exactly one release flag is set by an exact match. A value not listed leaves all of
			// them false, while v4r5OrGreater, v5r1OrGreater and prev3r6 still follow the range
			// checks below.
			if (vrm == 197120)
			{
				v3r2 = true;
			}
			else if (vrm == 198144)
			{
				v3r6 = true;
			}
			else if (vrm == 262656)
			{
				v4r2 = true;
			}
			else if (vrm == 262912)
			{
				v4r3 = true;
			}
			else if (vrm == 263168)
			{
				v4r4 = true;
			}
			else if (vrm == 263424)
			{
				v4r5 = true;
			}
			else if (vrm == 327936)
			{
				v5r1 = true;
			}
			else if (vrm == 328192)
			{
				v5r2 = true;
			}
			if (vrm >= 263424)
			{
				v4r5OrGreater = true;
			}
			else
			{
				v4r5OrGreater = false;
			}
			if (vrm >= 327936)
			{
				v5r1OrGreater = true;
			}
			else
			{
				v5r1OrGreater = false;
			}

			// At or below this value the receiver shrinks to 3000 bytes, and prev3r6 makes
			// setFormatString always choose suffix 0.
			if (vrm <= 198144)
			{
				buffersize = 3000;
				prev3r6 = true;
			}
			else
			{
				prev3r6 = false;
			}
		}
		catch (Exception evrm)
		{
			// Failure is only logged; every flag stays false and buffersize stays 5000.
			logMessage(new StringBuffer("GetVRM failed: ").append(evrm.getMessage()).toString());
		}

		// Used for client -> host conversions
		text20 = new AS400Text(20, hCCSID, system);

		// Used for byte Array to String conversions
		textConvert4   = new AS400Text(4, hCCSID, system);
		textConvert8   = new AS400Text(8, hCCSID, system);
		textConvert12  = new AS400Text(12, hCCSID, system);
		textConvert16  = new AS400Text(16, hCCSID, system);
		textConvert24  = new AS400Text(24, hCCSID, system);
		textConvert32  = new AS400Text(32, hCCSID, system);
		textConvert44  = new AS400Text(44, hCCSID, system);
		textConvert108 = new AS400Text(108, hCCSID, system);
		textConvert128 = new AS400Text(128, hCCSID, system);
		textConvert152 = new AS400Text(152, hCCSID, system);

		// One error code structure is shared by every run; getListFromAS400 reads it with
		// getReturnedError after each call.
		parmList[4]=getErrorCodeStructure().getInputProgramParameter();

		// The size integer and the trailing byte array are set together so the structure's length
		// matches buffersize.
		llStructJava[0] = new Integer(buffersize);
		llStructJava[17] = new byte[buffersize];
		llStruct400[17] = new AS400ByteArray(buffersize);

		AS400Structure convertLLStruct = new AS400Structure(llStruct400);
		byte[] byteArray = convertLLStruct.toBytes(llStructJava);
		// The output length equals the input length, so the host can fill the whole receiver.
		parmList[5] = new ProgramParameter(byteArray, byteArray.length);

		// Text widths follow the current strings, 10 each with the defaults.
		authStruct400[7] = new AS400Text(((String)authStructJava[7]).length(), hCCSID, system); 
		authStruct400[8] = new AS400Text(((String)authStructJava[8]).length(), hCCSID, system); 
		AS400Structure AuthConverter = new AS400Structure(authStruct400);
		byteArray = AuthConverter.toBytes(authStructJava);
		parmList[6] = new ProgramParameter(byteArray);

		// Only the final one-character field needs a converter; the integer entries are fixed.
		selStruct400[5] = new AS400Text(1, hCCSID, system); 

		byteArray = new AS400Structure(selStruct400).toBytes(selStructJava);
		parmList[7] = new ProgramParameter(byteArray);

	}

	// used to reinitialize data elements that need to change
	// at the start of each new "list".
	private void initList() {

		// Reset so setFormatString below and populateObj recompute the level for the new factory.
		infoLevel = -1; //no determined yet
		cancel = false;
		clearWarnings();
		// A fresh list per request, so rows from an earlier request are never appended to.
		theObjectList = new ArrayList(); 
		namesArrayAdded = false;
		int hCCSID = getHostCCSID();
		AS400 system = getSystem();

		ISeriesObjectFilterString ofsObj = (ISeriesObjectFilterString)getFilterStringObject();
		setLibrary(ofsObj.getLibrary());
		setObjectName(ofsObj.getObject());
		boolean specialLibRequest = false;
		/*
		 * If special library request, do NOT handle PDM subsetting here.
		 * Else do PDM subsetting.
		 */
		if ((ofsObj.getLibrary().equals("QSYS") ||	ofsObj.getLibrary().equals("*LIBL")) && 
		    ofsObj.getObjectType().equals("*LIB") &&	
		    (ofsObj.getObject().equals("*ALL") || ofsObj.getObject().equals("*ALLUSR") || ofsObj.getObject().equals("*IBM")))
		{
			specialLibRequest = true;
		}
		if (! specialLibRequest)
		{
			pdmNamePattern = new ISeriesPDMPatternMatch(getObjectName(), true); 
			// Subsetting happens when the pattern type is above 2, or is 2 and quoted; then the
			// host gets *ALL and populateObj drops names that do not match.
			pdmNameSubsetting = (pdmNamePattern.getPatternType() > 2 || (pdmNamePattern.isQuoted() && pdmNamePattern.getPatternType() == 2));

			if (pdmNameSubsetting)
			{
				setObjectName("*ALL");
			}	
		}
		else
		{
			pdmNameSubsetting = false;
		}

		ISeriesObjectTypeAttrList otal = ofsObj.getObjectTypeAttrList();
		setObjectTypeAttrList(otal);

		/* If unique type, pass uniquetype to list API.  If no unique type, issue *ALL and do PDM subsetting. */
		String uniqueType = otal.getUniqueType();
		if (uniqueType != null)
		{
			setObjectType(uniqueType);
			typeSubsetting = false;
		}
		else
		{
			setObjectType("*ALL");
			typeSubsetting = true;
		}

		String type =  getObjectType();
		// File attributes are wanted for *FILE and *ALL, since only these lists can hold files.
		if (type.equals("*FILE") || type.equals("*ALL")) 
		{
			returnPDMfileAttrs = true;
		}
		else
		{
			returnPDMfileAttrs = false;
		}

		// need to determing object/attr subsetting and how to handle
		String uniqueAttr = otal.getUniqueAttr();
		if ("*".equals(uniqueAttr))
		{
			pdmAttrSubsetting = false;
		}
		else
		{
			pdmAttrSubsetting = true;
		}

		// Any one kind of client subsetting turns on the per-row checks in populateObj.
		processAllObjects = (!pdmNameSubsetting && !typeSubsetting && !pdmAttrSubsetting);

		// Asks for the latest format unless this instance already knows the host program is the
		// older one.
		listFormatRequest = setFormatString(!oldVDEversion);

		parmList[0] = new ProgramParameter(getUserSpaceAPIName());
		text8 = new AS400Text(8, hCCSID, system);
		parmList[1] = new ProgramParameter(text8.toBytes(listFormatRequest));
		// Name and library are padded to 10 characters each by padString, filling the 20-character
		// text20 field.
		parmList[2] = new ProgramParameter(text20.toBytes(new StringBuffer(padString(getObjectName(), 10)).append(padString(getLibrary(), 10)).toString()));
		AS400Text text10 = new AS400Text(10, hCCSID, system);
		
		
		
		// A unique type goes to the host as is; otherwise *ALL, and populateObj checks types.
		parmList[3] = new ProgramParameter(text10.toBytes(padString(getObjectType(), 10)));
		
	}

	/**
	 * Builds the format name from a prefix and one digit and stores it in listFormatRequest, also
	 * setting infoLevel, wantSize, level0200only and level4request as side effects. For example,
	 * with level 2, no size, type *FILE, a newer release and level 4 allowed, the result is
	 * OBJL0306 with level4request set; with latestLevel false the same input gives OBJL0201 with
	 * level0200only set.
	 */
	private String setFormatString(boolean latestLevel) {
		String prefix = null;
		IISeriesHostObjectNameOnly dummyObj = listObjFactory.createObject();
		infoLevel = determineInfoLevel(dummyObj);
		// The size is only requested at information level 3, or when the factory asks for it.
		if (infoLevel == 3)
		{
			wantSize = true;
		}
		else 
		{
			wantSize = listObjFactory.wantToIncludeSize();
		}
		// Decides whether the file-attribute suffixes (1, 2, 6) can be used; not once the file
		// attributes are turned off.
		boolean needFileAttrs = returnPDMfileAttrs && (getObjectType().equals("*FILE") || getObjectType().equals("*ALL"));
		// Levels 0 and 1 both use the 020 prefix; level 2 uses 070 only if a size is wanted; level
		// 3 always uses 070.
		if (infoLevel == 0) {
			prefix = "OBJL020";  // OBJL 0 just need names
		}
		else if (infoLevel == 1) {
			prefix = "OBJL020";		
		}
		else if (infoLevel == 2) {
			if (wantSize)
			{
				prefix = "OBJL070";
			}
			else
			{
				prefix = "OBJL030";
			}

		}		
		else {
			prefix = "OBJL070";
		}
		
		// Both flags are cleared on each call, so a retry with another format drops them.
		level0200only = false;
		level4request = false;
		// Suffixes: 0 for the base format, 1 or 2 and 6 with file attributes, 4 for the fuller
		// non-file format. Before v3r6 only 0 is ever used.
		if (needFileAttrs && !prev3r6) {
			if (!latestLevel)
			{
				if (infoLevel == 3) {
					listFormatRequest = new StringBuffer(prefix).append("0").toString();
				} else if (infoLevel == 2) {
					listFormatRequest = "OBJL0201";
					level0200only = true;  // on 200 level, no Basic info
				} else {
					listFormatRequest = new StringBuffer(prefix).append("1").toString();
				}
			}
			else // using latest level
			{
				// Latched after the host rejects suffix 6, so later latest-level requests use 2.
				if (level4NotSupported)
				{
					listFormatRequest = new StringBuffer(prefix).append("2").toString();
				}
				else
				{
					listFormatRequest = new StringBuffer(prefix).append("6").toString();
					level4request = true;
				}
			}
		} else if (prev3r6) { // version is V3R6 or earlier
			listFormatRequest = new StringBuffer(prefix).append("0").toString();
		} else {
			// Suffix 4 is asked for only from level 2 up and while level 4 has not been rejected.
			if (infoLevel >= 2 && !level4NotSupported) {
				listFormatRequest = new StringBuffer(prefix).append("4").toString();				
				level4request = true;
			} else {
				listFormatRequest = new StringBuffer(prefix).append("0").toString();
			}	
		}
		return listFormatRequest;
	}	


	/**
	 * Builds one pattern per type/attribute entry, at the same index, because
	 * checkIfMeetsTypeAndAttrSubsetting pairs pattern idx with entry idx.
	 */
	void setObjectTypeAttrList(ISeriesObjectTypeAttrList otal) {
		objTypeAttrList = otal;
		int typeCount = otal.getObjectTypeCount();
		pdmAttrPatterns = new ISeriesPDMPatternMatch[typeCount];
		for (int idx=0;idx<typeCount;idx++)
		{
			String attr = otal.getObjectAttr(idx);
			/* A PF attribute on *FILE matches all attributes starting with PF. */
		
			if (attr.toUpperCase().equals("PF") && otal.getObjectType(idx).equals("*FILE"))
			{
				attr = "PF*";
			}

			pdmAttrPatterns[idx] = new ISeriesPDMPatternMatch(attr, true);
		}
	}
	ISeriesObjectTypeAttrList getObjectTypeAttrList() {
		return objTypeAttrList;
	}

	/**
	 * Finds the host program, runs it with parmList, then falls back through older formats when
	 * the host reports an error. The first rows come from the receiver and the rest are read from
	 * the user space in hunks of at most 200000 bytes, with each row passed to populateObj through
	 * buildListHunk.
	 */
	protected void getListFromAS400() throws Exception {
	
		AS400 system = getSystem();

		// The library holding the program is cached per system, so the search runs once per system
		// for that map.
		String hostAPIlibrary = (String) hostAPILibraries.get(system);
		if (hostAPIlibrary == null) {
			ISeriesCheckObject checkAPI = new ISeriesCheckObject(system);
			// The libraries are tried in the order QSYS, QDEVTOOLS, QCODE.
			String[] libsToTry =
				new String[] { "QSYS", "QDEVTOOLS", "QCODE" };
			QVDEOBJLinfo =
			(ISeriesHostObjectBasic) checkAPI.findObject(libsToTry, HOST_API, "*PGM");
			// Without the program no list is possible, so the failure is logged and thrown.
			if (QVDEOBJLinfo == null) {
				String msg = "Host API " + HOST_API + " not found!"; 
				logMessage(msg); 
				throw new Exception(msg);
			}
			hostAPIlibrary = QVDEOBJLinfo.getLibrary();
			hostAPILibraries.put(system, hostAPIlibrary);
			
			/* An older version of the host program is recognized by its size */
			if (QVDEOBJLinfo.getSize() == 0xC000) // 49152
			{
				oldVDEversion = true;
			}
			
		}

		/* For the older host program, request the reduced format. */
		if (oldVDEversion)
		{
			String ptfNbr = "XXXyyyy";
			String msg = new StringBuffer("WARNING: MISSING AS/400 PTF ").append(ptfNbr).append(". ONLY ABLE TO RETURN LIMITED OBJECT INFORMATION.").toString();
			logMessage(msg);
			// On this path the warning is logged on every call; warningIssued only suppresses the
			// later fallback message.
			warningIssued = true;
			// File attributes are turned off before the format is recomputed, and parameter 1 is
			// rebuilt to carry the reduced format.
			returnPDMfileAttrs = false;
			listFormatRequest = setFormatString(false);
			
			parmList[1] = new ProgramParameter(text8.toBytes(listFormatRequest));
		}
		

			QSYSObjectPathName pgmName = new QSYSObjectPathName(hostAPIlibrary, HOST_API, "PGM");
			ProgramCall as400_Pgmcall = new ProgramCall(system);

			String pgmPath = pgmName.getPath();
			as400_Pgmcall.setProgram(pgmPath, parmList);
			
			// A false result means the call itself failed; the first host message, if any, becomes
			// the exception text.
			boolean rungood = as400_Pgmcall.run();
			if (!rungood)
			{
				String firstMsg = logHostMessages(as400_Pgmcall, HOST_API);
				if (firstMsg != null)
				{
					throw new Exception(firstMsg);
				}
				throw new Exception("Error running host API " + HOST_API);
			}
			// Non-null when the host reported an error through the error code parameter even
			// though the call ran.
			String errorText = getErrorCodeStructure().getReturnedError();

			// if the level 4 format failed, retry with an older format.
			if (errorText != null && (level4request && !oldVDEversion))
			{
				// Latched so later format choices in this instance avoid suffix 6; the retry then
				// uses the older format.
				level4NotSupported = true;
				listFormatRequest = setFormatString(false);
				
				parmList[1] = new ProgramParameter(text8.toBytes(listFormatRequest));
				rungood = as400_Pgmcall.run();
				errorText = getErrorCodeStructure().getReturnedError();
			}

			// if still got an error, retry without PDM file attributes.
			// present a message and continue.
			if (errorText != null && !oldVDEversion)
			{
				// Last fallback: no file attributes, older format. Success marks oldVDEversion, so
				// populateObj then skips the exhaustive fields.
				returnPDMfileAttrs = false;
			
				listFormatRequest = setFormatString(false);
				
				parmList[1] = new ProgramParameter(text8.toBytes(listFormatRequest));
				rungood = as400_Pgmcall.run();
			
				errorText = getErrorCodeStructure().getReturnedError();
				if (rungood && errorText == null)
				{
					oldVDEversion = true;
					// present message that only basic object attributes will be available.
					String ptfNbr = "XXXyyyy";
					String msg = new StringBuffer("WARNING: MISSING AS/400 PTF ").append(ptfNbr).append(". ONLY ABLE TO RETURN LIMITED OBJECT INFORMATION.").toString();
					// log the warning only once
					if (!warningIssued)
					{
						logMessage(msg);
					}
					warningIssued = true;
				}
			}
			
			// Errors that survive the retries are logged and thrown to the caller.
			if (errorText != null)
			{
				logMessage(new StringBuffer("host API has returned an error: ").append(errorText).toString());
				throw new Exception(errorText);
			}
			if (!rungood)
			{
				String firstMsg = logHostMessages(as400_Pgmcall, HOST_API);
				if (firstMsg != null)
				{
					throw new Exception(firstMsg);
				}
				throw new Exception("Error running host API " + HOST_API);
			}
	
			// On cancel no rows from this call are added.
			if (isCancelled())
			{
				return;
			}

			// The receiver holds the generic header followed by the first rows.
			returnData = parmList[5].getOutputData();
			ISeriesAbstractListProcessor.HostAPIGenericListHeader genericHeader = new ISeriesAbstractListProcessor.HostAPIGenericListHeader(system);
			genericHeader.setInput(returnData);

			int listStartingPosition = genericHeader.getListStartingPosition(); 
			int numItemsAvailableOnHost = genericHeader.getNbrListItems();
			int sizePerItem = genericHeader.getSizePerItem();

			// Keeps the divisions below from dividing by zero when the header reports no row size.
			if (sizePerItem == 0)
			{
				sizePerItem = 1;
			}
			
			// Rows that fit in the receiver; for instance, with the list starting at 140 and
			// 588-byte rows, (5000 - 140) / 588 = 8 rows. A start beyond buffersize yields 0
			// instead of a negative count.
			int maxNumItemsReturned = Math.max(0, ((buffersize-listStartingPosition) / sizePerItem));

			if (!isCancelled() && numItemsAvailableOnHost > 0) 
			{
				int numCompleted=0;
				int numItemsTODO=numItemsAvailableOnHost;
				
				// The rest of the rows are fetched from the user space by the loop below.
				if (numItemsAvailableOnHost > maxNumItemsReturned)
				{
					numItemsTODO = maxNumItemsReturned;
				}
				
				buildListHunk(numItemsTODO, listStartingPosition, sizePerItem);				
				numCompleted += numItemsTODO;
				
				/*
				 * Go back for rest of data, but limit length to maximum reasonable hunk. 
				 */
				while (!isCancelled() && numItemsAvailableOnHost > numCompleted) 
				{
					// The list start offset is used for the user space as well; after 8 rows of
					// 588 bytes starting at 140, the next read begins at 140 + 4704 = 4844.
					int startp = (numCompleted*sizePerItem) + listStartingPosition;
					numItemsTODO = numItemsAvailableOnHost - numCompleted;
					int lengthTest = numItemsTODO * sizePerItem;
					// Caps each read near 200000 bytes; with 588-byte rows that is 340 rows, or
					// 199920 bytes.
					if (lengthTest > 200000)
					{
						numItemsTODO = 200000/sizePerItem;
					}
					int lengthp = numItemsTODO*sizePerItem;

					// returnData now holds only rows, so buildListHunk starts them at position 0.
					returnData = readUserSpace(startp, lengthp);
					buildListHunk(numItemsTODO, 0, sizePerItem);				
					numCompleted += numItemsTODO;
				}
			}
	
	}

	
	/**
	 * Keeps each converted field at its byte width so the substring offsets in parseText still
	 * line up; a longer string is appended whole, not cut.
	 */
	private void addAndPad(StringBuffer target, String source, int pad)
	{
		target.append(source);
		for (int loop=source.length();loop<pad;loop++)
		{
			target.append(' ');
		}
	}
	

	/**
	 * Converts a hunk of rows to text, then calls populateObj once per row. startPos and
	 * binaryListStartPos must both point at the same row before each call, since parseText reads
	 * returnText and the binary parsers read returnData.
	 */
	protected void buildListHunk(int nbrRows, int startingPosition, int sizePerRow) throws Exception {
		
		if (nbrRows <= 0)
		{
			return;
		}
		startPos = 0;
		int row=0;
		
		/* Decide once per system whether to convert the text field by field */
		Boolean longxlate = (Boolean)dbcsConvert.get(getSystem());
		if (longxlate == null)
		{
			/* QIGC tells whether the DBCS version is installed */
			SystemValue sysval = new SystemValue(getSystem(), "QIGC");
			String QIGC = (String)sysval.getValue();
			// Only the value "1" turns on field-by-field conversion; any other value converts the
			// whole hunk in one piece.
			if (QIGC.equals("1"))
			{
				longxlate = Boolean.TRUE;
			}
			else
			{
				longxlate = Boolean.FALSE;
			}
			dbcsConvert.put(getSystem(), longxlate);
		}
		
		if (longxlate.booleanValue())
		{
			/* Do software conversion of text by reading field by field */
			StringBuffer buffer = new StringBuffer(nbrRows * sizePerRow);

			AS400Text textConvert10 = new AS400Text(10, getHostCCSID(), getSystem());
			AS400Text textConvert1 = new AS400Text(1, getHostCCSID(), getSystem());
			AS400Text textConvert50 = new AS400Text(50, getHostCCSID(), getSystem());
			AS400Text textConvert7 = new AS400Text(7, getHostCCSID(), getSystem());
			// The first 108 bytes are the eight text fields (offsets[8] = 108); the rest of each
			// row, 480 bytes for a 588-byte row, is converted in one piece.
			AS400Text textConvert = new AS400Text(sizePerRow-108, getHostCCSID(), getSystem());

			int offset = startingPosition;
			for (int loop=0;loop < nbrRows; loop++)
			{
				addAndPad(buffer, (String)textConvert10.toObject(returnData, offset), 10);
				offset += 10;	
				addAndPad(buffer, (String)textConvert10.toObject(returnData, offset), 10);
				offset += 10;
				addAndPad(buffer, (String)textConvert10.toObject(returnData, offset), 10);
				offset += 10;
				buffer.append((String)textConvert1.toObject(returnData, offset));
				offset += 1;
				addAndPad(buffer, (String)textConvert10.toObject(returnData, offset), 10);
				offset += 10;
				addAndPad(buffer, (String)textConvert50.toObject(returnData, offset), 50);
				offset += 50;
				addAndPad(buffer, (String)textConvert10.toObject(returnData, offset), 10);
				offset += 10;
				addAndPad(buffer, (String)textConvert7.toObject(returnData, offset), 7);
				offset += 7;
				// The remainder is appended without padding, so only the first eight fields are
				// held to their widths.
				buffer.append((String)textConvert.toObject(returnData, offset));
				offset += sizePerRow - 108;
			}	
			returnText = buffer.toString();
		}
		else
		{
			// convert all rows at once, each object is extracted later using substring
			AS400Text textConvert = new AS400Text(nbrRows * sizePerRow, getHostCCSID(), getSystem());
		
			// parseText uses byte offsets as character positions, which holds when each byte
			// becomes one character.
			returnText = (String)textConvert.toObject(returnData, startingPosition);
		}

		while(!isCancelled() && row < nbrRows)
		{
			// Example: with rows starting at 140, the second row has startPos 588 in returnText
			// and 728 in returnData.
			binaryListStartPos = startingPosition+startPos;
			populateObj();
			startPos += sizePerRow;
			row++;
		}
	}

	/**
	 * Decodes the row at startPos, drops it when client subsetting rejects it, creates the
	 * matching kind of object from the factory and fills it as far as infoLevel allows. The casts
	 * require the factory's objects to implement the brief, basic and exhaustive interfaces at
	 * levels 1, 2 and 3, or a ClassCastException follows.
	 */
	protected void populateObj() throws Exception {

		IISeriesHostObjectNameOnly nameObj = null;
		IISeriesHostObjectBrief briefObj = null;
		IISeriesHostObjectBasic basicObj = null;
		IISeriesHostObjectExhaustive exhObj = null;

		String userAttr = null;
		boolean descSetAlready = false;

		// Get fields by text to reduce conversion time
		String name = parseText(POS_NAME);
		String library = parseText(POS_LIBRARY);
		String type = parseText(POS_TYPE);
		String attr = parseText(POS_ATTRIBUTE);

		// The user attribute is read only when it is the value used for subtype and matching.
		if (!returnPDMfileAttrs)
		{
			userAttr = parseText(POS_USERATTRIBUTE);
			// A blank user attribute falls back to the attribute.
			if (userAttr.length() == 0)
			{
				userAttr = attr;
			}
		}
		
		// A name mismatch or a type and attribute mismatch skips the row without creating an
		// object.
		if (! processAllObjects)
		{
			if (pdmNameSubsetting && ! pdmNamePattern.matches(name))
			{
				return;
			}
			if (! checkIfMeetsTypeAndAttrSubsetting(type, attr, userAttr))
			{
				return;
			}
		}

		// Libraries and files whose attribute starts with PF get their own factory objects; every
		// other type gets the plain one.
		if (type.equals("*LIB"))
		{
			nameObj = listObjFactory.createLibraryObject();
		}
		else if (type.equals("*FILE") && attr.startsWith("PF"))
		{
			nameObj = listObjFactory.createDBFileObject();
		}
		else
		{
			nameObj = listObjFactory.createObject();
		}

		if (infoLevel == -1)
		{
			infoLevel = determineInfoLevel(nameObj);
		}

		if (infoLevel >= 1)
		{
			briefObj = (IISeriesHostObjectBrief)nameObj;
		}
		if (infoLevel >= 2)
		{
			basicObj = (IISeriesHostObjectBasic)nameObj;
		}
		if (infoLevel >= 3)
		{
			exhObj = (IISeriesHostObjectExhaustive)nameObj;
		}
		nameObj.setName(name);
		nameObj.setLibrary(library); 

		if (infoLevel >= 1)
		{
		    briefObj.setType(type);
			// Libraries always show the attribute; other objects show the user attribute when file
			// attributes are off.
			if (returnPDMfileAttrs || type.equals("*LIB"))
			{
				briefObj.setSubType(attr);
			}
			else 
			{
				briefObj.setSubType(userAttr);
			}

			char status = parseChar(POS_STATUS);
			// A zero byte from the host is stored as a space.
			if (status == 0)
			{
				status = ' ';
			}
			briefObj.setInformationStatus(status);
			/* Not authorized or locked objects get a marker instead of their description */
			if ((status == 'A' || status == 'L') && infoLevel >= 2)
			{
				if (status == 'A')
				{
					((IISeriesHostObjectBasic)briefObj).setDescription("*NOT AUTHORIZED");
				}
				else
				{
					((IISeriesHostObjectBasic)briefObj).setDescription("*LOCKED");
				}
				descSetAlready = true;
			}

			// Authorized, unlocked objects and all objects below level 2 get the description text.
			if (!descSetAlready)
			{
				briefObj.setDescription(parseText(POS_DESCRIPTION));
			}
		}

		// Dates and size exist only in formats above the 020 level, so OBJL0201 skips them.
		if (infoLevel >= 2 && !level0200only)
		{
			basicObj.setDateCreated(parseBin8Date(POS_CREATEDATETIME)); 
			basicObj.setDateModified(parseBin8Date(POS_CHANGEDATETIME));

			if (wantSize)
			{
				// Size and multiplier are combined by computeSize, and setSize takes the result.
				int size = parseInt(POS_SIZE);
				int sizeMultiplier = parseInt(POS_SIZEMULTIPLIER);
				basicObj.setSize(computeSize(size, sizeMultiplier));
			}

		}

		// The exhaustive fields are read only at level 3 and never after the older host program
		// has been detected.
		if (infoLevel == 3 && ! oldVDEversion)
		{
			exhObj.setAuxiliaryStoragePool(parseInt(POS_AUXSTORAGEPOOL));
			exhObj.setOwner(parseText(POS_OWNER));
			exhObj.setDomain(parseText(POS_DOMAIN));
			exhObj.setSourceFile(parseText(POS_SRCFILE));
			exhObj.setSourceLibrary(parseText(POS_SRCLIBRARY));
			exhObj.setSourceMember(parseText(POS_SRCMEMBER));
			exhObj.setSourceChangedDate(parseChar13Date(POS_SRCUPDATEDDATETIME));
			exhObj.setSavedDate(parseBin8Date(POS_SAVEDDATETIME));
			exhObj.setRestoredDate(parseBin8Date(POS_RESTOREDDATETIME));
			exhObj.setCreatorUserProfile(parseText(POS_CREATORUSERPROFILE));
			exhObj.setSystemWhereCreated(parseText(POS_SYSTEMWHERECREATED));
			exhObj.setResetDate(parseBin8Date(POS_RESETDATETIME));
			int savesize = parseInt(POS_SAVESIZE);
			int savesizeMultiplier = parseInt(POS_SAVESIZEMULTIPLIER);
			// Compute size: keep as long to remove need to cast later
			exhObj.setSaveSize(computeSize(savesize, savesizeMultiplier));
			exhObj.setSaveSequenceNumber(parseInt(POS_SAVESEQUENCENUMBER)); 
			exhObj.setStorage(parseText(POS_STORAGE));
			exhObj.setSaveCommand(parseText(POS_SAVECOMMAND));
			exhObj.setSaveVolumeId(parseText(POS_SAVEVOLUMEID));
			exhObj.setSaveDevice(parseText(POS_SAVEDEVICE));
			exhObj.setSaveFileName(parseText(POS_SAVEFILE));
			exhObj.setSaveLibrary(parseText(POS_SAVEFILELIBRARY));
			exhObj.setSaveLabel(parseText(POS_SAVELABEL));
			
			exhObj.setSystemLevel(parseText(POS_SYSTEMLEVEL));
			exhObj.setCompiler(parseText(POS_COMPILER));
			exhObj.setObjectLevel(parseText(POS_OBJECTLEVEL));
			// Flag fields count as true only for the character '1', or 'Y' for usage information.
			exhObj.setUserChanged((parseChar(POS_USERCHANGED) == '1') ? true : false); 
			exhObj.setLicensedProgram(parseText(POS_LICENSEDPROGRAM));
			exhObj.setPTF(parseText(POS_PTF));
			exhObj.setAPAR(parseText(POS_APAR));
			exhObj.setLastUsedDate(parseBin8Date(POS_LASTUSEDDATETIME));
			exhObj.setUsageInformationUpdated((parseChar(POS_USAGEINFOUPDATED) == 'Y') ? true : false);
			exhObj.setDaysUsedCount(parseInt(POS_DAYSUSEDCOUNT));
			exhObj.setCompressionStatus(parseChar(POS_COMPRESSIONSTATUS));
			exhObj.setAllowChangeByProgram((parseChar(POS_ALLOWCHANGEBYPGM) == '1') ? true : false);
			exhObj.setChangedByProgram((parseChar(POS_CHANGEDBYPGM) == '1') ? true : false);
			exhObj.setUserDefinedAttribute(parseText(POS_USERATTRIBUTE));
			exhObj.setObjectOverflowedASP((parseChar(POS_OVERFLOWEDASP) == '1') ? true : false);
			exhObj.setSaveActiveDate(parseBin8Date(POS_SAVEACTIVEDATETIME));
			exhObj.setObjectAuditingValue(parseText(POS_AUDITINGVALUE));
			exhObj.setPrimaryGroup(parseText(POS_PRIMARYGROUP));
	
		}

		// Unless both name-array flags are set, the object is appended to the list that
		// getObjectList returns.
		if (namesArrayList && namesArrayAdded)
		{
			namesArrayAdded = true;
		}
		else
		{
			theObjectList.add(nameObj);
			namesArrayAdded = nameObj instanceof IISeriesHostObjectNameArray;
		}
	}

	/**
	 * Reads 13 characters of text at the field offset and hands them to the 13-character date
	 * parser.
	 */
	private Date parseChar13Date(int pos) {
		return parseChar13Date(returnText.substring(startPos + offsets[pos], startPos+offsets[pos] + 13));
	}

	/**
	 * Reads an unsigned 4-byte value at the start of the 8-byte field and converts it. The zone
	 * offset in effect at that date is then turned into seconds and subtracted, and the value is
	 * parsed again; in a zone one hour ahead with no daylight saving, 3600 is subtracted.
	 */
	private Date parseBin8Date(int pos) {
		int startingPosition = binaryListStartPos + offsets[pos];
		long longValue = binu4.toLong(returnData, startingPosition);
		Date date = parseBin8Date(longValue);
		/* Adjust time based on time zone offset */
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		int utcOffset = (calendar.get(calendar.ZONE_OFFSET)+calendar.get(calendar.DST_OFFSET))/1000; 
		date = parseBin8Date(longValue - utcOffset); 
		return date;
	}

	/**
	 * Reads 7 characters of text at the field offset and hands them to the 7-character date
	 * parser.
	 */
	private Date parseChar7Date(int pos) {
		return parseChar7Date(returnText.substring(startPos + offsets[pos], startPos+offsets[pos] + 7));
	}

	/**
	 * Cuts the field's full width from the current row and trims it, so a blank field gives an
	 * empty string.
	 */
	private String parseText(int pos) {
		return returnText.substring(startPos + offsets[pos], startPos+offsets[pos] + lengths[pos]).trim();
	}
	/**
	 * Reads one character at the field offset without trimming.
	 */
	private char parseChar(int pos) {
		return returnText.charAt(startPos + offsets[pos]);
	}
	/**
	 * Reads a signed 4-byte integer from the raw bytes, not from the text, at the row's binary
	 * start plus the field offset.
	 */
	private int parseInt(int pos) {


		Integer iValue;
		iValue = (Integer)bin4.toObject(returnData, binaryListStartPos + offsets[pos]);
		return iValue.intValue();

	}

	/**
	 * Reads a signed 8-byte integer from the raw bytes at the field offset.
	 */
	private long parseLong(int pos) {


		Long lValue;
		lValue = (Long)bin8.toObject(returnData, binaryListStartPos + offsets[pos]);
		return lValue.longValue();

	}

	/*
	 * Check if object passes filter.
	 * Must consider that fsObj can either be a single object/attr type or multiple (such as *SQL).
	 * If it's multiple, then object or userdefined attribute value can match and return true.
	 * On return true, go thru list of multiple values, until match is found, then don't continue.
	 */
	private boolean checkIfMeetsTypeAndAttrSubsetting(String currType, String extAttr, String userAttr) {

		// Returns at the first filter entry that matches; an empty entry list means no row passes.
		boolean meets = false;
		// The same choice of attribute as the subtype uses in populateObj.
		String currAttr = (returnPDMfileAttrs) ? extAttr : userAttr;
		int limit = objTypeAttrList.getObjectTypeCount();
		for (int idx=0;!meets &&  idx < limit;idx++)
		{
			String type = objTypeAttrList.getObjectType(idx);
			/* skip if type doesn't equal and type is not * */  	
			if (!currType.equals(type) && !type.equals("*") && !type.equals("*ALL"))
			{
				continue;
			}
			String attr = objTypeAttrList.getObjectAttr(idx);
				
			// A match comes from the entry's pattern, from the file attribute groups in
			// compareFileAttrs for *FILE entries, or from a wildcard-type *DATABASE entry applied
			// to a file.
			if (pdmAttrPatterns[idx].matches(currAttr) ||
				(type.equals("*FILE") && compareFileAttrs(attr, currAttr)) ||
				(type.equals("*") && currType.equals("*FILE") && attr.equals(DBATTR) && compareFileAttrs(attr, currAttr)))
			{
				meets = true;
			}
		}
		return meets;
	}

	/**
	 * Maps filter groups to file attributes: *DTA matches DDFM; *DATABASE matches LF, DDMF and
	 * PF-DTA; PF-DTA and PF-SRC also match PF-CPF. Anything else gives false.
	 */
	private boolean compareFileAttrs(String filterAttr, String currAttr)
	{
	  	boolean ok = false;
		if (filterAttr.equals("*DTA"))
		{
			if (currAttr.equals("DDFM"))
			{
				ok = true;
			}
		} 
		else if (filterAttr.equals(DBATTR)) 
		{
			// db Physical file is subset of *DATABASE
			if (currAttr.equals("LF") || currAttr.equals("DDMF") || currAttr.equals("PF-DTA"))
			{
				ok = true;
			}
		}
		else if (filterAttr.equals("PF-DTA") || filterAttr.equals("PF-SRC")) 
		{
			if (currAttr.equals("PF-CPF"))
			{
				ok = true;
			}
		}
		return ok;
	}

	
 	/**
	 * Sets the library and object authorities to check
	 */
	public void setAuthorityChecks(String[] libAuth, String[] objAuth)
	{
		// Each authority is padded or cut to 10 characters. For example, object authorities
		// {"*USE", "*OBJEXIST"} and library {"*EXECUTE"} give a 20-character and a 10-character
		// string, total length 28 + 20 + 10 = 58 and the library text at offset 48.
		StringBuffer libAuthBuffer = new StringBuffer();
		for (int idx=0;idx<libAuth.length;idx++)
		{
			if (libAuth[idx].length() < 10)
			{
				libAuthBuffer.append(libAuth[idx]);
				for (int i=libAuth[idx].length();i<10;i++)
				{
					libAuthBuffer.append(' ');
				}
			}
			else
			{
				libAuthBuffer.append(libAuth[idx].substring(0,10));
			}
		}
		StringBuffer objAuthBuffer = new StringBuffer();
		for (int idx=0;idx<objAuth.length;idx++)
		{
			if (objAuth[idx].length() < 10)
			{
				objAuthBuffer.append(objAuth[idx]);
				for (int i=objAuth[idx].length();i<10;i++)
				{
					objAuthBuffer.append(' ');
				}
			}
			else
			{
				objAuthBuffer.append(objAuth[idx].substring(0,10));
			}
		}
		
		String libAuthString = libAuthBuffer.toString();
		String objAuthString = objAuthBuffer.toString();

		// Before init has run, the structures are left unchanged, so the call has no effect.
		if (initCalled)
		{
			// Only the total, counts and library offset change; the object text always starts at
			// 28, right after the seven integers.
			authStructJava[0] = new Integer(28+objAuthString.length()+libAuthString.length());
			authStructJava[3] = new Integer(objAuth.length);
			authStructJava[4] = new Integer(28+objAuthString.length());
			authStructJava[5] = new Integer(libAuth.length);
			authStructJava[7] = objAuthString;
			authStructJava[8] = libAuthString;
			
			authStruct400[7] = new AS400Text(((String)authStructJava[7]).length(), getHostCCSID(), getSystem());
			authStruct400[8] = new AS400Text(((String)authStructJava[8]).length(), getHostCCSID(), getSystem());
			AS400Structure AuthConverter = new AS400Structure(authStruct400);
			parmList[6] = new ProgramParameter(AuthConverter.toBytes(authStructJava));
		}
	}
	
	/**
	 * The nested listers are moved along with this one so that multi-generic listings query the
	 * same system.
	 */
	public void setSystem(AS400 system)
	{
		super.setSystem(system);
		if (libListLibs != null)
		{
			libListLibs.setSystem(system);
		}
		if (libListObjs != null)
		{
			libListObjs.setSystem(system);
		}
	}

}
