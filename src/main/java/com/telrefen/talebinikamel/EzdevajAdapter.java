/*
 * Two-column month picker: EzdevajMenuActivity shows twelve month names in two lists, one driven
 * by this adapter and one by EzdevajAdapter2, and tapping a row stores its index in the static
 * chooseZ or chooseM. Each adapter's getView reads that static to give the chosen row the second
 * rectangle background, so a click handler must set the static before calling
 * notifyDataSetChanged. The enter button turns both indices into one-based string keys, filters
 * the Ezdevaj records loaded from the database by the first key and then the second, and opens
 * EzdevajActivity with the first record that matches both.
 */
package com.telrefen.talebinikamel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telrefen.talebinikamel.Utilities.Constants;
import com.telrefen.talebinikamel.Utilities.JCGSQLiteHelper;
import com.telrefen.talebinikamel.activity.BaseActivity;
import com.telrefen.talebinikamel.activity.EzdevajActivity;
import com.telrefen.talebinikamel.activity.MainMenuActivty;
import com.telrefen.talebinikamel.model.Ezdevaj;

import java.util.ArrayList;
import java.util.List;

public class EzdevajAdapter extends BaseAdapter {
    int[] like = new int[10000];
    private String[] data;
    private Context mContext;
    private LayoutInflater l_Inflater;
    OnClickCheckBoxListener onClickCheckBoxListener;
    /**
     * Applies to every row at once; getView reapplies it on each bind.
     */
    private boolean isExpand = false;
    JCGSQLiteHelper DB;
    Typeface fontY ;

    /**
     * Each adapter loads its own copy of the font asset; dataReport is shown as-is, one row per
     * array entry, and dB is only stored.
     */
    public EzdevajAdapter(Context c, String[] dataReport, JCGSQLiteHelper dB) {
        data = dataReport;
        mContext = c;
        l_Inflater = LayoutInflater.from(c);
        DB = dB;
        fontY = Typeface.createFromAsset(mContext.getAssets(),     "font.ttf");
    }

    @Override
    public int getCount() {
        return data.length;
    }

    @Override
    public Object getItem(int pos) {
        return data[pos];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses recycled rows through the ViewHolder kept in the view's tag, so findViewById runs
     * only when a row is first inflated. Every visual property is set again on each call because a
     * recycled row still carries the state of whatever position it showed before.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final String quote = data[position];

        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the list supplies the layout params when it adds the
            // row.
            convertView = l_Inflater.inflate(R.layout.adapter_ezdevaj, null);
            holder = new ViewHolder();
            holder.quote = convertView.findViewById(R.id.qi_content);
            holder.root = convertView.findViewById(R.id.root);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Collapsed rows keep one line with a trailing ellipsis; expanded rows show the whole text.
        if (!isExpand) {
            holder.quote.setMaxLines(1);
            holder.quote.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            holder.quote.setMaxLines(Integer.MAX_VALUE);
            holder.quote.setEllipsize(null);
        }




        //update list element
        holder.quote.setText(quote);
        holder.quote.setTypeface(fontY);

        //set background
        if(EzdevajMenuActivity.chooseZ ==  position){
            holder.root.setBackgroundResource(R.drawable.months_rectangle_2);
        }else{
            holder.root.setBackgroundResource(R.drawable.months_rectangle_1);
        }


        return convertView;
    }

    /**
     * Swaps the array without refreshing; call notifyDataSetChanged afterwards so the list
     * redraws.
     */
    public void setData(String[] dataa){
        data = dataa;
    }

