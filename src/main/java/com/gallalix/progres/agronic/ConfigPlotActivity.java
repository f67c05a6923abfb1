/*
 * Shows a configuration screen for either plots or sectors, chosen by the WANTS_SECTOR boolean
 * intent extra. The extra sets the title and the type string ("sector" or "parcela"). The list is
 * backed by a ConfigAdapter over an empty list, and the Up button closes the screen.
 */
package com.gallalix.progres.agronic;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.gallalix.progres.agronic.adapters.ConfigAdapter;
import com.gallalix.progres.agronic.constants.Constants;

import java.util.ArrayList;
import java.util.List;

public class ConfigPlotActivity extends AppCompatActivity {

  private boolean is_sector = false;
  private String type = "parcela";
  private Dialog dialog;
  private DialogInterface.OnClickListener listener;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(getString(R.string.parcelas_mayus));
    setContentView(R.layout.activity_config_plot);

    // A missing extra reads as false, which keeps the plots title and the "parcela" type.
    boolean wants_sector = getIntent().getBooleanExtra(Constants.WANTS_SECTOR, false);
    if (wants_sector) {
      setTitle(getString(R.string.sectores_mayus));
      type = "sector";
    }

    ActionBar actionBar = getSupportActionBar();
    actionBar.setBackgroundDrawable(
        new ColorDrawable(getResources().getColor(R.color.action_color)));
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setIcon(getResources().getDrawable(R.drawable.icono_p_progres_endarrera2));

    ListView list = (ListView) findViewById(R.id.list_config);

    List<Config> list_config = new ArrayList<Config>();
    // The adapter is given an empty list, so the ListView shows no rows.
    ConfigAdapter adapter = new ConfigAdapter(getBaseContext(), R.id.rl_row_plot, list_config);
    list.setAdapter(adapter);

    // The same extra is read again into is_sector, and type is set from it, so type always matches
    // the title.
    is_sector = getIntent().getBooleanExtra(Constants.WANTS_SECTOR, false);
    if (is_sector)
      type = "sector";
    else
      type = "parcela";
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // Up finishes this activity and returns to whatever screen is below it in the back stack.
      finish();
    }

    return super.onOptionsItemSelected(item);
  }
}
