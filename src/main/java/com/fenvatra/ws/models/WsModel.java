package com.fenvatra.ws.models;

/**
 * model class for all json model classes to inherit from
 * 
 */
public interface WsModel
{
    
}
