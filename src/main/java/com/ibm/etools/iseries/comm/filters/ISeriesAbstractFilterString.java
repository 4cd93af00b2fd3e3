package com.ibm.etools.iseries.comm.filters;

/**
 * Superclass for the various filter strings in use by the
 * filtering dialogs (File Open and Save, Library List, Object Lists).
 * <p>
 * Filter strings can be generic (Qiw*) or non-generic.  In
 * addition, library list filters may be resolved as either
 * generic or non-generic (LIBL or CURLIB).
 * <p>
 * All filter strings comply with the pattern L/O where "L" is the
 * library name and "O" is the object name.  This is not necessarily
 * always true: for example, integrated file system.  However, this
 * is handled by that subclass.
 * <p>
 * This superclass provides the following:<br>
 *        1. Standard attributes<br>
 *        2. clone() method implemented<br>
 *        3. Knowledge of its own type (generic or resolved)<br>
 */
public abstract class ISeriesAbstractFilterString
{
  public static final String Copyright = "(C) Copyright Sample Vendor 2002, 2003.  All Rights Reserved.";
 
  /**-----------------------------------------------------------------*
   * Wildcard character, a star '*'.
   */
  protected static final char WILDCARD = '*';

  /**
   * Quote is a double-quote '"'.
   */
  protected static final char QUOTE = '\"';

  /**
   * Generic doubled star (not allowed in generic name filters).
   */
  private static final String WILDCARD_DOUBLED = "**";
  
  /**
   * Returns a string representation of the object and object type.
   * Always implemented.  Some examples may include:
   * <ul>
   * <li>ISeriesObjectFilterString: QIW/QCUSTCDT *FILE
   * <li>ISeriesLibraryFilterString: QDEVELOPER
   * <li>ISeriesMemberFilterString: QDEVELOPER/QRPGLESRC PF-SRC
   * <li>ISeriesIFSFilterString: /mydir/*
   * </ul>
   * @return String
   */
  public abstract String toString();
  
  /**
   * Determine if the given object is logically equal to this one.
   * All fields in the <i>toString()</i> methods must be equal.
   * @param obj Object
   * @return boolean
   */
  public boolean equals(Object obj)
  {
    return obj != null && obj.toString().equals(this.toString());
  }
  
  /**
   * Return a hash code for this object.  
   * Implemented in terms of <i>toString()</i>.
   * @return Returns a hash code value for this object.
   */
  public int hashCode()
  {
    return this.toString().hashCode();
  }
  
  /**
   * Returns a new, identical ISeriesAbstractFilterString of the 
   * same exact type given by this object.
   * @return a copy of this object. 
   */
  public Object clone()
  {
    return createFilterStringObject(this.toString());
  }
  
  /**---------------------------------------------------------------*
   * Returns true if this ISeriesAbstractFilterString object is 
   * generic, and false otherwise.
   *
   * @return Whether this object is generic.
   */
  public abstract boolean isGeneric();

  /**---------------------------------------------------------------*
   * Returns true if this ISeriesAbstractFilterString object is 
   * multi-generic, and false otherwise.
   *
   * @return Whether this object is multi-generic.
   */
  public abstract boolean isMultiGeneric();
  
  /**
   * Determines whether the given name is generic.
   *
   * @param name Name string.
   * @return Whether name is generic.
   */
  public static boolean isGenericName(String name)
  {
    if (name == null)
    {
      return false;
    }
    return (name.indexOf(WILDCARD) >= 0);
  }

  /**
   * Determines whether the given library name is generic.
   * This method filters out the known special libraries, such as
   * "*CURLIB", where needed.
   *
   * @param name Name string.
   * @return Whether name is generic.
   */
  public static boolean isGenericLibraryName(String name)
  {
    if (name == null)
    {
      return false;
    }

    boolean generic = (name.indexOf(WILDCARD) >= 0);

    // Resolve *CURLIB
    if (generic) 
    {
      if (name.equalsIgnoreCase("*CURLIB"))
      {
        generic = false;
      }
    }
    return generic;
  }
  
