package com.ibm.etools.iseries.comm;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin2;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.AS400UnsignedBin2;
import com.ibm.as400.access.AS400UnsignedBin4;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.etools.iseries.comm.filters.ISeriesFieldFilterString;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostDatabaseField;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostListDatabaseFieldFactory;
import com.ibm.etools.iseries.comm.interfaces.ISeriesHostListDatabaseFieldFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * This class will provide a list of IISeriesHostDatabaseField objects for a given database field.
 * 
 * <p>
 * The database field field name can be generic. In this case every field
 * object that matches the generic name is returned.
 * <br>
 * e.g. <code>
 * <pre>
 * list = getFieldList("MYLIB", "LIBLIST", "ALL", "V*", ISeriesHostDatabaseFieldFactory);
 * </pre>
 * </code>
 * will return a list containing all the fields in the <code>ALL</code> record
 * in the <code>LIBLIST</code> file in the <code>MYLIB</code> library that begin
 * with the letter V.
 */
public class ISeriesListDatabaseFields extends ISeriesAbstractHostAPIProcessor {

   public static final String Copyright = "(C) Copyright IBM Corp. 2002, 2003.  All Rights Reserved.";

   private static final String HOST_API = "QVDEFILE"; // Host API
   private static final String LOG_PREFIX = HOST_API + ": "; // Log prefix
   private static final int RC_OK = 0;
   private static final int NEEDMORE = 6;
   private static final int FILETOBIG = 7;
   private static final int GETSPACE = 10;
   private static final int FLDLIST_FORMAT = 4;
   private static final IISeriesHostListDatabaseFieldFactory DEFAULT_LISTFIELD_FACTORY = 
                             new ISeriesHostListDatabaseFieldFactory();
   private byte[] requestBlock; // Request block
   private byte[] _lastResult; // Data saved from last call
   private String fileOverride = "0"; // File override
   private String _library; // Database library
   private String _file; // Database file
   private String _record; // Database record
   private String _field; // Database field
   private IISeriesHostListDatabaseFieldFactory _factory; // Field instance factory

   private static final short RB_REQUEST = 0; // Format number
   private static final short RB_SIZE_AVAILABLE = RB_REQUEST + 4; // Size available
   private static final short RB_OBJECT_SIZE = RB_SIZE_AVAILABLE + 4; // Object size available
   private static final short RB_FORMAT_NAME = RB_OBJECT_SIZE + 12; // Format name
   private static final short RB_OBJECT_LIB = RB_FORMAT_NAME + 10; // Object library
   private static final short RB_OBJECT_NAME = RB_OBJECT_LIB + 10; // Object name
   private static final short RB_SYSTEM = RB_OBJECT_NAME + 10; // System
   private static final short RB_OVERRIDE = RB_SYSTEM + 40; // File override
   private static final short RB_SRC_CCSID = RB_OVERRIDE + 12; // File CCSID
   private static final short RB_FORMAT_TYPE = RB_SRC_CCSID + 14; // Format type
   private static final int OUTPUT_SIZE = 10000; // Return buffer size
   private static final int OBJECT_SIZE = 9000; // Object size
   private static final short RB_RETURN_CODE = RB_REQUEST + 100; // Server Return Code
   private static final short DB_HEADER_HEADEROFFSET = RB_REQUEST + 116; // Object header offset
   private static final short DB_HEADER_LISTOFFSET = DB_HEADER_HEADEROFFSET + 8; // Var length info offset
   private static final short DB_HEADER_LISTSIZE = DB_HEADER_LISTOFFSET + 4; // Var length info size
   private static final short DB_HEADER_LISTCOUNT = DB_HEADER_LISTSIZE + 4; // Fields returned

