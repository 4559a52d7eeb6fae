// Stand-in for Adobe AIR's runtime (com.adobe.fre), which no registry serves: see README.
// An ActionScript value: String, Boolean, int, Number, or an Object with properties.
package com.adobe.fre;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class FREObject
{
    private final Object _value;
    private final Map<String, FREObject> _properties = new HashMap<String, FREObject>();
    private final Map<String, Function<FREObject[], FREObject>> _methods = new HashMap<String, Function<FREObject[], FREObject>>();


    protected FREObject( Object value )
    {
        _value = value;
    }


    /**
     * These factories never check the thread in this stub, unlike AIR, which throws
     * FREWrongThreadException when called off the runtime's thread.
     */
    public static FREObject newObject( boolean value ) throws FREWrongThreadException
    {
        return new FREObject( value );
    }


    public static FREObject newObject( int value ) throws FREWrongThreadException
    {
        return new FREObject( value );
    }


    public static FREObject newObject( double value ) throws FREWrongThreadException
    {
        return new FREObject( value );
    }


    public static FREObject newObject( String value ) throws FREWrongThreadException
    {
        return new FREObject( value );
    }


    /**
     * The class name and arguments are ignored in this stub, which gives an object with no value;
     * AIR constructs an instance of the named ActionScript class.
     */
    public static FREObject newObject( String className, FREObject[] constructorArgs ) throws FREWrongThreadException
    {
        return new FREObject( null );
    }


    public String getAsString() throws FRETypeMismatchException
    {
        return as( String.class );
    }


    public boolean getAsBool() throws FRETypeMismatchException
    {
        return as( Boolean.class );
    }


    public int getAsInt() throws FRETypeMismatchException
    {
        return as( Integer.class );
    }


    public double getAsDouble() throws FRETypeMismatchException
    {
        return as( Number.class ).doubleValue();
    }


    public FREObject getProperty( String name )
    {
        return _properties.get( name );
    }


    public void setProperty( String name, FREObject value )
    {
        _properties.put( name, value );
    }


    /**
     * Answers "hasOwnProperty" and the methods that the host gave this object.
     */
    public FREObject callMethod( String name, FREObject[] args ) throws FREWrongThreadException, FRETypeMismatchException
    {
        if ("hasOwnProperty".equals( name ))
        {
            return newObject( _properties.containsKey( args[0].getAsString() ) );
        }
        if (!_methods.containsKey( name ))
        {
            throw new FRETypeMismatchException( "no method " + name );
        }
        return _methods.get( name ).apply( args );
    }


    /**
     * Host side: gives this object a method that ActionScript code would have.
     */
    public void setMethod( String name, Function<FREObject[], FREObject> method )
    {
        _methods.put( name, method );
    }


    private <T> T as( Class<T> type ) throws FRETypeMismatchException
    {
        if (!type.isInstance( _value ))
        {
            throw new FRETypeMismatchException( "not a " + type.getSimpleName() + ": " + _value );
        }
        return type.cast( _value );
    }
}