  /**
   * Verify the given name is a legal format:
   * <ul>
   * <li>There are at most two stars.
   * <li>With two stars, the name must end in a star and must not
   *     contain two stars together, except for "**ALL".
   * <li>Quoted names are checked without their quotes.
   * </ul>
   * 
   * @param name Name string to verify.
   * @return true if the name is likely valid.
   */
  public static boolean verifyGenericName(String name)
  {
    // Is this a quoted name?
    if (name.startsWith("\"") && name.endsWith("\"") && (name.length() > 2))
    {
      return verifyGenericNameQuoted(name);
    }

    else
    {
      // Count the wildcards
      boolean ok = true;
      int occurrences = countOccurrencesOf(name, WILDCARD);

      // No more than 2
      if (occurrences > 2)
      {
        ok = false;
      }

      // If 2, then must be at the end "Qiw*".  
      // "**" and "WIP*proj" are not allowed.  
      else if (occurrences == 2)
      {
        // Allow *ALL as a magical exception to the two wildcards
        if(!name.equalsIgnoreCase("**ALL"))
        {
          // Must be at end.
          if (name.charAt(name.length()-1) != WILDCARD)
          {
            ok = false;
          }
          else
          {
            // Can't have two star characters together
            if (name.indexOf(WILDCARD_DOUBLED) >= 0)
            {
              ok = false;
            }
          }
        }
      }

      return ok;
    }
  }

  /**
   * Verify the given name is a legal format:
   * <ul>
   * <li>There are at most two stars.
   * <li>With two stars, the name must not contain two stars
   *     together, except for "**ALL".
   * <li>Quoted names are checked without their quotes.
   * <li>This does NOT make sure the resource actually exists.
   * </ul>
   * 
   * @param name Name string to verify.
   * @return true if the name is likely valid.
   */
  public static boolean verifyGenericNameAdvanced(String name)
  {
    // Is this a quoted name?
    if (name.startsWith("\"") && name.endsWith("\"") && (name.length() > 2))
    {
      return verifyGenericNameAdvancedQuoted(name);
    }
    else
    {
      // Count the wildcards
      boolean ok = true;
      int occurrences = countOccurrencesOf(name, WILDCARD);

      // No more than 2
      if (occurrences > 2)
      {
        ok = false;
      }

      // If 2, "**" is not allowed unless when using **ALL.
      else if (occurrences == 2)
      {
        // Allow *ALL as a magical exception to the two wildcards
        if(!name.equalsIgnoreCase("**ALL"))
        {
          // Can't have two star characters together
          if (name.indexOf(WILDCARD_DOUBLED) >= 0)
          {
            ok = false;
          }
        }
      }

      return ok;
    }
  }

  /**
   * Verify the given quoted name is a legal format.
   * This simply calls verifyGenericName() with the inner quoted part of the string.
   * See <code>verifyGenericName</code> for rules on checking.
   * 
   * @param name Name string to verify.
   * @return true if the name is likely valid.
   */
  public static boolean verifyGenericNameQuoted(String name)
  {
    name = name.substring(1, name.length() -1);
    return verifyGenericName(name);
  }

  /**
   * Verify the given quoted advanced name is a legal format.
   * This simply calls verifyGenericNameAdvanced() with the inner quoted part of the string.
   * See <code>verifyGenericNameAdvanced</code> for rules on checking.
   * 
   * @param name Name string to verify.
   * @return true if the name is likely valid.
   */
  public static boolean verifyGenericNameAdvancedQuoted(String name)
  {
    name = name.substring(1, name.length() -1);
    return verifyGenericNameAdvanced(name);
  }

  /**
   * Strip quotes from the given argument if it is quoted.
   * Returns <code>input</code> otherwise.
   * @param input
   * @return String
   */
  public static String stripQuotes(String input)
  {
    if (isQuoted(input))
    {
      return input.substring(1, input.length() -1);
    }
    return input;
  }
  
  /**
   * Add double quotes to the given argument if it is not already quoted.
   * Returns <code>input</code> otherwise.
   * @param input
   * @return String
   */
  public static String addQuotes(String input)
  {
    if (input != null  &&  (!isQuoted(input)))
    {
      return (new StringBuffer(String.valueOf(QUOTE)).append(input).append(QUOTE)).toString();
    }
    return input;
  }
  
  /**
   * Returns true if argument is quoted with double quotes.
   * @param input
   * @return boolean
   */
  public static boolean isQuoted(String input)
  {
    if (input == null) return false;

    // Length must be >= 2
    int inplen = input.length();
    if (inplen < 2) return false;

    if ((input.charAt(0) == QUOTE)   &&
        (input.charAt(inplen -1) == QUOTE))
        return true;
    else return false;
  }

  /**
   * Counts the occurrences of the given character
   * within the given string.
   *
   * @param haystack Target string
   * @param needle the character to count
   * @return Count
   */
  public static int countOccurrencesOf(String haystack, char needle)
  {
    int count = 0;

    for (int idx = 0; idx < haystack.length(); ++idx)
    {
      if (haystack.charAt(idx) == needle)
      {
        ++count;
      }
    }

    return count;
  }
  
