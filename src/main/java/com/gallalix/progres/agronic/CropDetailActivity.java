/*
 * Shows the plots of one crop, using the plot list, crop and image URL that CropActivity passes as
 * intent extras. onCreate inflates the binding and reads the extras. It then titles the action bar
 * with the crop's name and loads the crop image asynchronously with Picasso into the bar icon, and
 * finally fills the list. The menu item opens ProgramacioMassivaActivity for the same crop, and
 * tapping any row opens PlotsActivity and closes this screen.
 */
package com.gallalix.progres.agronic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.gallalix.progres.agronic.adapters.CropDetailAdapter;
import com.gallalix.progres.agronic.databinding.ActivityCropDetailBinding;
import com.gallalix.progres.agronic.model.Crop;
import com.gallalix.progres.agronic.model.NewPlot;

import java.util.List;

public class CropDetailActivity extends AppCompatActivity {

    private List<NewPlot> plots;
    private ActivityCropDetailBinding binding;
    private MenuItem icon_massiva;
    private Crop cropSelected;
    private String cropImageURL;
    /**
     * Picasso keeps only a weak reference to a Target, so this field keeps the anonymous Target
     * reachable until the image arrives; without it the callback could be collected and the icon
     * never set.
     */
    private Target iconTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_detail);
        setBinding();
        getIntentData();
        setupActionBar();
        setAdapterList();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        cropImageURL = intent.getStringExtra("CROP_IMAGE_URL");

        // Each extra is read only if present; when one is missing, plots or cropSelected stays
        // null.
        if (intent.hasExtra("PLOTS_ID")) {
            plots = (List<NewPlot>) getIntent().getSerializableExtra("PLOTS_ID");
        }
        if (intent.hasExtra("CROP_SELECTED")) {
            cropSelected = (Crop) getIntent().getSerializableExtra("CROP_SELECTED");
        }
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(R.color.action_grey)));
            actionBar.setDisplayUseLogoEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // Requires the CROP_SELECTED extra: a null cropSelected throws NullPointerException
            // here, because getNombre() is called on it.
            actionBar.setTitle(String.format("%s %s", getString(R.string.cultivo_mayus), this.cropSelected.getNombre()));


            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                    // Picasso calls this on the main thread once the download finishes, replacing
                    // the icon of the action bar captured above.
                    actionBar.setIcon(drawable);
                }
                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    Log.d("BitmapError", e.getMessage());
                }
                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };

            iconTarget = target;
            Picasso.get()
                    .load(this.cropImageURL)
                    .into(target);


        }
    }

    private void setBinding() {
        binding = ActivityCropDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_crops, menu);
        icon_massiva = menu.getItem(0);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.item_crop_menu:
                Intent newIntent = new Intent(this, ProgramacioMassivaActivity.class);
                // Passes the same Crop as a serializable extra, so ProgramacioMassivaActivity
                // works on the crop shown here.
                newIntent.putExtra("CROP_SELECTED", this.cropSelected);
                startActivity(newIntent);
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    private void setAdapterList() {


        // plots is handed over as read from the intent and is null if the PLOTS_ID extra was
        // absent.
        CropDetailAdapter adapter = new CropDetailAdapter(this, R.id.rl_row_plot, this.plots);

        binding.listDetail.setAdapter(adapter);

        // Every row opens the same PlotsActivity; position and id are ignored, so which plot was
        // tapped is not passed on.
        binding.listDetail.setOnItemClickListener((parent, view, position, id) -> {
            Intent newIntent = new Intent(CropDetailActivity.this, PlotsActivity.class);
            newIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(newIntent);
            finish();
        });
    }
}
