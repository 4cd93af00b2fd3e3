package com.ibm.etools.iseries.comm;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin2;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostDisplayFileField;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostDisplayFileRecord;
import com.ibm.etools.iseries.comm.interfaces.ISeriesHostDisplayFileField;
import com.ibm.etools.iseries.comm.interfaces.ISeriesHostDisplayFileRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * <p>This class calls the QDFRTVFD API;  Retrieve Display File Description.</p>
 *
 * <p>For each call to any of the getXXX() methods, another call to the server is made.
 * This class therefore does NOT operate as a bean, that caches information that has been
 * retrieved.</p>
 *
 *
 */
public class ISeriesRetrieveDisplayFileDescription extends ISeriesAbstractHostAPIProcessor
{
    /**
     * Copyright string.
     */
    public static final String Copyright = "(C) Copyright IBM Corp. 2003  All Rights Reserved.";
    
    /** 
     * HOST_API
     */
    private static final String HOST_API = "QDFRTVFD";
    
    /**
     * <code>HOST_API_PATH</code> - constant string with the path to the QSYS program QDFRTVFD
     */
	private static final String HOST_API_PATH = "/QSYS.LIB/QDFRTVFD.PGM";

    /**
     * <code>LOG_PREFIX</code> - constant string with a prefix for messages from this class.
     */
    private static final String LOG_PREFIX = "QDFRTVFD: ";
    
    private static final int    BASE_SIZE_RETURNED      = 0;
    private static final int    BASE_SIZE_AVAIL         = 4;
    private static final int    BASE_FILE_HEADER        = 8;
    private static final int    BASE_NUM_RECFMTS        = 10;
    private static final int    BASE_SRCFILE_CCSID      = 17;    
    
    private static final int    FILEHDR_RECFMT_TABLE    = 0;
    private static final int    FILEHDR_LEVELID         = 12;

    private static final int    RECFMTTBL_RECHDR        = 12;

    private static final int    RECHDR_SUBFILE_FLAG     = 12;
    private static final int    RECHDR_NUM_FIELDS       = 16;
    private static final int    RECHDR_DEV              = 28;

    private static final int    DEV_DEVEXT_OFFSET       = 28;
    
    private static final int    DEVEXT_NAME_TABLE = 4;
    
    private static final int INITIAL_BUFFER_SIZE = 5000;
    
    private static final AS400Bin4 bin4 = new AS400Bin4();
    private static final AS400Bin2 bin2 = new AS400Bin2();

    /**
     *  Default constructor.
     */
    public ISeriesRetrieveDisplayFileDescription()
    {
        //Invoke super constructor
        super();
    }

    /**
     * <p>Constructor for this class, which sets the login credentials used when issuing requests
     * to the AS/400.</p>
     *
     * @param system {@link com.ibm.as400.access.AS400 AS400} object containing login credentials.
     */
    public ISeriesRetrieveDisplayFileDescription(AS400 system)
    {
        //Invoke the super constructor
        super(system);
    }

    /**
     * Generate the parameter list for the QSYS program.
     * 
     * @param library
     * @param displayFile
     * @param bufferSize The size of the buffer to fill in.
     */
    private ProgramParameter[] getParameterList(String library, String displayFile, int bufferSize)
    {
        ProgramParameter[] parms = new ProgramParameter[5];

        // Return information.
        parms[0] = new ProgramParameter(bufferSize);	
        // Length of return information.
        parms[1] = new ProgramParameter(bin4.toBytes(bufferSize));
        // file format name
        AS400Text text8 = new AS400Text(8, getSystem());
        parms[2] = new ProgramParameter(text8.toBytes("DSPF0100"));
        // Input file name.
        byte[] fullname = new byte[20];	
        AS400Text text10 = new AS400Text(10, getSystem());
        text10.toBytes(displayFile, fullname, 0);
        text10.toBytes(library, fullname, 10);	
        parms[3] = new ProgramParameter(fullname);						
        // Error code structure
		parms[4] = getErrorCodeStructure().getInputProgramParameter();	
		
        return parms;
    }

		
	
