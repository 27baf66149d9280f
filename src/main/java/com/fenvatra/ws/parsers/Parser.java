/*
 * Contract for parsers that yield one parsed model object or an array of them.
 */
package com.fenvatra.ws.parsers;

import com.fenvatra.ws.models.WsModel;

/**
 * Object/Data format parser interface
 * 
 */
public interface Parser <T extends WsModel>
{
    public T getResponseObject();
    public T[] getResponseArray();
}
