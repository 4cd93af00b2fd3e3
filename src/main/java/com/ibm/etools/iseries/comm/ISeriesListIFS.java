/*
 * Lists the entries of one IFS directory by handing this object to IFSFile.list as its filter. The
 * results are built as a side effect of accept, not taken from the names that list returns. A
 * public getObjectList call stores the filter string and factory, then runs initList to copy the
 * path and the show-files and show-subdirectory switches into fields. getListFromAS400 then resets
 * children and runs the listing. accept skips entries the switches exclude, creates a folder or
 * file object from the factory and fills it through setFileInfo. Because these fields are shared
 * by every call, one object serves one listing at a time.
 */
package com.ibm.etools.iseries.comm;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileFilter;
import com.ibm.etools.iseries.comm.filters.ISeriesAbstractFilterString;
import com.ibm.etools.iseries.comm.filters.ISeriesIFSFilterString;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostListObjectFactory;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostListStatusCallback;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostObjectBasic;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostObjectBrief;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostObjectNameOnly;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This class implements listing sub directories and files within IFS folders in the iSeries Integrated File System.
 * <p>
 * Purpose:<br>
 * This class processes lists of directories and files from the iseries IFS file system.
 * <p>
 * Valid Values:<br>
 * This class extends ISeriesAbstractListProcessor and therefore implements the get methods
 * for this object list processor.  This class returns a List of objects created by the
 * list object factory.
 * <p>
 * This class is not thread safe.
 * <p>
 */
public class ISeriesListIFS extends ISeriesAbstractListProcessor implements IFSFileFilter {

	public static final String Copyright = "(C) Copyright IBM Corp. 2002, 2003.  All Rights Reserved.";

	/**
	 * Log file identification
	 */
	private static final String LOG_PREFIX = "IFS: ";
	private int infoLevel = -1;
	private IFSFile dirFile;
	private String path;
	private String file;
	/**
	 * Both switches are copied from the filter string in initList; when both are false, accept
	 * takes nothing.
	 */
	private boolean allowDirs = true;
	private boolean allowFiles = true;
	/**
	 * Replaced with a new list on every getListFromAS400 call and filled by accept; getObjectList
	 * returns this same list.
	 */
	private List children;

	/**
	 * Constructor for the iseries IFS list object.
	 */
	public ISeriesListIFS()
	{
		// Both constructors switch tracing on for IFS listings.
		super();

		//turn on tracing for IFS file lists
		setTracing(true,LOG_PREFIX);

	}

	/**
	 * Constructor that takes an AS400 host machine.
	 */
	public ISeriesListIFS(AS400 system)
	{
		super(system);

		//turn on tracing for IFS file lists
		setTracing(true,LOG_PREFIX);

	}

	/**
	 * This method gets a list of IFS objects that all are name only information.
	 * @param fsObj contains items that specifies the selection criteria for the list information
	 * @return a List of name only objects.
	 */
	public List getListNameOnly(ISeriesAbstractFilterString fsObj) throws Exception {

		// The three getList variants differ only in the default factory they pass, which decides
		// whether name-only, brief or basic objects are created.
		return getList(fsObj, DEFAULT_LISTOBJECT_FACTORY_NAMEONLY);

	}//end getListNameOnly


	/**
	 * This method gets a list of IFS that all are brief objects.
	 * @param fsObj ISeriesAbstractFilterString object
	 * @return a List of brief objects.
	 */
	public List getListBrief(ISeriesAbstractFilterString fsObj) throws Exception {

		return getList(fsObj, DEFAULT_LISTOBJECT_FACTORY_BRIEF);

	}//end getListBrief


	/**
	 * This method gets a list of any IFS objects that may contain basic information.
	 * @param fsObj ISeriesAbstractFilterString object
	 * @return a List of objects that may contain basic information.
	 */
	public List getList(ISeriesAbstractFilterString fsObj) throws Exception
	{
		return getList(fsObj, DEFAULT_LISTOBJECT_FACTORY_BASIC);

	}//end getList



	/**
	 * Method to get iSeries object list.
	 * @param fsObj ISeriesAbstractFilterString object
     * @param listObjectFactory Object that creates objects used for IISeriesHostObject.  This allows programmers to create their own subclasses
     *        of IISeriesHostObject for host objects extending IISeriesHostObject requiring other attributes.
	 * @return a List containing the objects created by the list object factory.
	 * @see com.ibm.etools.iseries.comm.interfaces
	 */
	public List getObjectList(ISeriesAbstractFilterString fsObj, IISeriesHostListObjectFactory listObjectFactory) throws Exception
	{
		// The filter string must be an ISeriesIFSFilterString, because initList and the file
		// pattern below cast to it and would throw ClassCastException otherwise.
		setFilterStringObj(fsObj);
		setListObjectFactory(listObjectFactory);
		logMessage();
		logMessage("### ISeriesListIFS for "+fsObj.toString()+" ###");
		logMessage();
		// initList has to follow setFilterStringObj, since it reads the path and switches from the
		// stored filter string.
		initList();
		getListFromAS400(((ISeriesIFSFilterString)fsObj).getFile());
		return children;
	}//end getObjectList

	/**
	 * Method to get iSeries object list.
	 * @param fsObj ISeriesAbstractFilterString object
     * @param listObjectFactory Object that creates objects used for IISeriesHostObject.  This allows programmers to create their own subclasses
     *        of IISeriesHostObject for host objects extending IISeriesHostObject requiring other attributes.
	 * @param callback status callback registered to query for cancellation
	 * @return a List containing the objects created by the list object factory.
	 * @see com.ibm.etools.iseries.comm.interfaces
	 */
	public List getObjectList(ISeriesAbstractFilterString fsObj, IISeriesHostListObjectFactory listObjectFactory, IISeriesHostListStatusCallback callback) throws Exception
	{
		setFilterStringObj(fsObj);
		setListObjectFactory(listObjectFactory);
		initList();
		// Unlike the two-argument variant, this one writes no banner to the log; it registers the
		// callback after initList has cleared the cancel flag and warnings.
		registerCancelQuerier(callback);
		if (callback != null && !callback.startingFilterProcessing(fsObj)) cancel();
		getListFromAS400(((ISeriesIFSFilterString)fsObj).getFile());
		return children;
	}//end getObjectList


