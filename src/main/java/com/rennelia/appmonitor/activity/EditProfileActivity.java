/*
 * Lets the user edit a display name and a profile picture, both kept in AppPreference. Tapping the
 * picture offers camera or gallery. askPermission runs that choice once storage and camera
 * permissions are all granted, or requests them, and onRequestPermissionsResult resumes the same
 * choice after a grant. The camera path writes into a file this screen creates, keeping its
 * content URI across recreation; the gallery path takes the URI from the result. Either URI is
 * saved as a string and shown through Glide, and onResume reloads whatever is saved each time the
 * screen appears.
 */
package com.rennelia.appmonitor.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.profile.CircleImageView;
import com.rennelia.appmonitor.util.AppConstants;
import com.rennelia.appmonitor.util.AppPreference;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EditProfileActivity extends BaseActivity {

    @BindView(R.id.profilePic) CircleImageView profilePic;
    @BindView(R.id.name) EditText name;
    @BindView(R.id.adsbanner)
    LinearLayout adsbanner;

    /**
     * Request code for the camera result. The gallery uses 2, and onActivityResult tells the two
     * apart by these values.
     */
    private   int  REQUEST_CAMERA= 213;
    private AppPreference mPreference;
    /**
     * Holds the last pick so it can run after the permission prompt. The == checks match because
     * the field is only ever assigned these same string literals, which Java interns.
     */
    private String userChoosenTask;
    String username;
    /**
     * Request code for the storage and camera prompt, checked in onRequestPermissionsResult.
     */
    private static final int PERMISSION_CODE = 1;

    String imageFilePath;
    /**
     * Set before the camera starts and read in onActivityResult, which gets no image data back
     * when EXTRA_OUTPUT is given.
     */
    Uri selectedImageUri;

    /**
     * The camera app may outlive this screen; the photo's address comes back through this state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("selectedImageUri", selectedImageUri);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the URI saved in onSaveInstanceState before the views are bound.
        if (savedInstanceState != null) {
            selectedImageUri = savedInstanceState.getParcelable("selectedImageUri");
        }
        ButterKnife.bind(this);
        mPreference = new AppPreference(this);
        setUpToolBar("Edit Profile", true);
        name.setText(name.getText().toString());
        // A stored name is shown with the cursor moved to its end so typing continues after it.
        // Otherwise the field keeps its layout text.
        if (mPreference.getUsername() != null) {
            name.setText(mPreference.getUsername());
            name.setSelection(name.getText().length());
        } else {
            name.setText(name.getText().toString());
        }

        ads_bannerHeader(adsbanner);
        ads_showFullAds();
    }


    @Override
    public int getLayoutID() {
        return R.layout.activity_edit_profile;
    }


    @OnClick(R.id.save_btn)
    void setSaveButton() {
        // Whatever the field holds, an empty string included, is saved before the screen closes.
        username = name.getText().toString();
        mPreference.setUsername(username);
        name.setText(mPreference.getUsername());
        finish();
    }

    @OnClick(R.id.profilePic)
    public void onProfilePicClick() {

        final CharSequence[] items = {"Take Photo", "Gallery"};
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setTitle("Select Photo!!");
        // The tapped index picks from items, 0 for camera and 1 for gallery. Both routes go
        // through askPermission.
        build.setItems(items, (dialog, item) -> {
            if (items[item].equals("Take Photo")) {
                userChoosenTask = "Take Photo";
                askPermission();
            } else if (items[item].equals("Gallery")) {
                userChoosenTask = "Gallery";
                 askPermission();
            }
        });
        build.create().show();
    }


    private void askPermission() {
        // All three permissions are required for either choice, the gallery included.
        if (checkPermissionNew()) {
            if (userChoosenTask == "Take Photo") {
                takePhoto();
            } else if (userChoosenTask == "Gallery") {

                // Opens a picker over external images. The result returns under request code 2.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);

            }
        } else {

            requestPermissionNew();
        }
    }


    private boolean checkPermissionNew() {

        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result2 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        System.out.println("checking..." + result + "  " + result1 + "  " + result2);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED;
    }


    private void requestPermissionNew() {

        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSION_CODE);
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new androidx.appcompat.app.AlertDialog.Builder(EditProfileActivity.this)
                .setTitle("You Are Not Open The Permission")
                .setMessage(message)
                .setPositiveButton(getResources().getString(R.string.yes), okListener)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        System.out.println("MainActivityLauncher.onClickdekhoooo....");
                        finish();
                    }
                })
                .create()
                .show();
    }

    private void takePhoto() {

        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException e) {
            Toast.makeText(getApplicationContext(), "Error while saving picture.", Toast.LENGTH_LONG).show();

        }
        // If the file could not be created, the user sees a toast and the camera is not opened.
        if (photoFile != null) {
            // The authority string must match a FileProvider configured for the app. The camera
            // writes the full-size image to this URI.
            selectedImageUri = FileProvider.getUriForFile(getApplicationContext(), "com.rennelia.appmonitor", photoFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, selectedImageUri);
            startActivityForResult(intent, REQUEST_CAMERA);
        }

    }

    /**
     * Creates an empty .jpg in the app's own pictures folder on external storage. createTempFile
     * adds random characters between the IMG_ timestamp prefix and the suffix, so two photos taken
     * in the same second get different files. Its absolute path is kept in imageFilePath.
     */
    private File createImageFile() throws IOException {

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        imageFilePath = image.getAbsolutePath();
        return image;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("ProfileActivity.onActivityResult00145 " + requestCode);
        // Canceled or failed results change nothing, so the previous picture stays.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {

                // Gallery result: the picked image's URI arrives as the Intent data.
                selectedImageUri = data.getData();
                mPreference.setProfileImage(selectedImageUri.toString());
                Glide.with(getApplicationContext()).load(selectedImageUri).into(profilePic);
            }


            if (requestCode == REQUEST_CAMERA) {


                // Camera result: the URI is the one made in takePhoto, since the image was written
                // there.
                Glide.with(getApplicationContext()).load(selectedImageUri).into(profilePic);
                mPreference.setProfileImage(selectedImageUri.toString());
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs after onActivityResult, so a newly saved picture is loaded again
        // here. Without a saved image the default icon is shown.
        if (mPreference.getProfileImage() != null) {

            Glide.with(getApplicationContext()).load(mPreference.getProfileImage()).into(profilePic);

        } else {
            profilePic.setImageResource(R.mipmap.ic_default_profile);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // BaseActivity's phone-state request; a grant here only logs.
        if (requestCode == AppConstants.PERMISSION_READ_PHONE_STATE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                System.out.println("ProfileActivity.onRequestPermissionsResulthfasghas");
            }
        }


        System.out.println("RequestCodeMatch..." + requestCode + "  " + grantResults.length + " " + permissions);
        if (requestCode == PERMISSION_CODE) {
            System.out.println("RequestCodeMatch111..." + requestCode + "  " + grantResults.length + " ");
            if (grantResults.length > 0) {
                // Results come back in request order: read storage, write storage, camera.
                boolean READ_EXTERNAL_STORAGE = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean WRITE_EXTERNAL_STORAGE = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean CAMERA = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                // On a full grant the choice held in userChoosenTask runs at once, as
                // askPermission would have done.
                if (READ_EXTERNAL_STORAGE && WRITE_EXTERNAL_STORAGE && CAMERA) {
                    if (userChoosenTask == "Take Photo") {
                        takePhoto();
                    } else if (userChoosenTask == "Gallery") {
                        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
                    }

                } else {
                    if (Build.VERSION.SDK_INT >= 23) {
                        System.out.println("REQUEST_PHONE_STATE_MAIN permission...0000" + shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) + "   " + shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) + "  " + shouldShowRequestPermissionRationale(Manifest.permission.CAMERA));
                        // The rationale dialog appears only when the system would still prompt for
                        // at least one permission. If each was denied with do-not-ask-again,
                        // nothing happens and the picture is unchanged.
                        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                                shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                                shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                        ) {
                            // Yes requests again with the same code, coming back into this
                            // handler. Cancel closes the whole screen.
                            showMessageOKCancel("You need to allow the permission",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (Build.VERSION.SDK_INT >= 23) {
                                                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSION_CODE);
                                            }
                                        }
                                    });
                            return;
                        }
                    }
                }

            }
        }
    }
}
