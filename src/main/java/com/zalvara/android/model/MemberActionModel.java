package com.zalvara.android.model;

import com.fenvatra.ws.models.WsModel;

/**
 * Reply of a member action sent through MemberActionApi (such as unblocking a profile): only the
 * status and expdt are read.
 */
public class MemberActionModel implements WsModel {

    private String expdt;
    private String status;

    public String getExpdt() {
        return expdt;
    }

    public String getStatus() {
        return status;
    }
}