   private static final short DB_FIELD_TYPE = 0x0002; // FLDTYP, Field data type
   private static final short DB_FIELD_ALLOCATED_LENGTH = 0x0004; // FLDALE, Allocated storage length
   private static final short DB_FIELD_CCSID = 0x0006; // FLDASC, Actual CCSID of the field
   private static final short DB_FIELD_DIGITS = 0x0008; // FLDDIG, Digits
   private static final short DB_FIELD_DECIMAL_POSITIONS = 0x000A; // FLDDCL, Decimal positions
   private static final short DB_FIELD_DFT_LENGTH = 0x000C; // FLDDVN, Default value length
   private static final short DB_FIELD_DFT_INDEX = 0x000E; // FLDDVX, Default value index
   private static final short DB_FIELD_VALIDITY_LENGTH = 0x0010; // FLDCCN, Number of conditions
   private static final short DB_FIELD_VALIDITY_INDEX = 0x0012; // FLDCCX, Conditions index
   private static final short DB_FIELD_EDITWORD_INDEX = 0x0014; // FLDEWX, Edit word index
   private static final short DB_FIELD_EDITWORD_LENGTH = 0x0016; // FLDEWN, Edit word length
   private static final short DB_FIELD_ALIAS_LENGTH = 0x0018; // FLDALL, Length of Alias
   private static final short DB_FIELD_LENGTH = 0x001A; // FLDLNE, Length of field
   private static final short DB_FIELD_TEXTCCSID = 0x001C; // FLDTXC Text description CCSID
   private static final short DB_FIELD_COLUMNCCSID = 0x001E; // FLDCHC Column heading CCSID
   private static final short DB_FIELD_EDITWORDCCSID = 0x0020; // FLDEWC Edit word CCSID
   private static final short DB_FIELD_NAME_EXT = 0x0044; // FLDEXT, Extended field name
   private static final short DB_FIELD_ALIAS = 0x0062; // FLDALA, Alias
   private static final short DB_FIELD_COLUMN_HEAD1 = 0x0080; // FLDCH1, Column head #1
   private static final short DB_FIELD_COLUMN_HEAD2 = DB_FIELD_COLUMN_HEAD1 + 20; // FLDCH2, Column head #2
   private static final short DB_FIELD_COLUMN_HEAD3 = DB_FIELD_COLUMN_HEAD2 + 20; // FLDCH3, Column head #3
   private static final short DB_FIELD_TEXT = 0x00BC; // FLDTXT, Text description
   private static final short DB_FIELD_REFERENCE_SHIFT = 0x00EE; // FLDSRC, Shift reference
   private static final short DB_FIELD_EDITCODE = 0x00F0; // FLDEC, Edit code
   private static final short DB_FIELD_EDITCODE_SYM = DB_FIELD_EDITCODE + 1; // FLDECS, Edit code symbol
   private static final short DB_FIELD_FIELDSTATUS1 = DB_FIELD_EDITCODE_SYM + 1; // FLDST1, Status byte 1
   private static final short DB_FIELD_FIELDSTATUS2 = DB_FIELD_FIELDSTATUS1 + 1; // FLDST2, Status byte 2
   private static final short DB_FIELD_DATETIMEFMT = DB_FIELD_FIELDSTATUS2 + 3; // FLDDTF, Date-time format
   private static final short DB_FIELD_DATETIMESEP = DB_FIELD_DATETIMEFMT + 1; // FLDSEP, Date-time separator
   private static final short DB_FIELD_USAGE = 0x00FE; // Usage byte

   private static final AS400UnsignedBin2 ubin2 = new AS400UnsignedBin2(); // UBIN2 type
   private static final AS400UnsignedBin4 ubin4 = new AS400UnsignedBin4(); // UBIN4 type
   private static final AS400Bin2 bin2 = new AS400Bin2(); // BIN2 type
   private static final AS400Bin4 bin4 = new AS400Bin4(); // BIN4 type
   private AS400Text text1; // Text converter
   private AS400Text nameConverter; // Name converter

	/**
	 * <p>Create an instance of ISeriesListDatabaseFields.
	 * 
	 * <p>The {@link ISeriesAbstractHostAPIProcessor#setSystem} method should be called before
	 * the {@link #getFieldList} methods are called.
	 */
   public ISeriesListDatabaseFields() {
      super();
      setTracing(false, LOG_PREFIX);
   }

	/**
	 * <p>Create an instance of ISeriesListDatabaseFields.
	 */
   public ISeriesListDatabaseFields(AS400 system) {
      super(system);
      setTracing(false, LOG_PREFIX);
   }

