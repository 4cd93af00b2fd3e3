package com.ibm.etools.iseries.comm;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin2;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.AS400ZonedDecimal;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostDatabaseField;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostFileDefinition;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostFormatDefinition;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostKeyField;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostRecordFormatKeyInformation;
import com.ibm.etools.iseries.comm.interfaces.ISeriesHostDatabaseField;
import com.ibm.etools.iseries.comm.interfaces.ISeriesHostFileDefinition;
import com.ibm.etools.iseries.comm.interfaces.ISeriesHostFormatDefinition;
import com.ibm.etools.iseries.comm.interfaces.ISeriesHostKeyField;
import com.ibm.etools.iseries.comm.interfaces.ISeriesHostRecordFormatKeyInformation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Remote call to QDBRTVFD
 */
public class ISeriesRetrieveDatabaseFileDescription extends ISeriesAbstractHostAPIProcessor
{
	public static final String Copyright = "(C) Copyright Example Corp. 2002, 2003.  All Rights Reserved.";
	private static final String HOST_API = "QDBRTVFD"; //$NON-NLS-1$
	private static final String HOST_API_PATH =	"/QSYS.LIB/" + HOST_API + ".PGM"; //$NON-NLS-1$ //$NON-NLS-2$
	private static final String LOG_PREFIX = HOST_API + ": "; //$NON-NLS-1$
	
	// QDBRTVFD formats and their initial buffer sizes
	private static final String FILE_DEFN_FORMAT = "FILD0100"; //$NON-NLS-1$
	private static final int   FILE_DEFN_FORMAT_SIZE = 400;
	private static final String FORMAT_DEFN_FORMAT = "FILD0200"; //$NON-NLS-1$
	private static final int   FORMAT_DEFN_FORMAT_SIZE = 20000;
	private static final String KEYS_DEFN_FORMAT  = "FILD0300"; //$NON-NLS-1$
	private static final int   KEYS_DEFN_FORMAT_SIZE = 400;
	
	private static final String BLANK = ""; //$NON-NLS-1$
	//	 Date/Time masks 
	private static final int DT_DFDFT = 0x8000;	
	private static final int DT_DFJOB = 0x4000;	
	private static final int DT_DSDFT = 0x2000;	
	private static final int DT_DSJOB = 0x1000;	
	private static final int DT_TFDFT = 0x0800;	
	private static final int DT_TFJOB = 0x0400;	
	private static final int DT_TSDFT = 0x0200;	
	private static final int DT_TSJOB = 0x0100;
	private static final byte BIT_0 = (byte) 0x80;	
	private static final byte BIT_1 = (byte) 0x40;	
	private static final byte BIT_2 = (byte) 0x20;	
	private static final byte BIT_3 = (byte) 0x10;	
	private static final byte BIT_4 = (byte) 0x08;	
	private static final byte BIT_5 = (byte) 0x04;	
	private static final byte BIT_6 = (byte) 0x02;	
	private static final byte BIT_7 = (byte) 0x01;	
	// Identifies offsets in QDBRTVFD record definition section of QDBRTVFD header format
	private static final int FDH_KEYS = 8;
	private static final int FDH_TYPE = 8;
	private static final int FDH_BITFLAG = 9;
	private static final int FDH_BASED_ON = 14;
	private static final int FDH_ALTSEQ = 20;
	private static final int FDH_FILE_SCOPE = 316; 
	private static final int FDH_ACCESS_PATH = 336;
	private static final int FDH_LF_OFFSET = 368;
	private static final int FDH_LANGID = 373;
	// Identifies offsets in QDBRTVFD file based on section (FSA) of QDBRTVFD buffer
	private static final int FSA_FILE = 48;
	private static final int FSA_LIBRARY = 58;
	private static final int FSA_RECORD = 68;
	private static final int FSA_SIZE = 160;
	// Identifies offsets in QDBRTVFD logical file section (LFA) of QDBRTVFD buffer
	private static final int LFA_DYNSELECT = 30; 
	// Identifies offsets in field format header (FMT_HDR) section of QDBRTVFD buffer
	private static final int FMT_HDR_DBCS = 32;	
	private static final int FMT_HDR_CCSID = 45;
	private static final int FMT_HDR_SRC_CCSID = 47;
	private static final int FMT_HDR_LENGTH = 66;
	private static final int FMT_HDR_NAME = 70;
	private static final int FMT_HDR_LEVELID = 80;
	private static final int FMT_HDR_DESC = 93;
	private static final int FMT_HDR_FIELD_COUNT = 143;
	// Identifies offsets in field header (inside loop) for field format section of QDBRTVFD buffer
	private static final int FMT_FIELD_HDR_INT_NAME = 4;
	private static final int FMT_FIELD_HDR_EXT_NAME = 34;
	private static final int FMT_FIELD_HDR_DATA_TYPE = 64;
	private static final int FMT_FIELD_HDR_USAGE = 66;
	private static final int FMT_FIELD_HDR_OUTPUT_BUF = 67;
	private static final int FMT_FIELD_HDR_INPUT_BUF = 71;
	private static final int FMT_FIELD_HDR_LENGTH = 75;
	private static final int FMT_FIELD_HDR_DIGITS = 77;
	private static final int FMT_FIELD_HDR_DEC_POS = 79;
	private static final int FMT_FIELD_HDR_REFSHIFT = 81;
	private static final int FMT_FIELD_HDR_FIELDSTATUS1 = 82;
	private static final int FMT_FIELD_HDR_FIELDSTATUS2 = 85;
	private static final int FMT_FIELD_HDR_ALLOC_LEN = 91;
	private static final int FMT_FIELD_HDR_DATTIMFMT = 93;
	private static final int FMT_FIELD_HDR_DATTIMSEP = 94;
	private static final int FMT_FIELD_HDR_CCSID = 95;
	private static final int FMT_FIELD_HDR_CCSID_TEXT = 97;
	private static final int FMT_FIELD_HDR_CCSID_COL = 99;
	private static final int FMT_FIELD_HDR_DATTIMFLAGS = 104;
	private static final int FMT_FIELD_HDR_DISPLAY_LENGTH = 112;
	private static final int FMT_FIELD_HDR_DISPLAY_FLAGS = 114;
	private static final int FMT_FIELD_HDR_ENCODING_SCHEME = 115;
	private static final int FMT_FIELD_HDR_DFTVAL_OFFSET = 194;
	private static final int FMT_FIELD_HDR_DERIVED_OFFSET = 198;
	private static final int FMT_FIELD_HDR_TEXT_OFFSET = 208;
	private static final int FMT_FIELD_HDR_REFERENCE_OFFSET = 214;	
	private static final int FMT_FIELD_HDR_EDIT_LEN = 218;
	private static final int FMT_FIELD_HDR_EDIT_OFFSET = 220;
	private static final int FMT_FIELD_HDR_COL_OFFSET = 226;
	private static final int FMT_FIELD_HDR_VALIDITY_CHECK_OFFSET = 232;
	private static final int FMT_FIELD_HDR_ALIAS_OFFSET = 236;
	// QDBRTVFD Keys header section offsets
	private static final int FMT_KEYS_HDR_BYTES_RET = 0;
	private static final int FMT_KEYS_HDR_BYTES_AVAIL = 4;
	private static final int FMT_KEYS_HDR_MAXKEYLEN = 8;
	private static final int FMT_KEYS_HDR_GENERIC_KEY_COUNT = 10;
	private static final int FMT_KEYS_HDR_FMT_COUNT = 22;
	// QDBRTVFD Keys record format section offsets
	private static final int FMT_KEYS_RECFMT_RECNAME = 0;
	private static final int FMT_KEYS_RECFMT_NUMKEYS = 12;
	private static final int FMT_KEYS_RECFMT_KEYOFFSET = 28;
	// QDBRTVFD Keys buffer and key field section field offsets
	private static final int FMT_KEYS_KEYFIELD_INTNAME  = 0;
	private static final int FMT_KEYS_KEYFIELD_EXTNAME  = 10;
	private static final int FMT_KEYS_KEYFIELD_DATATYPE = 20;		// 2 byte int: actual type
	private static final int FMT_KEYS_KEYFIELD_FIELDLEN = 22;
	private static final int FMT_KEYS_KEYFIELD_DIGITS   = 24;
	private static final int FMT_KEYS_KEYFIELD_DECPOS   = 26;
	private static final int FMT_KEYS_KEYFIELD_ATTRIBS  = 28;		// 1 byte mask attributes
	private static final int FMT_KEYS_KEYFIELD_ALTNAME_LEN = 29;	// 2 byte alternate name length 
	private static final int FMT_KEYS_KEYFIELD_ALTNAME = 31;
		
