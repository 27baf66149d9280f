/*
 * Turns stored search criteria into query-string fragments. For marital status, mother tongue and
 * caste, the getter first swaps the stored codes for display names read from the local database
 * through MainActivity.myDbHelper. It caches that result by pointing the matching transient names
 * field at the same array. Every getter then renders its array the same way: null gives "", a
 * single "0" gives an empty parameter, one value gives "&key=value", and several give one
 * "&key[]=value" per element. The getters share no state with each other, so they can be called in
 * any order.
 */
package com.zalvara.android.data;

import android.database.Cursor;
import android.database.SQLException;

import com.zalvara.android.MainActivity;

import java.io.Serializable;

public class SearchResultData implements Serializable{

	/**
	 * A fixed serialVersionUID; keeping it unchanged lets previously serialized instances read
	 * back.
	 */
	private static final long serialVersionUID=1;
	
	   public String photograph;
	   public String[] castearray;
	   /**
	    * Transient, as are maritalstatusnames and mothertonguenames, so it is null after
	    * deserialization. The identity check in getCaste then no longer matches, and the next call
	    * looks up whatever castearray holds at that point as codes.
	    */
	   private transient String[] castenames;
	   public String viewprofile;

	   public String agefrom, ageto, heightfrom, heightto;

	   public String[] maritalstatusarray;
	   private transient String[] maritalstatusnames;

	   public String[] mothertonguesarray;
	   private transient String[] mothertonguenames;

	   public String[] communityarray;
	   
	   public String[] countryofresidencearray;
	   
	   public String[] stateofresidencearray;
	   
	   public String[] cityofresidencearray;
	   
	   public String filtered;

	    /**
	     * Replaces the codes in maritalstatusarray with names from the MaritalStatus table, then
	     * renders them. The field is overwritten, so it holds codes only before the first call; a
	     * later call renders the stored names without a second lookup.
	     */
	    public String getMaritalStatus(){
	    	// Starts empty, so a null array yields "" and the method adds nothing to the query.
	    	StringBuffer data = new StringBuffer("");
	   		 if(maritalstatusarray!=null){
	   			 StringBuffer result = new StringBuffer();
	   			 // codes are bound as query arguments, one placeholder each
	   			 String[] args = new String[maritalstatusarray.length];
	   			 Cursor cursor;
	   			 // Builds one "?" per code, separated by commas; for codes {"1","3"} the clause
	   			 // becomes "in (?,?)" with args {"1","3"}.
	   			 for (int i = 0; i < maritalstatusarray.length; i++) {
	   				 result.append("?");
	   				 args[i] = String.valueOf(maritalstatusarray[i]);
	   		         if(i < maritalstatusarray.length-1){
	   		        	 result.append(",");
	   		         }
	   			 }
	   			// This is a reference comparison, not a content comparison: after a successful
	   			// lookup both fields point to the same array, which is how later calls know to
	   			// skip the database.
	   			if(maritalstatusarray!=maritalstatusnames) try {
	   					MainActivity.myDbHelper.openDataBase();
	   					 cursor=MainActivity.myDbHelper.myDataBase.rawQuery(
	   	        			    "SELECT name FROM MaritalStatus where code in ("+result.toString()+")", args);
	   					 
	   					 // The new array is sized by the row count, not by the number of codes.
	   					 // Unknown codes add no row, and a code given twice still matches its row
	   					 // only once, so {"2","2"} can become a single name. With no ORDER BY,
	   					 // names arrive in whatever order SQLite returns them.
	   					 maritalstatusarray=new String[cursor.getCount()];
	   					 maritalstatusnames=maritalstatusarray;
	   					 int i = 0;
	   					 while(cursor.moveToNext()) {
	   		        	
	   		        	 maritalstatusarray[i++]=cursor.getString(0);
	   		        	 
	   		         }
	   					 cursor.close();
	   				}catch(SQLException sqle){
	   					// the codes are kept when the lookup fails
	   				}finally{
	   					// Runs whether the query succeeds or throws, so the helper opened above is
	   					// closed on every path through this method.
	   					MainActivity.myDbHelper.close();
	   				}
	   			   
	   		    
				   
	   		         // Rendering tests the array's current contents, so after a lookup the "0"
	   		         // check is applied to names, not codes.
	   		         if(maritalstatusarray!=null){
	 					  if(maritalstatusarray.length==1){
	 						  	// A lone "0" is sent as an empty parameter,
	 						  	// "&maritalstatusarray=", rather than as the value 0.
	 						  	if(maritalstatusarray[0] != null && maritalstatusarray[0].equals("0")){
	 						  		data.append("&maritalstatusarray=");
	 						  	}else
	 						  		data.append("&maritalstatusarray="+maritalstatusarray[0]);
	 					 	   
	 					   } else {
	 					   
	 						   // Several values repeat the bracketed key once per value, so
	 						   // {"a","b"} gives "&maritalstatusarray[]=a&maritalstatusarray[]=b".
	 						   for(int i=0; i<maritalstatusarray.length; i++){
	 							   data.append("&maritalstatusarray[]="+maritalstatusarray[i]);
	 						   
	 						   }
	 					   }
	   		         }
	   		 }
	   		 
	   		 return data.toString();
	    	
		}
	    
