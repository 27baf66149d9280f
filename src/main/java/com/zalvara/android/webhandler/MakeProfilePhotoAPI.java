/*
 * Typed to MakeProfilePhotoModel, this WebService subclass forwards the caller's parameter map to
 * the base constructor. getURL returns a fixed address on a host that no other class in this
 * package uses.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.MakeProfilePhotoModel;

import java.util.Map;

public class MakeProfilePhotoAPI extends WebService<MakeProfilePhotoModel> {

    public MakeProfilePhotoAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://upload-img.wedsite.example/zalvara-www/photographs/native-photograph.php";
    }

    @Override
    protected Class<MakeProfilePhotoModel> getMapperClass() {
        return MakeProfilePhotoModel.class;
    }
}