	// Constants
	private static final BigDecimal ZERO = new BigDecimal(0);  // Used for coercion of invalid decimal values in keywords
	
	//variables
	private AS400Bin2 bin2 = new AS400Bin2(); // Converter  16 bit
	private AS400Bin4 bin4 = new AS400Bin4(); // Converter  32 bit
	private boolean _allowOverrides = true;
	private boolean _ddmFile = false;
	private static ISeriesAPIOutputCache _cache;
	// Source CCSID of the most recently retrieved format
	private static int _srcccsid = 65535;
	
	/**
	 * Because this API handles caching, it does it's own call method instead of
	 * using the one in the super class. It needs 3 extra pieces of information
	 * for the cache.
	 */
	protected class API_Output 
	{ 
		String libraryName; 
		String fileName; 
		byte[] outputData;
		API_Output(String fileName, String libraryName, byte[] outputData) { 
		this.libraryName = libraryName;
		this.fileName = fileName;
		this.outputData = outputData;
		}
	}
	
	public ISeriesRetrieveDatabaseFileDescription() {
		super();
		setTracing(false, LOG_PREFIX);		
	}
	
	public ISeriesRetrieveDatabaseFileDescription(AS400 system) {
		super(system);
		setTracing(false, LOG_PREFIX);
	}
	
	private ProgramParameter[] getParameterList(String libraryName, String fileName, String recordName, String format, int returnSize)
	{
		ProgramParameter[] parmlist = new ProgramParameter[10];
		
		// Output : Call return data
		parmlist[0] = new ProgramParameter(returnSize);

		// Input : Length of call return data buffer
		parmlist[1] = new ProgramParameter(bin4.toBytes(returnSize));

		// Output : Returned qualified file name
		parmlist[2] = new ProgramParameter(20);
		
		// Input : Format name
		AS400Text text8 = new AS400Text(8, getSystem());
		parmlist[3] = new ProgramParameter(text8.toBytes(format));
		
		// Input : Qualified file name 
		byte[] qualifiedFileName = new byte[20];
		AS400Text text10 = new AS400Text(10, getSystem());
		text10.toBytes(fileName,qualifiedFileName,0);
		text10.toBytes(libraryName,qualifiedFileName,10);
		parmlist[4] = new ProgramParameter(qualifiedFileName);
		
		// Input : Record Format (use '*FIRST' for first (or only) format)
		parmlist[5] = new ProgramParameter( text10.toBytes(recordName) );
		
		// Input : Allow override processing ('0' - no, '1' - yes)
		AS400Text text1 = new AS400Text(1, getSystem());
		
		if (_allowOverrides == true)
			parmlist[6] = new ProgramParameter(text1.toBytes("1")); //$NON-NLS-N$
		else
			parmlist[6] = new ProgramParameter(text1.toBytes("0")); //$NON-NLS-N$
			
		// Input : Retrieve options ('*LCL" or "*FILETYPE")
		if (_ddmFile)
			parmlist[7] = new ProgramParameter(text10.toBytes( "*FILETYPE" )); //$NON-NLS-1$
		else
			parmlist[7] = new ProgramParameter(text10.toBytes( "*LCL" )); //$NON-NLS-1$
			
		// Input : CCSID ('*INT' for internal representation used by host system) 
		parmlist[8] = new ProgramParameter(text10.toBytes("*INT")); //$NON-NLS-1$
		
		// Input/output : Error Code Parameter 
		parmlist[9] = getErrorCodeStructure().getInputProgramParameter();		
		
	    return parmlist;
	
	}

	
	public IISeriesHostFileDefinition retrieveFileDefinition(String libraryName, String fileName, String recordName) throws Exception {		
		
		API_Output results = callProgram(libraryName, fileName, recordName, FILE_DEFN_FORMAT, FILE_DEFN_FORMAT_SIZE, true);
		
		byte[] output = results.outputData;
		// Host API returns bytes to return and bytes available.  Anticipate need for larger buffer, 
		// if bytes available are larger than expected bytes returned
		int bytesRet = bin4.toInt(output);
		int bytesAvail = bin4.toInt(output, 4);
		if (bytesAvail > bytesRet) {
			// Call again with the size reported for FILD0100
			results = callProgram(libraryName,fileName,recordName,FILE_DEFN_FORMAT, bytesAvail, false);
			output = results.outputData;
		}
		
		IISeriesHostFileDefinition fileDef = new ISeriesHostFileDefinition();
		
		byte bitFlag = output[FDH_BITFLAG];
		fileDef.setSelectOmitLF((bitFlag & BIT_1)==(BIT_1));
		fileDef.setIGCField((bitFlag & BIT_6)==(BIT_6));
		fileDef.setIGCLiteral((bitFlag & BIT_7)==(BIT_7));
		
		bitFlag = output[FDH_KEYS];
		fileDef.setKeyedAccessPath((bitFlag & BIT_6)==(BIT_6));
		bitFlag = output[FDH_ALTSEQ];
		fileDef.setAlternateSequence((bitFlag & BIT_1)==(BIT_1));		
		
		AS400Text text2 = new AS400Text(2, getSystem());
		fileDef.setAccessPathType( (String) text2.toObject(output, FDH_ACCESS_PATH) );
		// Retrieve number of based on files (always 1 or greater)
		int basedOnCount = bin2.toShort(output, FDH_BASED_ON);
		fileDef.setBasedOnCount(basedOnCount);
		// Retrieve offset to start of file scope array
		int fileScopeArrayOffset = bin4.toInt(output, FDH_FILE_SCOPE);
		
		AS400Text text10 = new AS400Text(10, getSystem());
				
		// If file type is partial file entry - deal with arrays of files scope
		bitFlag = output[FDH_KEYS];
		if ((bitFlag & BIT_2)==(BIT_2)) {
			for (int i = 0; i < basedOnCount; i++) {
				String lib = (String) text10.toObject(output, fileScopeArrayOffset + FSA_LIBRARY);
				String file = (String) text10.toObject(output, fileScopeArrayOffset + FSA_FILE);
				String rec = (String) text10.toObject(output, fileScopeArrayOffset + FSA_RECORD);
				fileDef.addBasedOnFile(lib,file,rec);
				fileScopeArrayOffset += FSA_SIZE; 
			}
		}
		else {
			// Not an array - deal with a single file
			String rec = (String) text10.toObject(output, fileScopeArrayOffset + FSA_RECORD);
			fileDef.addBasedOnFile(results.libraryName,results.fileName,rec);
			// If not an array then LFIL, LF sections, and LANGID are available
			AS400Text text3 = new AS400Text(3, getSystem());
			fileDef.setLangId((String) text3.toObject(output, FDH_LANGID));
		}
		// If file type is logical file - retrieve LF info
		if ((bitFlag & BIT_2)==(BIT_2)) {
			// The LF section is present only if its offset is greater than 0
			int lfOffset = bin4.toInt(output, FDH_LF_OFFSET);
			if (lfOffset > 0) {
				bitFlag = output[lfOffset + LFA_DYNSELECT];
				fileDef.setDynamicSelect((bitFlag & BIT_3)==(BIT_3));
				// For a join logical file - bit 2 (0x20) is set.
				if ((bitFlag & BIT_2)==(BIT_2))
					fileDef.setJoinLogicalFile(true);
			}
		}
		// If file type is source file
		if ((output[FDH_KEYS] & BIT_4)==(BIT_4)) {
			fileDef.setIsSourceFile(true);
		}
	
		return fileDef;
	}
	
