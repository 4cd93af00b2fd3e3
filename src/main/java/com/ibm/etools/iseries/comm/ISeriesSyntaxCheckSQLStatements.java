package com.ibm.etools.iseries.comm;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.etools.iseries.comm.interfaces.IISeriesSQLStatementHeader;
import com.ibm.etools.iseries.comm.interfaces.ISeriesSQLStatement;
import com.ibm.etools.iseries.comm.interfaces.ISeriesSQLStatementHeader;
import com.ibm.etools.iseries.util.PaddedStringBuffer;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Syntax checks SQL statements by calling the QSQCHKS host API. Code example:
 * <PRE>
 * <CODE>
 * try {
 * 	AS400 as400System = new AS400("systemName", "userID", "password");
 * 	ISeriesSyntaxCheckSQLStatements api = new ISeriesSyntaxCheckSQLStatements(as400System);
 *
 * 	String stmt1 = "select * from mysample";
 * 	String stmt2 = "create view myview as (select * from mysample)";
 * 	String[] stmts = { stmt1, stmt2 };
 *
 * 	IISeriesSQLStatementHeader results = api.syntaxCheckSQLStatements(stmts, 2048, 2,
 * 	  IISeriesSyntaxCheckSQLStatementOptions.LANGUAGE_SQLSTMT);
 *
 * 	String errorMsgFile = results.getMessageFileName();
 * 	String errorLibrary = results.getMessageFileLibraryName();
 * 	int numStatements = results.getNumberStatements();
 *
 * 	List stmtList = results.getStatementInfoList();
 *
 * 	int numErrors = 0;
 * 	Iterator i = stmtList.iterator();
 * 	while(i.hasNext()) {
 * 		IISeriesSQLStatement stmt = (IISeriesSQLStatement)i.next();
 * 		int infoLength = stmt.getInformationLength();
 * 		String msgId = stmt.getMessageID();
 *
 * 		if(msgId.trim().length() > 0) {
 * 			String sqlState = stmt.getSQLState();
 * 			String msgReplacemenText = stmt.getMessageReplacementText();
 * 			System.out.println("Found error in SQL statement: "+msgId+" "+sqlState+" "+msgReplacemenText);
 * 			numErrors++;
 * 		}
 * 	}
 *
 * 	System.out.println("Total errors: "+numErrors);
 * 	System.out.println("Total statements: "+numStatements);
 *
 * }
 * catch (Exception e) {
 * 	e.printStackTrace();
 * }
 * </CODE>
 * </PRE>
 */
public class ISeriesSyntaxCheckSQLStatements extends ISeriesAbstractHostAPIProcessor
{
	/**
	 * The copyright notice.
	 */
	public static final String Copyright = "(C) Copyright Example Corp. 2002, 2003.  All Rights Reserved.";

	private static final String HOST_API = "QSQCHKS";

	private static final String HOST_API_PATH = "/QSYS.LIB/" + HOST_API + ".PGM";

	private static final String LOG_PREFIX = HOST_API + ": ";

	// Size of the returned output buffer
	private static final int STATEMENT_LEN = 2048;

	private static final int MAX_SUBSTITUTION_LENGTH = 132;

	// Offsets

	// Returned Header
	// Name of error message file used for substitution text
	private static final short MESSAGE_FILE_NAME = 0;

	// Library name in which message file resides
	private static final short MESSAGE_FILE_LIB_NAME = 10;

	// Contains the number of SQL statements that were
	// processed by the API
	private static final short NUMBER_STMTS_PROC = 20;

	// List of information that was returned for each SQL statement
	// processed
	// Length of information returned for each SQL statement
	private static final short LENGTH_INFO_RETURNED = 24;

	// Record number in which the first byte of the SQL statement is located
	private static final short REC_NUM_FIRST_BYTE = 28;

	// Column number in record in which the first byte of the SQL statement is
	// located
	private static final short COL_NUM_FIRST_BYTE = 32;

	// Contains the record number in which the last byte of the SQL statement is
	// located
	private static final short REC_NUM_LAST_BYTE = 36;

	// Column number in record in which the last byte of the SQL statement is
	// located
	private static final short COL_NUM_LAST_BYTE = 40;

	// Indicates the record number where the error was found.
	private static final short REC_NUM_ERROR = 44;

