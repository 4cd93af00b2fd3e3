package com.ibm.etools.iseries.comm;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;

import java.util.StringTokenizer;

/**
 *  This class allows a client to call the QSRLSAVF API to retrieve the
 *  save library and save command for a save file on the host.
 * 
 */
public class ISeriesRetrieveSaveFileDescription extends ISeriesAbstractHostAPIProcessor {
    /**
     * Copyright string
     */
    public static final String Copyright = "(C) Copyright IBM Corp. 2002, 2004.  All Rights Reserved.";

    private static final String HOST_API = "QSRLSAVF";
	private static final String HOST_API_PATH = "/QSYS.LIB/QSRLSAVF.PGM";
	private static final String DEFN_FORMAT = "SAVF0100";
    private static final int GENERIC_HEADER_SIZE = 192;
    private static final int GENERIC_HEADER_LIST_OFFSET = 124;
    private int buffersize = 1000;
  	private AS400Bin4 bin4 = new AS400Bin4();
    
    /**
     * Method to set up the parameters for the QSRLSAVF call.
     */
    private ProgramParameter[] getParameterList(String libraryName, String fileName, String format) 
    {
        ProgramParameter[] parmList = new ProgramParameter[ 7 ];
    
        AS400 system = getSystem();
        
        /* Required Parameter Group 1 */
        parmList[0] = new ProgramParameter(getUserSpaceAPIName());
        
        /* Required Parameter Group 2 */
        AS400Text text8 = new AS400Text(8, system);
        parmList[1] = new ProgramParameter(text8.toBytes(format));
        
		byte[] qualifiedFileName = new byte[20];
		AS400Text text10 = new AS400Text(10, system);  //length of file & library name
        text10.toBytes(fileName, qualifiedFileName, 0);
        text10.toBytes(libraryName, qualifiedFileName, 10);
        /* Required Parameter Group 3 */
        parmList[2] = new ProgramParameter(qualifiedFileName);
        /* Required Parameter Group 4 */
        parmList[3] = new ProgramParameter(text10.toBytes("*ALL      "));
        /* Required Parameter Group 5 */
        parmList[4] = new ProgramParameter(text10.toBytes("*ALL      "));
        /* Required Parameter Group 6 */
        AS400Text text36 = new AS400Text(36,system);
        parmList[5] = new ProgramParameter(text36.toBytes("                                   "));
        /* Required Parameter Group 7 */
        parmList[6] = getErrorCodeStructure().getInputProgramParameter();		
        
        return parmList;
    }
    
    /**
     * Calls QSRLSAVF and reads the save library and save command from the user space.
     * 
     * @param libraryName
     * @param fileName
     * @param format
     * @throws Exception
     */
    private API_Output callProgram(String libraryName, String fileName, String format) throws Exception
    {
        // Create a program call object.
        ProgramCall qsrlsavf = new ProgramCall(getSystem());

        // Create a user Space
        createUserSpaceOnHost();
        
        // Build parameters for the service program.
        ProgramParameter[] parms = getParameterList(libraryName, fileName, format);
          		
		// Invoke service program.
        boolean rungood = qsrlsavf.run(HOST_API_PATH, parms);
        
        // reopen the user space
        openUserSpace();
        
        // If there is an error running the QSRLSAVF command, check the message
        // queue
        if(!rungood)
        {
            //Issue the host messages retrieved as a single error logging message
            String firstMsg = logHostMessages(qsrlsavf, HOST_API);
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
        // Check if an error occurred.
        String errorText = getErrorCodeStructure().getReturnedError();
        if (errorText!=null)
        {
            logMessage("host API has returned an error: " + errorText);
            throw new ISeriesAPIErrorCodeException(errorText);
        }
        
        // If the user hit ESC during, then no further processing; just return
        if(isCancelled()) throw new Exception("Running host API cancelled: " + HOST_API);
            
        // Read the generic header  (reads 192 bytes)
        byte[] data = readUserSpace(0,GENERIC_HEADER_SIZE); 
     	
     	// Read the offset to the library-command name  both returned in EBCDIC
     	int listOffset = bin4.toInt(data, GENERIC_HEADER_LIST_OFFSET); 	
     	data = readUserSpace(listOffset, 20); //20 bytes library-command pair
     	
     	AS400Text text20 = new AS400Text(20, getSystem());
     	
     	String names = (String)text20.toObject(data); //this has the returned library-command name pair
     	
     	return new API_Output(names.substring(0,10), names.substring(10,20));
    }
        
    protected class API_Output
	{
		String saveCommandUsed;
		String saveLibraryUsed;
		
		API_Output(String saveLibraryUsed, String saveCommandUsed)
		{
			this.saveCommandUsed = saveCommandUsed;
			this.saveLibraryUsed = saveLibraryUsed;
		}		
	}

    /**
     * Retrieve the library and save command used for the save file.
     * 
     * @param libraryName
     * @param fileName
     * @return the save library and the save command, in that order
     * @throws Exception
     */
    public String[] retrieveLibraryAndCommandUsed(String libraryName, String fileName)
            throws Exception {
		
        API_Output results = callProgram(libraryName, fileName, DEFN_FORMAT);
        return new String[]{results.saveLibraryUsed, results.saveCommandUsed};
    }

    public void main()
    {
        ISeriesRetrieveSaveFileDescription rsfd = new ISeriesRetrieveSaveFileDescription();
        try{
            String[] results = rsfd.retrieveLibraryAndCommandUsed("SEARCHLIB2", "TESTSAVF");
            System.out.println("lib    : '"+results[0]+"'");
            System.out.println("Command: '"+results[1]+"'");
        } catch(Exception e) {
            System.out.println("Exception "+e);
        }
    }

}
