/*
 * Collects a name and a birth month and saves them through Prefs before moving on. The spinner
 * lists App.mahh when the saved language equals Constants.PERSIAN and App.enmahh otherwise; either
 * way the position, not the text, is what gets stored. This screen finishes itself after saving,
 * so Back from the main menu does not come back here.
 */
package com.telrefen.talebinikamel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.telrefen.talebinikamel.App;
import com.telrefen.talebinikamel.R;
import com.telrefen.talebinikamel.Utilities.Prefs;

/**
 * Name screen: the user types a name and picks a birth month (spinner index 0 = month 1); saving
 * stores both and opens the main menu.
 */
public class MainActivity extends BaseActivity {
    EditText name;
    Spinner month;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        name = findViewById(R.id.name);
        month = findViewById(R.id.month);
        TextView header = findViewById(R.id.header);
        header.setTypeface(App.font2);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                isCurrentLanguageIsLocal(this) ? App.mahh : App.enmahh);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        month.setAdapter(adapter);

        Button save = findViewById(R.id.save_button);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace is trimmed first, so a name of only spaces counts as empty and shows
                // the toast without saving.
                String n = name.getText().toString().trim();
                if (n.isEmpty()) {
                    Toast.makeText(getApplicationContext(), getString(R.string.empty_name), Toast.LENGTH_SHORT).show();
                    return;
                }
                Prefs.setNamePref(getApplicationContext(), n);
                // The position is shifted by one: the third entry, position 2, is saved as month
                // 3.
                Prefs.setMonthPref(getApplicationContext(), month.getSelectedItemPosition() + 1);
                startActivity(new Intent(MainActivity.this, MainMenuActivty.class));
                finish();
            }
        });
    }
}
