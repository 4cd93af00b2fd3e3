package com.ibm.etools.iseries.comm;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.ObjectDoesNotExistException;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.as400.access.UserSpace;
import com.ibm.etools.iseries.comm.interfaces.IISeriesAPIProcessor;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostListStatusCallback;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostObjectBasic;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostObjectBrief;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostObjectExhaustive;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostObjectFactory;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostObjectNameArray;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostObjectNameOnly;
import com.ibm.etools.iseries.comm.interfaces.ISeriesHostObjectBasic;
import com.ibm.etools.iseries.comm.interfaces.ISeriesHostObjectBasicFactory;
import com.ibm.etools.iseries.comm.interfaces.ISeriesHostObjectBriefFactory;
import com.ibm.etools.iseries.comm.interfaces.ISeriesHostObjectExhaustiveFactory;
import com.ibm.etools.iseries.comm.interfaces.ISeriesHostObjectNameOnlyFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.List;

/**
 * Abstract class for classes which encapsulate access to Host hosts via APIs.
 */
public abstract class ISeriesAbstractHostAPIProcessor implements IISeriesAPIProcessor
{
  public static final String Copyright =
    "(C) Copyright Example Corp. 2002, 2003.  All Rights Reserved.";

  // Variables related to writing trace/diagnostic stuff to a log file.

    protected static String LOG_FILENAME = "commtrace.txt";
    protected static String LOG_DIR	 = "c:\\";
    protected static int logLineCounter		  = 0;
    protected static PrintWriter logFileStream = null;
    protected static File logFile			  = null;
    private static boolean enableTrace = false; // trace can only be switched on when this is true
    private static boolean trace = false;
    protected static boolean logStandardOut = false;
    protected String tracePrefix = "COMM: ";

    protected boolean cancel;
    protected IISeriesHostListStatusCallback  cancelQuerier;
    protected List	  cancellableSubTasks;

    protected List warnings;

	// The library this API processor deals with
	private String lib;
	// The object name this API processor deals with
	protected String objName;
	// The object type this API processor deals with
	protected String objType;

	protected List todos = new ArrayList();

	//Object infomation either Basic, Brief or Name Only
	//basic information includes things like second level text, object owner/owner
	//exstensive information includes things like 'save' information, object owner/owner
	//name only object information include just a list of the object names that exist
	protected static final int INFOLEVEL_NAME = 0; //Object information contains Name Only information
	protected static final int INFOLEVEL_BRIEF = 1; //Object informaton contains Brief information
	protected static final int INFOLEVEL_BASIC = 2; //Object information contains Basic information
	protected static final int INFOLEVEL_EXHAUSTIVE = 3; //Object information contains Exhaustive info
	protected static final int INFOLEVEL_NAMEARRAY = 0; //Object information is an array of object names (Object information contains Name Only information)

	//default factories for retrieving the appopriate objects after API processing (LIstObjects, etc)
	protected static final IISeriesHostObjectFactory DEFAULT_OBJECT_FACTORY_NAMEONLY = new ISeriesHostObjectNameOnlyFactory();
	protected static final IISeriesHostObjectFactory DEFAULT_OBJECT_FACTORY_BRIEF = new ISeriesHostObjectBriefFactory();
	protected static final IISeriesHostObjectFactory DEFAULT_OBJECT_FACTORY_BASIC = new ISeriesHostObjectBasicFactory();
	protected static final IISeriesHostObjectFactory DEFAULT_OBJECT_FACTORY_EXHAUSTIVE = new ISeriesHostObjectExhaustiveFactory();
	
	protected IISeriesHostObjectFactory returnObjectFactory = null;

	private int hostCCSID = 65535;
	private int clientCCSID = 65535;
	private AS400 system;

	//Inner class Error Code Structure
	protected HostAPIErrorCodeStructure errorcodeObj = null;

