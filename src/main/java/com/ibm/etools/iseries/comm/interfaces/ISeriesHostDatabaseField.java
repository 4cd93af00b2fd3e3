/*
 * Describes one database field, extending ISeriesHostFieldBasic, which supplies the library, file,
 * record, name, data type and other general attributes. On top of that it stores the length and
 * allocated length, DBCS flags, derived-field data (operator, referenced field, substring bounds),
 * display-length, encoding and UCS2 settings, and an ordered list of keywords with their
 * parameters. addKeyword appends to the list in call order, and getKeywords returns the live
 * Vector. toString merges the inherited getters with this class's own fields into a multi-line
 * dump and then writes one line per keyword.
 */
package com.ibm.etools.iseries.comm.interfaces;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class ISeriesHostDatabaseField extends ISeriesHostFieldBasic implements IISeriesHostDatabaseField, IDataBaseFieldConstants
{
  public static final String Copyright = "(C) Copyright IBM Corp. 2002, 2003.  All Rights Reserved."; //$NON-NLS-1$
  /**
   * The two lengths are set separately and default to 0; nothing here keeps them consistent with
   * each other.
   */
  private int allocatedLength;
  private char referenceShift;
  /**
   * Starts as a blank rather than '\0', and setEditCodeSymbol keeps it that way.
   */
  private char editCodeSymbol=' ';
  /**
   * These flags are package-private, so other classes in the package may set them directly as well
   * as through the setters.
   */
  boolean ccsidSpecified, dbcsAlternateType, dbcsTextDescription, dbcsColumnHeadings, dbcsValidity;
  private int dtflags;
  private byte derivedOperator;
  private String referencedField;
  /**
   * Substring bounds are stored exactly as given, with no check that the start comes before the
   * end.
   */
  private int subStringStart, subStringEnd;
  
  /**
   * Package-private, like the flags above; the setters below simply assign these fields.
   */
  int displayLength;
  int encodingScheme;
  boolean minDisplayLengthFlag;
  boolean lenDisplayFlag;
  boolean ucs2ConversionFlag;
    
  /**
   * Inner keyword record that keeps a name and the caller's parameter array by reference, with no
   * copying.
   */
  private class Keyword implements IISeriesHostFieldKeyword 
  {
    String _name;
    String[] _parameters;
    
    public Keyword(String name, String[] parameters) 
    {
      _name=name;
      _parameters=parameters;
    }
    
    public String getName() 
    {
      return _name;
    }
    
    public String[] getParameters() 
    {
      return _parameters;
    }
    
    public void setName(String name) 
    {
      _name=name;
    }
    
    public void setParameters(String[] parms) 
    {
      _parameters=parms;
    }
  }

  /**
   * Vector keeps keywords in the order they were added and allows repeated names.
   */
  Vector keywords = new Vector();
  
  public int getAllocatedLength()
  {
      return allocatedLength;
  }
  
  public void setAllocatedLength(int length)
  {
    allocatedLength=length;
  }
  
  public char getReferenceShift()
  {
    return referenceShift;
  }
  
  public void setReferenceShift(char referenceShift)
  {
    this.referenceShift=referenceShift;
  }
  
  public int getLength()
  {
    return length;
  }
  
  public void setLength(int length)
  {
    this.length=length;
  }
  
  public void addKeyword(String name, String[] parameters)
  {
    // Does not check for duplicates or null. toString later walks the parameter array, so a null
    // array will make toString fail.
    keywords.add(new Keyword(name, parameters));
  }
  
  public Collection getKeywords()
  {
    // Returns the backing Vector itself. toString casts each element to Keyword, so only
    // addKeyword should add to it.
    return keywords;
  }
  
  public boolean isCCSIDSpecified()
  {
    return ccsidSpecified;
  }

  public void setCCSIDSpecified(boolean ccsidSpecified)
  {
    this.ccsidSpecified = ccsidSpecified;	
  }

  public void setEditCodeSymbol(char symbol)
  {
    // Maps NUL to a blank so getEditCodeSymbol never returns '\0'; for example,
    // setEditCodeSymbol('\0') makes the getter return ' ', while 'J' is stored as 'J'.
    if (symbol!='\0') editCodeSymbol=symbol; else editCodeSymbol=' ';
  }
  
  public char getEditCodeSymbol()
  {
    return editCodeSymbol;
  }
  
  
  public String toString()
  {
    StringBuffer info=new StringBuffer();
    
    // The first line is the library and file joined by a slash, both taken from the superclass.
    info.append(getLibrary()+"/"+getFile());     //$NON-NLS-1$
    info.append("\n"); //$NON-NLS-1$
    info.append("Record: "); //$NON-NLS-1$
    info.append(getRecord());
    info.append("  Field name: "); //$NON-NLS-1$
    info.append(getName());
    info.append("\n"); //$NON-NLS-1$
    info.append("type: "); //$NON-NLS-1$
    info.append(getDataType());
    info.append("\n"); //$NON-NLS-1$
    info.append("length: "); //$NON-NLS-1$
    info.append(length);
    info.append("\n"); //$NON-NLS-1$
    info.append("allocatedLength: "); //$NON-NLS-1$
    info.append(allocatedLength);
    info.append("\n"); //$NON-NLS-1$
    info.append("decimalPositions: "); //$NON-NLS-1$
    info.append(getDecimalPosition());
    info.append("\n"); //$NON-NLS-1$
    info.append("digits: "); //$NON-NLS-1$
    info.append(getDigits());
    info.append("\n"); //$NON-NLS-1$
    info.append("ccsid: "); //$NON-NLS-1$
    info.append(getDataCCSID());
    info.append("\n"); //$NON-NLS-1$
    info.append("dattimfmt: "); //$NON-NLS-1$
    info.append(getDateTimeFormat());
    info.append("\n"); //$NON-NLS-1$
    info.append("dattimsep: "); //$NON-NLS-1$
    info.append(getDateTimeSeparator());
    info.append("\n"); //$NON-NLS-1$
    info.append("referenceShift: "); //$NON-NLS-1$
    info.append(referenceShift);
    info.append("\n"); //$NON-NLS-1$
    info.append("usage: "); //$NON-NLS-1$
    info.append(getUse());
    info.append("\n"); //$NON-NLS-1$
    info.append("editCode: "); //$NON-NLS-1$
    info.append(getEditCode());
    info.append("\n"); //$NON-NLS-1$
    info.append("alias: "); //$NON-NLS-1$
    info.append(getAlternativeName());
    info.append("\n"); //$NON-NLS-1$
    info.append("column heading 1: "); //$NON-NLS-1$
    info.append(getColumnHeading1());
    info.append("\n"); //$NON-NLS-1$
    info.append("column heading 2: "); //$NON-NLS-1$
    info.append(getColumnHeading2());
    info.append("\n"); //$NON-NLS-1$
    info.append("column heading 3: "); //$NON-NLS-1$
    info.append(getColumnHeading3());
    info.append("\n"); //$NON-NLS-1$
    info.append("text: "); //$NON-NLS-1$
    // Reads the inherited text field directly rather than through a getter.
    info.append(text);
    info.append("\n"); //$NON-NLS-1$
    info.append("editword: "); //$NON-NLS-1$
    info.append(getEditWord());
    info.append("\n"); //$NON-NLS-1$
    info.append("varLength: "); //$NON-NLS-1$
    info.append(getIsVariableLength());
    info.append("\n"); //$NON-NLS-1$
    info.append("allowNull: "); //$NON-NLS-1$
    info.append(getNullValuesAllowed());
    info.append("\n"); //$NON-NLS-1$
    info.append("ccsidSpecified: "); //$NON-NLS-1$
    info.append(ccsidSpecified);
    info.append("\n"); //$NON-NLS-1$

    // Example: keyword "A" with parameters {"1","2"} becomes "keyword: A parameters: 1 2 " plus a
    // newline, since each parameter is followed by a space.
    for (Iterator i=keywords.iterator(); i.hasNext(); ) 
    {
      Keyword keyword=(Keyword)i.next();
      info.append("keyword: ");     //$NON-NLS-1$
      info.append(keyword._name);
      info.append(" parameters: "); //$NON-NLS-1$
      for (int idx=0; idx<keyword._parameters.length; idx++) 
      {
        info.append(keyword._parameters[idx]);
        info.append( " " );         //$NON-NLS-1$
      }
      info.append("\n");            //$NON-NLS-1$
    }
    return info.toString();    
  }

    /**
     * Returns value of DBCS attribute
     * @return this field has an alternate data type associated with it.
     */                                                 
    public boolean isDBCSAlternateTypeField() 
    {
      return dbcsAlternateType;
    }

    /**
     * Returns value of DBCS attribute
     * @return this field's alternate text column headings are in DBCS characters.
     */                                                                        
    public boolean isDBCSColumnHeadings()
    {
      return dbcsColumnHeadings;
    }

    /**
     * Returns value of DBCS attribute
     * @return this field's alternate text description is in DBCS characters.
     */
    public boolean isDBCSTextDescription()
    {
      return dbcsTextDescription;
    }

    /**
     * Returns value of DBCS attribute
     * @return special values associated with this field contain DBCS characters.
     */                                                                       
    public boolean isDBCSValidityCheckingLiterals()
    {
      return dbcsValidity;
    }

    public void setDBCSAlternateTypeField(boolean flag)
    {
      dbcsAlternateType=flag;
    }

    public void setDBCSColumnHeadings(boolean flag)
    {       
      dbcsColumnHeadings=flag;
    }

    public void setDBCSTextDescription(boolean flag)
    {
      dbcsTextDescription=flag;
    }

    public void setDBCSValidityCheckingLiterals(boolean flag)
    {
      dbcsValidity=flag;
    }

    /**
     * The operator byte is stored raw; this class never interprets it.
     */
    public void setDerivedOperator(byte operator)
    {
      derivedOperator=operator;
    }

    public void setReferencedField(String referencedField)
    {
      this.referencedField=referencedField;
    }

    public void setSubstringEnd(int end)
    {
      subStringEnd=end;
    }

    public void setSubstringStart(int start)
    {
      subStringStart=start;
    }

    public byte getDerivedOperator()
    {
      return derivedOperator;
    }

    public String getReferencedField()
    {
      return referencedField;
    }

    public int getSubstringEnd()
    {
      return subStringEnd;
    }
    
    public int getSubstringStart()
    {
      return subStringStart;
    }

    public int getDTFlags()
    {
      return dtflags;
    }
    
    /**
     * The date/time flags are kept as one int exactly as given; no bits are tested here.
     */
    public void setDTFlags(int flag)
    {
      dtflags = flag;
    }

  public int getDisplayLength() {
    return displayLength;
  }
  
  public boolean isConvertUCS2() {
    return ucs2ConversionFlag;
  }
  
  public boolean isMinimumDisplayLength() {
    return minDisplayLengthFlag;
  }
  
  public boolean isDisplayLengthSpecified() {
    return lenDisplayFlag;
  }
  
  public int getEncodingScheme() {
    return encodingScheme;
  }
  
  /**
   * The display length and its two flags are independent setters; setting the length does not set
   * isDisplayLengthSpecified.
   */
  public void setDisplayLength(int length) {
    displayLength = length;
  }
  
  public void setIsConvertUCS2(boolean convert) {
    ucs2ConversionFlag = convert;
  }

  public void setIsMinimumDisplayLength(boolean value) {
    minDisplayLengthFlag = value;
  }

  public void setIsDisplayLengthSpecified(boolean value) {
    lenDisplayFlag = value;
  }
  
  public void setEncodingScheme(int encodingScheme) {
    this.encodingScheme = encodingScheme;
  }
}
