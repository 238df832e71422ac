/*
 * Shows the signed-in provider's cached profile and handles sign-out. onCreate fills read-only
 * fields from PreferenceHelper.getProfileData, which SplashActivity.checkIfEnable saves, and takes
 * the photo name from getLoginData; a link opens ServiceRateActivity. Logout is a chain:
 * showLogoutAlert asks for confirmation, logoutProvider calls the server, and only when that
 * succeeds does setOffline make a second call. When the second call succeeds, it wipes Hawk
 * storage and restarts at LoginActivity.
 */
package com.app.hireanhourprovider.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.app.hireanhourprovider.R;
import com.app.hireanhourprovider.model.BasicModel;
import com.app.hireanhourprovider.model.IsOnlineOfflineModel;
import com.app.hireanhourprovider.rest.ApiUtils;
import com.app.hireanhourprovider.utils.PreferenceHelper;
import com.app.hireanhourprovider.utils.Utilities;
import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends AppCompatActivity {

    EditText  etCity, etHub, etId, et_phone, et_dob, et_task ;
    Toolbar toolbar;
    CircleImageView imgUserImage;
    RatingBar ratingBar;
    Utilities utilities;
    /**
     * Built once in onCreate from up to three task and subservice pairs; it stays null when none
     * of the three tasks is set, which leaves et_task empty.
     */
    String task = null;
    TextView tvLogout, tv_name, tv_email ,tvSeeRates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        toolbar = findViewById(R.id.my_toolbar);

        et_dob = findViewById(R.id.et_dob);
        tv_name = findViewById(R.id.et_name);
        tv_email = findViewById(R.id.et_email);
        tvSeeRates = findViewById(R.id.tvSeeRates);
        et_phone = findViewById(R.id.et_phone);
        tvLogout = findViewById(R.id.tvLogout);
        et_task = findViewById(R.id.et_task);
        etId = findViewById(R.id.etId);
        etHub = findViewById(R.id.etHub);
        etCity = findViewById(R.id.etCity);
        imgUserImage=findViewById(R.id.imgUserImage);
        ratingBar=findViewById(R.id.ratingBar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(view -> finish());

        utilities = new Utilities(this);

        tvSeeRates.setOnClickListener(view -> startActivity(new Intent(ProfileActivity.this,
                ServiceRateActivity.class)));

        // Every field below comes from the cached profile; without it the fields keep their layout
        // defaults, though the logout link is still wired.
        if(PreferenceHelper.getProfileData()!=null){
            et_dob.setText(PreferenceHelper.getProfileData().getDob());
            etId.setText(PreferenceHelper.getProfileData().getEmployee_id());
            tv_name.setText(PreferenceHelper.getProfileData().getName());
            etHub.setText(PreferenceHelper.getProfileData().getHub_name());
            etCity.setText(PreferenceHelper.getProfileData().getCity_name());
            et_phone.setText(PreferenceHelper.getProfileData().getMobile());
            ratingBar.setRating(Float.parseFloat(PreferenceHelper.getProfileData().getRating()));

            // An absent or empty email hides the view entirely instead of showing a blank line.
            if(PreferenceHelper.getProfileData().getEmail()!=null && !PreferenceHelper.getProfileData().getEmail().equalsIgnoreCase("")){
                tv_email.setText(PreferenceHelper.getProfileData().getEmail());
            }else{
                tv_email.setVisibility(View.GONE);
            }

            // Each non-empty task adds a "subservice :  task" entry, with entries separated by a
            // blank line. Example: task "Repair" with subservices "AC", then task2 "Install" with
            // subservices2 "Fan", gives "AC :  Repair\n\nFan :  Install"; if only task3 is set, it
            // becomes the whole text with no leading gap.
            if(PreferenceHelper.getProfileData().getTask()!=null &&
                    !PreferenceHelper.getProfileData().getTask().equalsIgnoreCase("")){
                task = PreferenceHelper.getProfileData().getSubservices() + " :  "
                        + PreferenceHelper.getProfileData().getTask();
            }

            if (PreferenceHelper.getProfileData().getTask2()!=null &&
                    !PreferenceHelper.getProfileData().getTask2().equalsIgnoreCase("")){
                // The null check decides whether this entry is appended after earlier ones or
                // starts the text, so no separator ever precedes the first entry.
                if (task!=null)
                    task += "\n\n"+
                            PreferenceHelper.getProfileData().getSubservices2() + " :  "
                            + PreferenceHelper.getProfileData().getTask2();
                else
                    task = PreferenceHelper.getProfileData().getSubservices2() + " :  "
                            + PreferenceHelper.getProfileData().getTask2();

            }

            if (PreferenceHelper.getProfileData().getTask3()!=null &&
                    !PreferenceHelper.getProfileData().getTask3().equalsIgnoreCase("")){
                if (task!=null)
                    task += "\n\n"+
                            PreferenceHelper.getProfileData().getSubservices3() + " :  "
                            + PreferenceHelper.getProfileData().getTask3();
                else
                    task = PreferenceHelper.getProfileData().getSubservices3() + " :  "
                            + PreferenceHelper.getProfileData().getTask3();
            }

            et_task.setText(task);

            // The photo name comes from the login data, not the profile data; an empty name shows
            // the bundled default avatar without any network load.
            String photo_image = PreferenceHelper.getLoginData().getPhoto_image();
            if (photo_image.equalsIgnoreCase("")) {
                imgUserImage.setImageDrawable(ContextCompat.getDrawable
                        (this, R.drawable.user));
            } else {
                // The stored name is a path relative to the admin base URL; Glide shows the
                // default avatar as a placeholder until the download finishes.
                String imageUrl = "https://provider-portal.example/admin/"+photo_image;
                Glide.with(this)
                        .load(imageUrl)
                        .placeholder(ContextCompat.getDrawable
                                (this, R.drawable.user))
                        .into(imgUserImage);
            }
            }

        tvLogout.setOnClickListener(view -> {
            showLogoutAlert();
        });
        }



    /**
     * Builds a custom confirmation dialog from logout_alert; nothing is sent to the server until
     * Logout is tapped.
     */
    private void showLogoutAlert(){

        final Dialog dialog = new Dialog(this);
        LayoutInflater li = getLayoutInflater();
        View v = li.inflate(R.layout.logout_alert, null, false);

        // Not cancelable, so Back or a tap outside does not close it; only the two buttons do.
        dialog.setCancelable(false);
        dialog.setContentView(v);
        //noinspection ConstantConditions
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button btnCancel = v.findViewById(R.id.btnCancel);
        Button btnLogout = v.findViewById(R.id.btnLogout);

        btnCancel.setOnClickListener(v1 -> dialog.dismiss());

        btnLogout.setOnClickListener(v12 -> {
            // The dialog is dismissed first, so it is gone before the progress dialog appears;
            // with no user id the tap only closes the dialog.
            dialog.dismiss();
            if(PreferenceHelper.getLoginData().getUser_id() !=null )
                logoutProvider(PreferenceHelper.getLoginData().getUser_id());
        });

        dialog.show();


    }
    /**
     * Logout has two server steps: logoutProvider first, then setOffline. Local data is cleared only
     * when both report success. Any failure leaves the user signed in on this screen.
     */
    private void logoutProvider(String userid) {

        utilities.showDialog();
        ApiUtils.getClient().
                logoutProvider(userid)
                .enqueue(new Callback<BasicModel>() {
                    @Override
                    public void onResponse(Call<BasicModel> call, Response<BasicModel> response) {
                        BasicModel model = response.body();
                        // A null body, as with a non-2xx response, shows no message; the progress
                        // dialog is simply dismissed.
                        if (model != null) {
                            if (model.getStatus()) {
                             // The second step runs only after the server confirms logout;
                             // setOffline shows its own progress dialog.
                             setOffline(userid);
                            } else {
                                Toast.makeText(ProfileActivity.this,"Try Again",Toast.LENGTH_SHORT).show();
                            }
                        }
                        utilities.dismissDialog();
                    }

                    @Override
                    public void onFailure(Call<BasicModel> call, Throwable t) {
                        Toast.makeText(ProfileActivity.this, "Failed !!Try Again", Toast.LENGTH_SHORT).show();
                        utilities.dismissDialog();
                    }
                });


    }

    private void setOffline(String userid) {

        utilities.showDialog();
        // Sends the user id with "0" to isOfflineOnline; the reply decides whether local state is
        // cleared.
        ApiUtils.getClient().
                isOfflineOnline(userid, "0")
                .enqueue(new Callback<IsOnlineOfflineModel>() {
                    @Override
                    public void onResponse(Call<IsOnlineOfflineModel> call, Response<IsOnlineOfflineModel> response) {
                        IsOnlineOfflineModel model = response.body();
                        if (model != null) {

                            if (model.getStatus()) {


                                // Status true alone is not enough: a null data object leaves
                                // everything as it is and shows no message.
                                if (model.getData() != null) {
                                    // Deletes every entry in Hawk storage before the login screen
                                    // opens.
                                    Hawk.deleteAll();
                                    Intent intent = new Intent(ProfileActivity.this, LoginActivity.class);
                                    // CLEAR_TASK together with NEW_TASK empties the back stack, so
                                    // Back from LoginActivity cannot return to this or earlier
                                    // screens; finish closes this one as well.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                Toast.makeText(ProfileActivity.this,"Try Again",Toast.LENGTH_SHORT).show();
                            }
                        }
                        utilities.dismissDialog();
                    }

                    @Override
                    public void onFailure(Call<IsOnlineOfflineModel> call, Throwable t) {
                        Toast.makeText(ProfileActivity.this, "Failed !!Try Again", Toast.LENGTH_SHORT).show();
                        utilities.dismissDialog();
                    }
                });

    }


}
