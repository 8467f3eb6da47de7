/*
 * Shows one text from the hendi table for a month index passed as an int argument. When the view
 * is made, it loads every hendi row and picks one at an odd index derived from the month. It
 * titles that row with the month's name from App.mahh or App.enmahh, chosen by the language
 * preference, all in the font.ttf asset. Share and copy work on that same row.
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

import com.telrefen.talebinikamel.Utilities.Constants;
import com.telrefen.talebinikamel.Utilities.JCGSQLiteHelper;
import com.telrefen.talebinikamel.Utilities.PreferenceManager;
import com.telrefen.talebinikamel.model.Hendi;
import com.telrefen.talebinikamel.model.TaleBini;

import java.util.List;

public class SecondFragmentH extends Fragment {
    TextView mah;
    TextView matn;
    public List<Hendi> list;
    JCGSQLiteHelper db;
    TaleBini tal;
    private String[] listData;
    /**
     * Read from the arguments, like SecondFragment.mahh: each instance keeps its own month.
     */
    int mahh=0;
    /**
     * The month index goes into the arguments; onCreateView reads it with getInt, which yields 0
     * if the key is absent, but the Bundle itself must exist.
     */
    public static SecondFragmentH newInstance(int mah) {
        SecondFragmentH fragmentFirst = new SecondFragmentH ();
        Bundle args = new Bundle();
        args.putInt("mah", mah);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(
                R.layout.fragment_first_h, container, false);
        mahh=getArguments().getInt("mah");

        mah=rootView.findViewById(R.id.mah);
        matn=rootView.findViewById(R.id.matn);
        db=JCGSQLiteHelper.getInstance(getActivity());
        db.checkDB();
        list=db.getAllHendi();

        Typeface font= Typeface.createFromAsset(getContext().getAssets(), "font.ttf");
        mah.setTypeface(font);
        matn.setTypeface(font);
        // Rows are taken at odd indexes: month 0 reads row 1, month 3 reads row 7 and month 11
        // reads row 23, so the hendi list needs at least mahh*2+2 rows.
        int cal= mahh*2+1;
        matn.setText(list.get(cal).getMatn());
        // A Persian preference picks App.mahh for the heading names; any other language picks
        // App.enmahh.
        if (isCurrentLanguageIsLocal())
        {
            listData= App.mahh;
        }
        else
        {
            listData= App.enmahh;
        }
        // mahh indexes the chosen name array directly, so it must be within that array's length.
        mah.setText("ماه "+listData[mahh]);
        ImageView copy = rootView.findViewById(R.id.copy);
        final ImageView share= rootView.findViewById(R.id.share);
        ImageView app = rootView.findViewById(R.id.app);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The list and cal are read again at click time; cal is effectively final, so
                // every click uses the row shown.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "«"+getString(R.string.app_name)+"»\n" + list.get(cal).getMatn());
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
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
    private boolean isCurrentLanguageIsLocal()
    {
        // True only when the stored language equals Constants.PERSIAN.
        return PreferenceManager.getInstance(getContext()).getCurrentLanguage().equals(Constants.PERSIAN);
    }
}