	// Indicates the column number where the error was found.
	private static final short COL_NUM_ERROR = 48;

	// SQL statement message identifier
	private static final short SQL_MSGID = 52;

	// SQL statement message state
	private static final short SQL_STATE = 59;

	// Contains the length of the Message replacement text that
	// follows
	private static final short LENGTH_MSG_REPLACE_TEXT = 64;

	// Message replacement text for the SQL message identifier
	// specified in the SQL-Message-Id field
	private static final short MSG_REPLACE_TEXT = 68;

	private static final AS400Bin4 bin4 = new AS400Bin4();

	/**
	 * Construct an empty ISeriesSyntaxCheckSQLStatements object.
	 */
	public ISeriesSyntaxCheckSQLStatements()
	{
		super();
		setTracing(false, LOG_PREFIX);
	}

	/**
	 * Construct an ISeriesSyntaxCheckSQLStatements object with an AS400 object.
	 * 
	 * @param system
	 *            The system on which the API is run.
	 */
	public ISeriesSyntaxCheckSQLStatements(AS400 system)
	{
		super(system);

		_options = new ISeriesSQLSyntaxCheckOptions(system);
		setTracing(false, LOG_PREFIX);
	}

	protected ISeriesSQLSyntaxCheckOptions _options = null;

	/**
	 * The syntax check options, created on first use for the system in use (the no-arg constructor
	 * has no system yet).
	 */
	protected ISeriesSQLSyntaxCheckOptions getOptions()
	{
		if (_options == null)
		{
			_options = new ISeriesSQLSyntaxCheckOptions(getSystem());
		}
		return _options;
	}

	/**
	 * Make sure the system and the syntax check options are set before calling
	 * this method.
	 * 
	 * @param SQLStmt
	 *            Contains the SQL statements to process. Each statement is
	 *            padded on the right with blanks to stmtLen characters.
	 * @param stmtLen
	 *            Specifies the length of each SQL statement described in the
	 *            SQLStmt parameter.
	 * @param numSQLStmts
	 *            Describes the number of SQL statements in the SQLStmt array.
	 * @param language
	 *            The language of the statements, one of the Language Options
	 *            constants specified in
	 *            {@link IISeriesSyntaxCheckSQLStatementOptions}, for example
	 *            LANGUAGE_SQLSTMT for stand-alone SQL statements.
	 */
	public IISeriesSQLStatementHeader syntaxCheckSQLStatements(String[] SQLStmt, int stmtLen, int numSQLStmts,
			String language) throws Exception
	{
		ISeriesSQLStatementHeader stmtHeader = null;

		ProgramCall srvpgm = new ProgramCall(getSystem());

		byte[] options = getOptions().getByteOptions();

		// need to create a string of the SQLStmt array where each statement
		// is padded on the right-hand side out to stmtLen characters
		// first create it as a single string and then let the toBytes handle
		// the conversion
		PaddedStringBuffer psb = new PaddedStringBuffer(stmtLen * numSQLStmts);
		for (int i = 0; i < numSQLStmts; i++)
		{
			psb.append(SQLStmt[i]);
			psb.padRight(' ', stmtLen * (i + 1));
		}

		ProgramParameter[] parmList = getParameterList(psb.toString(), stmtLen, numSQLStmts, language, options);

		if (!srvpgm.run(HOST_API_PATH, parmList))
		{
			String firstMsg = logHostMessages(srvpgm, HOST_API);
			if (firstMsg != null)
			{
				StringTokenizer tokenizer = new StringTokenizer(firstMsg, ":");
				tokenizer.nextToken(); // prefix
				throw new ISeriesAPIErrorCodeException(tokenizer.nextToken(), tokenizer.nextToken());
			}
			throw new Exception("Error running host API " + HOST_API);
		}

		// check error code DS
		String errorCode = getErrorCodeStructure().getReturnedError();
		if (errorCode == null) // no error
		{
			stmtHeader = new ISeriesSQLStatementHeader();
			AS400Text fileNameText = new AS400Text(10, getSystem());
			byte[] output = parmList[5].getOutputData();

			stmtHeader.setMessageFileName((String) fileNameText.toObject(output,
					MESSAGE_FILE_NAME));
			stmtHeader.setMessageFileLibraryName((String) fileNameText.toObject(output,
					MESSAGE_FILE_LIB_NAME));
			stmtHeader.setNumberStatements(bin4.toInt(output, NUMBER_STMTS_PROC));

			// now get the statementInfoList
			int numStmts = stmtHeader.getNumberStatements();
			List stmtInfoList = new ArrayList();
			// each entry starts where the previous one ends, after its information length
			int entry = 0;
			for (int i = 0; i < numStmts; i++)
			{
				ISeriesSQLStatement stmtInfo = new ISeriesSQLStatement();
				stmtInfo.setInformationLength(bin4.toInt(output, entry + LENGTH_INFO_RETURNED));
				stmtInfo.setRecordNumberFirstByte(bin4.toInt(output, entry + REC_NUM_FIRST_BYTE));
				stmtInfo.setColumnNumberFirstByte(bin4.toInt(output, entry + COL_NUM_FIRST_BYTE));
				stmtInfo.setRecordNumberLastByte(bin4.toInt(output, entry + REC_NUM_LAST_BYTE));
				stmtInfo.setColumnNumberLastByte(bin4.toInt(output, entry + COL_NUM_LAST_BYTE));
				stmtInfo.setRecordNumberOfError(bin4.toInt(output, entry + REC_NUM_ERROR));
				stmtInfo.setColumnNumberOfError(bin4.toInt(output, entry + COL_NUM_ERROR));

				AS400Text messageIdText = new AS400Text(7, getSystem());
				stmtInfo.setMessageID((String) messageIdText.toObject(output, entry + SQL_MSGID));

				AS400Text stateText = new AS400Text(5, getSystem());
				stmtInfo.setState((String) stateText.toObject(output, entry + SQL_STATE));

				stmtInfo.setMessageReplacementLen(bin4.toInt(output, entry + LENGTH_MSG_REPLACE_TEXT));

				// NOTE: The message replacement text is as long as the length
				// read just before it, at most MAX_SUBSTITUTION_LENGTH.
				AS400Text msgText = new AS400Text(Math.min(stmtInfo.getMessageReplacementLen(), MAX_SUBSTITUTION_LENGTH), getSystem());
				stmtInfo.setMessageReplacementText((String) msgText.toObject(output,
						entry + MSG_REPLACE_TEXT));

				stmtInfoList.add(stmtInfo);
				entry += stmtInfo.getInformationLength();
			}

			stmtHeader.setStatementInfoList(stmtInfoList);
			return stmtHeader;
		}
		else
		{
			throw new ISeriesAPIErrorCodeException(errorCode);
		}

	}

