/*
 * Shows one text entry from the database's "other" rows, chosen by the "pos" intent extra, and
 * lets the user share or copy it. onCreate loads the rows after db.checkDB. It then uses pos to
 * pick the row and decide which views stay visible. The share and copy listeners repeat the same
 * pos branches, so what is sent matches what is shown. Banner, splash ad and AppBrain button
 * handling follow the same pattern as the other menu screens.
 */
package com.telrefen.talebinikamel.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telrefen.talebinikamel.App;
import com.telrefen.talebinikamel.R;
import com.telrefen.talebinikamel.Utilities.Constants;
import com.telrefen.talebinikamel.model.Chini;

import java.util.List;

public class OtherMenuActivity extends BaseActivity {

    /**
     * Row selector read once from the intent in onCreate. The click listeners read it again when
     * tapped.
     */
    int pos;
    TextView cont;
    ImageView pic;
    private LinearLayout mLayout_ad_type;

    private List<Chini> listData;

    /*
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_other);
        App.setStatusBarTranslucent(true,this);
        // Assigned before the ad calls, so the show/hide overrides can use it.
        mLayout_ad_type = findViewById(R.id.layout_ad_type);
        setupBannerAd();
        checkSplashAd();

        cont=findViewById(R.id.contin);
        pic=findViewById(R.id.pic_gree);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // A missing extra defaults to 11, which behaves exactly like an explicit 11.
        pos=getIntent().getIntExtra("pos",11);


        TextView matn=findViewById(R.id.matn);
        TextView header=findViewById(R.id.header);

        // Loaded from the asset each time the screen is created. It is applied to the body and
        // header, and in the last branch also to the secondary text.
        Typeface face=Typeface.createFromAsset(getApplicationContext().getAssets(), "font.ttf");
        matn.setTypeface(face);
        header.setTypeface(face);

        RelativeLayout layout=findViewById(R.id.lay);

        db.checkDB();
        // The branches below index rows 1 to 3, so the list needs at least four rows or get throws
        // IndexOutOfBoundsException.
        listData=db.getAllOther();


        // pos 11 shows row 2 and pos 12 shows row 3, as text only with the picture and secondary
        // text hidden. Any other value shows row 1 with both kept visible.
        if(pos==11) {
            pic.setVisibility(View.GONE);
            cont.setVisibility(View.GONE);
            matn.setText(listData.get(2).getMatn());
            header.setText(listData.get(2).getSub());
        }else if(pos==12){
            pic.setVisibility(View.GONE);
            cont.setVisibility(View.GONE);
            matn.setText(listData.get(3).getMatn());
            header.setText(listData.get(3).getSub());
        }else {
            // In this branch the secondary view gets the row's getMatn and the main text view gets
            // its getImg text.
            cont.setText(listData.get(1).getMatn());
            cont.setTypeface(face);
            matn.setText(listData.get(1).getImg());
            header.setText(listData.get(1).getSub());
        }


        ImageView  share=findViewById(R.id.share);
        ImageView  copy=findViewById(R.id.copy);


        ImageView  app=findViewById(R.id.app);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                if (pos==11){
                    // The shared text is built in this order: app name in guillemets, subject,
                    // body, the get_app string, then the app_link string followed directly by the
                    // package name. Each part sits on its own line.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "«"+getString(R.string.app_name)+"»\n"+
                            listData.get(2).getSub()+"\n"+
                            listData.get(2).getMatn()+"\n"+
                            getString(R.string.get_app)+"\n"+
                            getString(R.string.app_link)+getPackageName());

                }else if (pos==12){
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "«"+getString(R.string.app_name)+"»\n"+
                            listData.get(3).getSub()+"\n"+
                            listData.get(3).getMatn()+"\n"+
                            getString(R.string.get_app)+"\n"+
                            getString(R.string.app_link)+getPackageName());
                }else {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "«"+getString(R.string.app_name)+"»\n"+
                            listData.get(1).getSub()+"\n"+
                            listData.get(1).getImg()+
                            listData.get(1).getMatn()+"\n"+
                            getString(R.string.get_app)+"\n"+
                            getString(R.string.app_link)+getPackageName());
                }
                // Wrapped in a chooser so the user picks the receiving app each time.
                startActivity(Intent.createChooser(shareIntent,getString(R.string.share)));

            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // If the clipboard service is unavailable, nothing is copied and no toast appears.
                if (clipboard != null) {
                    if (pos==11) {
                        // Only the body text is copied, without the subject, app name or link.
                        ClipData clip = ClipData.newPlainText("converted date", listData.get(2).getMatn());
                        clipboard.setPrimaryClip(clip);

                    }else if (pos==12) {
                        ClipData clip = ClipData.newPlainText("converted date", listData.get(3).getMatn());
                        clipboard.setPrimaryClip(clip);
                    }else {
                        // Same two-part text as the shared version for this branch: getImg
                        // followed directly by getMatn.
                        ClipData clip = ClipData.newPlainText("converted date", listData.get(1).getImg()+listData.get(1).getMatn());
                        clipboard.setPrimaryClip(clip);
                    }
                    Toast.makeText(getApplicationContext(),getString(R.string.copied_in_clipboard),Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    private void setupBannerAd() {
        RelativeLayout layout = findViewById(R.id.layout_banner);
        // AdMob wins when both flags are true. With neither flag set, no banner is loaded.
        if (Constants.IS_GOOGLE_ADMOB) {
            setAdmobBanner(layout, this);
        } else if (Constants.IS_GOOGLE_APPBRAIN) {
            setAppBrainBanner(this, layout);
        }
    }

    @Override
    public void showAppBrainAdButton() {
        super.showAppBrainAdButton();
        // Shows the ad-type container once the base class has handled the button.
        mLayout_ad_type.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAppBrainAdButton() {
        super.hideAppBrainAdButton();
        // GONE rather than INVISIBLE, so the hidden container frees its space.
        mLayout_ad_type.setVisibility(View.GONE);
    }

}
