/*
 * Gson fills a status flag and one Profile of five strings: name, email, phone, address and avatar
 * file name. Every reply its Javadoc names is read into this one class, so each of those replies
 * must nest its data under profile.
 */
package cylemex.mpgline.com.cylemex.backend.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson target for api/getOwnDetails, api/updateOwnDetails and api/updateAvatar.
 */
public class ProfileModel {

    /**
     * Unlike the list replies, this class has no api_token_error field, so Gson ignores such a key
     * if a reply carries one.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("profile")
    @Expose
    private Profile profile;

    public Boolean getStatus() {
        return status;
    }

    public Profile getProfile() {
        return profile;
    }

    public static class Profile {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("phone")
        @Expose
        private String phone;
        @SerializedName("address")
        @Expose
        private String address;
        /**
         * File name under the backend's images/.
         */
        @SerializedName("avatar")
        @Expose
        private String avatar;

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