	private static IISeriesHostDatabaseField setDataType(IISeriesHostDatabaseField field, byte[] datatype, int offset) {
		switch (datatype[offset+1]) {
		  case 0x00:			// B: Unsigned binary, standard bit order
		      field.setDataType('B');
		      break;
		  case 0x01:			// F: Floating point
		      field.setDataType('F');
		      break;
		  case 0x02:			// S: Signed binary, standard bit order
		      field.setDataType('S');
		      break;
		  case 0x03:			// P: Signed packed decimal
		      field.setDataType('P');
		      break;
		  case 0x04:			// A: Char or Char var
		      if (datatype[offset]==(byte)0x40)
		    	  field.setDataType('1');
		      else {
		    	  field.setDataType('A');
				  if (datatype[offset]==(byte)0x80)
					  field.setIsVariableLength(true);
		      }
		      break;
		  case 0x05:			// G: DBCS-graphic or DBCS-graphic var
		      if (datatype[offset]==(byte)0x40)
		    	  field.setDataType('3');
		      else {
		    	  field.setDataType('G');
		    	  if (datatype[offset]==(byte)0x80)
					  field.setIsVariableLength(true);
		      }		      
		      break;
		  case 0x06:			// O: Mixed edit of DBCS or DBCS var
		      if (datatype[offset]==(byte)0x40)
		    	  field.setDataType('2');
		      else {
		    	  field.setDataType('O');		
		    	  if (datatype[offset]==(byte)0x80)
					  field.setIsVariableLength(true);
		      }
		      break;
		  case 0x0b:			// L: Date constant
		      field.setDataType('L');
		      break;
		  case 0x0c:			// T: Time constant
		      field.setDataType('T');
		      break;
		  case 0x0d:			// Z: Timestamp constant
		      field.setDataType('Z');
		      break;
		  case 0x44:			// 4: ASCII char or ASCII char var
		  case 0x46:			// 4: ASCII char or ASCII char var
		      field.setDataType('4');
		      break;
		  default:				// Unknown - blank
		      field.setDataType(' ');
		      break;
		}
		return field;
	}	
	
	private static IISeriesHostKeyField setDataType(IISeriesHostKeyField field, byte[] datatype, int offset) {
		switch (datatype[offset+1]) {
		  case 0x00:			// B: Unsigned binary, standard bit order
		      field.setDataType('B');
		      break;
		  case 0x01:			// F: Floating point
		      field.setDataType('F');
		      break;
		  case 0x02:			// S: Signed binary, standard bit order
		      field.setDataType('S');
		      break;
		  case 0x03:			// P: Signed packed decimal
		      field.setDataType('P');
		      break;
		  case 0x04:			// A: Char or Char var
		      if (datatype[offset]==(byte)0x40)
		    	  field.setDataType('1');
		      else {
		    	  field.setDataType('A');
				  if (datatype[offset]==(byte)0x80)
					  field.setIsVariableLength(true);
		      }
		      break;
		  case 0x05:			// G: DBCS-graphic or DBCS-graphic var
		      if (datatype[offset]==(byte)0x40)
		    	  field.setDataType('3');
		      else {
		    	  field.setDataType('G');
		    	  if (datatype[offset]==(byte)0x80)
					  field.setIsVariableLength(true);
		      }		      
		      break;
		  case 0x06:			// O: Mixed edit of DBCS or DBCS var
		      if (datatype[offset]==(byte)0x40)
		    	  field.setDataType('2');
		      else {
		    	  field.setDataType('O');		
		    	  if (datatype[offset]==(byte)0x80)
					  field.setIsVariableLength(true);
		      }
		      break;
		  case 0x0b:			// L: Date constant
		      field.setDataType('L');
		      break;
		  case 0x0c:			// T: Time constant
		      field.setDataType('T');
		      break;
		  case 0x0d:			// Z: Timestamp constant
		      field.setDataType('Z');
		      break;
		  case 0x44:			// 4: ASCII char or ASCII char var
		  case 0x46:			// 4: ASCII char or ASCII char var
		      field.setDataType('4');
		      break;
		  default:				// Unknown - blank
		      field.setDataType(' ');
		      break;
		}
		return field;
	}
	