		//Ananomous UserSpace variables used in determining whether user space
		//should be created or not in createUserSpace invocation
		protected static final boolean CREATE_TRUE=true;
		protected static final boolean CREATE_FALSE=false;
		protected static final boolean NEED_USERSPACE_YES = true;
		protected static final boolean NEED_USERSPACE_NO = false;

	//UserSpace related variables
	//the UserSpace object, its name and library, its host API name and state flags
	private UserSpace userspace = null;
	private String spaceName; // name of space
	private String spaceLibrary; // library of space
	private byte[] userspaceHostAPIname = null;
	private boolean userspaceIsOpen = false;
	private boolean userspaceCreated = false;

	//Initial size of the user space
	protected static final int INITIAL_SPACESIZE = 20000;

	//Hashtable which contains information about where host API programs like
	//QUSLFLD reside.  Call hostAPILibraries.get("QUSLFLD") to get the
	//library
	protected static Hashtable hostAPILibraries = new Hashtable();
	protected static Hashtable dbcsConvert = new Hashtable();

    public static ISeriesHostObjectBasic QVDEOBJLinfo = null;

	//Constructor
	public ISeriesAbstractHostAPIProcessor()
	{
		// just in case we have many apiprocessors,
		// generate a unique name for the user space from the
		// current millisecond time
		String ss = Long.toString(System.currentTimeMillis());
		setUserSpaceName("IDE"+ss.substring(4,11)+"");
		setUserSpaceLibrary("QTEMP");
	}

	//Constructor
	public ISeriesAbstractHostAPIProcessor(AS400 system)
	{
		this();
		setSystem(system);
	}

	/**
	 * Sets the system that this api processor will use for all AS400 access
	 */
	public void setSystem(AS400 system)
	{
		if (this.system != system)
		{
			this.system = system;
			userspaceCreated = false;
			// the user space handle and its encoded name belong to the old system
			closeUserSpace();
			userspaceHostAPIname = null;
		}
	}

	/**
	 * Returns the system that this api processor will use for all AS400 access
	 */
	public AS400 getSystem()
	{
		if (system == null)
		{
			system = new AS400();
		}
		return system;
	}

	//Cancels the HostAPI call (if it can be cancelled)
	public void cancel()
	{
		this.cancel = true;
		if (cancellableSubTasks != null)
		{
			for (int idx=0; idx<cancellableSubTasks.size(); idx++)
			{
				ISeriesAbstractHostAPIProcessor cancellableSubTask = (ISeriesAbstractHostAPIProcessor)cancellableSubTasks.get(idx);
				cancellableSubTask.cancel();
			}
		}
	}

	//Registers to be the class which 'queries' for cancel notification
	public void registerCancelQuerier(IISeriesHostListStatusCallback caller)
	{
		this.cancelQuerier = caller;
	}

	/**
	 * Used internally when this host API has an  API that it's called which can be cancelled
	 * These sub API's must be registered if they can be cancelled, then unregistered when no longer cancellable
	 */
	protected void addCancellableSubTask(ISeriesAbstractHostAPIProcessor subTask)
	{
		if (cancellableSubTasks == null){
			cancellableSubTasks = new ArrayList();
		}
		cancellableSubTasks.add(subTask);
	}

	/**
	 * Unregisters a sub task that was registered as cancellable
	 */
	protected void removeCancellableSubTask(ISeriesAbstractListProcessor subTask)
	{
		if (cancellableSubTasks != null)
		{
			boolean found = false;
			for (int idx=0; (!found && idx<cancellableSubTasks.size()); idx++)
			{
				if (subTask == cancellableSubTasks.get(idx))
				{
					found = true;
					cancellableSubTasks.remove(idx);
				}
			}
		}
	}

	//Checks if this api has been cancelled
	public boolean isCancelled()
		throws Exception
	{
		boolean cancelled = false;
		if (this.cancelQuerier != null)
		{
			cancelled = cancelQuerier.checkForCancel();
		}
		if (cancelled || this.cancel)
		{
			return true;
		}
		return false;
	}

