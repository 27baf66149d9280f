/*
 * Carries one page of listing results as plain bean fields: the paging values in text form, the
 * profiles on the page, the refine labels and an error object. Each field stays null until its
 * setter runs. Nothing here parses, checks or links the fields to each other, so a reader must
 * convert the paging strings itself.
 */
package com.zalvara.android.data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * One page of a match or search list, filled by SearchResultDeserializer. cluster holds the
 * "refine_cluster" object as raw JSON text.
 */
public class ProfileListData implements Serializable {

    /**
     * Fixed so that instances serialized with a compatible field layout can still be read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Paging values are kept as strings, not numbers, so callers must parse them and cope with
     * null or non-numeric text.
     */
    private String pg_searchresults_id;
    private String pg_hitsperpage;
    private String pg_count;
    private String pg_show_from;
    private String pg_getresults;
    private String pg_scriptpath;
    private String cluster;
    /**
     * Raw Map with no type arguments, so keys and values come back as Object and need casts.
     */
    private Map refine_cluster_label;
    /**
     * Null until setProfileData runs; the setter stores the given list reference itself.
     */
    private List<MiniProfileData> profileData;
    private ErrorData error;

    public String getPg_searchresults_id() {
        return pg_searchresults_id;
    }

    public void setPg_searchresults_id(String pg_searchresults_id) {
        this.pg_searchresults_id = pg_searchresults_id;
    }

    public void setPg_hitsperpage(String pg_hitsperpage) {
        this.pg_hitsperpage = pg_hitsperpage;
    }

    public String getPg_count() {
        return pg_count;
    }

    public void setPg_count(String pg_count) {
        this.pg_count = pg_count;
    }

    public void setPg_show_from(String pg_show_from) {
        this.pg_show_from = pg_show_from;
    }

    public String getPg_getresults() {
        return pg_getresults;
    }

    public void setPg_getresults(String pg_getresults) {
        this.pg_getresults = pg_getresults;
    }

    public void setPg_scriptpath(String pg_scriptpath) {
        this.pg_scriptpath = pg_scriptpath;
    }

    public String getCluster() {
        return cluster;
    }

    public void setCluster(String cluster) {
        this.cluster = cluster;
    }

    public Map getRefine_cluster_label() {
        return refine_cluster_label;
    }

    public void setRefine_cluster_label(Map refine_cluster_label) {
        this.refine_cluster_label = refine_cluster_label;
    }

    public List<MiniProfileData> getProfileData() {
        return profileData;
    }

    public void setProfileData(List<MiniProfileData> profileData) {
        this.profileData = profileData;
    }

    public ErrorData getError() {
        return error;
    }

    public void setError(ErrorData error) {
        this.error = error;
    }
}