	/**
	 * <p>
	 * Method for running the host program and returning its output buffer
	 * </p>
	 * 
	 * @param library
	 * @param displayFile
	 * @param bufferSize The size of the buffer to fill in.
	 * @return The returned information buffer
	 * @throws ISeriesAPIErrorCodeException
	 * @throws Exception 
	 */
	private byte[] runProgram(String library, String displayFile, int bufferSize) throws ISeriesAPIErrorCodeException, Exception
	{
        // Create a program call object.
        ProgramCall pgm = new ProgramCall(getSystem());

        // Create the parameters for this program call.
        ProgramParameter[] parmList = getParameterList(library, displayFile, bufferSize);
        
        // Invoke the host program.
        if(!pgm.run(HOST_API_PATH, parmList))
        {
            //Issue the host messages retrieved as a single error logging message
            String firstMsg = logHostMessages(pgm, HOST_API);
            if(firstMsg != null)
            {
                //Break the message apart into pieces
                StringTokenizer tokenizer = new StringTokenizer(firstMsg, ":");
				tokenizer.nextToken(); //Pop message severity level
				
				//Generate a new host errors exception
				throw new ISeriesAPIErrorCodeException(tokenizer.nextToken(), tokenizer.nextToken());
			}
			else
			{
				//Generate a new host errors exception.  Overload the exception message itself.
				throw new Exception("Error running host API "+HOST_API);
			}
		}

		// Check if there is an error code coming back.
		String errorCode = getErrorCodeStructure().getReturnedError();
		if (errorCode!=null)
			throw new ISeriesAPIErrorCodeException(errorCode);
		
		return parmList[0].getOutputData();
	}

