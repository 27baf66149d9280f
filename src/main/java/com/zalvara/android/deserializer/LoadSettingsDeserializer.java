/*
 * Builds a LoadSettingsModel from a settings response. For status "200" it walks data, and under
 * its buddy-list object sorts three named member groups into accepted, shortlisted and matches
 * lists. Each member is built by members() and its chat state by setChatStatus(), and the lists
 * are attached even when parsing stops part-way. For status "101" it copies only the error's
 * status_val, and for any other status only the status itself. The Gson tree is reparsed with
 * org.json, whose getters throw JSONException on missing or wrongly typed values, and each level
 * catches those to skip what failed.
 */
package com.zalvara.android.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zalvara.android.data.ErrorData;
import com.zalvara.android.model.LoadSettingsModel;
import com.zalvara.android.model.ProfileDataModel;

import java.lang.reflect.Type;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadSettingsDeserializer implements JsonDeserializer<LoadSettingsModel> {

    @Override
    public LoadSettingsModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        LoadSettingsModel loadModel = new LoadSettingsModel();
        JSONObject obj = null;
        JsonObject jo = (JsonObject) json;
        // These are inner classes, so each must be created through the model instance; they are
        // built before the status is known and stay unused unless their branch runs.
        LoadSettingsModel.Data data = loadModel.new Data();
        LoadSettingsModel.Buddlist buddylist = loadModel.new Buddlist();
        LoadSettingsModel.AcceptedMembers accepted = loadModel.new AcceptedMembers();
        LoadSettingsModel.Shortlisted shortlisted = loadModel.new Shortlisted();
        LoadSettingsModel.MyMatches myMatches = loadModel.new MyMatches();

        ErrorData errorData = new ErrorData();
        // The status is copied first, so it is set even when nothing else is read.
        loadModel.setStatus(jo.get("status").getAsString());

        // getAsString yields "200" for a quoted or unquoted status alike.
        if(jo.get("status").getAsString().equals("200")){
            try {
                obj = new JSONObject(jo.getAsJsonObject("data").toString());

                if(obj != null){
                    // Top-level keys under data other than buddy-list contribute nothing to the
                    // model.
                    for(Iterator iterator = obj.keys(); iterator.hasNext();){
                        String data_id = String.valueOf(iterator.next());
                        if(data_id.equals("buddy-list")){
                            // If buddy-list is not an object, this throws to the outer catch and
                            // ends the walk; the three lists are still attached with whatever they
                            // already hold.
                            JSONObject buudy_obj = obj.getJSONObject("buddy-list");
                            if(buudy_obj != null){
                                for(Iterator iterator1 = buudy_obj.keys(); iterator1.hasNext();){
                                    String id = String.valueOf(iterator1.next());
                                    // Runs for every group key before its name is tested, so a
                                    // non-object value under any key, even an unknown one, throws
                                    // to the outer catch and stops the remaining groups.
                                    JSONObject obj_members = buudy_obj.getJSONObject(id);
                                    // Group names must match exactly, including case, spaces and
                                    // the ampersand; an unknown group is passed over.
                                    if(id.equals("Accepted Members")){
                                        if(obj_members != null){
                                            for(Iterator i = obj_members.keys(); i.hasNext();){
                                                String _id = String.valueOf(i.next());
                                                // The per-member catch lets one bad member be logged
                                                // and skipped while its siblings are still read.
                                                // Only the member's value is used; its key is
                                                // discarded.
                                                try {
                                                    JSONObject mTag= obj_members.getJSONObject(_id);
                                                    accepted.getMembers().add(members(loadModel,mTag));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }else if(id.equals("Shortlist & More")){
                                        if(obj_members != null){
                                            for(Iterator i = obj_members.keys(); i.hasNext();){
                                                String _id = String.valueOf(i.next());
                                                try {
                                                    JSONObject mTag= obj_members.getJSONObject(_id);
                                                    shortlisted.getMembers().add(members(loadModel,mTag));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }else if(id.equals("Member I am Looking For")){
                                        if(obj_members != null){
                                            for(Iterator i = obj_members.keys(); i.hasNext();){
                                                String _id = String.valueOf(i.next());
                                                try {
                                                    JSONObject mTag= obj_members.getJSONObject(_id);
                                                    myMatches.getMembers().add(members(loadModel,mTag));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }else if(data_id.equals("maintenance_alert")){

                        }
                    }
                }
            } catch (JSONException e) {
                // Members added before the failure stay in their lists, which the following steps
                // attach.
                e.printStackTrace();
            }

            // Attached whatever happened in the walk above, so a 200 response always yields data
            // with a buddy list.
            buddylist.setAccepted_members(accepted);
            buddylist.setMyMatches(myMatches);
            buddylist.setShortlisted(shortlisted);

            data.setBuddylist(buddylist);
            loadModel.setData(data);

        }else if(jo.get("status").getAsString().equals("101")){
            // Status 101 reads data.error.status_val. A missing error or status_val jumps to the
            // catch before setData, so the model keeps only its status.
            try {
                obj = new JSONObject(jo.getAsJsonObject("data").toString());
                errorData.setStatus_val(obj.getJSONObject("error").getString("status_val"));
                data.setError(errorData);
                loadModel.setData(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Any status other than 200 and 101 returns the model with only its status set.
        return loadModel;
    }

    /**
     * Builds one member. All 24 profile_data fields are required, and the first missing one throws
     * out of this method, so the caller drops the member. Chat state is read last and cannot make
     * the member fail, since setChatStatus catches its own errors.
     */
    public LoadSettingsModel.Members members(LoadSettingsModel loadModel,JSONObject mTag) throws JSONException {
        LoadSettingsModel.Members members = loadModel.new Members();
        ProfileDataModel profile = new ProfileDataModel();

        profile.setContacts_status(mTag.getJSONObject("profile_data").getString("contacts_status"));
        profile.setHoroscope_status(mTag.getJSONObject("profile_data").getString("horoscope_status"));
        profile.setContact_details_status(mTag.getJSONObject("profile_data").getString("contact_details_status"));
        profile.setPhotograph_status(mTag.getJSONObject("profile_data").getString("photograph_status"));
        profile.setImage_path(mTag.getJSONObject("profile_data").getString("image_path"));
        profile.setMemberlogin(mTag.getJSONObject("profile_data").getString("memberlogin"));
        profile.setDisplay_name(mTag.getJSONObject("profile_data").getString("display_name"));
        profile.setMembership(mTag.getJSONObject("profile_data").getString("membership"));
        profile.setProfile_premium(mTag.getJSONObject("profile_data").getString("profile_premium"));
        profile.setAge(mTag.getJSONObject("profile_data").getString("age"));
        profile.setHeight(mTag.getJSONObject("profile_data").getString("height"));
        profile.setCaste(mTag.getJSONObject("profile_data").getString("caste"));
        profile.setReligion(mTag.getJSONObject("profile_data").getString("religion"));
        profile.setSubcaste(mTag.getJSONObject("profile_data").getString("subcaste"));
        profile.setOccupation(mTag.getJSONObject("profile_data").getString("occupation"));
        profile.setOccupation_area(mTag.getJSONObject("profile_data").getString("occupation_area"));
        profile.setMaritalstatus(mTag.getJSONObject("profile_data").getString("maritalstatus"));
        profile.setGender(mTag.getJSONObject("profile_data").getString("gender"));
        profile.setLastonlinestatus(mTag.getJSONObject("profile_data").getString("lastonlinestatus"));
        profile.setEducation(mTag.getJSONObject("profile_data").getString("education"));
        profile.setMothertongue(mTag.getJSONObject("profile_data").getString("mothertongue"));
        profile.setCurrentresidence(mTag.getJSONObject("profile_data").getString("currentresidence"));
        profile.setContacts_recorddate(mTag.getJSONObject("profile_data").getString("contacts_recorddate"));
        profile.setSe(mTag.getJSONObject("profile_data").getString("se"));

        members.setChat_status(setChatStatus(loadModel,mTag));
        members.setProfile(profile);
        return members;
    }

    /**
     * Returns, rather than sets, a ChatStatus built from mTag's chat_status. Only the object form
     * is read; any other value type gives an empty result. Under it, the Online, Offline and Away
     * keys each hold an array of strings, and each string becomes its own entry. For example,
     * {"Online":["a","b"],"Away":["c"]} yields two online entries, one away entry and no offline
     * ones. Other keys are ignored.
     */
    public LoadSettingsModel.ChatStatus setChatStatus(LoadSettingsModel loadModel,JSONObject mTag){
        LoadSettingsModel.ChatStatus chatstatus = loadModel.new ChatStatus();

        JSONArray array;
        try {

            // get throws when chat_status is absent, so a member without it gets an empty
            // ChatStatus rather than failing.
            Object jObj = mTag.get("chat_status");
            if(jObj instanceof JSONObject){
                JSONObject chat_obj = mTag.getJSONObject("chat_status");

                if(chat_obj != null){
                    for(Iterator iterator1 = chat_obj.keys(); iterator1.hasNext();){
                        String chat_id = String.valueOf(iterator1.next());
                        if(chat_id.equals("Online")){
                            array = chat_obj.getJSONArray("Online");

                            for (int i=0; i<array.length(); i++)
                            {
                                LoadSettingsModel.Online online = loadModel.new Online();
                                online.setStatus(array.getString(i));
                                chatstatus.getOnline().add(online);
                            }
                        }else if(chat_id.equals("Offline")){
                            array = chat_obj.getJSONArray("Offline");
                            for (int i=0; i<array.length(); i++)
                            {
                                LoadSettingsModel.Offline offline = loadModel.new Offline();
                                offline.setStatus(array.getString(i));
                                chatstatus.getOffline().add(offline);
                            }
                        }else if(chat_id.equals("Away")){
                            array = chat_obj.getJSONArray("Away");
                            for (int i=0; i<array.length(); i++)
                            {
                                LoadSettingsModel.Away away = loadModel.new Away();
                                away.setStatus(array.getString(i));
                                chatstatus.getAway().add(away);
                            }
                        }
                    }
                }
            }
        }catch (JSONException e){
            // Entries added before an error, such as a non-array under Online, stay in the
            // returned object.
            e.printStackTrace();
        }
        return chatstatus;
    }
}
