package com.classic.old.phone.ringtones.oldphoneringtones;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.core.app.ShareCompat;
import androidx.fragment.app.Fragment;

/**
 * Settings page with three image buttons: rate, privacy policy and share. Each click starts an
 * activity from an intent built in its listener, and all state comes from the hosting activity.
 * The store links are made from the activity's own package name.
 */
public class SettingFragment extends Fragment {

    public static final String SETTING_PAGE = "SETTING_PAGE";
    private String privacyPolicyURL = "https://privacy-policy.example/";

    /**
     * A public no-argument constructor lets the framework recreate the fragment after a
     * configuration change or process restart.
     */
    public SettingFragment(){
    }

    /**
     * Returns a fragment built with the no-argument constructor.
     */
    public static SettingFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(SETTING_PAGE, page);
        SettingFragment settingFragment = new SettingFragment();
        return settingFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_setting, container, false);

        ImageButton RateUs = root.findViewById(R.id.idRateUs);
        ImageButton PrivacyPolicy = root.findViewById(R.id.idPrivacy);
        ImageButton ShareApp = root.findViewById(R.id.idShare);

        RateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store listing through the market scheme, or its web page when no
                // installed app handles that scheme.
                try {
                    // getActivity() is read when the click happens, which works only while the
                    // fragment is attached.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                            + getActivity().getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                            + getActivity().getPackageName())));
                }
            }
        });


        PrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the policy address to whatever app handles ACTION_VIEW for that link,
                // usually a browser.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyURL)));
            }
        });

        ShareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a text/plain send intent that carries the store web link for this
                // package. The intent is shown in a chooser titled with the app name, so the user
                // picks the target app.
                ShareCompat.IntentBuilder.from(getActivity())
                        .setType("text/plain")
                        .setChooserTitle(getString(R.string.app_name))
                        .setText("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())
                        .startChooser();
            }
        });

        return root;
    }
}