	/**
	 * Sets the library this API processor deals with
	 */
	protected void setLibrary(String library) {
		this.lib = library;
	}

	/**
	 * Sets the object name this API processor deals with
	 */
	protected void setObjectName(String name)
	{
		if (name == null || name.equals("*") || name.equals(""))
		{
			name = "*ALL";
		}
		this.objName = name;
	}

	/**
	 * Sets the object type this API processor deals with
	 */
	protected void setObjectType(String type) {

		if (type == null || type.equals("*") || type.equals("") ) {
			type = "*ALL";
		} else if (type.equals("*BLANK")){
			type = "          ";
		}

		this.objType = type;
	}

	/**
	 * Gets the library this API processor deals with
	 */
	protected String getLibrary() {
		return this.lib;
	}

	/**
	 * Gets the object name this API processor deals with
	 */
	protected String getObjectName() {
		return this.objName;
	}

	/**
	 * Gets the object type this API processor deals with
	 */
	protected String getObjectType() {
		return this.objType;
	}

	/**
	 * Sets a custom factory used to create return objects
	 */
	protected void setObjectFactory(IISeriesHostObjectFactory factory) {
		returnObjectFactory = factory;
	}


	/**
	 * Returns a set factory used to create objects returned from API processing
	 */
	protected IISeriesHostObjectFactory getObjectFactory(){

		if (returnObjectFactory != null){
			return returnObjectFactory;
		} else {
			return getDefaultObjectFactory();
		}

	}

	/**
	 * Returns a default factory used to create objects returned from API processing
	 */
	protected IISeriesHostObjectFactory getDefaultObjectFactory(){

		return DEFAULT_OBJECT_FACTORY_BASIC;

	}


	/**
	 * Determing the basic information level of the passed iSeriesHostObject
	 */
	protected static int determineInfoLevel(IISeriesHostObjectNameOnly obj){

    		//intialize information level to 0
			int infoLevel = INFOLEVEL_NAME;

			//Pick the richest information level the object supports
    		if (obj instanceof IISeriesHostObjectExhaustive){
				infoLevel = INFOLEVEL_EXHAUSTIVE;
    		} else if (obj instanceof IISeriesHostObjectBasic){
				infoLevel = INFOLEVEL_BASIC;
			} else if (obj instanceof IISeriesHostObjectBrief){
				infoLevel = INFOLEVEL_BRIEF;
			} else if (obj instanceof IISeriesHostObjectNameArray){
				infoLevel = INFOLEVEL_NAMEARRAY;
			}

			return infoLevel;

    	}

	//Sets the 'host' CCSID, which will be provided with the host data.
	public void setHostCCSID(int ccsid)
	{
		hostCCSID = ccsid;
	}

	//Returns the 'host' CCSID, which will be provided with the host data.
	public int getHostCCSID()
	{
		return hostCCSID;
	}

	//Sets the 'client' CCSID, which will be used by the client.
	public void setClientCCSID(int ccsid)
	{
		clientCCSID = ccsid;
	}

	//Returns the 'client' CCSID, which will be used by the client.
	public int getClientCCSID()
	{
		return clientCCSID;
	}

	/**
	 * Gets the user space library to use for AS400 commands
	 */
	protected String getUserSpaceLibrary()
	{
		return spaceLibrary;
	}

	/**
	 * Sets the user space library to use for AS400 commands
	 */
	protected void setUserSpaceLibrary(String userSpaceLibrary)
	{
		spaceLibrary = userSpaceLibrary;
	}

	/**
	 * Sets the user space name to use for AS400 commands
	 */
	protected void setUserSpaceName(String userSpaceName) {

		spaceName = userSpaceName;

	}

	/**
	 * Gets the user space name to use for AS400 commands
	 */
	protected String getUserSpaceName()
	{
		return spaceName;
	}

	/**
	 * Gets the user space IFS string to use for AS400 commands
	 */
	protected String getUserSpaceIFSName()
	{
		return "/QSYS.LIB/"+getUserSpaceLibrary()+".LIB/"+
				getUserSpaceName()+".USRSPC";
	}

