/*
 * Shows one tale for a month string passed as an argument. When the view is made, it loads every
 * row of the tale table and keeps the row whose mah equals that month and whose jens is 2. It
 * shows that row's matn and a mah(namad) heading in the font.ttf asset, while the picture follows
 * the static Tale.chooser_month instead. Share sends the text through a chooser, and copy puts it
 * on the clipboard with a toast; both use the row found at creation.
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

public class SecondFragment extends Fragment {
    TextView mah;
    TextView matn;
    ImageView pic;
    public List<TaleBini> list;
    JCGSQLiteHelper db;
    TaleBini tal;

    /**
     * Held in the fragment's arguments, so each instance, including one recreated by the system,
     * keeps its own month.
     */
    String mahh;
    /**
     * Creates the fragment with the month string in its arguments; onCreateView reads them without
     * a null check, so instances must come from here.
     */
    public static SecondFragment newInstance(String mah) {
        SecondFragment fragmentFirst = new SecondFragment ();
        Bundle args = new Bundle();
        args.putString("mah", mah);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }
    /**
     * Maps 1 to 11 to the month drawables in order; any other number, such as 0, 12 or a negative,
     * falls through to the esfand picture. pic must be looked up before this is called.
     */
    public void selectMonthPic(int num)
    {
        if (num==1)
            pic.setImageResource(R.drawable.farvardin);
        else if (num==2)
            pic.setImageResource(R.drawable.ordibehesht);
        else if (num==3)
            pic.setImageResource(R.drawable.khordad);
        else if (num==4)
            pic.setImageResource(R.drawable.tir);
        else if (num==5)
            pic.setImageResource(R.drawable.mordad);
        else if (num==6)
            pic.setImageResource(R.drawable.shahrivar);
        else if (num==7)
            pic.setImageResource(R.drawable.mehr);
        else if (num==8)
            pic.setImageResource(R.drawable.aban);
        else if (num==9)
            pic.setImageResource(R.drawable.azar);
        else if (num==10)
            pic.setImageResource(R.drawable.dey);
        else if (num==11)
            pic.setImageResource(R.drawable.bahman);
        else
            pic.setImageResource(R.drawable.esfand);
    }
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(
                R.layout.fragment_first, container, false);
        mahh=getArguments().getString("mah");

        mah=rootView.findViewById(R.id.mah);
        matn=rootView.findViewById(R.id.matn);
        pic=rootView.findViewById(R.id.pic);
        // The picture follows the static Tale.chooser_month, not this fragment's mahh argument, so
        // the two can differ.
        selectMonthPic(Tale.chooser_month);

        Typeface font= Typeface.createFromAsset(getContext().getAssets(), "font.ttf");
        mah.setTypeface(font);
        matn.setTypeface(font);
        // db
        db=JCGSQLiteHelper.getInstance(getActivity());
        // checkDB copies the bundled database if its file is missing; getAllTale then opens that
        // file read-write and cannot open a missing one.
        db.checkDB();
        list=db.getAllTale();



        tal=new TaleBini();
        // Only the first 24 rows are scanned, and the last one matching both the month and jens 2
        // wins; if none matches, tal stays the fresh TaleBini made above.
        for(int i=0;i<24;i++)
        {
            if(list.get(i).getMah().equals(mahh) && list.get(i).getJens()==2)
            {
                tal=list.get(i);
            }
        }




        matn.setText(tal.getMatn());
        mah.setText(tal.getMah()+"("+tal.getNamad()+")");
        ImageView copy = rootView.findViewById(R.id.copy);
        final ImageView share= rootView.findViewById(R.id.share);
        ImageView app = rootView.findViewById(R.id.app);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // For an app name X and text T this sends «X», a newline, then T.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "«"+getString(R.string.app_name)+"»\n" + tal.getMatn());
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    // The clip label is the fixed string given here; the copied text is the same
                    // matn shown on screen.
                    ClipData clip = ClipData.newPlainText("converted date", tal.getMatn());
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
