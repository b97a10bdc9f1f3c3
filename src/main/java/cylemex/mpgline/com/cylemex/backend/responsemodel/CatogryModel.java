/*
 * Gson fills the top level with the status flag, the category list and any token error. Each
 * Category holds an id, a name, an image file name and a list of sub-categories of its own type,
 * so the tree can nest as deep as the JSON does.
 */
package cylemex.mpgline.com.cylemex.backend.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson target for api/categories.
 */
public class CatogryModel {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("categories")
    @Expose
    private List<Category> categories;
    @SerializedName("api_token_error")
    @Expose
    private String api_token_error;

    public Boolean getStatus() {
        return status;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public String getApi_token_error() {
        return api_token_error;
    }

    public static class Category {

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("name")
        @Expose
        private String name;
        /**
         * File name under the backend's images/.
         */
        @SerializedName("img")
        @Expose
        private String img;
        /**
         * Same type as the parent. If the reply has no sub key, Gson leaves this null rather than
         * an empty list, so callers must test for null before asking for its size.
         */
        @SerializedName("sub")
        @Expose
        private List<Category> sub;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public List<Category> getSub() {
            return sub;
        }
    }
}