	//////////////////////////////////////////////////////////////////
	// user space related methods
	//////////////////////////////////////////////////////////////////
	//Gets the 'user space name' in EBCDIC data
	protected byte[] getUserSpaceAPIName()
	{
		if (userspaceHostAPIname == null)
		{
			AS400Text text20   = new AS400Text(20, hostCCSID, system);
			String spacename = padString(getUserSpaceName(), 10) + padString(getUserSpaceLibrary(), 10);
			userspaceHostAPIname = text20.toBytes(spacename);
		}
		return userspaceHostAPIname;
	}

	/**
	 * Creates the user space on the AS400 if this processor has not created it yet,
	 * otherwise gets a reference to the existing user space
	 */
	protected void createUserSpaceOnHost() throws Exception
	{
		int    spaceLength	  = INITIAL_SPACESIZE;
		boolean   spaceReplace	  = true;
		String spaceAttr	  = "IDE400__RJ";
		byte   spaceInitialValue = 0;
		String spaceDescription  = "IDE400 APIProcessor";
		String spaceAuthorita	  = "*ALL";

		if (!userspaceCreated)
		{
			try
			{  // create new user space, or reuse existing

				UserSpace userspace = new UserSpace(getSystem(), getUserSpaceIFSName());
				userspace.setMustUseProgramCall(true);
				userspace.create(spaceLength, spaceReplace, spaceAttr,
									  spaceInitialValue,	spaceDescription,
									  spaceAuthorita);
					// Close this immediately; it is opened again on demand
				userspace.close();
				userspaceCreated=true;
				userspaceIsOpen = false;
			}
			catch (Exception spaceE)
			{
				logMessage("Exception creating user space: "+spaceE.getMessage());
				throw spaceE;
			}
		}
		else if (userspace == null){
			//The userspace wasn't created by the API, assume it already existed outside of this code
			//Just retrieve the existing userspace
			getUserSpace();
		}

	}

	/**
	 * Creates a reference to the user space if there is none yet, marks it as open,
	 *   and returns the handle.
	 */
	protected UserSpace getUserSpace()
	{
		if (userspace == null)
		{
			try
			{  // create new user space, or reuse existing

				userspace = new UserSpace(getSystem(), getUserSpaceIFSName());
				userspace.setMustUseProgramCall(true);
				userspaceIsOpen = true;
			}
			catch (Exception spaceE)
			{
				logMessage("Exception creating user space: "+spaceE.getMessage());
			}
		}
		return userspace;
	}

	//Closes and nulls the userspace object and marks it as not open
	protected void closeUserSpace(){
			try
			{
				if (userspace != null){
					userspace.close();
				}
				userspace = null;
			} catch (Exception e) {
				//errors on close are ignored
			}
			userspaceIsOpen = false;
	}

	protected void openUserSpace() throws Exception
	{
		if (!userspaceIsOpen)
		{
			getUserSpace();
		}
	}

	/**
	 * Reads from user space
	 */
	protected byte[] readUserSpace(int start, int len) throws Exception
	{
		byte[]  byte400 = new byte[len];

		try
		{
			if (!userspaceIsOpen)
			{
				openUserSpace();
			}
			userspace.read(byte400, start, 0, len);
			return byte400;
		}
		catch (ObjectDoesNotExistException esp1)
		{
			logMessage("Read failed: user space "+spaceLibrary+"/"+spaceName+" not exist.");
			throw esp1;
		}
		catch (Exception other)
		{
			logMessage("Read failed: Can't read user space "+spaceLibrary+"/"+spaceName+": '"+other.getMessage());
			throw other;
		}
	}//end readUserSpace


