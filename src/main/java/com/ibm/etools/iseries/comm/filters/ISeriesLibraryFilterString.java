package com.ibm.etools.iseries.comm.filters;

/**
 * Data structure for iSeries library filter strings
 *
 * Note: For convenience, all functionality for library filter strings
 * are on ISeriesObjectFilterString.
 */
public class ISeriesLibraryFilterString extends ISeriesObjectFilterString
{
  public static final String Copyright =
    "(C) Copyright Sample Vendor 2002, 2003.  All Rights Reserved.";

  //--------------------------------------------------*
  // Constants
  //--------------------------------------------------*
  public static final String LIBL    = "*LIBL";
  public static final String CURLIB  = "*CURLIB";
  public static final String USRLIBL = "*USRLIBL";

  //--------------------------------------------------*
  // Constructors
  //--------------------------------------------------*
  
  /** 
   * Default ctor.  This is the same as using new ISeriesLibraryFilterString("*LIBL")
   */ 
  public ISeriesLibraryFilterString() 
  {
    super();  
    setLibrary("QSYS");
    setObject(LIBL);
    setObjectType("*LIB");
  }

  /**
   * Constructor which specifies the input.
   * @param input
   */
  public ISeriesLibraryFilterString(String input) 
  {
     this();
     String library = (input == null) ? null : input.trim();
     if (library == null)
     {
        library = LIBL;
     }
     setObject(library);
  }

   /**
    * Returns the library as a special structure: a fixed ten-character
    * string, in which the characters of the library name are 
    * placed at the front, and blanks occupy the remainder.
    */
  public String getLibraryPadded()
  {
     String library = getObject();
     
     // Ten blanks
     StringBuffer buffer = new StringBuffer("          ");
     
     for (int idx = 0; idx < library.length(); ++idx )
     {
        buffer.setCharAt(idx, library.charAt(idx));
     }
     return buffer.toString();
  }

  /**---------------------------------------------------------------*
   *
   * Determines whether this library-filter string is a special library
   * filter:  *CURLIB, *USRLIBL, *LIBL.
   *
   * @return Whether library string is a special filter or not.
   *
   *---------------------------------------------------------------*/
  public boolean isSpecialLibFilter()
  {
     String library = getObject();

     // Determine whether this is any of the "special"
     // library cases (*LIBL, *USRLIBL, *CURLIB)
     if (library.equals(CURLIB) ||
         library.equals(USRLIBL) ||
         library.equals(LIBL) ||
         library.equals("*SYSLIBL") ||
         library.equals("*PRODLIBL")) 
     {
        return true;
     }
     else 
     {
        return false;
     }
  }

  /**
   * Returns the library name only.
   * @return getObject()
   */
  public String toString() 
  {
     return getObject();
  }

  /**
   * Alias for super.toString()
   * @return super.toString()
   */
  public String toStringFull()
  {
    return super.toString();
  }
  
  /** 
   * Returns true if the library filter contains a star.
   * This is different from that of ISeriesObjectString because the 
   * user is allowed to specify *CURLIB, which is handled as
   * "not generic".
   * @return whether this filter is generic. 
   */
  public boolean isGeneric() 
  { 
     boolean generic = false;
     if (isGenericLibraryName(getObject()))
     {
        generic = true;
     }
     return generic;
  }

  /**
   * This is never multi-generic.  Returns false always.
   * @return false
   */
  public boolean isMultiGeneric() 
  {    
    return false;
  }

  //Overrides for convenience (mostly aesthetics, not really necessary).

  /**
   * @see ISeriesObjectFilterString#getLibrary()
   */
  public String getLibrary() {
    return super.getLibrary();
  }

  /**
   * @see ISeriesObjectFilterString#getObject()
   */
  public String getObject() {
    return super.getObject();
  }
  
  /**
   * @see ISeriesObjectFilterString#getObjectType()
   */
  public String getObjectType() {
    return super.getObjectType();
  }
  
  /**
   * @see ISeriesObjectFilterString#setLibrary(String)
   */
  public void setLibrary(String lib) {
    super.setLibrary(lib);
  }
  
  /**
   * @see ISeriesObjectFilterString#setObject(String)
   */
  public void setObject(String obj) {
    super.setObject(obj);
  }
  
  /**
   * @see ISeriesObjectFilterString#setObjectType(String)
   */
  public void setObjectType(String type) {
    super.setObjectType(type);
  }
}
