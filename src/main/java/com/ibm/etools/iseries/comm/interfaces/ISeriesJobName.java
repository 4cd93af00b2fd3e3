package com.ibm.etools.iseries.comm.interfaces;

import com.ibm.etools.iseries.comm.filters.ISeriesStringTokenizer;

/**
 * Simple class to help with processing of job name tokens of the form
 * nnnnnn/user/name
 * or
 * name/user/nnnnnn
 */

public class ISeriesJobName
{
    public static final String copyright =  "(c) Copyright Acme Corporation 2002, 2003.";

    public static final String Error = "ERROR";

    private String name;
    private String user;
    private String number;

    /**
     * details are already split into name, user and number
     *
     * @param name - job name
     * @param user - user profile name
     * @param number - job number
     */
    public ISeriesJobName( String name, String user, String number )
    {
        this.name = name;
        this.user = user;
        this.number = number;
    }

    /**
     * job name is held in traditional format:  nnnnnn/user/name
     *
     * @param fullname - string representing combined job name/user/number
     */
    public ISeriesJobName(String fullname)
    {
        ISeriesStringTokenizer st = new ISeriesStringTokenizer(fullname, " /");

        if (!st.hasMoreTokens())
        {
            name = Error;
            user = Error;
            number = "000000";
            return;
        }
        number = st.nextToken();

        if (!st.hasMoreTokens())
        {
            name = Error;
            user = Error;
            return;
        }
        user = st.nextToken();

        if (!st.hasMoreTokens())
        {
            name = Error;
            return;
        }
        name = st.nextToken();

    }

    /**
     * job name is held in reversed format:  name/user/nnnnnn
     *
     * @param fullname - string representing combined job name/user/number
     *        reverseOrder - <pre>true</pre> if reverse format.  Otherwise
     *        use normal constructor
     */
    public ISeriesJobName(String fullname, boolean reverseOrder)
    {
        ISeriesStringTokenizer st = new ISeriesStringTokenizer(fullname, " /");

        if (!st.hasMoreTokens())
        {
            name = Error;
            user = Error;
            number = "000000";
            return;
        }
        name = st.nextToken();

        if (!st.hasMoreTokens())
        {
            user = Error;
            number = "000000";
            return;
        }
        user = st.nextToken();

        if (!st.hasMoreTokens())
        {
            number = "000000";
            return;
        }
        number = st.nextToken();
    }


    public String getName()
    {
        return name;
    }

    public String getUser()
    {
        return user;
    }

    public String getNumber()
    {
        return number;
    }


    public String toString()
    {
        return number+"/"+user+"/"+name;
    }

    public String toReversedString()
    {
        return name+"/"+user+"/"+number;
    }

    public String toCommand()
    {
        return number+"/"+user+"/"+name;
    }

  }
