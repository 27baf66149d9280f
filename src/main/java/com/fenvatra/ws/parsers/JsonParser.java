package com.fenvatra.ws.parsers;

import com.fenvatra.ws.models.WsModel;

/**
 * Json parser for model classes; returns no parsed objects by default.
 * 
 */
public class JsonParser<T extends WsModel> implements Parser<T>
{
	/**
	 * Both getters always return null, so callers must treat null as no result.
	 */
	@Override
    public T getResponseObject()
    {
	    return null;
    }

	@Override
    public T[] getResponseArray()
    {
	    return null;
    }

}