   /**
    * Return the parameter list for the QVDEFILE call.
    */
   private ProgramParameter[] getParameterList(int returnSize, int objectSize) {
      AS400Text text10 = new AS400Text(10, getSystem());
      text1 = new AS400Text(1, getSystem());
      requestBlock = new byte[353];
      ubin2.toBytes(FLDLIST_FORMAT, requestBlock, (int) RB_REQUEST); // Format number

      ubin4.toBytes(returnSize, requestBlock, (int) RB_SIZE_AVAILABLE); // Size available
      ubin4.toBytes(objectSize, requestBlock, (int) RB_OBJECT_SIZE); // Object size available
      text10.toBytes(_record, requestBlock, (int) RB_FORMAT_NAME); // Format name
      text10.toBytes(_library, requestBlock, (int) RB_OBJECT_LIB); // Object library
      text10.toBytes(_file, requestBlock, (int) RB_OBJECT_NAME); // Object name
      text10.toBytes("*LCL", requestBlock, (int) RB_SYSTEM);
      text10.toBytes("*EXT", requestBlock, (int) RB_FORMAT_TYPE); // EXT format type
      text1.toBytes(fileOverride, requestBlock, (int) RB_OVERRIDE); // File override

      ProgramParameter[] parms = new ProgramParameter[2];
      parms[0] = new ProgramParameter(requestBlock, requestBlock.length);
      parms[1] = new ProgramParameter(returnSize);

      return parms;
   }

   /**
    * Walk the length-prefixed entries of the variable section to the entry at the given index.
    */
   private int findVariableSectionOffset(byte[] data,
         int index,
         int offset) {
      int dataIndex = offset;
      for (int i = 0; i < index; i++) {
         dataIndex += ubin2.toInt(data, dataIndex);
         dataIndex += 2;
      }

      return dataIndex;
   }

   private static void setDataType(IISeriesHostDatabaseField field, int type) {
      switch (type) {
         case 0:
            field.setDataType('B');
            break;
         case 1:
            field.setDataType('F');
            break;
         case 2:
            field.setDataType('S');
            break;
         case 3:
            field.setDataType('P');
            break;
         case 4:
            field.setDataType('A');
            break;
         case 5:
            field.setDataType('G');
            break;
         case 6:
            field.setDataType('O');
            break;
         case 11:
            field.setDataType('L');
            break;
         case 12:
            field.setDataType('T');
            break;
         case 13:
            field.setDataType('Z');
            break;
         case 16388:
            field.setDataType('1');
            break; // Display binary
         case 16389:
            field.setDataType('3');
            break; // Packed binary
         case 16390:
            field.setDataType('2');
            break; // Packed zoned
         case 32772:
            field.setDataType('A');
            field.setIsVariableLength(true);
            break; // Varying character
         case 32773:
            field.setDataType('G');
            field.setIsVariableLength(true);
            break; // Varying graphic
         case 32774:
            field.setDataType('O');
            field.setIsVariableLength(true);
            break; // Varying DBCS
         case 32836:
            field.setDataType('4');
            break; // 1-byte host indicator (for alt. datatype)
         case 32838:
            field.setDataType('4');
            break; // 2-byte host indicator (for alt. datatype)
         default:
            field.setDataType(' ');
            break;
      }
   }