	/**
	 * Method that sets up the list state from the filter string
	 */
	private void initList()
	{
		//reset the cancel flag, and clear any
		//previous warnings
		cancel = false;
		clearWarnings();

		ISeriesIFSFilterString fsObj = (ISeriesIFSFilterString)getFilterStringObject();
		AS400 system = getSystem();
		path = fsObj.getPath();
		dirFile = new IFSFile(system,path);
		allowDirs = fsObj.getShowSubDirs();
		allowFiles = fsObj.getShowFiles();

	}//end initList


	/**
	 * method that returns a list from the iseries for an IFS Folder.
	 *
	 */
	protected List getListFromAS400(String filterString) throws Exception
	{

		logMessage("in IFS getListFromAS400..");
		logMessage(" ...path = " + path);
		logMessage(" ...file = " + filterString);
		logMessage(" ...subdirs = " + allowDirs);
		logMessage(" ...files   = " + allowFiles);
		logMessage("Calling dirFile.list...");

		// A fresh list on each call keeps entries from a previous listing out of the result.
		children = new ArrayList();

		//here's where the list action happens...
		dirFile.list(this, filterString);

		// The String array that list returns is not used; children was filled by accept during the
		// call, and its size is logged here.
		logMessage("...back from list. Count = " + children.size());

		//return the children to the caller..
		return children;

	}//END getListFromAS400


	/**
	 * allows this class to act as a filter for file objects.
	 */
	public boolean accept(IFSFile file)
	{
		//if the client cancelled the list, or a previous
		//exception was hit, then return false.
		try {
			// Once the listing is cancelled every remaining entry is rejected, and an exception
			// from the check is handled the same way.
			if (isCancelled())
				return false;
		} catch (Exception e) {
			return false;
		}

		//log what accept got called with.....
		logMessage("inside accept: " + file.getName());

		long starttime = System.currentTimeMillis();

		// ok starts false, so an entry stays out when neither switch is set or the directory test
		// throws.
		boolean ok = false;
		boolean dir = false;
		IISeriesHostObjectNameOnly newObj = null;

		// skip things that don't match the filters
		try {

			//see if it is a directory(SUBDIR) or a file
			dir = file.isDirectory();

			//add folders and files to the list...
			if (allowDirs && allowFiles) {
				// Examples: with only subdirectories shown, a plain file gives ok false; with only
				// files shown, a directory gives ok false.
				ok = true;
			} else //only directories are allowed...
			if (allowDirs && !allowFiles) {
				ok = (dir == true);
			} else //only files are allowed...
			if (!allowDirs && allowFiles) {
				ok = (dir != true);
			}
		} catch (Exception e) {
			// any exceptions from file.isDirectory will leave
			// ok=false and continue.
		}

		// The measured time covers only the isDirectory test and the switch check, not the object
		// creation below.
		long endtime = System.currentTimeMillis();

		//if ok is true, then a file or a directory is added to list
		if (ok) {
			if (dir) {
				// Directories always become folder objects; every other entry comes from
				// createObject and, for brief objects, gets its extension as the type.
				newObj = getListObjectFactory().createIFSFolderObject();
			} else {
				//create the lower level file object
				newObj = getListObjectFactory().createObject();

				//set the file extension into the object but let upper level object set do the rest..
				if (newObj instanceof IISeriesHostObjectBrief)
					((IISeriesHostObjectBrief)newObj).setType(getExtension( file.getName()));
			}


			//set the info (passed down into this class)
			setFileInfo(newObj, file);

			//	add it to the array..
			children.add(newObj);
		}

		logMessage("end accept: " + ok + ", elapsed time in ms: " + (endtime - starttime));
		return ok;

	}//END accept


	/**
	 * Method that returns the file extension on a string, including the dot.
	 * A name starting with the only dot is returned whole.
	 */
	public static String getExtension(String fileName) {

		//init the return string
		String ext = null;

		//get the index of the dot(.)
		int idx = fileName.lastIndexOf('.');

		// Examples: "report.txt" gives ".txt", "a.b.c" gives ".c", ".profile" gives ".profile" and
		// "README" gives null, so callers must allow for null.
		if ( idx == 0 ) {
				ext = fileName;
		}
		else
		if ( idx > 0 ) {
			ext = fileName.substring(idx);
		}

		//return the extension, could be null...
		return ext;

	}//end getExtension


	/**
	 * Sets the information into the base host object.
	 */
	public static void setFileInfo(IISeriesHostObjectNameOnly obj, IFSFile fileObj) {

		// The parent directory path goes into the library attribute and the entry name into the
		// name.
		obj.setLibrary(fileObj.getParent());
		obj.setName(fileObj.getName());

		if (obj instanceof IISeriesHostObjectBasic) {
			try {
				IISeriesHostObjectBasic basicObj = (IISeriesHostObjectBasic) obj;
				// Date and size are set only on basic objects; an IOException is ignored, so the
				// date may already be set while the size is left unchanged.
				basicObj.setDateModified(new Date(fileObj.lastModified()));
				basicObj.setSize(fileObj.length());
			} catch (IOException e) {
				//ignore any errors
			}
		}
		return;
	}

}//End of whole class