	/**
	 * Retrieves all format information.
	 */
	public IISeriesHostFormatDefinition retrieveFormatDefinition(String libraryName, String fileName, String recordName) throws Exception {		

		return retrieveFormatDefinition(libraryName, fileName, recordName, "*ALL", true); //$NON-NLS-1$
	}
		
		
	private IISeriesHostFormatDefinition retrieveFormatDefinition(String libraryName, String fileName, String recordName, String fieldFilter, boolean includeFormatData) throws Exception {		
		
		API_Output results = callProgram(libraryName, fileName, recordName, FORMAT_DEFN_FORMAT, FORMAT_DEFN_FORMAT_SIZE, true);
		
		byte[] output = results.outputData;
		// Host API returns bytes to return and bytes available.  Anticipate need for larger buffer, 
		// if bytes available are larger than expected bytes returned
		int bytesReturned = bin4.toInt(output);
		int bytesAvailable = bin4.toInt(output, 4);
		if (bytesAvailable > bytesReturned) {
			// Call again with the size reported for FILD0200
			results = callProgram(libraryName, fileName, recordName, FORMAT_DEFN_FORMAT, bytesAvailable, false);
			output = results.outputData;
		}
		
		IISeriesHostFormatDefinition formatDef = new ISeriesHostFormatDefinition();

        // Use the source CCSID of the format for name conversion when it is set
        _srcccsid = bin2.toShort(output, FMT_HDR_SRC_CCSID);
		AS400Text text10;
		AS400Text text30;
		
		if((_srcccsid == -1) || (_srcccsid == 65535))
		{
		   text10 = new AS400Text(10, getSystem());
		   text30 = new AS400Text(30, getSystem());
		}
		else
		{
           text10 = new AS400Text(10,_srcccsid);
           text30 = new AS400Text(30,_srcccsid);		  
		}
		
		// Retrieve all Format data only once
		if (includeFormatData) {
			formatDef.setRecordLength(bin4.toInt(output, FMT_HDR_LENGTH));
			formatDef.setName((String) text10.toObject(output, FMT_HDR_NAME));
			int ccsid = bin2.toShort(output, FMT_HDR_CCSID);
			if(ccsid == -1) ccsid = 65535;
			formatDef.setCCSID(ccsid);
		
			AS400Text text50 = new AS400Text(50, getSystem());
			formatDef.setDescription((String) text50.toObject(output, FMT_HDR_DESC));
			AS400Text text13 = new AS400Text(13, getSystem());
			formatDef.setLevelID((String) text13.toObject(output, FMT_HDR_LEVELID));
		
			byte bitflag = output[FMT_HDR_DBCS];
			formatDef.setDBCSorGraphicData((bitflag & (BIT_0))==(BIT_0));
		}
		AS400Text text1 = new AS400Text(1, getSystem());
		
		int offset = 32 + 224;
		String fieldname = null;
		short fieldCount = bin2.toShort(output, FMT_HDR_FIELD_COUNT);		
		List fields = new ArrayList();
		IISeriesHostDatabaseField field;
		IISeriesHostDatabaseField previousField = null;
		boolean allFields = (fieldFilter.equals("*ALL") || fieldFilter.equals("*")); //$NON-NLS-1$ //$NON-NLS-2$
		ISeriesPDMPatternMatch pattern = new ISeriesPDMPatternMatch(fieldFilter.toUpperCase(), false);
		
		for (int i=0; i<fieldCount; i++) {
			fieldname = ((String) text30.toObject(output, offset + FMT_FIELD_HDR_EXT_NAME)).trim();
			// Now that we know the name, check to see if it matched any pattern. If so,
			// then this is a field that is desired. If not then skip the additional processing
			// since it is unnecessary.
			if (allFields || pattern.matches(fieldname)) {
				field = new ISeriesHostDatabaseField();
				field.setName(fieldname);
				field.setLibrary(results.libraryName);
				field.setFile(results.fileName);
				field.setRecord((String) text10.toObject(output, FMT_HDR_NAME));
				field.setInternalName(((String) text30.toObject(output, offset + FMT_FIELD_HDR_INT_NAME)).trim());
				
				field.setLength(bin2.toShort(output, offset + FMT_FIELD_HDR_LENGTH));
				field.setDigits(bin2.toShort(output, offset + FMT_FIELD_HDR_DIGITS));
				field.setDecimalPosition(bin2.toShort(output, offset + FMT_FIELD_HDR_DEC_POS));
				setDataType(field, output, offset + FMT_FIELD_HDR_DATA_TYPE);
				field.setInputBufferPosition(bin4.toInt(output, offset + FMT_FIELD_HDR_INPUT_BUF));
				field.setOutputBufferPosition(bin4.toInt(output, offset + FMT_FIELD_HDR_OUTPUT_BUF));
				field.setAllocatedLength(bin2.toShort(output, offset + FMT_FIELD_HDR_ALLOC_LEN));
				// A data CCSID of -1 means 65535
				int ccsid = bin2.toShort(output, offset + FMT_FIELD_HDR_CCSID);
				if(ccsid == -1) ccsid = 65535;
				field.setDataCCSID(ccsid);
				
				field.setReferenceShift(((String) text1.toObject(output, offset + FMT_FIELD_HDR_REFSHIFT)).charAt(0));
				
				byte bitflag = output[FMT_FIELD_HDR_FIELDSTATUS2 + offset + 0];
				field.setNullValuesAllowed((bitflag & (BIT_0))==(BIT_0));
				bitflag = output[FMT_FIELD_HDR_FIELDSTATUS1 + offset + 0];
				field.setDBCSAlternateTypeField((bitflag & (BIT_0))==(BIT_0));
				field.setDBCSTextDescription((bitflag & (BIT_1))==(BIT_1));
				field.setDBCSColumnHeadings((bitflag & (BIT_2))==(BIT_2));
				field.setDBCSValidityCheckingLiterals((bitflag & (BIT_3))==(BIT_3));
				field.setCCSIDSpecified((bitflag & (BIT_5))==(BIT_5));
				
				// Get the raw date/time format and separator information from the buffer
				String dateTimeFormat = convertDateTimeFormat(output[offset + FMT_FIELD_HDR_DATTIMFMT]);
				field.setDateTimeFormat(dateTimeFormat);
				char separator = convertDateTimeSeparator(output[offset + FMT_FIELD_HDR_DATTIMSEP]);
				// The special separators 'J' and 'I' are kept as they are.
				// Any other separator byte is converted as text.
				if ((separator != 'J') && (separator != 'I'))
				{
					separator = ((String) text1.toObject(output, offset + FMT_FIELD_HDR_DATTIMSEP)).charAt(0);
				}

				field.setDateTimeSeparator(separator);
				
				// need to convert the bit flags (one byte), to shorts
				field.setDTFlags(getDTFlags(output[offset + FMT_FIELD_HDR_DATTIMFLAGS]));
				
				field.setDisplayLength(bin2.toShort(output, offset + FMT_FIELD_HDR_DISPLAY_LENGTH));
				field.setEncodingScheme((output[offset + FMT_FIELD_HDR_ENCODING_SCHEME] & 0xFF) << 8 | (output[offset + FMT_FIELD_HDR_ENCODING_SCHEME + 1] & 0xFF));
				
				bitflag = output[FMT_FIELD_HDR_DISPLAY_FLAGS + offset + 0];
				field.setIsConvertUCS2((bitflag & (BIT_0))==(BIT_0));
				field.setIsMinimumDisplayLength((bitflag & (BIT_1))==(BIT_1));
				field.setIsDisplayLengthSpecified((bitflag & (BIT_2))==(BIT_2));
				
				// What kind?
				switch (output[offset + FMT_FIELD_HDR_USAGE]) {
				  case 1:
				      field.setUse('I');
				      break;
				  case 2:
				      field.setUse('O');
				      break;
				  case 3:
				      field.setUse('B');
				      break;
				  default:
				      field.setUse('N');
				      break;
				}
				field.setEditCode(" "); //$NON-NLS-1$
					int editOffset = bin4.toInt(output, offset + FMT_FIELD_HDR_EDIT_OFFSET);
				if (editOffset > 0) {
					// Get the edit code
					editOffset += offset;
					String editCode = (String) text1.toObject(output, editOffset);
						if (editCode != null && !editCode.trim().equals(BLANK)) {
				    		field.setEditCode(editCode);
						// Get the edit code symbol
						String editCodeSymbol = (String) text1.toObject(output, editOffset + 1);
							if (editCodeSymbol != null)
						   		field.setEditCodeSymbol(editCodeSymbol.charAt(0));										
					}
					else {
						// Get the edit word
						short editLength = bin2.toShort(output, offset + FMT_FIELD_HDR_EDIT_LEN);
					    AS400Text textEditWord = new AS400Text(editLength - 16, getSystem());
					    field.setEditWord((String) textEditWord.toObject(output, editOffset + 16));
					}			
							
				}
				// If field contains column headings then set it
				 int columnOffset = bin4.toInt(output, offset + FMT_FIELD_HDR_COL_OFFSET);
				 if  (columnOffset > 0) {
					columnOffset += offset;
					// Since preceding field are valid and columnOffset > 0: then text is always present...
					int colCCSID = bin2.toShort(output, offset + FMT_FIELD_HDR_CCSID_COL);					
                    AS400Text colText = null;
                    
                    if((colCCSID == 0) || (colCCSID == -1))
                    	colText = new AS400Text(20, getSystem());
                    else
                       	colText = new AS400Text(20,colCCSID, getSystem());
                               
					field.setColumnHeading1(removeTrailingBlanks(((String) colText.toObject(output, columnOffset))));
					field.setColumnHeading2( removeTrailingBlanks(((String) colText.toObject(output, columnOffset+20))));
					field.setColumnHeading3( removeTrailingBlanks(((String) colText.toObject(output, columnOffset+40))));		
                    field.setColumnHeadingCCSID(colCCSID);
				}
				// else: default to the empty string
				else {
					field.setColumnHeading1(BLANK);
					field.setColumnHeading2(BLANK);
					field.setColumnHeading3(BLANK);
				}
				
				// If field contains alias information then set it
				int aliasOffset = bin4.toInt(output, offset + FMT_FIELD_HDR_ALIAS_OFFSET);
				if (aliasOffset > 0) {
					aliasOffset += offset;
					short aliasLength = bin2.toShort(output, aliasOffset);
					//$CONVERSION:  Alias text is assumed to be encoded in default converter
					AS400Text aliasText = new AS400Text(aliasLength, getSystem());
					// Note that the actual data starts at offset + 16.
					field.setAlternativeName((String) aliasText.toObject(output, aliasOffset+16));
				}	
				else
					field.setAlternativeName(BLANK);
				// If field contains text then set it
				int textOffset = bin4.toInt(output, offset + FMT_FIELD_HDR_TEXT_OFFSET);
				if (textOffset > 0) {
					textOffset += offset;
					int textCCSID = bin2.toShort(output, offset + FMT_FIELD_HDR_CCSID_TEXT);					
                    AS400Text textConverter = null;
                    
                    if((textCCSID == 0) || (textCCSID == -1))
                       	textConverter = new AS400Text(50, getSystem());
                       else
                          	textConverter = new AS400Text(50,textCCSID, getSystem());
                            
					field.setDescription((String) textConverter.toObject(output, textOffset));
					field.setDescriptionCCSID(textCCSID);
				}
				else
					field.setDescription(BLANK);
									
				byte OP_SUBSTRING = 2;
				byte OP_CONCAT = 1;
				byte OP_RENAME = -1;

				byte OP_TRANSLATE = 11; 
				byte OP_TRANS_CONCAT = 10; 
				byte OP_TRANS_RENAME= 13; 
				
				// See if this field has a default value on it
				// Determine first if it's default value or default text! First determine based on the
				// offset supplied (if it's positive then the value(s) exist). Then, if it's a positive
				// offset, we can go into the offset pointer and see where the length of this structure
				// is (based on the structure, but for default value, we just need the length).  After that
				// we can refer to the buffer and see if it's a DFTVAL or DFT.
				int defaultValueOffset = bin4.toInt(output, offset + FMT_FIELD_HDR_DFTVAL_OFFSET);
				if (defaultValueOffset > 0)
				{
					// Push the offset up
					defaultValueOffset += offset;
					
					// Get the length
					short defaultValueLength = (short) (bin2.toShort(output, defaultValueOffset) - 16);
					// The structure length includes a 16 byte header, so the
					// value itself can be 0 length if there is NO value set here.
					String[] parms= new String[1];
					if (defaultValueLength > 0)
					{
						// Get the structure
						AS400Text defaultText = new AS400Text(defaultValueLength);
						// Note that the actual data starts at offset + 16.
						parms[0] = (String) defaultText.toObject(output, defaultValueOffset+16);
					}
					else
					{
						parms[0] = BLANK;
					}										
					
					// Default text will have bit 7 (lsb) set, but default value will not
					if((output[defaultValueOffset + 2] & 0x01) == 0x01)
					{
						// Add an explicit default value of default text to the field
						field.addKeyword("DFTVAL", parms); //$NON-NLS-1$
					}
					else
					{
						// Add implicit default value to the field
						field.addKeyword("DFT", parms); //$NON-NLS-1$
					}
				}
				
				int derivedFieldOffset = bin4.toInt(output, offset + FMT_FIELD_HDR_DERIVED_OFFSET);
				if (derivedFieldOffset > 0) {
					derivedFieldOffset += offset;
					short derivedFieldCount = bin2.toShort(output, derivedFieldOffset +4);
					if (derivedFieldCount == 0)
						field.setDerivedOperator(OP_CONCAT);
					// Skip the header to the first entry
					derivedFieldOffset += 16;
					for (int dfIdx = 0; dfIdx < derivedFieldCount; dfIdx++) {
						short fieldType = bin2.toShort(output, derivedFieldOffset +4);
						switch (fieldType)
						{
							case 0:	// substring
								// Start and end of the substring
								field.setSubstringStart(bin2.toShort(output, derivedFieldOffset + 6 + 32));
								field.setSubstringEnd(bin2.toShort(output, derivedFieldOffset + 6 + 34));								
								break;
							case 2: // operator
								// First byte is the operator
								field.setDerivedOperator(output[derivedFieldOffset + 6]);
								break;
							case 3: 	// variable
							case 4: 	// literal
								break;
						}
						// Advance to the next field in the list
						derivedFieldOffset += bin4.toInt(output, derivedFieldOffset);
					}
				}
				
				// Set rename only if not substring or concat - and ONLY bother with 
				// if the internal name and the external names differ
				if (field.getDerivedOperator() != OP_CONCAT &&
					field.getDerivedOperator() != OP_SUBSTRING &&
					!field.getInternalName().equals(field.getName()))
				{
					// Determine the "best" operator here - if there's more than one field
					// with the same name we need to look back at the previous field, and
					// if it had a rename/rename then set CAT/CAT in that field
					// Translate is the default, but it if was set then have to default to
					// RENAme (it cannot be a REFfld in a TRANslate), otherwise RENAME
										
					if (i > 0 && previousField != null && field.getName().equals(previousField.getName()))
					{
						if (previousField.getDerivedOperator() == OP_TRANS_RENAME)
						{
							previousField.setDerivedOperator(OP_TRANS_CONCAT);
							field.setDerivedOperator(OP_TRANS_CONCAT);
						}
						else if (previousField.getDerivedOperator() == OP_TRANS_CONCAT)
						{
							previousField.setDerivedOperator(OP_TRANS_CONCAT);
							field.setDerivedOperator(OP_TRANS_CONCAT);
						}
						else
						{
							if (previousField.getDerivedOperator() == OP_RENAME)
								previousField.setDerivedOperator(OP_CONCAT);
							field.setDerivedOperator(OP_CONCAT);
						}						
					}
					else
					{
						if (field.getDerivedOperator() == OP_TRANSLATE)
							field.setDerivedOperator(OP_TRANS_RENAME);
						else
							field.setDerivedOperator(OP_RENAME);
					}
				}

				// Is there a set of validity check keywords?
				int validityOffset = bin4.toInt(output, offset + FMT_FIELD_HDR_VALIDITY_CHECK_OFFSET);
				if (validityOffset > 0)
				{									
					validityOffset += offset;
					// First just get the number of keywords here
					short numValidityEntries = bin2.toShort(output, validityOffset);
					// Now set our validity offset accordingly
					validityOffset += 16;
					byte keywordID;
					String keyword;
					short numKeywordParms;
					String[] keywordParms;
					for (int vIdx = 0; vIdx < numValidityEntries; vIdx++)
					{
						// First get the extended key value associated with the keyword
						keywordID = output[validityOffset];
						keyword = lookupKeyword(keywordID);

						// Now push the offset up and grab the number of parms for 
						// this keyword
						validityOffset++;
						numKeywordParms = bin2.toShort(output, validityOffset);

						// Push the offset up a bit more
						validityOffset += 15;
						
						if (numKeywordParms > 0)
						{
							keywordParms = new String[numKeywordParms];
							// Add the appropriate number to the keyword parms
							short keywordParmLength;
							for (int kIdx = 0; kIdx < numKeywordParms; kIdx++)
							{
								// First get the length of the keyword
								keywordParmLength = bin2.toShort(output, validityOffset);
								// Now push the offset UP 16. Note that for some
								// reason the length is specified twice
								validityOffset += 16;
								// We can now set the parms - and since it is
								// always a string, we can check to make sure it
								// has a non-0 length.
								if (keywordParmLength > 0)
								{
									char tempDataType = field.getDataType();
									boolean isNumeric = (tempDataType == 'S' || tempDataType == 'P' ||
									                    tempDataType == 'B' || tempDataType == 'F');
									// If it is a numeric type and it IS a comparison keyword
									// then get this as a decimal number.
									if (isNumeric && (keywordID >= 0x73 && keywordID <= 0x7a))
									{
										// Get the string
										AS400ZonedDecimal keywordParmConverter = 
									   		new AS400ZonedDecimal(keywordParmLength, field.getDecimalPosition());			
										BigDecimal parmvalue = (BigDecimal) keywordParmConverter.toObject(
												output, validityOffset);
											// A zero value loses its sign, so check the sign byte
										if (parmvalue.compareTo(ZERO) == 0)
								   		{
											// The signbyte is in the REAL output buffer, at a certain point
											// of validityOffset and as specified by keywordParmLength
											byte signbyte = output[validityOffset + keywordParmLength - 1];
											// Check to see if a sign is missing here
											if ((signbyte & 0x000000f0) != 0x000000f0)
										  	{
												// Add a negative 0 as opposed to a 0 (which would have only
												//  been fine if a positive sign were present).
		                                      			keywordParms[kIdx] = "-" + parmvalue.toString(); //$NON-NLS-1$
											}
											else
											{
												// Add a positive 0 - just use the BigDecimal path									
												keywordParms[kIdx] = parmvalue.toString();
											}
								  		}
								  		else
								  		{
											// Just add the number
											keywordParms[kIdx] = parmvalue.toString();
								  		}
									}
									else
									{
										// Get just the basic string
										AS400Text keywordParmConverter = new AS400Text(keywordParmLength);
										keywordParms[kIdx] = (String) keywordParmConverter.toObject(
												output, validityOffset);
									}
									// Push the offset up by however large the parm
									// turned out to be.
									validityOffset += keywordParmLength;
								}
								else
								{
									keywordParms[kIdx] = BLANK;
								}
							}
						}
						else
						{
							keywordParms = null;
						}
						// Only do real work if the keyword was found
						if (keyword != null)
						{
							// Done - add the keyword and its parms
							field.addKeyword(keyword, keywordParms);
						}
						else
						{
							logMessage(LOG_PREFIX, "Unknown field keyword id = " + keywordID); //$NON-NLS-1$ 
						}
					}
				}
				previousField = field;
				// Determine if there is a reference field
				int refOffset = bin4.toInt(output, offset + FMT_FIELD_HDR_REFERENCE_OFFSET);
				if  (refOffset > 0) {
						refOffset += offset;  // + FieldOffset					
						StringBuffer buffer = new StringBuffer();
						buffer.append((String) text10.toObject(output, refOffset+11));
						buffer.append(' ');
						buffer.append((String) text10.toObject(output, refOffset+1));
						buffer.append(' ');
						buffer.append((String) text10.toObject(output, refOffset+21));
						buffer.append(' ');
						buffer.append((String) text30.toObject(output, refOffset+31));
						field.setReferencedField(buffer.toString());
				}	
				fields.add(field);				
			}
			offset += bin4.toInt(output, offset);
		}
		formatDef.setFields(fields);		
		return formatDef;
	}
	