   /**
    * Convert the returned data into an IISeriesHostDatabaseField object.
    */
   private IISeriesHostDatabaseField createFieldInstance(byte[] data, int offset,
                                          int varOffset) {
      int byteData;
      IISeriesHostDatabaseField field = _factory.createObject(); // Field object
      field.setLibrary(_library); // Library name
      field.setFile(_file); // Set the file
      field.setRecord(_record); // Set the record
      field.setName(((String) nameConverter
                          .toObject(data, offset + DB_FIELD_NAME_EXT)).trim());
      setDataType(field, ubin2.toInt(data, offset + DB_FIELD_TYPE));
      field.setDecimalPosition(ubin2.toInt(data, offset
                                 + DB_FIELD_DECIMAL_POSITIONS));
      field.setLength(ubin2.toInt(data, offset + DB_FIELD_LENGTH));
      field.setAllocatedLength(ubin2.toInt(data, offset
                                 + DB_FIELD_ALLOCATED_LENGTH));
      field.setDigits(ubin2.toInt(data, offset + DB_FIELD_DIGITS));
      field.setDataCCSID(ubin2.toInt(data, offset + DB_FIELD_CCSID));

      field.setDateTimeFormat(ISeriesRetrieveDatabaseFileDescription.convertDateTimeFormat(
                        data[offset + DB_FIELD_DATETIMEFMT]));
      field.setDateTimeSeparator(((String)text1
                           .toObject(data, offset + DB_FIELD_DATETIMESEP)).charAt(0));

      if (ubin2.toInt(data, offset + DB_FIELD_ALIAS_LENGTH) > 0) {
         field.setAlternativeName(((String)nameConverter
                           .toObject(data, offset + DB_FIELD_ALIAS)).trim());
      }

      int chCCSID = ubin2.toInt(data, offset + DB_FIELD_COLUMNCCSID);
      AS400Text chText;
      if (chCCSID == 0)
         chText = new AS400Text(20, getSystem());
      else
         chText = new AS400Text(20, chCCSID, getSystem());
      field.setColumnHeading1(((String)chText.toObject(data,
                                offset + DB_FIELD_COLUMN_HEAD1)).trim());
      field.setColumnHeading2(((String)chText.toObject(data,
                                offset + DB_FIELD_COLUMN_HEAD2)).trim());
      field.setColumnHeading3(((String)chText.toObject(data,
                                offset + DB_FIELD_COLUMN_HEAD3)).trim());

      int textCCSID = ubin2.toInt(data, offset + DB_FIELD_TEXTCCSID);
      AS400Text textConverter;
      if (textCCSID == 0)
         textConverter = new AS400Text(50, getSystem());
      else
         textConverter = new AS400Text(50, textCCSID, getSystem());
      field.setDescription(((String)textConverter.toObject(data, offset
                              + DB_FIELD_TEXT)).trim());
      field.setReferenceShift(((String)text1.toObject(data, offset
                               + DB_FIELD_REFERENCE_SHIFT)).charAt(0));
      switch (data[offset + DB_FIELD_USAGE]) {
         case 1:
            field.setUse('I');
            break;
         case 2:
            field.setUse('O');
            break;
         case 3:
            field.setUse('B');
            break;
         case 4:
            field.setUse('N');
            break;
         default:
            field.setUse('?');
            break;
      }
      field.setEditCode((String)text1.toObject(data,
                           offset + DB_FIELD_EDITCODE));
      field.setEditCodeSymbol(((String)text1.toObject(data,
                                  offset + DB_FIELD_EDITCODE_SYM)).charAt(0));

      // Decode the status flag bits
      byte bitflag = data[offset + DB_FIELD_FIELDSTATUS1];
      byteData = (int) bitflag >>> 2;
      field.setCCSIDSpecified(byteData % 2 != 0);
      byteData = byteData >>> 2;
      field.setDBCSValidityCheckingLiterals(byteData % 2 != 0);
      byteData = byteData >>> 1;
      field.setDBCSColumnHeadings(byteData % 2 != 0);
      byteData = byteData >>> 1;
      field.setDBCSTextDescription(byteData % 2 != 0);
      byteData = byteData >>> 1;
      field.setDBCSAlternateTypeField(byteData % 2 != 0);
      bitflag = data[offset + DB_FIELD_FIELDSTATUS2];
      byteData = (int) bitflag >>> 7;
      field.setNullValuesAllowed(byteData % 2 != 0);

      int editWordLength = ubin2.toInt(data, offset + DB_FIELD_EDITWORD_LENGTH);
      if (editWordLength > 0) {
         int editWordIndex = ubin2.toInt(data, offset + DB_FIELD_EDITWORD_INDEX);
         int editWordDataOffset = findVariableSectionOffset(data, editWordIndex, varOffset);
         int editWordCCSID = ubin2.toInt(data, offset + DB_FIELD_EDITWORDCCSID);
         AS400Text editWordText;
         if (editWordCCSID == 0)
            editWordText = new AS400Text(editWordLength, getSystem());
         else
            editWordText = new AS400Text(editWordLength, editWordCCSID, getSystem());
         field.setEditWord((String)editWordText.toObject(data, editWordDataOffset + 2));
      }

      if (ubin2.toInt(data, offset + DB_FIELD_DFT_LENGTH) > 0) {
         int dftIndex = ubin2.toInt(data, offset + DB_FIELD_DFT_INDEX);
         int dftDataOffset = findVariableSectionOffset(data, dftIndex, varOffset);
         dftDataOffset += 2;
         int dftValueLength = ubin2.toInt(data, dftDataOffset) - 16;
         bitflag = data[dftDataOffset + 2];
         String kwdName;
         if (bitflag % 2 != 0)
            kwdName = "DFTVAL";
         else
            kwdName = "DFT";
         AS400Text dftText = new AS400Text(dftValueLength, getSystem());
         String[] parms = new String[1];
         parms[0] = (String)dftText.toObject(data, dftDataOffset + 16);
         field.addKeyword(kwdName, parms);
      }

      if (ubin2.toInt(data, offset + DB_FIELD_VALIDITY_LENGTH) > 0) {
         int validityIndex = ubin2.toInt(data, offset + DB_FIELD_VALIDITY_INDEX);
         int validityDataOffset = findVariableSectionOffset(data, validityIndex, varOffset);
         // Read the validity check data section
         validityDataOffset += 2; // Skip length of record
         int numEntries = bin2.toShort(data, validityDataOffset); // # entries
         validityDataOffset += 16; // Padding then first entry
         // Cycle through all the entries
         for (int i = 0; i < numEntries; i++) {
            byte id = data[validityDataOffset]; // Keyword identifier
            validityDataOffset++; // point to # parameters
            int numParms = bin2.toShort(data, validityDataOffset); // # parms
            validityDataOffset += 15; // point to first parm
            // List of string parameters
            String[] parms;
            if (numParms > 0) {
               parms = new String[numParms]; // Allocate for parms
               // Cycle through each parameter
               for (int pIdx = 0; pIdx < numParms; pIdx++) {
                  int parmLength = bin2.toShort(data, validityDataOffset);
                  AS400Text validityText = new AS400Text(parmLength, getSystem());
                  validityDataOffset += 16; // skip padding
                  // Extract the parameter value
                  parms[pIdx] = (String)validityText.toObject(data, validityDataOffset);
                  validityDataOffset += parmLength; // Advance to next parm
               } // for each parm
            } else parms = null; // No parameters
            String keywordName = lookupKeyword(id); // Translate keyword id
            if (keywordName != null) {
               field.addKeyword(keywordName, parms);
            } else {
               logMessage(LOG_PREFIX, "unknown keyword id = " + id);
            }
         } // for each entry
      }

      return field;
   }