	/**
	 * Reads from user space
	 */
	protected int readUserSpace(byte[] byte400, int start) throws Exception
	{
		int bytes = 0;
		try
		{
 			if (!userspaceIsOpen)
			{
				openUserSpace();
			}
			bytes = userspace.read(byte400, start);
			return bytes;
		}
		catch (ObjectDoesNotExistException esp1)
		{
			logMessage("Read failed: user space "+spaceLibrary+"/"+spaceName+" not exist.");
			throw esp1;
		}
		catch (Exception other)
		{
			logMessage("Read of user space '"+spaceLibrary+"/"+spaceName+": '"+
					   " failed: "+other.getClass().getName()+": "+other.getMessage());
			throw other;
		}
	}//end readUserSpace


    /**
     * Utility method to pad an input string to the given length
     *
     * @param input String to be padded
     * @param padlen Length of padded string
     */
    public static String padString(String input, int padlen){
		input = input.trim();
		StringBuffer buffer = new StringBuffer(input);
		buffer.setLength(padlen);
		int inlen = input.length();
		if (inlen<padlen) {
			for (int idx=inlen; idx<padlen; idx++) {
				buffer.setCharAt(idx,' ');
			}
		}
		return buffer.toString();
	}

	/** Utility method to translate a char13 data string representing an AS400 date
	 *  to a real Java date object.
	 */
	protected static Date parseChar13Date(String javaTxt) {
		Date retDate = null;
		try {
			//Parse out the dates into the GregorianCalendar and return the date object
			//Determine 19th or 20th century
			int year;
			if (javaTxt.charAt(0) == '0') {
				year = 1900 + Integer.parseInt(javaTxt.substring(1,3));
			} else {
				year = 2000 + Integer.parseInt(javaTxt.substring(1,3));
			}
			GregorianCalendar gc = new GregorianCalendar(
				year,						 		        //YEAR
				Integer.parseInt(javaTxt.substring(3,5)) - 1, //MONTH
				Integer.parseInt(javaTxt.substring(5,7)),		//DAY OF MONTH
				Integer.parseInt(javaTxt.substring(7,9)),		//HOUR OF DAY
				Integer.parseInt(javaTxt.substring(9,11)),	//MINUTE
				Integer.parseInt(javaTxt.substring(11,13)) ); //SECOND

			retDate = gc.getTime();
		} catch (NumberFormatException e){
		     // Set date to 0 if unable to parse
		     retDate = new Date();
			 retDate.setTime(0);
		}

	    return retDate;
	}

	/** Utility method to translate a char7 data string representing an AS400 date
	 *  to a real Java date object.
	 */
	protected static Date parseChar7Date(String javaTxt) {
		Date retDate = null;
		try {
			//Parse out the dates into the GregorianCalendar and return the date object
			//Determine 19th or 20th century

			int year;
			if (javaTxt.charAt(0) == '0') {
				year = 1900 + Integer.parseInt(javaTxt.substring(1,3));
			} else {
				year = 2000 + Integer.parseInt(javaTxt.substring(1,3));
			}
			GregorianCalendar gc = new GregorianCalendar(
				year,						 				  //YEAR
				Integer.parseInt(javaTxt.substring(3,5)) - 1, //MONTH
				Integer.parseInt(javaTxt.substring(5,7)),		   //DAY OF MONTH
				0,																//HOUR OF DAY
				0,																//MINUTE
				0 ); 														//SECOND

			retDate = gc.getTime();
		} catch (NumberFormatException e){
			GregorianCalendar gc = new GregorianCalendar(
				9999,						 				  //YEAR 9999 (highest year possible)
				0, //MONTH
				1,		   //DAY OF MONTH
				0,																//HOUR OF DAY
				0,																//MINUTE
				0 ); 														//SECOND

			retDate = gc.getTime();
		}

	    return retDate;
	}

	/** Utility method for a char8 data string representing an AS400 date;
	 *  the input is not parsed and January 1st, 9999 is always returned.
	 */
	protected static Date parseChar8Date(String javaTxt) {
		Date retDate = null;

			GregorianCalendar gc = new GregorianCalendar(
				9999,						 				  //YEAR 9999 (highest year possible)
				0, //MONTH
				1,		   //DAY OF MONTH
				0,																//HOUR OF DAY
				0,																//MINUTE
				0 ); 														//SECOND

			retDate = gc.getTime();

	    return retDate;
	}