	/**
	 * Converts raw DT Flags as found in the buffer to OC flags.
	 */
	private int getDTFlags(int flag)
	{
		int dtflags = 0;

		// NOTE: According to the flags, the "default" flag for date and time is always 0.
		
		// No more than one of these bits should EVER be lit.
		if ((flag & (byte)0x80) != (byte) 0x00)
			dtflags |= DT_DFDFT;
	  	else if ((flag & (byte)0x40) != (byte)0x00)
	 	 	dtflags |= DT_DFJOB;
		else if ((flag & (byte)0x08) != (byte)0x00)
	  		dtflags |= DT_TFDFT;
	  	
		if ((flag & (byte)0x20)!= (byte) 0x00)
	  		dtflags |= DT_DSDFT;
		else if ((flag & (byte)0x10) != (byte) 0x00)
	  		dtflags |= DT_DSJOB;
	  	else if ((flag & (byte)0x04) != (byte) 0x00)
	  		dtflags |= DT_TSDFT;
		else if ((flag & (byte)0x02) != (byte) 0x00)
	  		dtflags |= DT_TSJOB;
	  	
		return dtflags;
	}

	/**
	 * Calls the host program to get the format data.
	 * 
	 * The most recent result is kept in a static cache and returned again when
	 * the same library, file, record and format are requested with caching allowed.
	 */
	 private API_Output callProgram(String libraryName, String fileName, String recordName, String format, int bufferSize, boolean useCache) throws Exception {
	 	Object[] cacheKey = {libraryName, fileName, recordName, format};
	 	if (useCache && _cache != null) {
	 		API_Output apiOutput = (API_Output) _cache.getCache(cacheKey);
	 		if (apiOutput != null) return apiOutput;
	 	}
	 	
		ProgramCall qdbrtvfd = new ProgramCall(getSystem());
		ProgramParameter[] parms = getParameterList(libraryName,fileName,recordName, format, bufferSize);
		
		if (qdbrtvfd.run(HOST_API_PATH,parms) == false) {
			String firstMsg = logHostMessages(qdbrtvfd, HOST_API);
			if (firstMsg != null) {
				StringTokenizer tokenizer = new StringTokenizer(firstMsg,":"); //$NON-NLS-N$
				tokenizer.nextToken();
				throw new ISeriesAPIErrorCodeException(tokenizer.nextToken(),tokenizer.nextToken());
			}
			throw new Exception("Error running host API " + HOST_API); //$NON-NLS-N$
		}
		// an error the host returned in the error code parameter
		String errorText = getErrorCodeStructure().getReturnedError();
		if (errorText != null) {
			throw new ISeriesAPIErrorCodeException(errorText);
		}
		byte[] outputData = parms[0].getOutputData();
		
		// Return status here and populate qualified levelname with results
		AS400Text text20 = new AS400Text(20, getSystem());
		String name = (String) text20.toObject(parms[2].getOutputData());
		
		API_Output apiOutput = new API_Output(name.substring(0,10), name.substring(10), outputData);
		_cache = new ISeriesAPIOutputCache(cacheKey, apiOutput);
		return apiOutput;
		
	}
	 