	    /**
	     * Uses the same lookup, caching and rendering as getMaritalStatus, against the
	     * MotherTonuge table. The output key is mothertonguearray, which differs from the field
	     * name mothertonguesarray.
	     */
	    public String getMotherTongue(){
	    	StringBuffer data = new StringBuffer("");
	    	
	    	 if(mothertonguesarray!=null){
	   			 StringBuffer result = new StringBuffer();
	   			 // codes are bound as query arguments, one placeholder each
	   			 String[] args = new String[mothertonguesarray.length];
	   			 Cursor cursor;
	   			 for (int i = 0; i < mothertonguesarray.length; i++) {
	   				 result.append("?");
	   				 args[i] = String.valueOf(mothertonguesarray[i]);
	   		         if(i < mothertonguesarray.length-1){
	   		        	 result.append(",");
	   		         }
	   			 }
	   			if(mothertonguesarray!=mothertonguenames) try {
	   					MainActivity.myDbHelper.openDataBase();
	   					 cursor=MainActivity.myDbHelper.myDataBase.rawQuery(
	   	        			    "SELECT name FROM MotherTonuge where code in ("+result.toString()+")", args);
	   					 
	   					mothertonguesarray=new String[cursor.getCount()];
	   					mothertonguenames=mothertonguesarray;
	   					 int i = 0;
	   					 while(cursor.moveToNext()) {
	   		        	
	   		        	mothertonguesarray[i++]=cursor.getString(0);
	   		        	 
	   		         }
	   					 cursor.close();
	   					MainActivity.myDbHelper.close();
	   				}catch(SQLException sqle){
	   					// the codes are kept when the lookup fails
	   				}
	   		 }
	    	
	    	

		 
		         if(mothertonguesarray!=null){
					  if(mothertonguesarray.length==1){
						  	if(mothertonguesarray[0].equals("0"))
						  		data.append("&mothertonguearray=");
						  	else
						  		data.append("&mothertonguearray="+mothertonguesarray[0]);
					 	   
					   } else {
					   
						   for(int i=0; i<mothertonguesarray.length; i++){
							   data.append("&mothertonguearray[]="+ mothertonguesarray[i]);						   
						   }
					   }
		         }
		         
		         return data.toString();
		    	
		}
	   
	    /**
	     * Renders communityarray with no database lookup, so the codes themselves go into the
	     * output: {"5"} gives "&communityarray=5", {"0"} gives "&communityarray=", and {"5","7"}
	     * gives "&communityarray[]=5&communityarray[]=7".
	     */
	    public String getCommunity(){
	    	StringBuffer data = new StringBuffer("");
	    	
			 if(communityarray!=null){
				  if(communityarray.length==1){
					  	if(communityarray[0].equals("0")){
					  		data.append("&communityarray=");
				 	   	}else
				 	   		data.append("&communityarray="+communityarray[0]);
				   } else {
				   
					   for(int i=0; i<communityarray.length; i++){
						   data.append("&communityarray[]="+ communityarray[i]);						   
					   }
				   }
			 }
	    	
	    	
	    	return data.toString();
	    	
		}
	    