   protected static String lookupKeyword(byte id) {
      switch (id) {
         case -96:
            return "CHECK(M10)";
         case -95:
            return "CHECK(M11)";
         case -94:
            return "CHECK(VN)";
         case -93:
            return "CHECK(AB)";
         case -91:
            return "CHECK(VNE)";
         case -90:
            return "CHECK(M10F)";
         case -89:
            return "CHECK(M11F)";
         case 99:
            return "CHKMSGID";
         case 100:
            return "CHECK(ME)";
         case 102:
            return "CHECK(FE)";
         case 103:
            return "CHECK(MF)";
         case 113:
            return "RANGE";
         case 114:
            return "VALUES";
         case 115:
            return "COMP(GT)";
         case 116:
            return "COMP(GE)";
         case 117:
            return "COMP(EQ)";
         case 118:
            return "COMP(NE)";
         case 119:
            return "COMP(LE)";
         case 120:
            return "COMP(LT)";
         case 121:
            return "COMP(NL)";
         case 122:
            return "COMP(NG)";
         default:
            return null;
      }
   }

   /**
    * Retrieve the list from the host.
    *
    * @return The filled-in field list object.
    */
   private List getListFromAS400() throws Exception {
      ProgramCall pgm = new ProgramCall(getSystem());
      // Set the name of the program to call.
      String ifsPath = "/QSYS.LIB/QVDEFILE.PGM";
      int returnSize = OUTPUT_SIZE;
      int objectSize = OBJECT_SIZE;
      // Set the parameters for the program.
      if (!pgm.run(ifsPath, getParameterList(returnSize, objectSize))) {
         String firstMsg = logHostMessages(pgm, HOST_API);
         if (firstMsg != null) throw new Exception(firstMsg);
         else throw new Exception("Error running host API " + HOST_API);
      }

      byte[] reqBlock = pgm.getParameterList()[0].getOutputData();
      byte[] retData = pgm.getParameterList()[1].getOutputData();
      int rc = ubin2.toInt(reqBlock, RB_RETURN_CODE);
      if (rc != RC_OK) {
         while ((returnSize < 2000000) && ((rc == NEEDMORE) || (rc == FILETOBIG))) {
            returnSize = returnSize * 4;
            objectSize = objectSize * 4;
            if (!pgm.run(ifsPath, getParameterList(returnSize, objectSize))) {
               String firstMsg = logHostMessages(pgm, HOST_API);
               if (firstMsg != null) throw new Exception(firstMsg);
               else throw new Exception("Error running host API " + HOST_API);
            }
            reqBlock = pgm.getParameterList()[0].getOutputData();
            retData = pgm.getParameterList()[1].getOutputData();
            rc = ubin2.toInt(reqBlock, RB_RETURN_CODE);
         }
         if (rc == GETSPACE) {
            int numberOfFields = bin4.toInt(retData, DB_HEADER_LISTCOUNT);
            int listOffset = bin4.toInt(retData, DB_HEADER_LISTOFFSET);
            int sizeRequired = numberOfFields * 256 + listOffset;
            if (!pgm.run(ifsPath, getParameterList(sizeRequired, objectSize))) {
               String firstMsg = logHostMessages(pgm, HOST_API);
               if (firstMsg != null) throw new Exception(firstMsg);
               else throw new Exception("Error running host API " + HOST_API);
            }
            reqBlock = pgm.getParameterList()[0].getOutputData();
            retData = pgm.getParameterList()[1].getOutputData();
            rc = ubin2.toInt(reqBlock, RB_RETURN_CODE);
         }
         if (rc != RC_OK) {
            _lastResult = null;
            if (rc == 99) {
               return null;
            } else {
               throw new Exception("Error running host API " + HOST_API + " return code = " + rc);
            }
         }
      }

      short srcCCSID = bin2.toShort(reqBlock, RB_SRC_CCSID);
      if ((srcCCSID == -1) || (srcCCSID == 0xFFFF)) {
         nameConverter = new AS400Text(30, getSystem());
      } else {
         nameConverter = new AS400Text(30, srcCCSID);
      }
      _lastResult = retData;
      return processResults(retData);
   }