	private ProgramParameter[] getParameterList(String SQLStmt, int stmtLen, int numSQLStmts,
			String language, byte[] options)
	{
		ProgramParameter[] parms = new ProgramParameter[9];

		AS400Text textSQL = new AS400Text(SQLStmt.length(), getSystem());

		// input data
		parms[0] = new ProgramParameter(textSQL.toBytes(SQLStmt));
		parms[1] = new ProgramParameter(bin4.toBytes(stmtLen));
		parms[2] = new ProgramParameter(bin4.toBytes(numSQLStmts));

		AS400Text languageText = new AS400Text(10, getSystem());
		parms[3] = new ProgramParameter(languageText.toBytes(language));

		// Options
		parms[4] = new ProgramParameter(options);

		// Output buffer and its length
		parms[5] = new ProgramParameter(STATEMENT_LEN);
		parms[6] = new ProgramParameter(bin4.toBytes(STATEMENT_LEN));

		// 4-byte output value
		parms[7] = new ProgramParameter(4);

		// Error structure
		parms[8] = getErrorCodeStructure().getInputProgramParameter();

		return parms;
	}

	/**
	 * Adds a key option.
	 * 
	 * @param key
	 *            The option key.
	 * @param value
	 *            The int option.
	 * @throws ISeriesInvalidAPIParameterException
	 */
	public void setKeyOption(int key, int value) throws ISeriesInvalidAPIParameterException
	{
		getOptions().addKey(key, value);
	}

	/**
	 * Adds a key option.
	 * 
	 * @param key
	 *            The option key.
	 * @param value
	 *            The String option.
	 * @throws ISeriesInvalidAPIParameterException
	 */
	public void setKeyOption(int key, String value) throws ISeriesInvalidAPIParameterException
	{
		getOptions().addKey(key, value);
	}

}
