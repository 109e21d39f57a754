/*
 * Plain mutable holder for one ring's name, code and count, with a getter and setter per field;
 * until set, name and code are null and count is 0.
 */
package com.b.a;

public class RingInfo
{
    
    private String name;
    private String code;
    private int count;
    public int getCount()
    {
        return count;
    }
    public void setCount( int count )
    {
        this.count = count;
    }
    public void setName( String name )
    {
        this.name = name;
    }
    public String getName()
    {
        return name;
    }
    public void setCode( String code )
    {
        this.code = code;
    }
    public String getCode()
    {
        return code;
    }
    
}
