package com.zalvara.android.data;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable because ShowMyPhotosModel travels in the "ShowMyPhotosModel" intent extra.
 */
public class ShowMyPhotoData implements Serializable {

    private String photo_status;
    private PhotoItem profile_Photo;
    private List<PhotoItem> album_photo;

    public String getPhoto_status() {
        return photo_status;
    }

    public PhotoItem getProfile_Photo() {
        return profile_Photo;
    }

    public List<PhotoItem> getAlbum_photo() {
        return album_photo;
    }

    /**
     * screened is "Y" once the photo is approved, "N" while awaiting approval.
     */
    public static class PhotoItem implements Serializable {

        private String large_image;
        private String screened;

        public String getLarge_image() {
            return large_image;
        }

        public String getScreened() {
            return screened;
        }
    }
}
