package com.ibm.etools.iseries.comm.interfaces;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class ISeriesHostFieldNameArray implements IISeriesHostFieldNameArray 
{	
	public static final String Copyright =
		"(C) Copyright IBM Corp. 2002, 2003.  All Rights Reserved.";

	private List nameList;
	private String[] names;

	public ISeriesHostFieldNameArray() 
	{
		super();
		nameList = new ArrayList();
		names = null;
	}	
	
	public void setName(String name) 
	{
		nameList.add(name);
		names = null; // getNames builds the array again with this name
	}

	public List getNamesList() 
	{
		return nameList;
	}
	
	/**
	 * get the names as a String array
	 * @return    An array of Strings.
	*/
	public String[] getNames() 
	{
		if (names == null)
		{
			names = new String[nameList.size()];
			for (int idx=0; idx < names.length; idx++)
			{
				names[idx] = (String)(nameList.get(idx));
			}					
		}
		return names;	
	}
	
	public void setLibrary(String name) {}
	public void setFile(String name) {}
	public void setFileType(String fileType) {}
	public void setRecord(String name) {}

	 public String getName()  
	 { 
	 	return "NameArray"; 
	 }   
     
     /**
     * get the library.
     */
	public String getLibrary() 
	{
		return null;
	}
     
    /**
     * get the file.
     */
	public String getFile() 
	{
		return null;
	}
     
    /**
     * get the fileType, such as 'PF', 'LF', etc.
     */
	public String getFileType() 
	{
		return null;
	}
	
    /**
     * get the record name
     */
	public String getRecord()
	{
		return null;
	}
	
    public String toString()    
    {
    	return getName();    
    } // end method

	 public void writeObjectInfo(PrintWriter pw)	 
	 {
	 	// Not used for this class
	 }
}
