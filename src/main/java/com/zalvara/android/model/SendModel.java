/*
 * Holds a web-service reply with id, loggedin_sources, message, code, status, expdt and an
 * ErrorData error. It has no setters and no constructor, so each field stays null unless filled
 * directly, as a reflective JSON reader would do.
 */
package com.zalvara.android.model;

import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.ErrorData;

public class SendModel implements WsModel {
    private String id;
private String loggedin_sources;
    private String message;
    private String code;
    private String status;
    private ErrorData error;
    private String expdt;

    public String getExpdt() {
        return expdt;
    }


    public String getId() {
        return id;
    }

    public String getLoggedin_sources() {
        return loggedin_sources;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }
    public String getStatus() {
        return status;
    }

    public ErrorData getError() {
        return error;
    }
}
