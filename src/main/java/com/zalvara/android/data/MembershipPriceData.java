/*
 * Holds the data for a membership price screen: a list of memberships, month labels, a feature map
 * keyed by String, a list of feature cards in the nested FeaturesData type, plus banner, currency
 * and offer values. It is Serializable with a fixed serialVersionUID, so it can be passed whole
 * between components, and every setter stores its list or map by reference, with no copying.
 */
package com.zalvara.android.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class MembershipPriceData implements Serializable {

	/**
	 * A fixed value keeps older serialized instances readable after compatible changes; changing
	 * it makes them fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 6679061618772124407L;

    private List<FeaturesData> features_data ;

	private List<MembershipsData> memberships;
    private List<String> month_list;
	/**
	 * Declared as HashMap rather than Map, so its getter and setter demand a HashMap and any other
	 * Map must be copied into one first.
	 */
	private HashMap<String, List<String>> features;
    private String profile_image ;
    private String upgrade_heading ;
    private String currency ;
    private String bannerImage ;
    private String bannerCode ;
    /**
     * Starts false; setOffer and isOffer are the only way to change or read it.
     */
    private boolean isOffer = false;
    private PtpOnlineData ptpOnline ;
    private String features_animation ;
    /**
     * An int, so it reads 0 until set.
     */
    private int selected_feature ;
	
	/**
	 * Accessor for profile_image; the nested FeaturesData reverses this spelling, with
	 * getProfile_image reading a field named profileimage.
	 */
	public String getProfileimage() {
		return profile_image;
	}

	public void setProfileimage(String profileimage) {
		this.profile_image = profileimage;
	}

	/**
	 * Explicit no-argument constructor; it leaves every field at its default.
	 */
	public MembershipPriceData() {

	}

    public List<MembershipsData>getMemberships() {
        return memberships;
    }

    public void setMemberships(List<MembershipsData>memberships) {
        this.memberships = memberships;
    }


    public List<String> getMonth_list() {
        return month_list;
    }

    public void setMonth_list(List<String> month_list) {
        this.month_list = month_list;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getUpgrade_heading() {
        return upgrade_heading;
    }

    public void setUpgrade_heading(String upgrade_heading) {
        this.upgrade_heading = upgrade_heading;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public String getBannerCode() {
        return bannerCode;
    }

    public void setBannerCode(String bannerCode) {
        this.bannerCode = bannerCode;
    }

    public boolean isOffer() {
        return isOffer;
    }

    public void setOffer(boolean offer) {
        isOffer = offer;
    }

    public PtpOnlineData getPtpOnline() {
        return ptpOnline;
    }

    public void setPtpOnline(PtpOnlineData ptpOnline) {
        this.ptpOnline = ptpOnline;
    }

    public HashMap <String,List<String>>getFeatures() {
        return features;
    }

    public void setFeatures(HashMap <String,List<String>>features) {
        this.features = features;
    }

    public List<FeaturesData> getFeatures_data() {
        return features_data;
    }

    public void setFeatures_data(List<FeaturesData> features_data) {
        this.features_data = features_data;
    }

    public String getFeatures_animation() {
        return features_animation;
    }

    public void setFeatures_animation(String features_animation) {
        this.features_animation = features_animation;
    }

    public int getSelected_feature() {
        return selected_feature;
    }

    public void setSelected_feature(int selected_feature) {
        this.selected_feature = selected_feature;
    }

    /**
     * Static nested, so a card needs no outer instance; it is Serializable so the features_data
     * list can be serialized with the outer object.
     */
    public static class FeaturesData implements Serializable {

        /**
         * Package-private fields, all null until set; profileimage is reached through
         * getProfile_image and setProfile_image.
         */
        String heading, subheading,bgimage,fgimage,profileimage;

        public String getHeading() {
            return heading;
        }

        public void setHeading(String heading) {
            this.heading = heading;
        }

        public String getSubheading() {
            return subheading;
        }

        public void setSubheading(String subheading) {
            this.subheading = subheading;
        }

        public String getBgimage() {
            return bgimage;
        }

        public void setBgimage(String bgimage) {
            this.bgimage = bgimage;
        }

        public String getFgimage() {
            return fgimage;
        }

        public void setFgimage(String fgimage) {
            this.fgimage = fgimage;
        }

        public String getProfile_image() {
            return profileimage;
        }

        public void setProfile_image(String profile_image) {
            this.profileimage = profile_image;
        }
    }
}