  /**
   * Host aware count of the occurrences of a substring.
   * Takes quoted literals into account.
   * 
   * @param haystack Target string
   * @param needle the substring to search for
   * @param fromIndex the index to start the search from
   * @return The number of occurances.
   * @see String.indexOf()
   */
  public static int countHostOccurrencesOf(String haystack, String needle, int fromIndex)
  {
    if (haystack != null && needle != null)
    {
      int hits = 0;
      int strLength = haystack.length();
      int needleLength = needle.length();
      boolean quotesOn = false;

      //Should never search an empty string for something
      if ((strLength != 0) && (needleLength != 0) &&
         ((fromIndex + needleLength) <= strLength))
      {

        //optimize so we don't go beyond the end of the string
        int limit = strLength - needleLength + 1;
        for (int i=0; i<limit; i++)
        {
          char nextChar = haystack.charAt(i);

          //Check for quotes.  Quoted sections are skipped
          if (nextChar =='\"')
          {
            quotesOn = (!quotesOn);
          }
          else
          { 
            //check for the needle when not quoted.
          if (  (i >= fromIndex)  &&
                (!quotesOn)       &&  
              (haystack.substring(i,i+needleLength).equals(needle)))
            {
              hits++;
            }
          }
        }

        return hits;
      }

    }

    return 0;
  }

/**
   * Host aware version of String.indexOf.
   * Takes quoted literals into account.
   * 
   * @param haystack Target string
   * @param needle the substring to search for
   * @param fromIndex the index to start the search from
   * @return index of first occurance.
   * @see String.indexOf()
   */
  public static int hostIndexOf(String haystack, String needle, int fromIndex)
  {
    if (haystack != null)
    {
      int strLength = haystack.length();
      int needleLength = needle.length();
      boolean quotesOn = false;

      //Should never search an empty string for something
      if ((strLength != 0) && (needleLength != 0) &&
           ((fromIndex + needleLength) <= strLength))
      {
        
        //optimize so we don't go beyond the end of the string
        int limit = strLength - needleLength + 1;
        for (int i=0; i<limit; i++)
        {
          char nextChar = haystack.charAt(i);

          //Check for quotes.  Quoted sections are skipped
          if (nextChar =='\"')
          {
            quotesOn = (!quotesOn);
          }
          else
          {
            //check for the needle when not quoted.
            if (   (i >= fromIndex)  &&
                   (!quotesOn)       &&
                   (haystack.substring(i,i+needleLength).equals(needle)) )
           {
             return i;
           }
          }
        }
      }
    }

    return -1;
  }

  /**
   * Host aware version of String.indexOf.
   * Takes quoted literals into account.
   * 
   * @param s Target string
   * @param c the character to search for
   * @param fromIndex the index to start the search from
   * @return index of first occurance.
   * @see String.indexOf()
   */
  public static int hostIndexOf(String s, char c, int fromIndex)
  {
    if (s != null)
    {
      int strLength = s.length();
      boolean quotesOn = false;

      //Should never search an empty string for something
      if (strLength != 0)
      {      
        for (int i=0; i<strLength; i++)
        {
          char nextChar = s.charAt(i);

          //Check for quotes.  Quoted sections are skipped
          if (nextChar =='\"')
          {
            quotesOn = (!quotesOn);
          }
          else
          {
            //check for the character when not quoted.
            if (  (i >= fromIndex)  &&
                  (!quotesOn)       &&
                  (nextChar == c) )
            {
              return i;
            }
          }
        }
      }
    }

    return -1;
  }

  /**
   * Create and return an instance of the correct ISeriesAbstractFilterString
   * for the given object filter.
   * 
   * @param input iSeries object filter string such as "QIW/QCUSTCDT *FILE"
   * @return ISeriesAbstractFilterString
   */
  public static ISeriesAbstractFilterString createFilterStringObject(String input)
  {
    if (input.indexOf("MBRTYPE(") >= 0)
    {
      return new ISeriesMemberFilterString(input);
    }
    else if (input.indexOf("RCDNAME(") >= 0)
    {
      if (input.indexOf("FLDNAME(") >= 0)
      {
        return new ISeriesFieldFilterString(input);
      }
      else
      {
        return new ISeriesRecordFilterString(input);
      }
    }
    else if (input.indexOf("OBJTYPE(") >= 0)
    {
      return new ISeriesObjectFilterString(input);
    }
    else if (input.indexOf("/") >= 0)
    {
      // A quoted name containing a slash is a library name.
      if (input.startsWith("\"") &&
          input.endsWith("\""))
      {
        return new ISeriesLibraryFilterString(input);      
      }

      return new ISeriesIFSFilterString(input);
    }
    else
    {
      return new ISeriesLibraryFilterString(input);
    }
  }
}
