/*
 * Finds the first type argument declared for a callback's runtime class. It looks first at the
 * class's directly implemented parameterized interfaces, then walks up the superclass chain to the
 * first parameterized superclass. It returns null when Object is reached.
 */
package com.selmenex.annotation.http.util;

import com.selmenex.annotation.http.httpCallback.IHttpCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ClassTypeUtil {

	  public static Type getClaz(IHttpCallback responseCall) {
		  	Class<? extends IHttpCallback> claz=responseCall.getClass();
	        Type[] ts = claz.getGenericInterfaces();
	        for (Type t : ts) {
	            if (t instanceof ParameterizedType) {
	                ParameterizedType pt = (ParameterizedType) t;
	                // For example, a class implementing IHttpCallback<User> directly yields User.
	                // The first parameterized interface wins, whichever interface it is.
	                return pt.getActualTypeArguments()[0];
	            }
	        }
	        
	        Class<?> superclass=claz;
	        while (true) {  
	            if(superclass!=Object.class){
	            	Type generateSuperclass = superclass.getGenericSuperclass();
	            	if (generateSuperclass instanceof ParameterizedType) {  
		                ParameterizedType tp = (ParameterizedType) generateSuperclass;  
		                return tp.getActualTypeArguments()[0];
		            } else {
		            	superclass = superclass.getSuperclass();
		            }
	            }else{
	            	break;
	            }
	        }  
	        return null;
	    }
}