    static class ViewHolder {
        TextView quote;
        LinearLayout root;


    }
    /**
     * Like setData, takes effect only on rows bound after a refresh.
     */
    public void setExpand(boolean b){
        isExpand = b;
    }
    public boolean isExpand(){
        return isExpand;
    }
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

    }

    public void setOnClickCheckBoxListener(OnClickCheckBoxListener onClickCheckBoxListener){
        this.onClickCheckBoxListener=onClickCheckBoxListener;
    }
    public interface OnClickCheckBoxListener{
        void OnClick(View V, Ezdevaj number , int position);
    }
    /**
     * Screen holding both month lists and the enter button; its selection reaches the adapters
     * only through the static chooseZ and chooseM.
     */
    public static class EzdevajMenuActivity extends BaseActivity {

        private List<Ezdevaj> list;

        private ListView lv;
        private ListView lvm;
        private EzdevajAdapter adapter;
        private EzdevajAdapter2 adapterm;
        String z;
        String m;
        private String[] listData;
        private String[] listDatam;
        ImageView enter;
        /**
         * Index of the chosen row in the first list, -1 for none. Static, so it outlives this
         * activity instance and is visible to EzdevajAdapter.getView; z is kept as chooseZ + 1
         * wherever either is set.
         */
        public static int chooseZ = -1;
        /**
         * Same as chooseZ for the second list, read by EzdevajAdapter2; m mirrors chooseM + 1.
         */
        public static int chooseM = -1;
        JCGSQLiteHelper db;
        ImageView zan;
        ImageView man;
        private List<Ezdevaj> listSelect;
        private LinearLayout mLayout_ad_type;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_menu_ezdevaj);
            App.setStatusBarTranslucent(true, this);
            mLayout_ad_type = findViewById(R.id.layout_ad_type);

            setupBannerAd();

            lv = findViewById(R.id.fi_ListView);
            lvm = findViewById(R.id.man_ListView);
            enter = findViewById(R.id.enter);
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.my_anim);
            enter.startAnimation(anim);
            zan = findViewById(R.id.zan);
            man = findViewById(R.id.mard);
            listSelect = new ArrayList<Ezdevaj>();




            ImageView ads = findViewById(R.id.ads);
            // INVISIBLE still takes up layout space when neither ad network is enabled, and the
            // click listener below is attached either way.
            if (!Constants.IS_GOOGLE_APPBRAIN && !Constants.IS_GOOGLE_ADMOB) {
                ads.setVisibility(View.INVISIBLE);
            }
            ads.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSplashAd();
                }
            });


            TextView header =findViewById(R.id.header);
            Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(),     "font.ttf");
            ImageView back = findViewById(R.id.back);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            header.setTypeface(font);


            // Both lists show the same labels: local month names when isCurrentLanguageIsLocal is
            // true, the English array otherwise, twelve rows in either case.
            if (isCurrentLanguageIsLocal(this)) {
                listData = App.mahh;
            }else{
                listData = App.enmahh;
            }


            if (isCurrentLanguageIsLocal(this)) {
                listDatam = App.mahh;
            }else{
                listDatam = App.enmahh;
            }


            adapter = new EzdevajAdapter(getApplicationContext(), listData,db);
            adapterm = new EzdevajAdapter2(getApplicationContext(), listDatam,db);
            lv.setAdapter(adapter);
            lvm.setAdapter(adapterm);




            // Example: tapping the third row gives chooseZ = 2, z = "3" and the khordad2 image.
            // chooseZ is set before notifyDataSetChanged because the redraw reads it to move the
            // highlight.
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    chooseZ = i;
                    adapter.notifyDataSetChanged();
                    int all = i + 1;
                    z = String.valueOf(all);
                    selectMonthPic(all);

                }
            });
            lvm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    chooseM = i;
                    int all = i + 1;
                    m = String.valueOf(all);
                    adapterm.notifyDataSetChanged();
                    selectMonthPicM(all);
                }
            });

            // A recreated screen keeps the months chosen before (the statics), so their keys too.
            z = String.valueOf(chooseZ + 1);
            m = String.valueOf(chooseM + 1);

            // Loads every Ezdevaj record once per screen creation; the enter handler searches this
            // in-memory list rather than querying again.
            db = JCGSQLiteHelper.getInstance(this);
            db.checkDB();
            list = db.getAllEzdevaj();

            enter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both lists need a selection; -1 in either shows the error toast instead.
                    if(chooseM != -1 && chooseZ != -1) {
                        // drop matches left over from an earlier selection
                        listSelect.clear();
                        // The first pass keeps records whose getSub equals the first list's key,
                        // and the second pass picks the first of those whose getSub2mard equals
                        // the second key. With z = "3" and m = "5", the record with sub "3" and
                        // sub2mard "5" is sent. If none matches, the click does nothing.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getSub().equals(z)) {
                                listSelect.add(list.get(i));
                            }
                        }

                        for (int i = 0; i < listSelect.size(); i++) {
                            if (listSelect.get(i).getSub2mard().equals(m)) {
                                Intent intent = new Intent(getApplicationContext(), EzdevajActivity.class);
                                // The whole record travels under the "position" extra, and return
                                // stops after the first match so only one screen opens.
                                intent.putExtra("position", listSelect.get(i));
                                startActivity(intent);
                                return;
                            }
                        }
                    }
                    else
                    {
                        Toast.makeText(getApplicationContext(),getString(R.string.error_marry),Toast.LENGTH_LONG).show();
                    }
                }
            });
        }

        /**
         * AdMob wins when both flags are on; AppBrain is used only when AdMob is off, and with
         * neither flag set no banner is added.
         */
        private void setupBannerAd() {
            RelativeLayout adHolder = findViewById(R.id.layout_banner);
            if (Constants.IS_GOOGLE_ADMOB) {
                setAdmobBanner(adHolder, this);
                return;
            }
            if (Constants.IS_GOOGLE_APPBRAIN) {
                setAppBrainBanner(this, adHolder);
            }
        }

        /**
         * Also reveals the ad-type layout alongside the base class's button.
         */
        @Override
        public void showAppBrainAdButton() {
            super.showAppBrainAdButton();
            mLayout_ad_type.setVisibility(View.VISIBLE);
        }

        @Override
        public void hideAppBrainAdButton() {
            // GONE, unlike INVISIBLE, frees the layout's space.
            super.hideAppBrainAdButton();
            mLayout_ad_type.setVisibility(View.GONE);
        }


        /**
         * Maps the one-based month number from the first list to its picture; 1 to 11 are matched
         * explicitly and any other value, 12 included, falls to the last branch.
         */
        public  void selectMonthPic(int num) {

            if (num == 1) {
                zan.setImageResource(R.drawable.farvardin1);
            } else if (num == 2) {
                zan.setImageResource(R.drawable.ordibehesht2);
            } else if (num == 3) {
                zan.setImageResource(R.drawable.khordad2);
            } else if (num == 4) {
                zan.setImageResource(R.drawable.tir2);
            } else if (num == 5) {
                zan.setImageResource(R.drawable.mordad2);
            } else if (num == 6) {
                zan.setImageResource(R.drawable.shahrivar2);
            } else if (num == 7) {
                zan.setImageResource(R.drawable.meh2);
            } else if (num == 8) {
                zan.setImageResource(R.drawable.aban2);
            } else if (num == 9) {
                zan.setImageResource(R.drawable.azar2);
            } else if (num == 10) {
                zan.setImageResource(R.drawable.dey2);
            } else if (num == 11) {
                zan.setImageResource(R.drawable.bahman2);
            } else {
                zan.setImageResource(R.drawable.esfand2);
            }
        }

        /**
         * Finishes this screen through the default handling, then explicitly starts the main menu
         * and sets the recreate flag on shared.
         */
        public void onBackPressed() {
            super.onBackPressed();
            startActivity(new Intent(this, MainMenuActivty.class));
            shared.setRecreateMainMenu(true);
        }


        /**
         * Same mapping as selectMonthPic, applied to the second list's image.
         */
        public void selectMonthPicM(int num) {
            if (num == 1) {
                man.setImageResource(R.drawable.farvardin1);
            } else if (num == 2) {
                man.setImageResource(R.drawable.ordibehesht2);
            } else if (num == 3) {
                man.setImageResource(R.drawable.khordad2);
            } else if (num == 4) {
                man.setImageResource(R.drawable.tir2);
            } else if (num == 5) {
                man.setImageResource(R.drawable.mordad2);
            } else if (num == 6) {
                man.setImageResource(R.drawable.shahrivar2);
            } else if (num == 7) {
                man.setImageResource(R.drawable.meh2);
            } else if (num == 8) {
                man.setImageResource(R.drawable.aban2);
            } else if (num == 9) {
                man.setImageResource(R.drawable.azar2);
            } else if (num == 10) {
                man.setImageResource(R.drawable.dey2);
            } else if (num == 11) {
                man.setImageResource(R.drawable.bahman2);
            } else {
                man.setImageResource(R.drawable.esfand2);
            }
        }
    }
}
