package com.fenvatra.ws.models;

/**
 * model class for all json model classes to inherit from
 * 
 */
public interface WsModel
{
    /**
     * The expiry value the backend sends with every reply. Default for the nested data classes
     * that implement WsModel without carrying it (SaveHrscpStatusData).
     */
    default String getExpdt()
    {
        return null;
    }
}