	/** Utility method to translate a number of seconds representing an AS400 date
	 *  to a real Java date object.
	 */
	protected static Date parseBin8Date(long milliseconds){
		return new Date(milliseconds * 1000);
	}

	/**
	 * Convert the AS/400 size information to a long value
	 * AS400 returns the size of an object as a size & multiply.	 To determine the
	 * actual size, multiply these two.
	 */
	protected long computeSize(int size, int sizeMultiplier)
	{
		long longsize = size;
		if (sizeMultiplier == 1)
		{
			return longsize;
		}

		return longsize * sizeMultiplier;
	}

	/**
	 * Turn tracing to debug host API call on or off
	 */
	public void setTracing(boolean trace, String prefix)
	{
		if (enableTrace) ISeriesAbstractHostAPIProcessor.trace = trace;
		tracePrefix = prefix;
	}

	/**
	 * Returns true if tracing is on
	 */
	public boolean isTraceOn()
	{
		return trace;
	}

	/**
	 * Log a message for debug purposes.
	 * If trace mode is on, message will be logged
	 */
	public void logMessage(String msg) {
	    logMessage(tracePrefix, msg);
	}

	/**
	 * Log an empty message for debug purposes.
	 * If trace mode is on, message will be logged
	 */
	public void logMessage() {
	    logMessage("");
	}

	/**
	 * Utility method to register a to-do, which will print a message to the logfile
	 * only once for many calls.
	 */
	public void logTodo(String todo, String methodName)
	{
		String msgPrefix = "TODO IN METHOD "+methodName+": "+tracePrefix;
	   	if(!todos.contains(msgPrefix+todo)) {
		   	logMessage(msgPrefix, todo);
		   	todos.add(msgPrefix+todo);
	   	}
	}

	/**
	 * Utility method to log an exception.
	 */
	public void logException(Exception exc)
	{
		String msg= "Exception: "+exc.getClass().getName()+": '"+exc.getMessage()+"'";
		logMessage(tracePrefix, msg);
		if (logFileStream != null) {
			exc.printStackTrace(logFileStream);
			logFileStream.flush();
		} else {
			if (logStandardOut) {
				exc.printStackTrace();
			}
		}
	}

	/**
	 * Log a message for debug purposes from either a static of object method.
	 */
	public static void logMessage(String tracePrefix, String msg) {

		if (!trace) return;
		try
		{
			if (logFile == null && !logStandardOut) {
				logFile = new File(LOG_DIR, LOG_FILENAME);
				logFileStream = new PrintWriter(new FileOutputStream(logFile));
			}
			msg = tracePrefix + msg;
			if (logStandardOut) {
				System.out.println(msg);
			} else {
				logFileStream.println(Integer.toString(++logLineCounter)+". "+msg);
				logFileStream.flush();
			}
		}
		catch (IOException exc) {
			System.out.println("Error opening/writing comm trace log file("+LOG_DIR+LOG_FILENAME+"): "+exc.getMessage());
		}
	}

	public static void setLogFileDirectory(String dir) {
		LOG_DIR = dir;
		if (logFileStream != null) {
			logFileStream.close();
		}
		logFile = null;
		logFileStream = null;
	}

	public PrintWriter getLogFileStream() {
		if (logFileStream == null) {
			try
			{
				logFile = new File(LOG_DIR, LOG_FILENAME);
				logFileStream = new PrintWriter(new FileOutputStream(logFile));
			}
			catch (IOException exc) {
				System.out.println("Error opening/writing comm trace log file("+LOG_DIR+LOG_FILENAME+"): "+exc.getMessage());
			}
		}
		return logFileStream;
	}