	    /**
	     * Uses the same rendering as getCommunity for the country codes, with no lookup.
	     */
	    public String getCountryOfRes(){
	    	StringBuffer data = new StringBuffer("");
	    	
	    	if(countryofresidencearray!=null){
				  if(countryofresidencearray.length==1){
					  	if(countryofresidencearray[0].equals("0")){
					  		data.append("&countryofresidencearray=");
				 	   		}else
				 	   		data.append("&countryofresidencearray="+countryofresidencearray[0]);
				   } else {
				   
					   for(int i=0; i<countryofresidencearray.length; i++){
						   data.append("&countryofresidencearray[]="+ countryofresidencearray[i]);						   
					   }
				   }
			 }
	    	
	    	return data.toString();
	    	
		}
	    
	    /**
	     * Same rendering as getCommunity, for the state codes.
	     */
	    public String getStateOfRes(){
	    	StringBuffer data = new StringBuffer("");
	    	
			 if(stateofresidencearray!=null){
				  if(stateofresidencearray.length==1){
					  	if(stateofresidencearray[0].equals("0")){
					  		data.append("&stateofresidencearray=");
				 	   	}else
				 	   		data.append("&stateofresidencearray="+stateofresidencearray[0]);
				   } else {
				   
					   for(int i=0; i<stateofresidencearray.length; i++){
						   data.append("&stateofresidencearray[]="+ stateofresidencearray[i]);						   
					   }
				   }
			 }
	    	
	    	return data.toString();
	    	
		}
	    
	    /**
	     * Same rendering as getCommunity, for the city codes.
	     */
	    public String getCityOfRes(){
	    	StringBuffer data = new StringBuffer("");
	    	
			 if(cityofresidencearray!=null){
				  if(cityofresidencearray.length==1){
					  	if(cityofresidencearray[0].equals("0")){
					  		data.append("&cityofresidencearray=");
				 	   	}
				 	   	else
				 	   		data.append("&cityofresidencearray="+cityofresidencearray[0]);
				   } else {
				   
					   for(int i=0; i<cityofresidencearray.length; i++){
						   data.append("&cityofresidencearray[]="+ cityofresidencearray[i]);						   
					   }
				   }
			 }
	    	
	    	return data.toString();
	    	
		}
	    
	    /**
	     * Uses the same lookup and caching as getMaritalStatus, except that each name comes from
	     * the displaycaste_string column of rel_caste, and the result is rendered under the
	     * castearray key.
	     */
	    public String getCaste(){
	    	StringBuffer data = new StringBuffer("");
	   		 if(castearray!=null){
	   			 StringBuffer result = new StringBuffer();
	   			 // codes are bound as query arguments, one placeholder each
	   			 String[] args = new String[castearray.length];
	   			 Cursor cursor;
	   			 for (int i = 0; i < castearray.length; i++) {
	   				 result.append("?");
	   				 args[i] = String.valueOf(castearray[i]);
	   		         if(i < castearray.length-1){
	   		        	 result.append(",");
	   		         }
	   			 }
	   			if(castearray!=castenames) try {
	   					MainActivity.myDbHelper.openDataBase();
	   					 cursor=MainActivity.myDbHelper.myDataBase.rawQuery(
	   	        			    "SELECT displaycaste_string FROM rel_caste where code in ("+result.toString()+")", args);
	   					 
	   					castearray=new String[cursor.getCount()];
	   					castenames=castearray;
	   					 int i = 0;
	   					 while(cursor.moveToNext()) {
	   		        	
	   						castearray[i++]=cursor.getString(0);
	   		        	 
	   		         }
	   					 cursor.close();
	   					MainActivity.myDbHelper.close();
	   				}catch(SQLException sqle){
	   					// the codes are kept when the lookup fails
	   				}
	   		 }
	    	
	    	

		 
		         if(castearray!=null){
					  if(castearray.length==1){
						  	if(castearray[0] != null && castearray[0].equals("0")){
						  		data.append("&castearray=");
						  		}
						  	else
						  		data.append("&castearray="+castearray[0]);
					 	   
					   } else {
					   
						   for(int i=0; i<castearray.length; i++){
							   data.append("&castearray[]="+castearray[i]);						   
						   }
					   }
		         }
		         
		         return data.toString();
	    	
		}
	    
	    
}
