/*
 * Turns a search-result JSON response into a ProfileListModel. deserialize always copies status
 * and expdt, then, for status "200" or "101", re-parses data with org.json and handles its keys
 * one by one. It reads error text, paging fields with the profileData array of MiniProfileData,
 * the refine_cluster object kept as JSON text, and refine_cluster_label, which jsonToMap, toMap
 * and toList turn into nested Java maps and lists. One ProfileListData instance collects all of
 * this, and most failures are logged or printed rather than thrown, so the model may be partly
 * filled.
 */
package com.zalvara.android.deserializer;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zalvara.android.data.ErrorData;
import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.data.ProfileListData;
import com.zalvara.android.model.ProfileListModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultDeserializer implements JsonDeserializer<ProfileListModel> {

    /**
     * Returns an empty map for the JSONObject.NULL sentinel, otherwise the recursive conversion
     * from toMap.
     */
    private Map jsonToMap(JSONObject json) throws JSONException {
        Map<String, Object> retMap = new HashMap<>();

        if(json != JSONObject.NULL) {
            retMap = toMap(json);
        }
        return retMap;
    }

    /**
     * Converts an object into a HashMap, recursing through toList and toMap so nested arrays
     * become Lists and nested objects become Maps. Example: {"a":[1,{"b":2}]} becomes {a=[1,
     * {b=2}]}. Other values, including the JSONObject.NULL sentinel, are stored as they are, and
     * key order is not kept.
     */
    private Map toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap();

        Iterator keysItr = object.keys();
        while(keysItr.hasNext()) {
            String key = (String) keysItr.next();
            Object value = object.get(key);

            if(value instanceof JSONArray) {
                value = toList((JSONArray) value);
            }

            else if(value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            map.put(key, value);
        }
        return map;
    }

    /**
     * Array counterpart of toMap that keeps element order. The two call each other until only
     * non-container values remain.
     */
    private List toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<Object>();
        for(int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if(value instanceof JSONArray) {
                value = toList((JSONArray) value);
            }

            else if(value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    public ProfileListModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        ProfileListModel l = new ProfileListModel();
        JsonObject jo = (JsonObject) json;
        ProfileListData data = new ProfileListData();
        ErrorData errorData = new ErrorData();
        // status and expdt are read outside any try, so both must be present, or a
        // NullPointerException reaches the caller. They are set for every status, unlike the
        // parsed data.
        l.setprofilelistStatus(jo.get("status").getAsString());
        l.setExpdt(jo.get("expdt").getAsString());
        // Only "200" and "101" lead to parsing. For example, "500" returns a model carrying just
        // status and expdt.
        if(jo.get("status").getAsString().equals("200") | jo.get("status").getAsString().equals("101")) {

            try {
                // Everything from here sits in a try that catches Exception, so even a missing
                // data member ends only in a log line and the final return.
                JSONObject dataTag = new JSONObject(jo.getAsJsonObject("data").toString());
                if(dataTag != null){
                    Iterator<?> keys = dataTag.keys();
                    while( keys.hasNext() ) {
                        String data_id = String.valueOf(keys.next());
                        // Unknown keys are ignored. All matches except refine_cluster_label are
                        // case-sensitive.
                        if(data_id.equals("error")) {
                            try {
                                // Only status_val is copied; a failure here is printed and the
                                // loop goes on to the next key.
                                errorData.setStatus_val(dataTag.getJSONObject("error").getString("status_val"));
                                data.setError(errorData);
                                l.setData(data);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        else if(data_id.equals("profileData")) {
                            // The paging fields sit beside profileData in data, not inside it, and
                            // are read outside the inner try. If any is missing, the JSONException
                            // reaches the outer catch, and the remaining keys and the final
                            // setData are skipped.
                            data.setPg_searchresults_id(dataTag.getString("pg_searchresults_id"));
                            data.setPg_hitsperpage(dataTag.getString("pg_hitsperpage"));
                            data.setPg_count(dataTag.getString("pg_count"));
                            data.setPg_show_from(dataTag.getString("pg_show_from"));
                            data.setPg_getresults(dataTag.getString("pg_getresults"));
                            data.setPg_scriptpath(dataTag.getString("pg_scriptpath"));
                            try {
                                // The inner try wraps the whole loop, so one bad element, such as
                                // a non-object entry, discards the entire list and setProfileData
                                // is never called.
                                JSONArray mTag = dataTag.getJSONArray("profileData");
                                List<MiniProfileData> list_ = new ArrayList<MiniProfileData>();
                                for (int i = 0; i < mTag.length(); i++) {
                                    JSONObject obj_ = mTag.getJSONObject(i);
                                    MiniProfileData profile = new MiniProfileData();
                                    // Each field is optional: has guards the read, so an absent
                                    // key leaves the setter uncalled and the MiniProfileData
                                    // default in place.
                                    if(obj_.has("contacts_status"))
                                        profile.setContacts_status(obj_.getString("contacts_status"));
                                    if(obj_.has("horoscope_status"))
                                        profile.setHoroscope_status(obj_.getString("horoscope_status"));
                                    if(obj_.has("contact_details_status"))
                                        profile.setContact_details_status(obj_.getString("contact_details_status"));
                                    if(obj_.has("photograph_status"))
                                        profile.setPhotograph_status(obj_.getString("photograph_status"));
                                    if(obj_.has("memberlogin"))
                                        profile.setMemberlogin(obj_.getString("memberlogin"));
                                    if(obj_.has("display_name"))
                                        profile.setDisplay_name(obj_.getString("display_name"));
                                    if(obj_.has("membership"))
                                        profile.setMembership(obj_.getString("membership"));
                                    // profile_premium is the only field read with getBoolean, so
                                    // it must hold a boolean or true/false text. Anything else
                                    // throws and, through the catch below, loses the whole list.
                                    if(obj_.has("profile_premium"))
                                        profile.setProfile_premium(obj_.getBoolean("profile_premium"));
                                    if(obj_.has("age"))
                                        profile.setAge(obj_.getString("age"));
                                    if(obj_.has("height"))
                                        profile.setHeight(obj_.getString("height"));
                                    if(obj_.has("caste"))
                                        profile.setCaste(obj_.getString("caste"));
                                    if(obj_.has("religion"))
                                        profile.setReligion(obj_.getString("religion"));
                                    if(obj_.has("subcaste"))
                                        profile.setSubcaste(obj_.getString("subcaste"));
                                    if(obj_.has("occupation"))
                                        profile.setOccupation(obj_.getString("occupation"));
                                    if(obj_.has("occupation_area"))
                                        profile.setOccupation_area(obj_.getString("occupation_area"));
                                    if(obj_.has("maritalstatus"))
                                        profile.setMaritalstatus(obj_.getString("maritalstatus"));
                                    if(obj_.has("gender"))
                                        profile.setGender(obj_.getString("gender"));
                                    if(obj_.has("lastonlinestatus"))
                                        profile.setLastonlinestatus(obj_.getString("lastonlinestatus"));
                                    if(obj_.has("education"))
                                        profile.setEducation(obj_.getString("education"));
                                    if(obj_.has("mothertongue"))
                                        profile.setMothertongue(obj_.getString("mothertongue"));
                                    // Some keys go to differently named setters: currentresidence
                                    // to setCountryofresidence and, below, postedby to
                                    // setProfile_created_by.
                                    if(obj_.has("currentresidence"))
                                        profile.setCountryofresidence(obj_.getString("currentresidence"));
                                    if(obj_.has("contacts_recorddate"))
                                        profile.setContacts_recorddate(obj_.getString("contacts_recorddate"));
                                    if(obj_.has("se"))
                                        profile.setSe(obj_.getString("se"));
                                    if(obj_.has("aboutyourself"))
                                        profile.setAboutyourself(obj_.getString("aboutyourself"));
                                    if(obj_.has("photograph_medium_img_path"))
                                        profile.setPhotograph_medium_img_path(obj_.getString("photograph_medium_img_path"));
                                    if(obj_.has("photograph_semi_large_img_path"))
                                        profile.setPhotograph_semi_large_img_path(obj_.getString("photograph_semi_large_img_path"));
                                    if(obj_.has("postedby"))
                                        profile.setProfile_created_by(obj_.getString("postedby"));
                                    if(obj_.has("chat_status"))
                                        profile.setChat_status(obj_.getString("chat_status"));
                                    if(obj_.has("can_send_reminder"))
                                        profile.setCan_send_reminder(obj_.getString("can_send_reminder"));
                                    if(obj_.has("can_cancel"))
                                        profile.setCan_cancel(obj_.getString("can_cancel"));
                                    if(obj_.has("no_action"))
                                        profile.setNo_action(obj_.getString("no_action"));
                                    if(obj_.has("maybe_action"))
                                        profile.setMaybe_action(obj_.getString("maybe_action"));
                                    if(obj_.has("draft_message"))
                                        profile.setDraft_message(obj_.getString("draft_message"));
                                    if(obj_.has("can_chat"))
                                        profile.setCan_chat(obj_.getString("can_chat"));
                                    if(obj_.has("username"))
                                        profile.setUsername(obj_.getString("username"));
                                    if(obj_.has("call_sms"))
                                        profile.setCall_sms(obj_.getString("call_sms"));

                                    list_.add(profile);
                                }
                                data.setProfileData(list_);
                                // data reaches l only here or in the error branch. Both pass the
                                // same instance, so fields set on other keys before or after still
                                // appear. If neither branch runs, data is attached after the key
                                // loop.
                                l.setData(data);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        else if(data_id.equals("refine_cluster")) {
                            // refine_cluster is stored as its JSON text, not converted. A
                            // non-object value throws to the outer catch.
                            data.setCluster(dataTag.getJSONObject("refine_cluster").toString());
                        }
                        else if(data_id.equalsIgnoreCase("refine_cluster_label")){
                            Map<String,Object> refine_cluster_label1 = new HashMap<>();
                            // The value is converted to nested Maps and Lists. getJSONObject
                            // throws if it is not an object, which ends parsing through the outer
                            // catch.
                            data.setRefine_cluster_label(jsonToMap(dataTag.getJSONObject("refine_cluster_label")));
                        }
                    }
                    // Reached only when no exception escaped the loop. data is attached even if no
                    // key matched, so an empty data object yields an empty ProfileListData.
                    l.setData(data);
                    return l;
                }

            } catch (Exception e)
            {

                // The exception is only logged under the tag "des". l keeps status and expdt, and
                // has data only if the error or profileData branch had already attached it.
                Log.d("des","error "+e.toString());
            }
        }

        // Reached for non-matching statuses and after a logged exception.
        return l;
    }
}
