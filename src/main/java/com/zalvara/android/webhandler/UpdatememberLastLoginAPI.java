/*
 * Supplies the WebService base with a credential map, a fixed endpoint URL and LoginModel as the
 * response type for updating a member's last login date.
 */
package com.zalvara.android.webhandler;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.LoginModel;

import java.util.Map;

public class UpdatememberLastLoginAPI extends WebService<LoginModel>
{

    public UpdatememberLastLoginAPI(Map<String, String> credential)
    {
        super(credential, 0);
    }

    @Override
    protected String getURL()
    {
        return "https://www.app-host.example/native-apps2/user/update-member-lastlogindate";
    }

    @Override
    protected Class<LoginModel> getMapperClass()
    {
        // Returns the class literal matching the WebService type argument, LoginModel.
        return LoginModel.class;
    }
}
