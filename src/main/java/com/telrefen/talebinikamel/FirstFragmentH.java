/*
 * Shows one month's text and month name on its own page, with buttons to share or copy that text.
 * onCreateView reads the month index from the arguments and loads every Hendi row from the
 * database. It shows the row at twice that index, and picks the month name from App.mahh or
 * App.enmahh depending on the stored language. The share and copy listeners capture the same row
 * index, so they always act on the text shown on this page.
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
import com.telrefen.talebinikamel.Utilities.PreferenceManager;
import com.telrefen.talebinikamel.model.Hendi;

import java.util.List;

/**
 * Page for one month. The month index comes from the fragment's arguments, so each page, and a page
 * the system recreates, keeps its own month.
 */
public class FirstFragmentH extends Fragment {
    TextView mah, matn;
    /**
     * Month index for this page, read from the "mah" argument in onCreateView and used for both
     * the text row and the name lookup.
     */
    int mahh;

    JCGSQLiteHelper db;
    public List<Hendi> list;
    private String[] listData;

    /**
     * Stores mah in the fragment's arguments, which are kept when the fragment is recreated.
     */
    public static FirstFragmentH newInstance(int mah) {
        FirstFragmentH fragmentFirst = new FirstFragmentH();
        Bundle args = new Bundle();
        args.putInt("mah", mah);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_first_h, container, false);
        // Arguments exist only when the fragment was built through newInstance; without them
        // getArguments() returns null and this line throws.
        mahh = getArguments().getInt("mah");

        mah = rootView.findViewById(R.id.mah);
        matn = rootView.findViewById(R.id.matn);
        // The same asset font is applied to both the title and the body text.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "font.ttf");
        mah.setTypeface(font);
        matn.setTypeface(font);

        db = JCGSQLiteHelper.getInstance(getActivity());
        db.checkDB();
        // Every row is loaded even though the page shows only one of them.
        list = db.getAllHendi();

        // Each month takes two rows, and only the even one is shown: month 0 reads row 0 and month
        // 3 reads row 6. The list must hold at least 2 * mahh + 1 rows, or get throws
        // IndexOutOfBoundsException.
        final int cal = mahh * 2;
        matn.setText(list.get(cal).getMatn());

        if (isCurrentLanguageIsLocal()) {
            listData = App.mahh ;
        } else {
            listData = App.enmahh;
        }
        // The Persian prefix is added in both languages, and mahh must be a valid index into
        // whichever name array was chosen.
        mah.setText("ماه " + listData[mahh]);

        final ImageView copy = rootView.findViewById(R.id.copy);
        ImageView share = rootView.findViewById(R.id.share);
        ImageView app = rootView.findViewById(R.id.app);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The shared text is the app name in guillemets, then a newline, then the month's
                // text.
                share.putExtra(Intent.EXTRA_TEXT,
                        "«" + getString(R.string.app_name) + "»"+ "\n" +

                                list.get(cal).getMatn());

                startActivity(Intent.createChooser(share, getString(R.string.share)));

            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // getSystemService can return null, so the copy and the toast happen only when a
                // clipboard service is available.
                if (clipboard != null) {

                    // "converted date" is only the clip's label; the copied content is the month
                    // text.
                    ClipData clip = ClipData.newPlainText("converted date", list.get(cal).getMatn());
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

    private boolean isCurrentLanguageIsLocal() {
        // Only the exact code "fa" counts as local; any other stored value selects the English
        // month names.
        return PreferenceManager.getInstance(getContext()).getCurrentLanguage().equals("fa");
    }
}