	public IISeriesHostRecordFormatKeyInformation[] retrieveKeyInformation(String libraryName, String fileName) throws Exception {
		
		API_Output results = callProgram(libraryName, fileName, "*FIRST", KEYS_DEFN_FORMAT, KEYS_DEFN_FORMAT_SIZE, true); //$NON-NLS-1$
		
		byte[] output = results.outputData;
		// Host API returns bytes to return and bytes available.  Anticipate need for larger buffer, 
		// if bytes available are larger than expected bytes returned
		int bytesReturned = bin4.toInt(output, FMT_KEYS_HDR_BYTES_RET);
		int bytesAvailable = bin4.toInt(output, FMT_KEYS_HDR_BYTES_AVAIL);
		if (bytesAvailable > bytesReturned) {
			// Call again with the size reported for FILD0300
			results = callProgram(libraryName, fileName, "*FIRST", KEYS_DEFN_FORMAT, bytesAvailable, false); //$NON-NLS-1$
			output = results.outputData;
		}
						
		int maxKeyLength = bin2.toShort(output, FMT_KEYS_HDR_MAXKEYLEN);		
		int genericKeyCount = bin2.toShort(output,FMT_KEYS_HDR_GENERIC_KEY_COUNT);		
		int offset = FMT_KEYS_HDR_GENERIC_KEY_COUNT+14;
				
		AS400Text text10;
		AS400Text text30;
		
		if((_srcccsid == -1) || (_srcccsid == 65535))
		{
		   text10 = new AS400Text(10, getSystem());
		   text30 = new AS400Text(30, getSystem());
		}
		else
		{
           text10 = new AS400Text(10,_srcccsid);
           text30 = new AS400Text(30,_srcccsid);		  
		}
		
		short fmtCount = bin2.toShort(output, FMT_KEYS_HDR_FMT_COUNT);		

		IISeriesHostRecordFormatKeyInformation recordFormat[] = new IISeriesHostRecordFormatKeyInformation[fmtCount];		
		for (short recIdx=0; recIdx < fmtCount; recIdx++) {
			
			recordFormat[recIdx] = new ISeriesHostRecordFormatKeyInformation();
			recordFormat[recIdx].setName(((String) text10.toObject(output, 
					offset + FMT_KEYS_RECFMT_RECNAME)).trim());
			
			short keyCount = bin2.toShort(output, offset + FMT_KEYS_RECFMT_NUMKEYS);
			int keyOffset = bin4.toInt(output, offset + FMT_KEYS_RECFMT_KEYOFFSET);
			List keys = new ArrayList();
			
			for (short keyIdx=0; keyIdx < keyCount; keyIdx++) {
				IISeriesHostKeyField keyField = new ISeriesHostKeyField();

				// Grab values from AS400 Buffer
				keyField.setName(((String) text10.toObject(output,
						keyOffset + FMT_KEYS_KEYFIELD_EXTNAME)).trim());
				keyField.setInternalName (((String) text10.toObject(output,
						keyOffset + FMT_KEYS_KEYFIELD_INTNAME)).trim());
				setDataType(keyField, output, keyOffset + FMT_KEYS_KEYFIELD_DATATYPE);
				keyField.setLength (bin2.toShort(output, 
						keyOffset + FMT_KEYS_KEYFIELD_FIELDLEN));
				keyField.setDigits (bin2.toShort(output, 
						keyOffset + FMT_KEYS_KEYFIELD_DIGITS));
				keyField.setDecimalPositions (bin2.toShort(output, 
						keyOffset + FMT_KEYS_KEYFIELD_DECPOS));
				// Attribute flags are stored as is.
				keyField.setAttributes (output[keyOffset + FMT_KEYS_KEYFIELD_ATTRIBS]);
				keyField.setMaximumKeyLength(maxKeyLength);
				keyField.setGenericKeyCount(genericKeyCount);
				
				short altNameLength = bin2.toShort(output, keyOffset + FMT_KEYS_KEYFIELD_ALTNAME_LEN);
				
				if (altNameLength > 0)
				{
					keyField.setAlternateName(((String) text30.toObject(output, keyOffset + FMT_KEYS_KEYFIELD_ALTNAME)));
				}			
			
				keys.add(keyField);
				keyOffset += 64;
			}
			recordFormat[recIdx].setKeyFields(keys);
			offset += 32;
		}
		return recordFormat;
	}
	/**
	 * Retrieves the date/time format value for a given host specific code
	 */
	public static String convertDateTimeFormat(byte dattimfmt) {
		String val = "";			   //$NON-NLS-1$
		switch (dattimfmt) {
		  case (byte)0xffffffff:  val = "*DFT";        break;			// -1
		  case (byte)0xfffffffe:  val = "*JOB";        break; 			// -2
		  case (byte)0x01:		  val = "*USA";        break; 
		  case (byte)0x03:		  val = "*ISO";        break;
		  case (byte)0x05:		  val = "*EUR";        break;
		  case (byte)0x07:		  val = "*JIS";        break;
		  case (byte)0x09:	      val = "*SAA";        break;
		  case (byte)0x17:		  val = "*MDY";        break; 			// 23
		  case (byte)0x18:		  val = "*DMY";        break; 			// 24
		  case (byte)0x19:	      val = "*YMD";        break; 
		  case (byte)0x1a:		  val = "*JUL";        break;
		  case (byte)0x1b:		  val = "*HMS";        break;
		  case (byte)0x25:		  val = "CMDY";       break;			// 37
		  case (byte)0x26:		  val = "CDMY";       break;			// 38
		  case (byte)0x27:		  val = "CYMD";       break;			// 39
		  case (byte)0x28:		  val = "MDYY";       break;			// 40
		  case (byte)0x29:		  val = "DMYY";       break;			// 41
		  case (byte)0x2a:		  val = "YYMD";       break;
		  case (byte)0x2b:		  val = "*YM";         break;
		  case (byte)0x2c:		  val = "*MY";         break;
		  case (byte)0x2d:		  val = "*YYM";        break;
		  case (byte)0x2e:		  val = "*MYY";        break;
		  case (byte)0x30:	      val = "*LONGJUL";    break;
		}
		return val;
	}
	
