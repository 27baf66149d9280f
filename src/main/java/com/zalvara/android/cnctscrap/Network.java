/*
 * Runs HTTP GET and form-encoded POST requests and image downloads on background threads, and
 * hands each outcome to a registered callback rather than returning it. Each execute method builds
 * a fresh client with the two timeout values, stores its request in a shared field so abort() can
 * reach it, and clears that field through setRequestNull() once an outcome has been reported.
 * Callers register the matching listener before calling an execute method: executeGet and
 * executeBitmapUrl do nothing when no listener is set, and executePost does not even start a
 * thread. Callbacks run on the worker thread, not on the thread that made the call.
 */
package com.zalvara.android.cnctscrap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class Network {
	/**
	 * Receives text results from executeGet and executePost; when null, those methods send no
	 * request.
	 */
	private NetworkListener objNetworkListener = null;
	/**
	 * Receives results from executeBitmapUrl only; the text listener plays no part in image
	 * downloads.
	 */
	private NetworkBitmapListener objNetworkBitmapListener = null;
	
	/**
	 * Holds the GET most recently started by executeGet or executeBitmapUrl, so abort() on another
	 * thread can cancel it; null when no GET is in flight.
	 */
	private HttpGet httpGet = null;
	private HttpPost httpPost = null;
	
	/**
	 * Both timeouts are in milliseconds (7 s to connect, 8 s between data packets) and are read
	 * once when a worker thread builds its client.
	 */
	int connectionTimeout = 7000;
	int waitingDataTimeout = 8000;
	
	/**
	 * On success Error is "" and Response holds the body; on failure Response is "" and Error is
	 * either "HttpStatus " plus the code or the class name of the catch clause that fired.
	 */
	public interface NetworkListener
	{
		public void setNetworkResponse(String Response, String Error);
	}
	
	/**
	 * location is the value passed to executeBitmapUrl, echoed back unchanged so the caller can
	 * match an image to its slot; oBitmap is null on any failure.
	 */
	public interface NetworkBitmapListener
	{
		public void setNetworkResponse(Bitmap oBitmap, int location, String Error);
	}
	
	public void setNetworkListener(NetworkListener communicationListener)
	{
		this.objNetworkListener = communicationListener;
	}
	public NetworkListener getNetworkListener()
	{
		return this.objNetworkListener;
	}
	public Network.NetworkBitmapListener getNetworkBitmapListener()
	{
		return this.objNetworkBitmapListener;
	}
	public void setNetworkBitmapListener(Network.NetworkBitmapListener objNetworkBitmapListener)
	{
		this.objNetworkBitmapListener = objNetworkBitmapListener;
	}
	
	/**
	 * Returns at once; the body is fetched on a new thread and delivered through the text
	 * listener.
	 */
	public void executeGet(final String url)
	{   
        Thread thread = new Thread(new Runnable(){
        	public void run() 
	        {
	        	try
	            {
	        		// The listener is checked inside the thread, so one cleared after the call but
	        		// before the thread runs makes the request silently skipped.
	        		if (getNetworkListener() != null)
	                {
	        			try
		                {
	        				System.out.println("URL:" + url);
	        				
	        				//Create a new HttpClient
		                    HttpParams httpParameters = new BasicHttpParams();
		                    
		                  //	Set the timeout in milliseconds until a connection is established.
		                    int timeoutConnection = getConnectionTimeout();
		                    HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
		                    
		                  //	Set the default socket timeout (SO_TIMEOUT) in milliseconds which is the timeout for waiting for data.
		                    int timeoutSocket = getWaitingDataTimeout();
		                    HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		                    
		                    // A new client per request means no connections are shared; the
		                    // finally below shuts its connection manager down even when execute or
		                    // reading throws.
		                    HttpClient httpclient = new DefaultHttpClient(httpParameters);
		                    try {
		                    HttpGet oHttpGet = new HttpGet(new URI(url));
		                    // Storing the request before execute is what lets abort() interrupt a
		                    // connect or read already under way.
		                    setHttpGet(oHttpGet);
		                    HttpResponse response = httpclient.execute(oHttpGet);
		                    
		                    // Only 200 is treated as success; a redirect or 204 is reported as an
		                    // error, e.g. Error "HttpStatus 204".
		                    if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
		                    {
		                    	String Response = null;
		                    	HttpEntity entity = response.getEntity();
		                    	if (entity != null) 
		                    	{
		                    		Response = "";
		                        	
		                    		InputStreamReader oIsr = new InputStreamReader(response.getEntity().getContent());
		    	    				// Explicit buffer size for line reads.
		    	    				BufferedReader br = new BufferedReader(oIsr, 8192); // 8K str buffer
		    	    				String line = null;
		    	    				while ((line = br.readLine()) != null) {
		    	    					// readLine drops line terminators, so a body of "a\nb"
		    	    					// arrives at the listener as "ab".
		    	    					Response += line;
		    	    				}
	    	    				}
	                    		
	                    		if (getNetworkListener() != null)
	                        	{
	                    			// A 200 reply with no entity leaves Response null; it is
	                    			// turned into "" so the listener never sees null.
	                    			if (Response == null)
	                    			{
	                    				Response = "";
	                    			}
	                    			getNetworkListener().setNetworkResponse(Response, "");
	                        	}
	                    		setRequestNull();
	                    	}
	                    	else
	                    	{
	                    		if (getNetworkListener() != null)
	                        	{
	                    			getNetworkListener().setNetworkResponse("", "HttpStatus " + response.getStatusLine().getStatusCode());
	                        	}
	                    		setRequestNull();
	                    	}
		                    } finally { httpclient.getConnectionManager().shutdown(); }
		                }
		            	catch (MalformedURLException e) 
					    {
								if (getNetworkListener() != null)
	                        	{
	                    			getNetworkListener().setNetworkResponse("", MalformedURLException.class.getName());
	                        	}
	                    		setRequestNull();
	                    		e.printStackTrace();
						} 
					    catch (ConnectTimeoutException e) 
		                {
		            		// ConnectTimeoutException and MalformedURLException are both
		            		// IOException subtypes, so they must be caught before the IOException
		            		// clause or their specific names would never be reported.
		            		if (getNetworkListener() != null)
		                	{
		            			getNetworkListener().setNetworkResponse("", ConnectTimeoutException.class.getName());
		                	}
		            		setRequestNull();
		            		e.printStackTrace();
		                } 
		            	catch (IOException e) 
		                {
		            		// Covers read timeouts and failures raised after abort(); the listener
		            		// sees "java.io.IOException" for any of them.
		            		if (getNetworkListener() != null)
		                	{
		            			getNetworkListener().setNetworkResponse("", IOException.class.getName());
		                	}
		            		setRequestNull();
		                	e.printStackTrace();
		                }
		            	catch (Exception e) 
		                {
		            		// Catches non-IO failures such as a URISyntaxException from new
		            		// URI(url) on a string with a space, reported as
		            		// "java.lang.Exception".
		            		if (getNetworkListener() != null)
		                	{
		            			getNetworkListener().setNetworkResponse("", Exception.class.getName());
		                	}
		            		setRequestNull();
		            		e.printStackTrace();
		                }
	                }
	            }
	        	catch (Exception e)
	        	{
	        		// Reached if a listener callback itself throws, so the listener can be called
	        		// a second time for one request.
	        		if (getNetworkListener() != null)
                	{
            			getNetworkListener().setNetworkResponse("", Exception.class.getName());
                	}
	        		setRequestNull();
	        		e.printStackTrace();
	        	}
	        }
        });
        thread.start();  
	}
    
    /**
     * Unlike executeGet, the listener is checked on the calling thread; with none set, no thread
     * is started and nothing is sent.
     */
    public void executePost(final String url, final List<NameValuePair> nameValuePair)
    {   
    	if (objNetworkListener != null)
    	{
	        Thread thread = new Thread(new Runnable(){
	        	public void run() 
		        {
	        		try
		            {	
		        		//Create a new HttpClient and Post Header
	                    HttpParams httpParameters = new BasicHttpParams();
	                    
	                  //Set the timeout in milliseconds until a connection is established.
	                    int timeoutConnection = getConnectionTimeout();
	                    HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
	                    
	                  //Set the default socket timeout (SO_TIMEOUT) in milliseconds which is the timeout for waiting for data.
	                    int timeoutSocket = getWaitingDataTimeout();
	                    HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
	                     
	                    HttpClient httpClient = new DefaultHttpClient(httpParameters);

	                    // Unlike the GET paths, the string goes straight to HttpPost without new
	                    // URI, so a malformed URL fails here and ends in the outer catch.
	                    setHttpPost(new HttpPost(url));

	                    //Add your data
	                    try
	                    {
	                        // Encodes the pairs as an application/x-www-form-urlencoded body using
	                        // the library's default charset.
	                        getHttpPost().setEntity(new UrlEncodedFormEntity(nameValuePair));
	                    }
	                    catch (UnsupportedEncodingException e) 
	                    {
	                        // Clearing the post here makes the execute block below skip, so a
	                        // failed encoding reports once and sends nothing.
	                        setHttpPost(null);
	                        if (getNetworkListener() != null)
	                    	{
	                			getNetworkListener().setNetworkResponse("", UnsupportedEncodingException.class.getName());
	                    	}
	                		
	                        e.printStackTrace();
	                    }
	                    catch (Exception e) 
	                    {
	                        setHttpPost(null);
	                        if (getNetworkListener() != null)
	                    	{
	                			getNetworkListener().setNetworkResponse("", Exception.class.getName());
	                    	}
	                        e.printStackTrace();
	                    }


	                    //Execute HTTP Post Request
	                    if (getHttpPost() != null)
	                    {
	                        try
	                        {
	                            // Reads the shared field again, so abort() or a setRequestNull()
	                            // from another request between these steps changes what is sent or
	                            // aborted.
	                            HttpResponse response = httpClient.execute(getHttpPost());
	                            
	                            HttpEntity ent = response.getEntity();
	
				                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				                {
				                	// Unlike executeGet, EntityUtils reads the whole entity as one
				                	// string, so line breaks in the body are kept.
				                	String strResponse = EntityUtils.toString(ent);
				                	
				                	if (getNetworkListener() != null)
				                	{
				                		getNetworkListener().setNetworkResponse(strResponse, "");
				                	}
				                	setRequestNull();
				                }
				                else
				                {                	
				                	if (getNetworkListener() != null)
				                	{
				                		getNetworkListener().setNetworkResponse("", "HttpStatus " + response.getStatusLine().getStatusCode());
				                	}
				                	setRequestNull();
				                }
	                        } 
	                        catch (ClientProtocolException e) 
	                        {
	                        	if (getNetworkListener() != null)
			                	{
			            			getNetworkListener().setNetworkResponse("", ClientProtocolException.class.getName());
			                	}
	                    		setRequestNull();
	                            e.printStackTrace();
	                        }
	                        catch (IOException e) 
	                        {
	                        	if (getNetworkListener() != null)
			                	{
			            			getNetworkListener().setNetworkResponse("", IOException.class.getName());
			                	}
	                    		setRequestNull();
	                            e.printStackTrace();
	                        } 
	                        catch (Exception e)
	                        {
	                        	if (getNetworkListener() != null)
	    	                	{
	    	            			getNetworkListener().setNetworkResponse("", Exception.class.getName());
	    	                	}
	                    		setRequestNull();
	                            e.printStackTrace();
	                        }
	                    }
	                    // Not in a finally; it runs after the inner catches, and is skipped only
	                    // when the outer catch is reached.
	                    httpClient.getConnectionManager().shutdown();
		            }
		        	catch (Exception e)
	        		{
		        		if (getNetworkListener() != null)
	                	{
	            			getNetworkListener().setNetworkResponse("", Exception.class.getName());
	                	}
		        		setRequestNull();
		        		e.printStackTrace();
	        		}
	            }
	        });
	        thread.start();  
    	}
    }
        
    /**
     * Downloads and decodes an image on a new thread; location is passed through untouched to the
     * bitmap listener.
     */
    public void executeBitmapUrl(final String url, final int location)
	{   
    	System.out.println("executeBitmapUrl : " + url);
        Thread thread = new Thread(new Runnable(){
        	public void run() 
	        {
	        	try
	            {
	        		if (getNetworkBitmapListener() != null)
	                {
	        			try
		                {
		        			System.out.println("Bitmap download start " + url);
		        			
		        			//Create a new HttpClient
		                    HttpParams httpParameters = new BasicHttpParams();
		                    
		                  //	Set the timeout in milliseconds until a connection is established.
		                    int timeoutConnection = getConnectionTimeout();
		                    HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
		                    
		                  //	Set the default socket timeout (SO_TIMEOUT) in milliseconds which is the timeout for waiting for data.
		                    int timeoutSocket = getWaitingDataTimeout();
		                    HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		                    
		                    HttpClient httpclient = new DefaultHttpClient(httpParameters);
		                    try {
		                    HttpGet oHttpGet = new HttpGet(new URI(url));
		                    setHttpGet(oHttpGet);
		                    HttpResponse response = httpclient.execute(oHttpGet);
		                       
		            		// The status code is not checked, so a 404 page is handed to the
		            		// decoder and usually yields a null bitmap with Error "".
		            		Bitmap oBit = null;
	                    	HttpEntity entity = response.getEntity();
	                    	if (entity != null) 
	                    	{
	                    		try {
	                    		// decodeStream returns null rather than throwing for data it
	                    		// cannot decode; consumeContent in the finally releases the stream
	                    		// either way.
	                    		oBit = BitmapFactory.decodeStream(entity.getContent());
	                    		} finally { entity.consumeContent(); }
	                    	}
		            		
	            			if (getNetworkBitmapListener() != null)
		                	{
	            				// Success is signalled only by an empty Error; callers must still
	            				// test oBitmap for null.
	            				getNetworkBitmapListener().setNetworkResponse(oBit, location, "");
		                	}
	            			setRequestNull();
		                    } finally { httpclient.getConnectionManager().shutdown(); }
		                }	
		            	catch (MalformedURLException e) 
					    {
								if (getNetworkBitmapListener() != null)
	                        	{
	                    			getNetworkBitmapListener().setNetworkResponse(null, location, MalformedURLException.class.getName());
	                        	}
	                    		setRequestNull();
	                    		e.printStackTrace();
						} 
					    catch (ConnectTimeoutException e) 
		                {
		            		if (getNetworkBitmapListener() != null)
		                	{
		            			getNetworkBitmapListener().setNetworkResponse(null, location, ConnectTimeoutException.class.getName());
		                	}
		            		setRequestNull();
		            		e.printStackTrace();
		                } 
		            	catch (IOException e) 
		                {
		            		if (getNetworkBitmapListener() != null)
		                	{
		            			getNetworkBitmapListener().setNetworkResponse(null, location, IOException.class.getName());
		                	}
		            		setRequestNull();
		                	e.printStackTrace();
		                }
						catch (Exception e) 
						{
							if (getNetworkBitmapListener() != null)
		                	{
		            			getNetworkBitmapListener().setNetworkResponse(null, location, Exception.class.getName());
		                	}
							setRequestNull();
		            		e.printStackTrace();
		                }
	                }
	            }
		        catch (Exception e)
	            {
	        		if (getNetworkBitmapListener() != null)
                	{
            			getNetworkBitmapListener().setNetworkResponse(null, location, Exception.class.getName());
                	}
	        		setRequestNull();
	        		e.printStackTrace();
	            }
	        }
        });
        // Each call starts its own thread, so several downloads can run at once while sharing the
        // single httpGet field.
        thread.start();
	}
    
    /**
     * Aborts whichever requests the shared fields hold, from any thread; the pending execute or
     * read then fails on its worker thread and the catch blocks report that failure to the
     * listener.
     */
    public void abort()
    {
    	try
    	{
    		if (getHttpGet() != null)
    		{
    			getHttpGet().abort();
    		}
    		if (getHttpPost() != null)
    		{
    			getHttpPost().abort();
    		}
    	}
    	catch (Exception e)
        {
    		e.printStackTrace();
        }
    }

    /**
     * Called after every reported outcome; it clears both fields whichever method ran, so after it
     * abort() has nothing to cancel.
     */
    public void setRequestNull()
    {   
    	try
    	{
    		if (getHttpGet() != null)
    		{
    			setHttpGet(null);
    		}
    		if (getHttpPost() != null)
    		{
    			setHttpPost(null);
    		}
    	}
    	catch (Exception e)
        {
    		e.printStackTrace();
        }
    }

	/**
	 * Private so only the worker threads and abort() touch the in-flight request fields.
	 */
	private HttpGet getHttpGet() {
		return httpGet;
	}
	
	private void setHttpGet(HttpGet httpGet) {
		this.httpGet = httpGet;
	}

	private HttpPost getHttpPost() {
		return httpPost;
	}

	private void setHttpPost(HttpPost httpPost) {
		this.httpPost = httpPost;
	}

	/**
	 * Changing a timeout affects only requests whose threads read it afterwards; a request already
	 * building its client keeps the old value.
	 */
	public void setConnectionTimeout(int connectionTimeout) {
		this.connectionTimeout = connectionTimeout;
	}

	public void setWaitingDataTimeout(int waitingDataTimeout) {
		this.waitingDataTimeout = waitingDataTimeout;
	}

	/**
	 * Read by each worker thread when it builds its client's connection parameters.
	 */
	public int getConnectionTimeout() {
		return connectionTimeout;
	}

	public int getWaitingDataTimeout() {
		return waitingDataTimeout;
	}
}
