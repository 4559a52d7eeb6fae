/*
 * Converts values described by a type name into plain Java objects. valueFromValueWithProperties
 * reads the "type", "keys", "values" and "value" properties of a descriptor object and passes them
 * to getObjectByType. For arrays and objects, getObjectByType recurses back through
 * valueFromValueWithProperties for each element.
 */
package com.elsarix.extension.firebase.dynamiclinks.util;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREObject;
import com.elsarix.core.utils.FREUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ObjectTypeUtils
{

	public static final String TAG = "ObjectTypeUtils";


	public static Object valueFromValueWithProperties( FREObject value ) throws Exception
	{
		if (value != null)
		{
			String type = value.getProperty( "type" ).getAsString();
			String[] keys = FREUtils.GetObjectAsArrayOfStrings( (FREArray) value.getProperty( "keys" ) );
			FREArray values = (FREArray) value.getProperty( "values" );
			return getObjectByType( value.getProperty( "value" ), type, keys, values );
		}
		return null;
	}


	public static Object getObjectByType( FREObject object, String type ) throws Exception
	{
		return getObjectByType( object, type, null, null );
	}


	public static Object getObjectByType( FREObject object, String type, String[] keys, FREArray values ) throws Exception
	{
		Object obj = null;

		if (object == null) return null;
		// All three numeric types become a Double, so an int 3 arrives as 3.0.
		if ("Number".equals( type ) ||
			"int".equals( type ) ||
			"uint".equals( type ))
		{
			obj = object.getAsDouble();
		}
		else if ("Boolean".equals( type ))
		{
			obj = object.getAsBool();
		}
		else if ("String".equals( type ))
		{
			obj = object.getAsString();
		}
		else if ("Array".equals( type ) &&
				 (values != null))
		{
			// Elements that convert to null are dropped, so the list can be shorter than values.
			// An exception from any element aborts the whole conversion.
			obj = new ArrayList<>();
			for (int i = 0; i < values.getLength(); i++)
			{
				Object o = ObjectTypeUtils.valueFromValueWithProperties( values.getObjectAt( i ) );
				if (o != null)
				{
					((ArrayList) obj).add( o );
				}
			}
		}
		else if ("Object".equals( type ) &&
				 (keys != null) &&
				 (values != null))
		{
			obj = new HashMap<>();
			// The loop runs over keys and pairs key i with values element i. A failing or null
			// element is skipped, so the map holds only the entries that converted.
			for (int i = 0; i < keys.length; i++)
			{
				try
				{
					Object o = ObjectTypeUtils.valueFromValueWithProperties( values.getObjectAt( i ) );
					if (o != null)
					{
						((HashMap) obj).put( keys[i], o );
					}
				}
				catch (Exception e)
				{
				}
			}
		}
		else
		{
			// Reached for an unknown type, and also for Array without values or Object without
			// keys or values.
			throw new Exception( "Invalid Type" );
		}

		return obj;
	}

}