	/**
	 * Retrieves an array of ISeriesHostDisplayFileRecord objects that represent all
	 * of the records and fields in the specified display file.
	 * @param library - Library the display file is in.
	 * @param displayFile - Display file name.
	 * @return ISeriesHostDisplayFileRecord[] that represent all of the information for
	 * all of the fields of the specified display file.  This is an array of ISeriesHostDisplayFileRecord
	 * because each record in the display file can have 1 or more ISeriesHostDisplayFileField.
	 * @throws ISeriesAPIErrorCodeException
	 * @throws Exception
	 */
	public IISeriesHostDisplayFileRecord[] getDisplayFileRecords(String library, String displayFile) throws ISeriesAPIErrorCodeException, Exception
	{
        byte[] output = runProgram(library, displayFile, INITIAL_BUFFER_SIZE);
		//process returned data
        int sizeReturned = bin4.toInt(output, BASE_SIZE_RETURNED);
        int sizeAvailable = bin4.toInt(output, BASE_SIZE_AVAIL);
    
        // check if the buffer we created was big enough
        if(sizeAvailable > sizeReturned)
        {
            output = runProgram(library, displayFile, sizeAvailable);
        }
        
		AS400Text text10;
		int srcCCSID = bin2.toShort(output, BASE_SRCFILE_CCSID);
		//Use the source file CCSID if one is given, otherwise the system's
		if(srcCCSID != -1 && srcCCSID != 65535) {
			text10 = new AS400Text(10, srcCCSID);
		} else {
		    text10 = new AS400Text(10, getSystem());
		}
		
		short numberRecordFormats = bin2.toShort(output, BASE_NUM_RECFMTS);
		IISeriesHostDisplayFileRecord[] records = new IISeriesHostDisplayFileRecord[numberRecordFormats];
		short fileHeaderOffset = bin2.toShort(output, BASE_FILE_HEADER);

		int recordFormatTableOffset = fileHeaderOffset + 
			bin4.toInt(output, fileHeaderOffset + FILEHDR_RECFMT_TABLE);
		int sequenceNumberTableOffset = fileHeaderOffset +
			bin4.toInt(output, fileHeaderOffset + FILEHDR_LEVELID);
        int whereUsedFileOffset = fileHeaderOffset +
            bin4.toInt(output, fileHeaderOffset + 4);
		int whereUsedRecordOffset = whereUsedFileOffset 
			+ bin2.toShort(output, whereUsedFileOffset);
        int nameTableOffset = whereUsedFileOffset +
            bin4.toInt(output, whereUsedFileOffset + 8);
        
		AS400Text text13 = new AS400Text(13, getSystem());
		for(int recFmtIndx = 0; recFmtIndx < numberRecordFormats; recFmtIndx++)
		{
			records[recFmtIndx] = new ISeriesHostDisplayFileRecord();
			records[recFmtIndx].setName((String)text10.toObject(output, recordFormatTableOffset));
			records[recFmtIndx].setLevelID((String)text13.toObject(output, sequenceNumberTableOffset));
            
			int recordHeaderOffset = fileHeaderOffset +
				bin4.toInt(output, recordFormatTableOffset + RECFMTTBL_RECHDR);
			short numFields = bin2.toShort(output, recordHeaderOffset+RECHDR_NUM_FIELDS);
		   	
            int[] whereUsedFieldOffsets = new int[numFields];
            int whereUsedFieldOffset = whereUsedRecordOffset +
                bin2.toShort(output, whereUsedRecordOffset);
            for(int fieldIdx = 0; fieldIdx < numFields; fieldIdx++)
            {
                int fieldIndexingTableIndex = bin2.toShort(output, whereUsedFieldOffset+4);
                whereUsedFieldOffsets[fieldIndexingTableIndex-1] = whereUsedFieldOffset;
                whereUsedFieldOffset += bin2.toShort(output, whereUsedFieldOffset);
            }

			List fields = new ArrayList();
			int fieldIndexingTableOffset = recordHeaderOffset +
				bin4.toInt(output, recordHeaderOffset + 4);
			for(int fieldIdx = 0; fieldIdx < numFields; fieldIdx++)
			{
				int fieldHeaderOffset = recordHeaderOffset + 
					bin4.toInt(output, fieldIndexingTableOffset);
				byte fieldAttribute = output[fieldHeaderOffset+2];				
				if(fieldAttribute != 1)
				{
					IISeriesHostDisplayFileField field = new ISeriesHostDisplayFileField();
                    int nameTableIndex = bin4.toInt(output, whereUsedFieldOffsets[fieldIdx]+6) - 1;
                    int fieldNameOffset = nameTableOffset + 4 + nameTableIndex*10;
					field.setName((String)text10.toObject(output, fieldNameOffset));
                    int keywordsOffset = bin2.toShort(output, whereUsedFieldOffsets[fieldIdx]+2);
                    if(keywordsOffset > 0)
                    {
                        keywordsOffset += whereUsedFieldOffsets[fieldIdx];
                        short keywordCount = bin2.toShort(output, keywordsOffset);
                        keywordsOffset += 2;
                        for(int i = 0; i < keywordCount; i++)
                        {
                            short keywordType = bin2.toShort(output, keywordsOffset);
                            switch(keywordType)
                            {
                                case 29:{ // alternate name
                                    short parmLength = bin2.toShort(output, keywordsOffset+4);
                                    AS400Text aliasText;
                                    if(srcCCSID != -1 && srcCCSID != 65535) {
                                        aliasText = new AS400Text(parmLength, srcCCSID);
                                    } else {
                                        aliasText = new AS400Text(parmLength, getSystem());
                                    }
                                    field.setAlternateName((String)aliasText.toObject(output,keywordsOffset+8));
                                    break;
                                }
                            }
                            keywordsOffset += bin2.toShort(output, keywordsOffset+2);
                        }
                    }
                    switch(fieldAttribute)
                    {
                        case 2: // output
                            field.setUse('O');
                            break;
                        case 4: // input
                            field.setUse('I');
                            break;
                        case 5: // both
                            field.setUse('B');
                            break;
                        default:
                            field.setUse('N');
                    }
					fieldHeaderOffset += 6;
					field.setInputBufferPosition(bin2.toShort(output, fieldHeaderOffset));
                    fieldHeaderOffset += 2;
					field.setOutputBufferPosition(bin2.toShort(output, fieldHeaderOffset));
					field.setLength(bin2.toShort(output, 
                        whereUsedFieldOffsets[fieldIdx]+10));
                    fieldHeaderOffset += 4;
                    // -1 marks a field without decimal positions
                    if(output[fieldHeaderOffset] == -1)
                    {
						field.setDecimalPosition(0);
                    }
                    else
                    {
					    field.setDecimalPosition((int)output[fieldHeaderOffset]);
                    }
					field.setDataType(getDataType(output[fieldHeaderOffset+1]));
					fields.add(field);
				}
				fieldIndexingTableOffset += 8;
			}
			records[recFmtIndx].setFields(fields);					
			recordFormatTableOffset += 16;	
			whereUsedRecordOffset += bin4.toInt(output, whereUsedRecordOffset+4);
			sequenceNumberTableOffset += 16;
		}
		return records;
	}
    
    /**
     * Maps the host data type code to its data type letter.
     */
    private char getDataType(byte datatype)
    {
        switch(datatype)
        {
            case 0:
                return 'A';
            case 1:
                return 'X';
            case 2:
                return 'N';
            case 3:
                return 'Y';
            case 4:
                return 'W';
            case 5:
                return 'D';
            case 6:
                return 'I';
            case 7:
                return 'S';
            case 8:
                return 'B';
            case 9:
                return 'P';
            case 10:
                return 'F';
            case 11:
                return 'J';
            case 12:
                return 'O';
            case 13: 
                return 'E';  
            case 14:
                return 'M';  
            case 15:
                return 'G';  
            case 16:
                return 'L';  
            case 17:
                return 'T';
            case 18:
                return 'Z';                
            default:
                return ' ';    
        }
    }
}
