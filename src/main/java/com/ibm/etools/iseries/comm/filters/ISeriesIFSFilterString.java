package com.ibm.etools.iseries.comm.filters;

/**
 * Data structure for iSeries IFS filter strings.
 * <p>
 * This will parse a typical IFS object filter string have the following format:<br>
 * iSeries path, then a "/", and then a filter.
 * For example "/gds/*".
 * </p>
 * The attributes in this class allows for types of particular
 * interest to IFS filter strings (path and file as strings).
 */
public class ISeriesIFSFilterString extends ISeriesAbstractFilterString
{
  public static final String Copyright =
    "(C) Copyright Sample Vendor 2002, 2003.  All Rights Reserved.";

  //--------------------------------------------------*
  // Attributes
  //--------------------------------------------------*
  private String path = "/";
  private String file = "*";
  private boolean subdirs = true;
  private boolean files = true;

  //--------------------------------------------------*
  // Constants
  //--------------------------------------------------*
  public static final String PATH_SEP = "/"; /*default path separator*/

  /** Do not show subdirectories (-ns). */
  public static final String SWITCH_NOSUBDIRS = " -ns";
  /** Do not show files (-nf). */
  public static final String SWITCH_NOFILES   = " -nf";

  //--------------------------------------------------*
  // Constructors
  //--------------------------------------------------*

  /**
   * Default ctor.  This is the same as new ISeriesIFSFilterString("/*")
   */
   public ISeriesIFSFilterString()
   {
   }

  //accept an native filter string, and decompose into attributes
  public ISeriesIFSFilterString(String input)
  {
    this();
    parse(input);
    if (path == null)  path = PATH_SEP;
    if (file == null)  file = "*";
  }

  public ISeriesIFSFilterString(String rootPath, String input)
  {
    this();
    parse(input);
    // Prepend the full root path to the filter
    if (path == null)
    {
      path = rootPath;
    }
    else
    {
      if( rootPath.endsWith("/")== false )
      {
        rootPath = rootPath + "/";
      }
      path = rootPath + path;
    }
    if (file == null)  file = "*";
  }

  /**
   * Parses the input string filter into member fields, path and file.
   * This is also concerned with switches:
   * <ul>
   * <li>Subdirectories: "-ns" in the String means no subdirectories.
   * <li>Files:          "-nf" in the String means no files.
   * </ul>
   * This method should be called by the constructor only. It should
   * only be called once (at construction time).
   * 
   * @param input
   */
  protected void parse(String input)
  {
    // Check for "-ns" (no sub dirs)
    int idx = input.indexOf(SWITCH_NOSUBDIRS);
    int noFilesIdx = input.indexOf(SWITCH_NOFILES);
    if (idx > 0)
    {
      this.subdirs = false;
      input = input.substring(0, idx);
    }
    else // sub dirs exist
    {
      subdirs = true;
    }

    // Check for "-nf" (no files)
    idx = noFilesIdx;
    if (idx > 0)
    {
      this.files = false;
      input = input.substring(0, Math.min(idx, input.length()));
    }
    else // Files are present
    {
      files = true;
    }

    // Obtain the local path and file name from the request.
    // For example, /geo/gen.h becomes /geo/ and gen.h
    idx = input.lastIndexOf(PATH_SEP);
    if (idx > 0)
    {
      this.path = input.substring(0, idx + 1);
      this.file = idx + 1 < input.length() ? input.substring(idx + 1, input.length()) : "*";
    }
    else if (idx == 0)
    {
      this.path = PATH_SEP;
      if (input.length() > 1)
      {
        this.file = input.substring(1);
      }
      else
      {
        this.file = null;
      }
    }
    else // No PATH_SEP: the whole input is the file
    {
      path = null;
      file = input;
    }

    // Add trailing path separator if necessary
    if (this.path != null && !this.path.endsWith(PATH_SEP))
    {
      this.path = this.path + PATH_SEP;
    }
  }

  // Accessor Methods
  public String getPath()
  {
    return this.path;
  }
  public String getFile()
  {
    return this.file;
  }

  // Setter Methods
  public void setPath(String path)
  {
    this.path = path;
  }
  public void setFile(String obj)
  {
    this.file = obj;
  }
  public void setShowSubDirs(boolean set)
  {
    this.subdirs = set;
  }

  // Accessor methods

  /**
   * Returns whether subdirectories will be shown when
   * resolving this filter.  This will translate to either
   * the switch "-ns" (no subdirectories), or having no switch at all.
   * @return See description.
   */
  public boolean getShowSubDirs()
  {
    return this.subdirs;
  }

  /**
   * Returns whether files will be shown when
   * resolving this filter.  This will translate to either
   * the switch "-nf" (no files), or having no switch at all.
   * @return See description.
   */
  public boolean getShowFiles()
  {
    return this.files;
  }

  // Setter methods
  public void setShowFiles(boolean set)
  {
    this.files = set;
  }

  /**
   * Get the String representation of this filter.
   * Return the path and file separated with a path separator ("/").
   * This is identical to toStringNoOptions() with the
   * "-ns" and "-nf" switches appended on if necessary.
   */
  public String toString()
  {
    String fs = toStringNoOptions();
    if (!getShowSubDirs())
    {
      fs = fs + SWITCH_NOSUBDIRS;
    }
    if (!getShowFiles())
    {
      fs = fs + SWITCH_NOFILES;
    }
    return fs;
  }

  /**
   * Get the String representation of this filter with no
   * options, switches, or sub-types.
   * Return the path and file separated with a path separator ("/").
   */
  public String toStringNoOptions()
  {
    // Append a trailing path separator if needed
    String fs;
    if (!path.endsWith(PATH_SEP))
    {
      fs = path + PATH_SEP + file;
    }
    else
    {
      fs = path + file;
    }
    return fs;
  }

  /**---------------------------------------------------------------*
   *
   * Returns true if this object is generic.
   * Iff file has a star or a question-mark, then it is generic.
   *
   * @return Whether name is generic.
   *
   */
  public boolean isGeneric()
  {
    if (file.indexOf('*')< 0 &&
        file.indexOf('?')< 0)
    {
      return false;
    }
    return true;
  }

  /**---------------------------------------------------------------*
   *
   * IFS filters are never multi-generic.
   *
   * @return false
   *
   */
  public boolean isMultiGeneric()
  {
    return false;
  }
}
