/*
 * Shows one month's text with a picture: newInstance stores the month key in the arguments, and
 * onCreateView reads it back, queries readPoem for that key and fills the title and body from the
 * first returned record. The picture is chosen from the static Tale.chooser_month rather than from
 * the argument, so it follows whatever month that class last holds. The share and copy buttons
 * both send that same first record's text.
 */
package com.telrefen.talebinikamel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.telrefen.talebinikamel.Utilities.JCGSQLiteHelper;
import com.telrefen.talebinikamel.activity.Tale;
import com.telrefen.talebinikamel.model.TaleBini;

import java.util.List;

public class FirstFragment extends Fragment {
    TextView mah;
    TextView matn;

    /**
     * Filled by readPoem in onCreateView and kept so that the share and copy listeners read the
     * same record later.
     */
    public List<TaleBini> list;
    /**
     * Read from the fragment's arguments, so each instance keeps the month it was made for.
     */
    String mahh;
    JCGSQLiteHelper db;
    ImageView pic;

    /**
     * The argument goes into the fragment's arguments, so it is restored with the fragment.
     */
    public static FirstFragment newInstance(String mah) {
        FirstFragment fragmentFirst = new FirstFragment();
        Bundle args = new Bundle();
        args.putString("mah", mah);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }


    /**
     * Numbers 1 to 11 pick their own image; every other value, including 12, 0 or a negative
     * number, shows the last branch's image.
     */
    public  void selectMonthPic(int num) {

        if (num == 1) {
            pic.setImageResource(R.drawable.farvardin);
        } else if (num == 2) {
            pic.setImageResource(R.drawable.ordibehesht);
        } else if (num == 3) {
            pic.setImageResource(R.drawable.khordad);
        } else if (num == 4) {
            pic.setImageResource(R.drawable.tir);
        } else if (num == 5) {
            pic.setImageResource(R.drawable.mordad);
        } else if (num == 6) {
            pic.setImageResource(R.drawable.shahrivar);
        } else if (num == 7) {
            pic.setImageResource(R.drawable.mehr);
        } else if (num == 8) {
            pic.setImageResource(R.drawable.aban);
        } else if (num == 9) {
            pic.setImageResource(R.drawable.azar);
        } else if (num == 10) {
            pic.setImageResource(R.drawable.dey);
        } else if (num == 11) {
            pic.setImageResource(R.drawable.bahman);
        } else {
            pic.setImageResource(R.drawable.esfand);
        }
    }
    /**
     * Expects the fragment to be created through newInstance, since the month key is read from the
     * arguments.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_first, container, false);
        mahh = getArguments().getString("mah");
        mah =rootView.findViewById(R.id.mah);
        matn =rootView.findViewById(R.id.matn);
        pic = rootView.findViewById(R.id.pic);
        db = JCGSQLiteHelper.getInstance(getContext());
        selectMonthPic(Tale.chooser_month);
        Typeface font = Typeface.createFromAsset(getContext().getAssets(),     "font.ttf");

        mah.setTypeface(font);
        matn.setTypeface(font);

        // checkDB runs before the query, as in the menu screen. readPoem must return at least one
        // record, since only index 0 is used for the title, the text, share and copy.
        db.checkDB();
        list = db.readPoem(mahh);
        matn.setText(list.get(0).getMatn());
        // The title reads as the month value followed by the getNamad value in parentheses.
        mah.setText(list.get(0).getMah()+"("+list.get(0).getNamad()+")");

        ImageView copy = rootView.findViewById(R.id.copy);
        ImageView share = rootView.findViewById(R.id.share);
        ImageView app = rootView.findViewById(R.id.app);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The sent text is the app name inside « » quotes, a newline, then the month text;
                // the chooser lets the user pick the target app.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "«" + getString(R.string.app_name) + "»" + "\n"
                        + list.get(0).getMatn());
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
            }


        });

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ClipboardManager clipboard = (ClipboardManager)
                        getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // getSystemService may return null, in which case nothing is copied and no toast
                // appears.
                if (clipboard != null) {
                    ClipData clip = ClipData.newPlainText("converted date", list.get(0).getMatn());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getContext(), getString(R.string.copy), Toast.LENGTH_SHORT).show();
                }
            }
        });

        app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return rootView;
    }

}