	/**
	 * Converts date/time format separator from the host value to the user value.
	 */
	   public static char convertDateTimeSeparator(byte dattimsep) {
		   char val;
		   switch (dattimsep) {
		     case (byte)0xee:       val = 'I';     break; // -18
		     case (byte)0x00:	    val = 'J';     break;
		     default: 				val = (char)dattimsep; break;  
		   }
		   return val;
	   }
	   
	   public int retrieveFileCCSID(String libraryName, String fileName) throws Exception {
	   	   
	   		API_Output results = callProgram(libraryName, fileName, "*FIRST", FORMAT_DEFN_FORMAT, FORMAT_DEFN_FORMAT_SIZE, true); //$NON-NLS-1$
	   		
			byte[] output = results.outputData;
			// Host API returns bytes to return and bytes available.  Anticipate need for larger buffer, 
			// if bytes available are larger than expected bytes returned
			int bytesReturned = bin4.toInt(output);
			int bytesAvailable = bin4.toInt(output, 4);
			if (bytesAvailable > bytesReturned) {
				// Call again with the size reported for FILD0200
				results = callProgram(libraryName,fileName, "*FIRST", FORMAT_DEFN_FORMAT, bytesAvailable, false); //$NON-NLS-1$
				output = results.outputData;
			}
			
			int ccsid = bin2.toShort(output, FMT_HDR_CCSID);
			// Fix negative int
			if (ccsid < 0) ccsid = ccsid + 65536;
			return ccsid; 
	   }

