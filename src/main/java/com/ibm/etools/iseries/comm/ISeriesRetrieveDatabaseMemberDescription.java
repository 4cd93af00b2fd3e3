package com.ibm.etools.iseries.comm;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.etools.iseries.comm.interfaces.ISeriesHostMemberDefinition;

import java.util.StringTokenizer;

/**
 * Retrieve member description implementation.
 */
public class ISeriesRetrieveDatabaseMemberDescription extends ISeriesAbstractHostAPIProcessor {

	public static final String Copyright = "(C) Copyright IBM Corp. 2002, 2003.  All Rights Reserved."; //$NON-NLS-1$

	private static final String HOST_API = "QUSRMBRD"; //$NON-NLS-1$
	private static final String HOST_API_PATH = "/QSYS.LIB/QUSRMBRD.PGM"; //$NON-NLS-1$
	private static final String LOG_PREFIX = "QUSRMBRD: "; //$NON-NLS-1$

	/** Member description format and its size. */
	private static final String MEMBER_DEFN_FORMAT = "MBRD0200"; //$NON-NLS-1$
	private static final int MEMBER_DEFN_FORMAT_SIZE = 260;

	private static final String BLANK = ""; //$NON-NLS-1$

	/**
	 * Offset of the date/time when the member was created, Character(13).
	 */
	private static final int MDH_CREATION = 58;
	private static final int MDH_SRCCHANGE = 71; // The date the last change in src inc comments
	private static final int MDH_SRCFILE = 134; // If source file or not.
	private static final int MDH_CHANGE = 160; // The last member change time/date.
	private static final int MDH_SAVE = 173; // The last time/date that this member was saved.
	private static final int MDH_RESTORE = 186; // The last time/date that this member was restored
	private static final int MDH_NUMOFRECORD = 140; // The number of active records in the member.
	private static final int MDH_NUMOFDELETED = 144; // The number of deleted records in the member.

	private AS400Bin4 bin4 = new AS400Bin4();
	private boolean _allowOverrides = true;

	protected class API_Output {
		String libraryName;
		String fileName;
		byte[] outputData;

		API_Output(String fileName, String libraryName, byte[] outputData) {
			this.libraryName = libraryName;
			this.fileName = fileName;
			this.outputData = outputData;
		}
	}

	/**
	 * Instantiates a default retrieve member description implementation.
	 */
	public ISeriesRetrieveDatabaseMemberDescription() {
		setTracing(false, LOG_PREFIX);
	}

	/**
	 * Instantiates the retrieve member description implementation for a system.
	 * 
	 * @param system - The system to run the host API on.
	 */
	public ISeriesRetrieveDatabaseMemberDescription(AS400 system) {
		super(system);
		setTracing(false, LOG_PREFIX);
	}

	private ProgramParameter[] getParameterList(String libraryName, String fileName, String memberName, String format, int returnSize) {
		AS400 as400 = getSystem();

		ProgramParameter[] parmlist = new ProgramParameter[7];

		parmlist[0] = new ProgramParameter(returnSize);
		// returnSize
		parmlist[1] = new ProgramParameter(bin4.toBytes(returnSize));

		AS400Text text8 = new AS400Text(8, as400);
		parmlist[2] = new ProgramParameter(text8.toBytes(format));

		byte qualifiedFileName[] = new byte[20];
		AS400Text text10 = new AS400Text(10, this.getSystem());
		text10.toBytes(fileName, qualifiedFileName, 0); // offset 0 in output
		text10.toBytes(libraryName, qualifiedFileName, 10); // offset 10 in
															// output
		parmlist[3] = new ProgramParameter(qualifiedFileName);

		text10 = new AS400Text(10, as400);
		parmlist[4] = new ProgramParameter(text10.toBytes(memberName));

		AS400Text text1 = new AS400Text(1, as400);
		if (_allowOverrides) {
			parmlist[5] = new ProgramParameter(text1.toBytes("1")); //$NON-NLS-1$
		} else {
			parmlist[5] = new ProgramParameter(text1.toBytes("0")); //$NON-NLS-1$
		}

		// error is not used
		byte[] errorInfo = new byte[32];
		parmlist[6] = new ProgramParameter(errorInfo, 0);

		return parmlist;
	}

	/**
	 * Retrieves the particular member.
	 * 
	 * @param libraryName library name
	 * @param fileName file name.
	 * @param memberName member name.
	 * @return member definition object.
	 */
	public ISeriesHostMemberDefinition retrieveMemberDefinition(String libraryName, String fileName, String memberName) throws Exception {

		API_Output results = callProgram(libraryName, fileName, memberName, MEMBER_DEFN_FORMAT, MEMBER_DEFN_FORMAT_SIZE);

		byte[] output = results.outputData;

		ISeriesHostMemberDefinition memberDef = new ISeriesHostMemberDefinition();
		AS400 as400 = this.getSystem();
		AS400Text text13 = new AS400Text(13, as400);
		memberDef.setCreationTimeStamp((String) text13.toObject(output, MDH_CREATION));

		AS400Text text1 = new AS400Text(1, as400);
		String srcFile = (String) text1.toObject(output, MDH_SRCFILE);
		if (srcFile.equals("1")) //$NON-NLS-1$
		{
			memberDef.setChangeTimeStamp((String) text13.toObject(output, MDH_SRCCHANGE));
		} else {
			memberDef.setChangeTimeStamp((String) text13.toObject(output, MDH_CHANGE));
		}

		memberDef.setSaveTimeStamp((String) text13.toObject(output, MDH_SAVE));
		memberDef.setRestoreTimeStamp((String) text13.toObject(output, MDH_RESTORE));
		memberDef.setNumberOfRecords(bin4.toInt(output, MDH_NUMOFRECORD));
		memberDef.setNumberOfDeleted(bin4.toInt(output, MDH_NUMOFDELETED));

		return memberDef;
	}

	private API_Output callProgram(String libraryName, String fileName, String memberName, String format, int bufferSize) throws Exception {
		ProgramCall qusrmbrd = new ProgramCall(this.getSystem());
		ProgramParameter[] parms = getParameterList(libraryName, fileName, memberName, format, bufferSize);

		if (!qusrmbrd.run(HOST_API_PATH, parms)) {

			String firstMsg = logHostMessages(qusrmbrd, HOST_API);

			if (firstMsg != null) {
				StringTokenizer tokenizer = new StringTokenizer(firstMsg, ":"); //$NON-NLS-1$
				tokenizer.nextToken(); // throw away msg type we know it's an error
				throw new ISeriesAPIErrorCodeException(tokenizer.nextToken(), tokenizer.nextToken());
			} else {
				throw new Exception("Error running host API " + HOST_API); //$NON-NLS-1$
			}

		}

		// get the output data
		byte[] outputData = parms[0].getOutputData();
		return new API_Output(fileName, libraryName, outputData);
	}

	public boolean isAllowOverrides() {
		return this._allowOverrides;
	}

	/**
	 * If this value is true then the QUSRMBRD call takes file overrides into account.
	 */
	public void setAllowOverrides(boolean allowOverrides) {
		this._allowOverrides = allowOverrides;
	}

}
