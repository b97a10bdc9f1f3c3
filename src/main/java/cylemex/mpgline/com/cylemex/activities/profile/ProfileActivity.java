/*
 * Loads profile data from the backend into four text fields and an avatar image when the screen is
 * created, sends the edited fields back when the update button is tapped, and uploads a new
 * picture chosen through a system content picker. Views are bound before loadPageContent runs,
 * since its response callback writes into them. Picking an image goes changeUserImage, then
 * onActivityResult, then one of the two path resolvers, then Confirm_UploadImage, which posts the
 * file as multipart form data. Each backend call shows the shared progress dialog first and hides
 * it in both the success and failure callbacks.
 */
package cylemex.mpgline.com.cylemex.activities.profile;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import cylemex.mpgline.com.cylemex.BaseActivity;
import cylemex.mpgline.com.cylemex.R;
import cylemex.mpgline.com.cylemex.backend.ApiResponseCallback;
import cylemex.mpgline.com.cylemex.backend.bodymodel.UpdateProfileBody;
import cylemex.mpgline.com.cylemex.backend.responsemodel.ProfileModel;
import cylemex.mpgline.com.cylemex.utilities.constants.Constants;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Relies on BaseActivity for customProgressDialog and apiManager; the view fields below stay null
 * until ButterKnife.bind fills them in onCreate.
 */