	public boolean isAllowOverrides() {
		return _allowOverrides;
	}

	public void setAllowOverrides(boolean allowOverrides) {
		_allowOverrides = allowOverrides;
	}

	public void setDDMFile(boolean ddmFile) {
		_ddmFile = ddmFile;
	}

	/**
	 * Removes ONLY trailing blanks from a string.
	 */
	private String removeTrailingBlanks(String input)
	{
		if (input.charAt(input.length() - 1) != ' ')
			return input;
		
		StringBuffer buffer = new StringBuffer(input);
		
		for (int i = buffer.length() - 1; i >= 0; i--)
		{
			if (buffer.charAt(i) == ' ' )
			{
				buffer.deleteCharAt(i);
			}
			else
			{
				break;
			}
		}
		
		return buffer.toString();	
	}
		
	/**
	 * Maps the byte code of a validity checking keyword to its keyword
	 * string, or null if the code is unknown.
	 */
	protected static String lookupKeyword(byte id)
	{
		String keyword = null;
		
		switch (id)
		{
			case (byte)99: // 0x63
				keyword = "CHKMSGID"; //$NON-NLS-1$
				break;
			case (byte)100: // 0x64
				keyword = "CHECK(ME)"; //$NON-NLS-1$
				break;
			case (byte)102: // 0x66
				keyword = "CHECK(FE)"; //$NON-NLS-1$
				break;
			case (byte)103: // 0x67
				keyword = "CHECK(MF)"; //$NON-NLS-1$
				break;									
			case (byte)113: // 0x71
				keyword = "RANGE"; //$NON-NLS-1$
				break;
			case (byte)114: // 0x72
				keyword = "VALUES"; //$NON-NLS-1$
				break;							
			case (byte)115: // 0x73
				keyword = "COMP(GT)"; //$NON-NLS-1$
				break;
			case (byte)116: // 0x74
				keyword = "COMP(GE)"; //$NON-NLS-1$
				break;
			case (byte)117: // 0x75
				keyword = "COMP(EQ)"; //$NON-NLS-1$
				break;
			case (byte)118: // 0x76
				keyword = "COMP(NE)"; //$NON-NLS-1$
				break;
			case (byte)119: // 0x77
				keyword = "COMP(LE)"; //$NON-NLS-1$
				break;
			case (byte)120: // 0x78
				keyword = "COMP(LT)"; //$NON-NLS-1$
				break;
			case (byte)121: // 0x79
				keyword = "COMP(NL)"; //$NON-NLS-1$
				break;
			case (byte)122: // 0x7a
				keyword = "COMP(NG)"; //$NON-NLS-1$
				break;												
			// Validity - named check
			case (byte)0xa0:
				keyword = "CHECK(M10)"; //$NON-NLS-1$
				break;
			case (byte)0xa1:
				keyword = "CHECK(M11)"; //$NON-NLS-1$
				break;
			case (byte)0xa2:
				keyword = "CHECK(VN)"; //$NON-NLS-1$
				break;
			case (byte)0xa3:
				keyword = "CHECK(AB)"; //$NON-NLS-1$
				break;
			case (byte)0xa5:
				keyword = "CHECK(VNE)"; //$NON-NLS-1$
				break;
			case (byte)0xa6:
				keyword = "CHECK(M10F)"; //$NON-NLS-1$
				break;
			case (byte)0xa7:
				keyword = "CHECK(M11F)"; //$NON-NLS-1$
				break;
		}
		return keyword;
	}
	
	public List retrieveFieldList(String library, String file, String record,String fieldFilter) throws Exception
	{
		return retrieveFormatDefinition(library, file, record, fieldFilter, false).getFields();	 	
	}	
}