	/**
	Log a list of host messages for debug purposes
	  Returns the first message retrieved from the ProgramCall object
	*/
	protected String logHostMessages( ProgramCall pcObj, String apiName) {
		String firstMsg = null;
		logMessage("The AS/400 server API "+apiName+" call failed. Host messages:");
		AS400Message[] msgList = pcObj.getMessageList();
		for (int i=0; i<msgList.length; i++) {
			String msg = " MSG: "+msgList[i].getID()+": "+msgList[i].getText();
			logMessage(msg);
			if (firstMsg == null) {
				firstMsg = msg;
			}
		}
		return firstMsg;
	}

	/*
	 * Adds a warning message from the API processing which can be shared to the
	 * user.  All warnings returned with be returned in the getWarnings method.
	 */
	protected void addWarning(String warning)
	{
		if (warnings == null){
			warnings = new ArrayList();
		}
		warnings.add(warning);
		logMessage(warning);
	}

	//Clears any warnings that have been set during API processing
	protected void clearWarnings()
	{
		warnings = null;
	}

	/*
	 * Returns a list of warning messages which should be retrieved after the
	 * API is complete so the user can be notified of any problems which may
	 * have occured.
	 */
	public List getWarnings()
	{
		List retWarnings = warnings;
		clearWarnings();
		return retWarnings;
	}

	protected HostAPIErrorCodeStructure getErrorCodeStructure(){
		if (errorcodeObj == null) {
			errorcodeObj = new HostAPIErrorCodeStructure(this.getSystem());
		}
		return errorcodeObj;
	}

	/**
	 * Error code structure for some Host APIs using format below.  This can be passed on any
	 * API call, and it's expected if this is passed that the API will set the specific error.
	 */
	public static class HostAPIErrorCodeStructure{

		 /*
		  * 	Offset	Type	Field
		 0	0	BINARY(4)	Bytes provided
		 4	4	BINARY(4)	Bytes available
		 8	8	CHAR(7)	  Message identifier
		 15	F	CHAR(1)		Reserved
		 16	10	CHAR(*)	  Exception data
		 */

		private AS400 system;
		private byte[] byte350;
		private AS400Bin4 as400Int;
		private AS400Text text7;
		private ProgramParameter inpParm;
		private static final int clientCCSID = 65535;

		public HostAPIErrorCodeStructure(AS400 system) {
			this.system = system;
			byte350   = new byte[350];
			as400Int  = new AS400Bin4();
			text7 	  = new AS400Text(7, clientCCSID, system);
		}




		/*
		 * The memory allocated here must be persisted through the ProgramCall. Therefore, client's
		 * must request the ProgramParameter for just before the progrram call is made.
		 */
		public ProgramParameter getInputProgramParameter(){
			if( inpParm != null ){
				for (int idx=0; idx<byte350.length; idx++)
				{  // zero out the error code
				   byte350[idx]=0;
				}
			} else {
				inpParm = new ProgramParameter(byte350, byte350.length);
			}
			// bytes provided: the host returns its error here rather than as an escape message
			as400Int.toBytes(byte350.length, byte350, 0);
			return inpParm;
		}



		/**
		 * Returns the error text from the ProgramParameter
		 */
		public String getReturnedError(){

			String errorText = null;

			// Get the returned error code data from the ProgramParameter
			byte350 = inpParm.getOutputData();
			// get number of bytes of data returned in error
			Integer cpuErrorLen = (Integer)as400Int.toObject(byte350,4);
			// make sure it's at least one exception
			int iErrorLen = cpuErrorLen.intValue();
			if (iErrorLen > 0)
			{
				// change the exception id into a string
				errorText = (String)text7.toObject(byte350, 8);
				iErrorLen = iErrorLen - 16;
    			// decrement the data length by num bytes for id and skip reserved byte
				if (iErrorLen > 0)
				{
				   errorText = errorText +" ";
 				   AS400Text errConvert = new AS400Text(iErrorLen, clientCCSID, system);
				   errorText = errorText + (String)errConvert.toObject(byte350, 16);
				}
			}

			return errorText;

		}
	}

}