public class ProfileActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarBack)
    ImageView toolbarBack;
    @BindView(R.id.profile_username)
    EditText profile_username;
    @BindView(R.id.profile_useremail)
    EditText profile_useremail;
    @BindView(R.id.profile_userphone)
    EditText profile_userphone;
    @BindView(R.id.profile_useraddress)
    EditText profile_useraddress;
    @BindView(R.id.profile_userimage)
    CircleImageView profile_userimage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile);
        // Binding must come before setSupportActionBar and loadPageContent, because both read the
        // bound fields.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        loadPageContent();
    }

    /**
     * The fields are filled only when the response is non-null, its status is true and it carries
     * a profile; otherwise they keep their layout values and only the dialog is dismissed. The
     * avatar loads only when non-null, by appending it to the image base URL, so an avatar value
     * of a.png is fetched from IMAGE_URL followed by a.png.
     */
    private void loadPageContent() {
        customProgressDialog.showProgress();
        apiManager.getProfileData(new ApiResponseCallback() {
            @Override
            public void sucessResponse(Object obj) {
                customProgressDialog.hideProgress();
                ProfileModel profileModelResponse = (ProfileModel) obj;
                if(profileModelResponse != null) {
                    if (profileModelResponse.getStatus()) {
                        if (profileModelResponse.getProfile() != null) {
                            profile_username.setText(profileModelResponse.getProfile().getName());
                            profile_useremail.setText(profileModelResponse.getProfile().getEmail());
                            profile_userphone.setText(profileModelResponse.getProfile().getPhone());
                            profile_useraddress.setText(profileModelResponse.getProfile().getAddress());
                            if(profileModelResponse.getProfile().getAvatar() != null) {
                                Picasso.with(ProfileActivity.this).load(Constants.BackendConstatnts.IMAGE_URL + profileModelResponse.getProfile().getAvatar()).into(profile_userimage);
                            }
                        }
                    }
                }
            }

            @Override
            public void failedResponse(Throwable error) {
                customProgressDialog.hideProgress();
            }
        });
    }

    /**
     * The toolbar arrow acts as the system back action.
     */
    @OnClick(R.id.toolbarBack)
    void backBtnPressed(View view) {
        super.onBackPressed();
    }

    /**
     * Sends the four fields trimmed of surrounding whitespace, so an entry of " a b " goes out as
     * "a b", and empty fields go out as empty strings. Both callbacks only dismiss the progress
     * dialog, leaving the fields as typed.
     */
    @OnClick(R.id.BTN_UpdateProfile)
    void doneUpdateProfile(View view) {
        customProgressDialog.showProgress();
        UpdateProfileBody updateProfileBody = new UpdateProfileBody();
        updateProfileBody.setAddress(profile_useraddress.getText().toString().trim());
        updateProfileBody.setName(profile_username.getText().toString().trim());
        updateProfileBody.setEmail(profile_useremail.getText().toString().trim());
        updateProfileBody.setPhone(profile_userphone.getText().toString().trim());
        apiManager.updateUserProfileData(updateProfileBody, new ApiResponseCallback(){

            @Override
            public void sucessResponse(Object obj) {
                customProgressDialog.hideProgress();
            }

            @Override
            public void failedResponse(Throwable error) {
                customProgressDialog.hideProgress();
            }
        });
    }

    // Change user image Section
    private static final int INTENT_REQUEST_CODE = 100;

    @OnClick(R.id.imgAddPhoto_container)
    void changeUserImage(View view) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        try {
            startActivityForResult(intent, INTENT_REQUEST_CODE);
        }catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts on any reply that carries data for the picker request code, whatever the result code;
     * replies to other request codes are ignored. A null path skips the upload, and any exception
     * from resolving or uploading is caught and printed, leaving the screen as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == INTENT_REQUEST_CODE  && data != null) {
            try {
                String filePath = null;
                Uri _uri = data.getData();
                Log.i("BuildVsersion", "" + Build.VERSION.SDK_INT);

                // Before SDK 19, and for a plain media URI, the path comes from the CursorLoader
                // query. A document URI resolves it through the document id.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || !DocumentsContract.isDocumentUri(this, _uri)) {
                    filePath = getRealPathFromURI_API11to18(_uri);//"Method for Kitkat & less"
                }else {
                    filePath = getRealPathFromURI_API19(_uri);//"Method for after kitkat"
                }
                Log.i("filePath", "" + filePath + " - " + _uri);
                if (filePath != null) {
                    Confirm_UploadImage(new File(filePath));
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps the file in a form part named file with a wildcard media type and the file's own name;
     * a null file becomes an empty part named file with file as its filename. The upload callbacks
     * only dismiss the progress dialog, so the displayed avatar is not refreshed here.
     */
    void Confirm_UploadImage(File newImageFile) {
        MultipartBody.Part multipartImageFile;
        if (newImageFile != null) {
            RequestBody body = RequestBody.create(MediaType.parse("*/*"), newImageFile);
            multipartImageFile = MultipartBody.Part.createFormData("file", newImageFile.getName(), body);
        } else {
            multipartImageFile = MultipartBody.Part.createFormData("file", "file", RequestBody.create(MediaType.parse("*/*"), ""));
        }

        customProgressDialog.showProgress();
        apiManager.updateUserProfileImage(multipartImageFile, new ApiResponseCallback(){

            @Override
            public void sucessResponse(Object obj) {
                customProgressDialog.hideProgress();
            }

            @Override
            public void failedResponse(Throwable error) {
                customProgressDialog.hideProgress();
            }
        });
    }

    /**
     * Used for document URIs on API 19 and later. The document id is split at colons and its
     * second segment is looked up as an _ID in the external images table, returning that row's
     * DATA column. For an id of image:42 the query is _ID=? with 42. An id with no colon makes the
     * index throw, which onActivityResult catches.
     */
    @SuppressLint("NewApi")
    public String getRealPathFromURI_API19(Uri uri){
        String path = null;
        String wholeID = DocumentsContract.getDocumentId(uri);

        // Split at colon, use second item in the array
        String id = wholeID.split(":")[1];

        String[] column = { MediaStore.Images.Media.DATA };

        // where id is equal to
        String sel = MediaStore.Images.Media._ID + "=?";

        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                column, sel, new String[]{ id }, null);

        int columnIndex = cursor.getColumnIndex(column[0]);

        // Returns null when no MediaStore row matches the id.
        if (cursor.moveToFirst()) {
            path = cursor.getString(columnIndex);
        }
        cursor.close();
        return path;
    }

    /**
     * Queries the URI itself for the DATA column, running loadInBackground synchronously on the
     * calling thread, and reads the first row. A null cursor yields null; getColumnIndexOrThrow
     * throws when the provider lacks that column, and onActivityResult catches it.
     */
    @SuppressLint("NewApi")
    public String getRealPathFromURI_API11to18(Uri contentUri){
        String[] proj = {MediaStore.Images.Media.DATA};
        String result = null;

        CursorLoader cursorLoader = new CursorLoader(
                this,
                contentUri, proj, null, null, null);
        Cursor cursor = cursorLoader.loadInBackground();

        if (cursor != null) {
            int column_index =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            result = cursor.getString(column_index);
            cursor.close();
        }
        return result;
    }
}