   /**
    * Parses the field list returned from the host
    */
   private List processResults(byte[] retData) {
      int headerOffset = bin4.toInt(retData, DB_HEADER_HEADEROFFSET);
      int listOffSet = bin4.toInt(retData, DB_HEADER_LISTOFFSET);
      bin4.toInt(retData, DB_HEADER_LISTSIZE);
      int listCount = bin4.toInt(retData, DB_HEADER_LISTCOUNT);
      AS400Text text10 = new AS400Text(10, getSystem());
      int parmOffSet = bin4.toInt(retData, 108);
      _record = ((String)text10.toObject(retData, parmOffSet + 70)).trim();
      List retList = new ArrayList();
      ISeriesPDMPatternMatch pattern = new ISeriesPDMPatternMatch(_field.toUpperCase(),false);
      boolean found = false;
      for (int loop = 0; (loop < listCount) && !found; loop++) {
         String fieldName = ((String)nameConverter.toObject(retData, listOffSet + loop * 256 + DB_FIELD_NAME_EXT)).trim();
         if (pattern.matches(fieldName)) {
            retList.add(createFieldInstance(retData, listOffSet + loop * 256, headerOffset));
            if (!pattern.isGeneric()) found = true;
         }
      }
      return retList;
   }

   /**
    * @param library The library to list
    * @param file The file to list
    * @param record The format to list
    * @return The list of fields
    */
   public List getFieldList(String library, String file, String record)
         throws Exception {
      return getFieldList(library, file, record, "*", DEFAULT_LISTFIELD_FACTORY);
   }

   /**
    * @param library The library to list
    * @param file The file to list
    * @param record The format to list
    * @param field The field name
    * @return The list of fields
    */
   public List getFieldList(String library, String file, String record, String field)
         throws Exception {
      return getFieldList(library, file, record, field, DEFAULT_LISTFIELD_FACTORY);
   }

   /**
    * @param fs Filter describing the fields to get data for.
    * @return Field info.
    */
   public List getFieldList(ISeriesFieldFilterString fs) throws Exception {
      return getFieldList(fs.getLibrary(), fs.getFile(), fs.getRecord()
         , fs.getField(), DEFAULT_LISTFIELD_FACTORY);
   }

   /**
    * @param field Name of field to get data for.
    * @param factory Factory object use to create IISeriesHostDatabaseField instances.
    * @return Field info.
    */
   public List getFieldList(String library, String file, String record,
                          String field, IISeriesHostListDatabaseFieldFactory factory)
                          throws Exception {
      if ((_lastResult != null)
        && library.equals(_library) && file.equals(_file)
        && record.equals(_record)) {
        _field = field;
        _factory = factory;
        return processResults(_lastResult); // Process the data
      }
      _library = library;
      _file = file;
      _record = record;
      _field = field;
      _factory = factory;
      _lastResult = null; // no earlier file's data stands for this one if the call fails
      return getListFromAS400();
   }

   /**
    * Set the file override option.
    */
   public void setFileOverride(boolean override) {
      fileOverride = override ? "1" : "0";
   }

   /**
    * Get the file override option.
    * @return The file override option.
    */
   public boolean getFileOverride() {
      return fileOverride.equals("1") ? true : false;
   }

   /**
    * Clears cached data.
    */
   public void clear() {
      _lastResult=null;
   }
}
