package com.apptimize.util;

public class ABTUtilArray extends haxe.lang.HxObject
{
	/**
	 * A java.util.ArrayList of the array's elements, each converted for the type.
	 */
	public static java.util.ArrayList<java.lang.Object> toNativeArray(haxe.root.Array array, com.apptimize.util.ArrayType type)
	{
		java.util.ArrayList<java.lang.Object> list = new java.util.ArrayList<java.lang.Object>();
		int index = 0;
		while (( index < array.length ))
		{
			java.lang.Object element = array.__get(index);
			 ++ index;
			// Any other type adds the element unchanged. A null type makes this switch throw
			// NullPointerException.
			switch (type)
			{
				case String:
				{
					element = haxe.lang.Runtime.toString(element);
					break;
				}
				
				case Int:
				{
					element = haxe.lang.Runtime.toInt(element);
					break;
				}
				
				case Double:
				{
					element = haxe.lang.Runtime.toDouble(element);
					break;
				}
				
				default:
				{
					break;
				}
				
			}
			
			list.add(element);
		}
		
		return list;
	}
	
	
}
